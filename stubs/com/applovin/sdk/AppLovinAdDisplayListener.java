/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): ad display listener.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    /** The ad was displayed. */
    void adDisplayed(AppLovinAd ad);

    /** The ad was hidden. */
    void adHidden(AppLovinAd ad);
}
