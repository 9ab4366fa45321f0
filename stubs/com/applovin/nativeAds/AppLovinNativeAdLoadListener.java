/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): native ads load listener.
 */
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {

    /** A batch of native ads (AppLovinNativeAd) was loaded. */
    void onNativeAdsLoaded(List ads);

    /** Loading failed. */
    void onNativeAdsFailedToLoad(int errorCode);
}
