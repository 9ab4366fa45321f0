/*
 * Wraps the Vungle SDK for rewarded videos. onAttach initializes the shared VunglePub instance and
 * registers an event listener. Each show variant plays an ad when one is playable and otherwise
 * shows an error toast. Three of the variants set a pending flag after starting the ad, and
 * onAdEnd reads those flags to choose the amount passed to rewardCallback.grantReward, falling
 * back to defaultReward when no flag is set. The flags and customRewardAmount are shared between
 * the show methods and the listener, and onPause and onResume forward the lifecycle to VunglePub.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fesko.dasmark.R;
import com.belrorix.friend.manager.listeners.RewardListener2;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleVideoAd extends OfferwallBase {

    private Activity activity;
    private RewardListener2 rewardCallback;
    private EventListener eventListener;
    /**
     * Package-visible so the four Vungle toast tasks can show it.
     */
    Toast toast;

    /**
     * Set by showWithDefaultReward and cleared only when a completed view pays it.
     */
    private boolean pendingDefaultReward = false;

    private boolean pendingCustomReward = false;
    /**
     * Holds twice the amount given to showWithCustomReward and is read only while
     * pendingCustomReward is set.
     */
    private int customRewardAmount = 0;

    /**
     * Set by showWithNoReward; a completed view then passes noReward to the callback.
     */
    private boolean pendingNoReward = false;

    public VungleVideoAd(Context context) {
        super(context);
    }

    @Override
    public void onAttach(Activity context) {
        super.onCreate();
        activity = context;
        eventListener = new EventListener() {
            @Override
            public void onAdEnd(boolean completed, boolean wasCallToActionClicked) {
                // Only completed views pay, and only while a callback is set. Pending flags are
                // checked in the order default, custom, none, and only one is consumed per view,
                // so any other flag that is set waits for the next completed view.
                if (completed && rewardCallback != null) {
                    if (pendingDefaultReward) {
                        rewardCallback.grantReward(defaultReward);
                        pendingDefaultReward = false;
                    } else if (pendingCustomReward) {
                        rewardCallback.grantReward(customRewardAmount);
                        pendingCustomReward = false;
                    } else if (pendingNoReward) {
                        rewardCallback.grantReward(noReward);
                        pendingNoReward = false;
                    } else if (rewardCallback != null) {
                        rewardCallback.grantReward(defaultReward);
                    }
                }
                if (isLogEnabled()) Log.d(tag, "onAdEnd: ");
            }

            @Override
            public void onAdStart() {
                if (isLogEnabled()) Log.d(tag, "onAdStart: ");
            }

            @Override
            public void onAdUnavailable(String placementId) {
                if (isLogEnabled()) Log.d(tag, "onAdUnavailable: ");
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
                if (isLogEnabled()) Log.d(tag, "onAdPlayableChanged: ");
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                if (isLogEnabled()) Log.d(tag, "onVideoView: ");
            }
        };
        VunglePub vunglePub = VunglePub.getInstance();
        vunglePub.init(getContext(), "YOUR_VUNGLE_APP_ID");
        vunglePub.setEventListeners(eventListener);
        if (isLogEnabled()) Log.d(tag, "init: ");
    }

    /**
     * Asks VunglePub on every call; no readiness state is kept here.
     */
    public boolean isReady() {
        if (isLogEnabled()) Log.d(tag, "isAdPlayable: ");
        return VunglePub.getInstance().isAdPlayable();
    }

    public void show() {
        if (isReady()) {
            VunglePub.getInstance().playAd();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowVungleToastTask.of(this));
        }
        if (isLogEnabled()) Log.d(tag, "show: ");
    }

    public void showWithDefaultReward() {
        if (isReady()) {
            VunglePub.getInstance().playAd();
            // onAdEnd reads and clears the flag when the view completes.
            pendingDefaultReward = true;
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowVungleDefaultToastTask.of(this));
        }
        if (isLogEnabled()) Log.d(tag, "show: ");
    }

    public void showWithCustomReward(int amount) {
        if (isReady()) {
            VunglePub.getInstance().playAd();
            // For example, showWithCustomReward(15) stores 30. That amount is paid on the next
            // completed view unless pendingDefaultReward is also set, because that flag is checked
            // first.
            pendingCustomReward = true;
            // A completed video doubles the given amount
            customRewardAmount = amount * 2;
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            // Each variant posts its own task class, but every task shows the same toast field.
            activity.runOnUiThread(ShowVungleCustomToastTask.of(this));
        }
        if (isLogEnabled()) Log.d(tag, "show: ");
    }

    public void showWithNoReward() {
        if (isReady()) {
            VunglePub.getInstance().playAd();
            pendingNoReward = true;
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(activity, R.string.video_content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowVungleBonusToastTask.of(this));
        }
        if (isLogEnabled()) Log.d(tag, "show: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume go to the shared VunglePub instance, which isReady and the show methods
        // also use.
        VunglePub.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VunglePub.getInstance().onResume();
    }

    public void setRewardCallback(RewardListener2 listener) {
        rewardCallback = listener;
        if (isLogEnabled()) Log.d(tag, "setRewardListener: ");
    }

}
