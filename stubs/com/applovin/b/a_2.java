/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): one loaded interstitial ad.
 */
package com.applovin.b;

public class a_2 {

    private static int count;

    private final int id;

    public a_2() {
        id = ++count;
    }

    @Override
    public String toString() {
        return "ad #" + id;
    }
}
