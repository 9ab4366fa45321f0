/**
 * Stand-in for the MyOffers SDK (an offer wall service that can't be had here): keeps the app id
 * and the reward listener. Showing the wall completes one offer worth OFFER_AMOUNT, which
 * reaches the listener on the main thread a moment later.
 */
package com.my.offers.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.my.offers.sdk.Models.BMReward;

import java.util.ArrayList;
import java.util.List;

public class MyOffersManager {

    /** What one completed offer pays. */
    public static final int OFFER_AMOUNT = 15;

    private static boolean debug;
    private static String appId;
    private static IRewardsListener listener;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setRewardListener(IRewardsListener rewardsListener) {
        listener = rewardsListener;
    }

    public static void init(Context context, String applicationId, String user) {
        appId = applicationId;
    }

    public static void onResume(Context context) {
    }

    public static void onPause() {
    }

    public static void showOfferWall() {
        if (appId == null) {
            if (debug) Log.d("MyOffers", "showOfferWall before init");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                List<BMReward> rewards = new ArrayList<BMReward>();
                rewards.add(new BMReward(OFFER_AMOUNT));
                listener.onRewarded(rewards);
            }
        });
    }
}
