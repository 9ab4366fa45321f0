/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): ad placements.
 */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
    Store_Open
}
