/*
 * Wraps the Tapjoy SDK. onAttach connects with the device id as user id, and on success gets the
 * placement and requests its content, requesting again after each dismissal so the wall stays
 * loaded. Every onResume reads the currency balance and spends all of it, and a successful spend
 * passes that amount to rewardCallback, so the Tapjoy balance is moved into the app's own rewards.
 * show displays the placement once content is ready and otherwise shows a toast. onStart and
 * onStop forward the Activity to Tapjoy, and onAttach must run before show and onResume because
 * both use state it sets.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fesko.dasmark.R;
import com.belrorix.friend.manager.listeners.RewardListener2;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyOfferWall extends OfferwallBase {

    private final String sdkKey = "YOUR_TAPJOY_SDK_KEY";
    private final String placementName = "offerwall";
    private Activity activity;
    private RewardListener2 rewardCallback;
    /**
     * Package-visible for ShowTapjoyToastTask, which shows whatever toast is stored here when it
     * runs.
     */
    Toast toast;

    /**
     * Stays null until the connection succeeds, and stays null if the connection fails.
     */
    private TJPlacement placement;
    private TJGetCurrencyBalanceListener balanceListener;

    public TapjoyOfferWall(Context context) {
        super(context);
    }

    @Override
    public void onAttach(Activity context) {
        super.onCreate();
        activity = context;
        TJConnectListener connectListener = new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // The placement is created only inside onConnectSuccess, so show sees null until
                // then.
                placement = Tapjoy.getPlacement(placementName, new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement tjPlacement) {
                        if (isLogEnabled()) Log.d(tag, "onRequestSuccess: ");
                    }

                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        if (isLogEnabled()) Log.d(tag, "onRequestFailure: ");
                    }

                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        if (isLogEnabled()) Log.d(tag, "onContentReady: ");
                    }

                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {
                        if (isLogEnabled()) Log.d(tag, "onContentShow: ");
                    }

                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {
                        if (isLogEnabled()) Log.d(tag, "onContentDismiss: ");
                        // Requesting again after a dismissal reloads content, so the next show can
                        // find it ready.
                        tjPlacement.requestContent();
                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                        if (isLogEnabled()) Log.d(tag, "onPurchaseRequest: ");
                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                        if (isLogEnabled()) Log.d(tag, "onRewardRequest: ");
                    }
                });
                placement.requestContent();
                if (isLogEnabled()) Log.d(tag, "onConnectSuccess: ");
            }

            @Override
            public void onConnectFailure() {
                if (isLogEnabled()) Log.d(tag, "onConnectFailure: ");
            }
        };
        balanceListener = new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, final int amount) {
                // Spend the whole Tapjoy balance and credit it to the user
                if (amount != 0) {
                    // Spends exactly the reported balance. The credited value is this amount, not
                    // the value in the spend response; for example, a balance of 50 credits 50
                    // once the spend succeeds.
                    Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
                        @Override
                        public void onSpendCurrencyResponse(String s, int i) {
                            if (rewardCallback != null) {
                                rewardCallback.addReward(amount);
                            }
                            if (isLogEnabled()) Log.d(tag, "onSpendCurrencyResponse: ");
                        }

                        @Override
                        public void onSpendCurrencyResponseFailure(String s) {
                            // Nothing is credited, and the balance stays on Tapjoy to be read
                            // again on the next onResume.
                            if (isLogEnabled()) Log.d(tag, "onSpendCurrencyResponseFailure: " + s);
                        }
                    });
                }
                if (isLogEnabled()) Log.d(tag, "onGetCurrencyBalanceResponse: ");
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String s) {
                if (isLogEnabled()) Log.d(tag, "onGetCurrencyBalanceResponseFailure: " + s);
            }
        };

        // Raw Hashtable of connect options: Tapjoy logging is turned off and the device id becomes
        // the user id.
        Hashtable connectFlags = new Hashtable();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        connectFlags.put("TJC_OPTION_USER_ID", getDeviceId());
        Tapjoy.connect(getContext(), sdkKey, connectFlags, connectListener);
        if (isLogEnabled()) Log.d(tag, "init: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses balanceListener built in onAttach. A balance of 0 spends and credits nothing.
        Tapjoy.getCurrencyBalance(balanceListener);
    }

    @Override
    public void onStart(final Activity context) {
        super.onStart(context);
        Tapjoy.onActivityStart(context);

    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        Tapjoy.onActivityStop(context);
    }


    public void show() {
        // Both checks are needed because placement is null before a successful connect, and
        // content may still be loading after one.
        if (placement != null && placement.isContentReady()) {
            placement.showContent();
            Log.d(tag, "show: ");
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // The previous toast is cancelled before a new one is made, and ShowTapjoyToastTask
            // shows it on the UI thread.
            toast = Toast.makeText(activity, R.string.content_error_toast, Toast.LENGTH_LONG);
            activity.runOnUiThread(ShowTapjoyToastTask.of(this));
        }
    }

    public void setRewardCallback(RewardListener2 listener) {
        rewardCallback = listener;
        if (isLogEnabled()) Log.d(tag, "setRewardListener: ");
    }
}
