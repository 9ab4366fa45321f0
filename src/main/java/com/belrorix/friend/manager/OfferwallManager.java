/*
 * Owns one instance of each of seven ad and offerwall wrappers, all built in the constructor, and
 * gives activities a single facade over them. The host calls initOfferwalls to attach them to an
 * activity and forwards its lifecycle calls. onResume and onPause reach all seven, while onStart
 * and onStop skip the AppLovin wrapper. Video requests try sources in a fixed order, AdColony,
 * then Vungle, then AppLovin, taking the first that reports ready. setRewardListener hands one
 * callback to every wrapper and keeps it for when no video can play.
 */
package com.belrorix.friend.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.adview.AppLovinInterstitialAd;
import com.belrorix.friend.manager.listeners.AdListener;
import com.belrorix.friend.manager.listeners.RewardListener2;
import com.belrorix.friend.manager.offerwalls.AdColonyOfferwall;
import com.belrorix.friend.manager.offerwalls.FyberOfferWall;
import com.belrorix.friend.manager.offerwalls.MyAppLovin;
import com.belrorix.friend.manager.offerwalls.MyOffersOfferwall;
import com.belrorix.friend.manager.offerwalls.NativeXOfferWall;
import com.belrorix.friend.manager.offerwalls.OfferwallBase;
import com.belrorix.friend.manager.offerwalls.TapjoyOfferWall;
import com.belrorix.friend.manager.offerwalls.VungleVideoAd;

public class OfferwallManager {

    private AdColonyOfferwall adColonyOfferwall;
    private MyOffersOfferwall myOffersOfferwall;
    private FyberOfferWall fyberOfferwall;
    private TapjoyOfferWall tapjoyOfferwall;
    private VungleVideoAd vungleOfferwall;
    private NativeXOfferWall nativeXOfferwall;
    private MyAppLovin appLovinOfferwall;
    private RewardListener2 callback;

    /**
     * The same context goes to every wrapper; no wrapper is attached to an activity until
     * initOfferwalls runs.
     */
    public OfferwallManager(Context context) {
        adColonyOfferwall = new  AdColonyOfferwall(context);
        myOffersOfferwall = new  MyOffersOfferwall(context);
        fyberOfferwall = new  FyberOfferWall(context);
        tapjoyOfferwall = new  TapjoyOfferWall(context);
        vungleOfferwall = new VungleVideoAd(context);
        nativeXOfferwall = new NativeXOfferWall(context);
        appLovinOfferwall = new MyAppLovin(context);
    }

    public void initOfferwalls(Activity activity) {
        adColonyOfferwall.onAttach(activity);
        myOffersOfferwall.onAttach(activity);
        fyberOfferwall.onAttach(activity);
        tapjoyOfferwall.onAttach(activity);
        vungleOfferwall.onAttach(activity);
        nativeXOfferwall.onAttach(activity);
        appLovinOfferwall.onAttach(activity);
    }

    public void attachBannerView(View view) {
        // The banner view and the ad listener go to the AppLovin wrapper only.
        appLovinOfferwall.bindView(view);
    }

    public void setAdListener(AdListener delegate) {
        appLovinOfferwall.setAdListener(delegate);
    }

    public void loadMyOffersAd() {
        // MyOffers opens its offer list rather than a video.
        myOffersOfferwall.showOffers();
    }

    public void loadFyberAd() {
        fyberOfferwall.show();
    }

    public void loadTapjoyAd() {
        tapjoyOfferwall.show();
    }

    public void loadNativeXAd() {
        nativeXOfferwall.show();
    }

    public void loadAppLovinAd() {
        appLovinOfferwall.showRewardedVideo();
    }

    public void showAppLovinAdIfReady(Activity activity) {
        // Readiness is checked first, so nothing happens when no interstitial has loaded.
        if (AppLovinInterstitialAd.isAdReadyToDisplay(activity))
            AppLovinInterstitialAd.show(activity);
    }

    /**
     * Only AdColony and Vungle count here; AppLovin readiness is reported separately by
     * isAppLovinVideoAvailable.
     */
    public boolean hasVideoAvailable() {
        if (adColonyOfferwall.isAdReady()) {
            Log.d("Video Available", "mAdColony: ");
            return true;
        } else if (vungleOfferwall.isReady()) {
            Log.d("Video Available", "mVungle: ");
            return true;
        } else {
            Log.d("Video Available", "AdColony & Vungle UNAVALIABLE: ");
            return false;
        }
    }

