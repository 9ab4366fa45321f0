/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): keeps the current
 * session, the placements whose ad is fetched and ready, and the reward listener. Showing a ready
 * ad plays it out and redeems OFFER_AMOUNT to the reward listener. Every answer reaches its
 * listener on the main thread a moment after the call.
 */
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MonetizationManager {

    /** What one completed offer redeems. */
    public static final int OFFER_AMOUNT = 20;

    private static int sessionCount;
    private static String sessionId;
    private static RewardListener rewardListener;
    private static final Set<NativeXAdPlacement> readyPlacements = EnumSet.noneOf(NativeXAdPlacement.class);

    public static void createSession(Activity activity, String appId, final SessionListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                sessionCount++;
                sessionId = "session-" + sessionCount;
                if (listener != null) listener.createSessionCompleted(true, true, sessionId);
            }
        });
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    /** The ad becomes ready a moment later if a session exists by then. */
    public static void fetchAd(Activity activity, final NativeXAdPlacement placement, Object listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (sessionId != null && placement != null) readyPlacements.add(placement);
            }
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return readyPlacements.contains(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, Object listener) {
        if (!readyPlacements.remove(placement)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (rewardListener == null) return;
                List<Reward> rewards = new ArrayList<Reward>();
                rewards.add(new Reward(OFFER_AMOUNT));
                rewardListener.onRedeem(new RedeemRewardData(rewards));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
