/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): the plain interstitial. It
 * is ready once the SDK is initialized; showing it plays out a moment later with nothing to reward.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /** Whether an interstitial is ready. */
    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).isInitialized();
    }

    /** Shows the interstitial. */
    public static void show(Activity activity) {
        if (!isAdReadyToDisplay(activity)) {
            return;
        }
        // Only logs; unlike AppLovin, no interstitial appears on screen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("AppLovin", "interstitial played out");
            }
        });
    }
}
