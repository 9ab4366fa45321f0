/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): ad formats.
 */
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