    public boolean isAppLovinVideoAvailable() {
        if (appLovinOfferwall.isAdReady()) {
            Log.d("Video Available", "mAdColony: ");
            return true;
        } else {
            Log.d("Video Available", "AppLovim UNAVALIABLE: "); ;
            return false;
        }
    }

        /**
         * Plays a rewarded video from AdColony or Vungle; if neither is ready it does nothing and
         * grants nothing.
         */
        public void playVideo() {
        // AdColony wins whenever it is ready, even if Vungle is ready too.
        if (adColonyOfferwall.isAdReady())
            adColonyOfferwall.showRewardedVideo();
        else if (vungleOfferwall.isReady())
            vungleOfferwall.show();
    }

    /**
     * Tries three sources in order. If none is ready, the default reward goes straight to the
     * stored callback. setRewardListener must have run first, or this throws NullPointerException.
     */
    public void playAnyVideo() {
        if (adColonyOfferwall.isAdReady())
            adColonyOfferwall.showDefaultRewardVideo();
        else if (vungleOfferwall.isReady())
            vungleOfferwall.showWithDefaultReward();
        else if (appLovinOfferwall.isAdReady())
            appLovinOfferwall.showDefaultRewardVideo();
        else
            // no video available: grant the default reward directly
            callback.grantReward(OfferwallBase.defaultReward);
    }

    /**
     * Same priority as playAnyVideo, but the last branch calls AppLovin without checking whether
     * it is ready.
     */
    public void showNextVideo() {
        if (adColonyOfferwall.isAdReady())
            adColonyOfferwall.showNoRewardVideo();
        else if (vungleOfferwall.isReady())
            vungleOfferwall.showWithNoReward();
        else
            appLovinOfferwall.showNoRewardVideo();
    }


    /**
     * The given reward goes to whichever source plays; as in showNextVideo, AppLovin is the
     * unchecked final choice.
     */
    public void playVideoForReward(int reward) {
        if (adColonyOfferwall.isAdReady())
            adColonyOfferwall.showCustomRewardVideo(reward);
        else if (vungleOfferwall.isReady())
            vungleOfferwall.showWithCustomReward(reward);
        else
            appLovinOfferwall.showCustomRewardVideo(reward);
    }

    public void onResume() {
        adColonyOfferwall.onResume();
        myOffersOfferwall.onResume();
        fyberOfferwall.onResume();
        tapjoyOfferwall.onResume();
        vungleOfferwall.onResume();
        nativeXOfferwall.onResume();
        appLovinOfferwall.onResume();
    }

    public void onPause() {
        adColonyOfferwall.onPause();
        myOffersOfferwall.onPause();
        fyberOfferwall.onPause();
        tapjoyOfferwall.onPause();
        vungleOfferwall.onPause();
        nativeXOfferwall.onPause();
        appLovinOfferwall.onPause();
    }

    public void onStart(Activity activity) {
        adColonyOfferwall.onStart(activity);
        myOffersOfferwall.onStart(activity);
        fyberOfferwall.onStart(activity);
        tapjoyOfferwall.onStart(activity);
        vungleOfferwall.onStart(activity);
        nativeXOfferwall.onStart(activity);
    }

    public void onStop(Activity activity) {
        adColonyOfferwall.onStop(activity);
        myOffersOfferwall.onStop(activity);
        fyberOfferwall.onStop(activity);
        tapjoyOfferwall.onStop(activity);
        vungleOfferwall.onStop(activity);
        nativeXOfferwall.onStop(activity);
    }

    public void setRewardListener(RewardListener2 callback) {
        adColonyOfferwall.setRewardListener(callback);
        myOffersOfferwall.setRewardListener(callback);
        fyberOfferwall.setRewardCallback(callback);
        tapjoyOfferwall.setRewardCallback(callback);
        vungleOfferwall.setRewardCallback(callback);
        nativeXOfferwall.setRewardCallback(callback);
        appLovinOfferwall.setRewardListener(callback);
        // Kept here because playAnyVideo grants the default reward straight to it when no source
        // is ready; calling again replaces the callback in every wrapper.
        this.callback = callback;
    }

}
