/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): an error from the
 * currency server. The stand-in never sends one.
 */
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {

    private final String message;

    public VirtualCurrencyErrorResponse(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "VirtualCurrencyErrorResponse{" + message + "}";
    }
}
