/*
 * Wraps the NativeX SDK. Each onResume creates a session for the attached Activity and registers
 * the redeem listener, and a successful session fetches a Store_Open ad. show plays that ad if it
 * is ready and otherwise shows an error toast. Redeemed reward amounts are summed and passed to
 * rewardCallback. onAttach must run before onResume and show, since both use the stored activity.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fesko.dasmark.R;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.belrorix.friend.manager.listeners.RewardListener2;

public class NativeXOfferWall extends OfferwallBase {

    /**
     * Package-visible so ShowToastTask can show it. The previous toast is cancelled before a new
     * one is made, so toasts do not stack.
     */
    Toast toast;
    private Activity activity;
    private RewardListener2 rewardCallback;

    private final String appId = "YOUR_NATIVEX_APP_ID";
    private SessionListener sessionListener;
    private RewardListener redeemListener;

    public NativeXOfferWall(Context context) {
        super(context);
        // Built in the constructor, but it reads the activity field only when called. It therefore
        // uses the Activity that onAttach sets later.
        sessionListener = new SessionListener() {
            @Override
            public void createSessionCompleted(boolean b, boolean b1, String s) {
                if(b){
                    MonetizationManager.fetchAd(activity,
                            NativeXAdPlacement.Store_Open, null);
                    Log.d(tag, ": succes");
                }
                else {
                    Log.d(tag, ": error");
                }
            }
        };

        redeemListener = new RewardListener() {
            @Override
            public void onRedeem(RedeemRewardData redeemRewardData) {
                int rewardAmount = 0;
                // The running total is cast to int after each addition, and the summed amount is
                // passed on in one call.
                for (Reward reward : redeemRewardData.getRewards()){
                    rewardAmount = (int) (reward.getAmount() + rewardAmount);
                }
                rewardCallback.addReward(rewardAmount);

            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void show() {
        Log.d(tag, "show: ");
        if(MonetizationManager.isAdReady(NativeXAdPlacement.Store_Open)) {
            Log.d(tag, "show: ready");
            MonetizationManager.showReadyAd(activity, NativeXAdPlacement.Store_Open, null);
        } else {
            Log.d(tag, "show: not ready");
            if (toast != null) {
                toast.cancel();
            }
            // The toast is made here, but ShowToastTask shows it on the UI thread via
            // runOnUiThread.
            toast = Toast.makeText(activity, R.string.content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowToastTask.of(this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new session is created and the reward listener set again on every resume, so ads are
        // fetched again each time the screen returns.
        MonetizationManager.createSession(activity, appId, sessionListener);
        MonetizationManager.setRewardListener(redeemListener);
    }

    public void setRewardCallback(RewardListener2 listener) {
        rewardCallback = listener;
    }

}
