/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): reward listener of a
 * rewarded interstitial.
 */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {

    /** The reward was verified; the map holds "amount" and "currency". */
    void userRewardVerified(AppLovinAd ad, Map response);

    /** The user is over quota. */
    void userOverQuota(AppLovinAd ad, Map response);

    /** The reward was rejected. */
    void userRewardRejected(AppLovinAd ad, Map response);

    /** Validation failed. */
    void validationRequestFailed(AppLovinAd ad, int responseCode);

    /** The user declined to view the ad. */
    void userDeclinedToViewAd(AppLovinAd ad);
}
