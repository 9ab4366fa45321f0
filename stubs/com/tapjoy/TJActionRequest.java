/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): a purchase or reward
 * request from placement content. The stand-in never makes one.
 */
package com.tapjoy;

public class TJActionRequest {
}
