/*
 * Wraps the MyOffers offerwall SDK. onAttach turns on logging and SDK debug mode and registers a
 * listener that sums each delivered list of rewards and forwards the total through addReward. It
 * then initializes the SDK with the context and the device id. onResume and onPause are forwarded
 * to the SDK, and showOffers opens the wall.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.my.offers.sdk.IRewardsListener;
import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.MyOffersManager;
import com.belrorix.friend.manager.listeners.RewardListener2;

import java.util.List;

public class MyOffersOfferwall extends OfferwallBase {

    private RewardListener2 rewardListener;

    public MyOffersOfferwall(Context context) {
        super(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onCreate();
        setLogEnabled(true);
        MyOffersManager.setDebug(true);
        MyOffersManager.setRewardListener(new IRewardsListener() {
            @Override
            public void onRewarded(List<BMReward> rewardList) {
                // An empty delivery is skipped. Otherwise the amounts are summed, so rewards of 3
                // and 7 give addReward(10).
                if (!rewardList.isEmpty()) {
                    int sum = 0;
                    for (BMReward reward : rewardList) {
                        sum = reward.amount + sum;
                    }
                    Log.d(tag, "onRewarded: sum of reward from MyOffers: " + sum);
                    // Rewards that arrive before setRewardListener are logged but not passed on.
                    if (rewardListener != null) rewardListener.addReward(sum);
                }
            }
        });
        // The device id is the ANDROID_ID value read by OfferwallBase.getDeviceId.
        MyOffersManager.init(getContext(), "YOUR_MYOFFERS_APP_ID", getDeviceId());
        if (isLogEnabled())
            Log.d(tag, "init: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyOffersManager.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MyOffersManager.onPause();
    }

    public void showOffers() {
        MyOffersManager.showOfferWall();
        if (isLogEnabled())
            Log.d(tag, "show: ");
    }

    public void setRewardListener(RewardListener2 listener) {
        rewardListener = listener;
        if (isLogEnabled())
            Log.d(tag, "setRewardListener: ");
    }
}
