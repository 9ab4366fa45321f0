/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): ad load listener.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    /** An ad was received. */
    void adReceived(AppLovinAd ad);

    /** Loading failed. */
    void failedToReceiveAd(int errorCode);
}
