/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): a rewarded interstitial. A
 * preload makes one ad ready a moment later; showing it plays the video out completely and verifies
 * a reward of REWARD_AMOUNT coins.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {

    /** What the network pays for one completed view. */
    public static final int REWARD_AMOUNT = 35;

    private AppLovinAd loadedAd;

    private AppLovinIncentivizedInterstitial() {
    }

    /** Creates a rewarded interstitial. */
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /** Preloads an ad. */
    public void preload(final AppLovinAdLoadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadedAd == null) loadedAd = new AppLovinAd();
                if (listener != null) listener.adReceived(loadedAd);
            }
        });
    }

    /** Whether an ad is ready to show. */
    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    /** Shows the ready ad. */
    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener videoListener,
                     final AppLovinAdDisplayListener displayListener) {
        final AppLovinAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        // Unlike AppLovin, nothing is shown. Every callback fires in one posted task, the video
        // always counts as fully watched at 100 percent, and the reward is always verified, never
        // rejected or over quota.
        post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) displayListener.adDisplayed(ad);
                if (videoListener != null) videoListener.videoPlaybackBegan(ad);
                if (videoListener != null) videoListener.videoPlaybackEnded(ad, 100.0, true);
                if (rewardListener != null) {
                    Map<String, String> response = new HashMap<String, String>();
                    response.put("amount", String.valueOf((double) REWARD_AMOUNT));
                    response.put("currency", "coins");
                    rewardListener.userRewardVerified(ad, response);
                }
                if (displayListener != null) displayListener.adHidden(ad);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
