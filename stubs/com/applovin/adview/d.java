/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): the plain interstitial. It is ready once the SDK is initialized; showing it plays out
 * a moment later with nothing to reward.
 */
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class d {

    /** Whether an interstitial is ready. */
    public static boolean b(Activity activity) {
        return com.applovin.b.n.isInitialized();
    }

    /** Shows the interstitial. */
    public static void a(Activity activity) {
        if (!b(activity)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("AppLovin", "interstitial played out");
            }
        });
    }
}
