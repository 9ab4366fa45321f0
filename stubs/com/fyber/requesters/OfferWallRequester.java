/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): asks for the offer
 * wall. Once the SDK is started, the answer a moment later is an explicit intent for the
 * stand-in OfferWallActivity.
 */
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.ads.ofw.OfferWallActivity;

public class OfferWallRequester {

    private final RequestCallback callback;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean close) {
        this.closeOnRedirect = close;
        return this;
    }

    public void request(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (!Fyber.isStarted()) {
                    callback.onRequestError(new RequestError("SDK not started"));
                    return;
                }
                Intent intent = new Intent(context, OfferWallActivity.class);
                intent.putExtra("closeOnRedirect", closeOnRedirect);
                // Only the not-started check can fail here, and onAdNotAvailable is never called,
                // unlike Fyber's requester, which reports when no offers are available.
                callback.onAdAvailable(intent);
            }
        });
    }
}
