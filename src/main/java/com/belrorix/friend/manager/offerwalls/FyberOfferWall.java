/*
 * Wraps the Fyber SDK as an offerwall. onAttach first asks once for the user's coin delta, then
 * starts the SDK with the device id, then requests an offerwall whose ready Intent is cached for
 * show. The request callback writes pendingIntent, and show launches the wall only when that field
 * is non-null. So a show before the request answers, or after a failed one, only logs. Coin deltas
 * go to rewardCallback, which must be set through setRewardCallback before the currency answer
 * arrives, or that delta is not passed on.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.belrorix.friend.manager.listeners.RewardListener2;

public class FyberOfferWall extends OfferwallBase  {
    private final String appId = "YOUR_FYBER_APP_ID";
    private final String securityToken = "YOUR_FYBER_SECURITY_TOKEN";
    /**
     * Intent from the last successful offerwall request. It is null until one arrives and is reset
     * to null when the wall is unavailable or the request fails.
     */
    private Intent pendingIntent;
    private RewardListener2 rewardCallback;

    public FyberOfferWall(Context context) {
        super(context);
    }

    @Override
    public void onAttach(final Activity activity) {
        final RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                // The flag lets show start the Intent from getContext(), which need not be an
                // Activity; Android requires NEW_TASK when starting an activity from outside one.
                pendingIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (isLogEnabled()) Log.d(tag, "onAdAvailable: ");
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                pendingIntent = null;
                if (isLogEnabled()) Log.d(tag, "onAdNotAvailable: ");
            }

            @Override
            public void onRequestError(RequestError requestError) {
                pendingIntent = null;
                if (isLogEnabled()) Log.d(tag, "onRequestError: " + requestError);
            }
        };
        VirtualCurrencyRequester.create(new VirtualCurrencyCallback() {
            @Override
            public void onRequestError(RequestError requestError) {
                if (isLogEnabled()) Log.d(tag, "onRequestError: " + requestError);
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                // The cast to int drops any fractional part. A zero delta, or no listener set yet,
                // credits nothing, and that delta is not kept for later.
                int rewardAmount = (int) virtualCurrencyResponse.getDeltaOfCoins();
                if (rewardAmount != 0 && rewardCallback != null) {
                    rewardCallback.addReward(rewardAmount);
                }
                if (isLogEnabled()) Log.d(tag, "onSuccess: ");
            }

            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                if (isLogEnabled()) Log.d(tag, "onError: " + virtualCurrencyErrorResponse);
            }
        }).request(getContext());
        // The Fyber user id is the value from getDeviceId(), so deltas are reported for that id.
        Fyber.with(appId, activity)
                .withUserId(getDeviceId())
                .withSecurityToken(securityToken)
                .start();
        // The answer arrives through requestCallback above. closeOnRedirect(true) is passed to the
        // requester, and the application context is used for the request.
        OfferWallRequester.create(requestCallback)
                .closeOnRedirect(true)
                .request(getContext().getApplicationContext());
        if (isLogEnabled()) Log.d(tag, "init: ");
    }

    public void show() {
        if (pendingIntent != null) getContext().startActivity(pendingIntent);
        if (isLogEnabled()) Log.d(tag, "show: ");
    }

    public void setRewardCallback(RewardListener2 listener) {
        rewardCallback = listener;
        if (isLogEnabled()) Log.d(tag, "setRewardListener: ");
    }
}
