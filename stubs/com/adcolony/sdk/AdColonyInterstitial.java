/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): one filled interstitial.
 * It can be shown once; showing it plays the video out and pays the zone's reward to the
 * registered reward listener a moment later.
 */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {

    private final String zoneId;
    private boolean shown;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdColonyRewardListener listener = AdColony.getRewardListener();
                if (listener != null) {
                    listener.onReward(new AdColonyReward(zoneId, AdColony.REWARD_AMOUNT));
                }
            }
        });
        return true;
    }
}
