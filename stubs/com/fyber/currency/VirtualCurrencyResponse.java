/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): the coins earned
 * since the previous poll.
 */
package com.fyber.currency;

public class VirtualCurrencyResponse {

    private final double deltaOfCoins;

    public VirtualCurrencyResponse(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }
}
