/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): callback for an
 * interstitial request.
 */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
