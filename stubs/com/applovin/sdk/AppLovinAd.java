/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): one loaded interstitial ad.
 */
package com.applovin.sdk;

public class AppLovinAd {

    private static int count;

    private final int id;

    public AppLovinAd() {
        id = ++count;
    }

    @Override
    public String toString() {
        return "ad #" + id;
    }
}
