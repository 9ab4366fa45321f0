/*
 * Wraps the AdColony SDK as a rewarded-video offerwall. onAttach must run first: it builds the
 * request listener that stores each filled ad, registers the reward callback and requests the
 * first ad. Each show method plays the stored ad, clears it and requests the next one, so
 * isAdReady stays false until the next fill. The default, custom and no-reward variants also set a
 * flag. The reward callback consumes that flag to pick the amount it passes to the reward listener
 * in place of the network's own amount.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.belrorix.friend.manager.listeners.RewardListener2;

public class AdColonyOfferwall extends OfferwallBase {

    private static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private static final String PLACEMENT_ID = "YOUR_ADCOLONY_ZONE_ID";

    /**
     * Static, so one value is shared by every instance; it holds twice the amount last passed to
     * showCustomRewardVideo.
     */
    private static int customReward = 0;
    private RewardListener2 rewardListener;
    private AdColonyInterstitialListener requestListener;
    private AdColonyInterstitial ad;
    /**
     * Each flag is set by one show variant and cleared when a successful reward consumes it. A
     * flag left set by a view that never succeeds is consumed by the next successful reward.
     */
    private boolean pendingDefaultReward = false;
    private boolean pendingCustomReward = false;
    private boolean pendingNoReward = false;
    private AdColonyRewardListener rewardCallback;

    public AdColonyOfferwall(Context context) {
        super(context);
    }

    /**
     * Precondition: isAdReady must be true, because ad is dereferenced directly. No flag is set,
     * so a successful reward pays the network's amount.
     */
    public void showRewardedVideo() {
        ad.show();
        ad = null;
        AdColony.requestInterstitial(PLACEMENT_ID, requestListener);
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showDefaultRewardVideo() {
        ad.show();
        ad = null;
        pendingDefaultReward = true;
        AdColony.requestInterstitial(PLACEMENT_ID, requestListener);
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showNoRewardVideo() {
        ad.show();
        ad = null;
        pendingNoReward = true;
        AdColony.requestInterstitial(PLACEMENT_ID, requestListener);
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showCustomRewardVideo(int reward) {
        ad.show();
        ad = null;
        pendingCustomReward = true;
        // Example: a reward of 5 stores 10, which onReward passes to grantReward when the view
        // succeeds.
        customReward = reward * 2;
        AdColony.requestInterstitial(PLACEMENT_ID, requestListener);
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public boolean isAdReady(){
        return (ad != null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener only stores the filled ad; every request in this class uses it, so the show
        // methods need onAttach to have run.
        requestListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                AdColonyOfferwall.this.ad = ad;
                if (isLogEnabled())
                    Log.d(tag, "onRequestFilled: ");
            }
        };

        rewardCallback = new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                // A view closed before its end, or one with no listener to pay, grants nothing.
                if (!reward.success() || rewardListener == null) return;
                // The flags are checked in this order, so when several are set only the first
                // matching one is consumed by this reward.
                if (pendingDefaultReward) {
                    rewardListener.grantReward(defaultReward);
                    pendingDefaultReward = false;
                } else if (pendingCustomReward) {
                    rewardListener.grantReward(customReward);
                    pendingCustomReward=false;
                } else if (pendingNoReward) {
                    // noReward comes from OfferwallBase and is -1 unless changed, so the listener
                    // receives that value.
                    rewardListener.grantReward(noReward);
                    pendingNoReward=false;
                } else if (rewardListener != null) {
                    rewardListener.grantReward(reward.getRewardAmount());
                }
                if (isLogEnabled())
                    Log.d(tag, "onReward: ");
            }
        };
        // The single zone id is used both to configure and for every request; the reward callback
        // is installed before the first request goes out.
        AdColony.configure(activity, APP_ID, PLACEMENT_ID);
        AdColony.setRewardListener(rewardCallback);
        AdColony.requestInterstitial(PLACEMENT_ID, requestListener);
        if (isLogEnabled())
            Log.d(tag, "init: ");
    }

    public void setRewardListener(RewardListener2 listener) {
        rewardListener = listener;
        if (isLogEnabled())
            Log.d(tag, "setRewardListener: ");
    }
}
