/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): polls the coins the
 * user earned since the previous poll and answers a moment later.
 */
package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {

    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (!Fyber.isStarted()) {
                    callback.onRequestError(new RequestError("SDK not started"));
                    return;
                }
                // Answers without any network call, so onError never fires; Fyber's real requester
                // polls its currency server.
                callback.onSuccess(new VirtualCurrencyResponse(Fyber.takeNewCoins()));
            }
        });
    }
}
