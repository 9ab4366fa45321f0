/*
 * Drives two AppLovin features: an incentivized interstitial for rewarded videos and a rotating
 * native-ad banner. The constructor builds every SDK listener; onAttach then initializes the SDK
 * and preloads a video, and bindView fetches the SDK instance and binds the banner views. Native
 * ads arrive in batches of five, and each is shown for one minute through tasks posted on a
 * Handler; view work goes to the activity's UI thread and impression tracking to a new thread. A
 * reward is paid from a pending flag set by a show variant, or, when no flag is set, from the
 * amount the network verified once the video is hidden.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fesko.dasmark.R;
import com.belrorix.friend.manager.listeners.AdListener;
import com.belrorix.friend.manager.listeners.RewardListener2;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class MyAppLovin extends OfferwallBase {

    /**
     * Static, so it is shared across instances; it holds twice the amount of the last custom
     * request.
     */
    private static int customReward = 0;
    private Handler handler;
    AppLovinSdk sdk;
    /**
     * Amount verified by the network for an unflagged show, kept until adHidden pays it and resets
     * it; 0 means nothing is waiting.
     */
    private int earnedReward;

    /**
     * Number of native ads requested per batch, by loadNativeAds and by LoadAdsTask alike.
     */
    final int batchSize = 5;
    AppLovinIncentivizedInterstitial interstitialAd;
    private View rootView;
    /**
     * Position in ads of the next ad that ShowNextAdTask will show.
     */
    int adIndex;
    List ads;
    AppLovinNativeAd currentAd;
    @BindView(R.id.banner_icon)
    ImageView mAdIcon;
    @BindView(R.id.banner_title)
    TextView mAdTitle;
    @BindView(R.id.banner_description)
    TextView mAdDescription;
    @BindView(R.id.banner_button)
    Button mAdButton;
    OkHttpClient httpClient = new OkHttpClient();
    private boolean pendingDefaultReward = false;
    private boolean pendingCustomReward = false;
    private boolean pendingNoReward = false;
    /**
     * True until the first batch arrives; later batches only replace the list, and the running
     * rotation picks them up.
     */
    boolean firstAd = true;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdVideoPlaybackListener videoListener;
    private AppLovinAdRewardListener rewardVerifyListener;
    private AppLovinAdDisplayListener adDisplayListener;
    AppLovinNativeAdLoadListener nativeAdLoadListener;
    Toast toast;
    Activity activity;
    AdListener adListener;
    private RewardListener2 rewardListener;
    Context context;

    public MyAppLovin(Context context) {
        super(context);
        adLoadListener = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (isLogEnabled())
                    Log.d(tag, "adReceived: ");
            }

            @Override
            public void failedToReceiveAd(int code) {
                // A failed preload is retried immediately with the same listener.
                interstitialAd.preload(adLoadListener);
                if (isLogEnabled())
                    Log.d(tag, "failedToReceiveAd: " + code);
            }
        };

        videoListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                if (isLogEnabled())
                    Log.d(tag, "videoPlaybackBegan: ");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                if (isLogEnabled())
                    Log.d(tag, "videoPlaybackEnded: ");
            }
        };

        rewardVerifyListener = new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd ad, Map map) {
                Log.d(tag, "userRewardVerified: ");
                // Only the first set flag is consumed per verification, and it pays instead of the
                // network's amount. Without one, the map amount waits in earnedReward until adHidden.
                if (pendingDefaultReward) {
                    // The flagged branches call rewardListener without a null check, so
                    // setRewardListener must be called before any flagged show.
                    rewardListener.grantReward(defaultReward);
                    pendingDefaultReward = false;
                } else if (pendingCustomReward) {
                    rewardListener.grantReward(customReward);
                    pendingCustomReward = false;
                } else if (pendingNoReward) {
                    rewardListener.grantReward(noReward);
                    pendingNoReward = false;
                } else if (rewardListener != null) {
                    // Example: an amount of "2.7" parses to 2.7f and truncates to 2. A missing key
                    // or a non-numeric string throws.
                    earnedReward = (int) Float.parseFloat((String) map.get("amount"));
                }
                if (isLogEnabled())
                    Log.d(tag, "onReward: ");
                if (isLogEnabled())
                    Log.d(tag, "userRewardVerified: ");
            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map map) {
                if (isLogEnabled())
                    Log.d(tag, "userOverQuota: ");
            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map map) {
                if (isLogEnabled())
                    Log.d(tag, "userRewardRejected: ");
            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
                if (isLogEnabled())
                    Log.d(tag, "validationRequestFailed: ");
            }

            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
                if (isLogEnabled())
                    Log.d(tag, "userDeclinedToViewAd: ");
            }
        };

        adDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                if (isLogEnabled())
                    Log.d(tag, "adDisplayed: ");
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                Log.d(tag, "adHidden: ");
                // Pays the stored amount once and zeroes it, then preloads the next video so that
                // isAdReady can become true again.
                if (rewardListener != null && earnedReward != 0) {
                    rewardListener.grantReward(earnedReward);
                    earnedReward = 0;
                }
                interstitialAd.preload(adLoadListener);
                if (isLogEnabled())
                    Log.d(tag, "adHidden: ");
            }
        };
        nativeAdLoadListener = new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List list) {
                // adListener and activity are used directly, so setAdListener and onAttach must
                // come before the first batch arrives.
                adListener.onAdLoaded();
                activity.runOnUiThread(ShowAdButtonTask.create(MyAppLovin.this));
                // Resetting the index makes the next rotation step start from the first ad of the
                // new batch.
                adIndex = 0;
                ads = list;
                if (firstAd) {
                    // The first batch must not be empty, because index 0 is read straight away;
                    // the rotation goes on with the next one.
                    currentAd = (AppLovinNativeAd) ads.get(adIndex++);
                    displayNativeAd(currentAd);
                    firstAd = false;
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int code) {
                Log.d(tag, "onNativeAdsLoaded error: " + code);
                adListener.onAdFailed();
                // A failed batch load is retried after one minute through LoadAdsTask.
                scheduleNextAd();
            }
        };
        this.context = context;
        handler = new Handler();
        if (isLogEnabled())
            Log.d(tag, "MyAppLovin: ");
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs the base onCreate hook, then stores the activity that every show and every UI post
        // uses.
        super.onCreate();
        this.activity = activity;
        AppLovinSdk.initializeSdk(context);
        interstitialAd = AppLovinIncentivizedInterstitial.create(this.activity);
        // First preload; later preloads happen in adHidden and after each load failure.
        interstitialAd.preload(adLoadListener);
        if (isLogEnabled())
            Log.d(tag, "init: ");
    }

    public void bindView(View rootView) {
        sdk = AppLovinSdk.getInstance(context);
        this.rootView = rootView;
        // Fills the four banner view fields and the button's click handler from rootView.
        ButterKnife.bind(this, this.rootView);
    }

    final void loadNativeAds() {
        // sdk stays null until bindView, so this does nothing before then.
        if (sdk != null) sdk.getNativeAdService().loadNativeAds(batchSize, nativeAdLoadListener);
    }

    final void scheduleNextAd() {
        // Waits 60000 ms (one minute) before LoadAdsTask requests another batch; onPause removes
        // the task if it is still pending.
        handler.postDelayed(LoadAdsTask.create(this), 60000L);
    }

    public void showRewardedVideo() {
        // When no video is ready, a toast takes the place of the show and no flag is set.
        if (interstitialAd.isAdReadyToDisplay()) {
            interstitialAd.show(activity, rewardVerifyListener, videoListener, adDisplayListener);
        } else {
            // Cancels any toast still on screen so that only the newest message shows; the posted
            // task reads the toast field when it runs on the UI thread.
            if (toast != null) toast.cancel();
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowVideoToast.create(this));
        }
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showNoRewardVideo() {
        if (interstitialAd.isAdReadyToDisplay()) {
            interstitialAd.show(activity, rewardVerifyListener, videoListener, adDisplayListener);
            // The flag is set only after a show, so an attempt with no ready video leaves no
            // pending reward.
            pendingNoReward = true;
        } else {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(activity, R.string.content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowNoRewardToast.create(this));
        }
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showDefaultRewardVideo() {
        if (interstitialAd.isAdReadyToDisplay()) {
            interstitialAd.show(activity, rewardVerifyListener, videoListener, adDisplayListener);
            pendingDefaultReward = true;
        } else {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(activity, R.string.content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowDefaultRewardToast.create(this));
        }
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void showCustomRewardVideo(int reward) {
        if (interstitialAd.isAdReadyToDisplay()) {
            interstitialAd.show(activity, rewardVerifyListener, videoListener, adDisplayListener);
            pendingCustomReward = true;
            // Example: a reward of 7 stores 14, which userRewardVerified pays in place of the
            // network's amount.
            customReward = reward * 2;
        } else {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(activity, R.string.content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowCustomRewardToast.create(this));
        }
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public boolean isAdReady() {
        return interstitialAd.isAdReadyToDisplay();
    }

    void displayNativeAd(AppLovinNativeAd nativeAd) {
        // Binding runs on the UI thread; the impression request runs on its own thread.
        activity.runOnUiThread(BindNativeAdTask.create(this, nativeAd));

        sendTrackingUrl(nativeAd.getImpressionTrackingUrl());

        // Rotate to the next ad of the batch after one minute
        handler.postDelayed(ShowNextAdTask.create(this), 60000L);
    }

    private void sendTrackingUrl(String trackingUrl) {
        new Thread(SendTrackingUrlTask.create(this, trackingUrl)).start();
    }

    public void setRewardListener(RewardListener2 listener) {
        rewardListener = listener;
        if (isLogEnabled())
            Log.d(tag, "setRewardListener: ");
    }

    @OnClick(R.id.banner_button)
    void adButtonOnClick() {
        // currentAd is set from the first loaded batch, and that same batch makes the button
        // visible.
        currentAd.launchClickTarget(activity);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests a fresh batch and restarts the rotation chain that onPause
        // cleared.
        loadNativeAds();
        // Both checks cover a resume that comes before any ad was shown or before bindView;
        // displaying the ad again also schedules the next rotation step.
        if (currentAd != null && rootView != null) {
            mAdButton.setVisibility(View.VISIBLE);
            displayNativeAd(currentAd);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending task on this handler, both the rotation step and any delayed batch
        // reload.
        handler.removeCallbacksAndMessages(null);
    }
}
