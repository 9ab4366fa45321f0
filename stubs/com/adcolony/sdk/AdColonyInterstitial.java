/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): one filled interstitial.
 * It can be shown once; showing it plays the video out and pays the zone's reward to the
 * registered reward listener a moment later, as unsuccessful when the user closes it early.
 */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {

    private static boolean closeNextEarly;
    private final String zoneId;
    private boolean shown;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /** The user will close the next shown video before its end; only a test calls this. */
    public static void closeNextViewEarly() {
        closeNextEarly = true;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        final boolean completed = !closeNextEarly;
        closeNextEarly = false;
        // Nothing is put on screen here, unlike AdColony; only the reward is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdColonyRewardListener listener = AdColony.getRewardListener();
                if (listener != null) {
                    listener.onReward(new AdColonyReward(zoneId, AdColony.REWARD_AMOUNT, completed));
                }
            }
        });
        return true;
    }
}
