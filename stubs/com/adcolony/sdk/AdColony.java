/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): remembers the configured
 * zones and the reward listener, and fills interstitial requests for configured zones a moment
 * later on the main thread.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {

    /** What the network pays for one completed view. */
    public static final int REWARD_AMOUNT = 25;

    private static final Set<String> zones = new HashSet<String>();
    private static AdColonyRewardListener rewardListener;

    /**
     * Only the zone ids are kept; the activity and app id are ignored, unlike AdColony, which
     * registers the app with them.
     */
    public static void configure(Activity activity, String appId, String... zoneIds) {
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    /** Fills the request a moment later if the zone was configured; other requests go unfilled. */
    public static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && zones.contains(zoneId)) {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId));
                }
            }
        });
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }
}
