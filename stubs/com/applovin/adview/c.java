/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): a rewarded interstitial. A preload makes one ad ready a moment later; showing it plays
 * the video out completely and verifies a reward of REWARD_AMOUNT coins.
 */
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.b.a_2;

import java.util.HashMap;
import java.util.Map;

public class c {

    /** What the network pays for one completed view. */
    public static final int REWARD_AMOUNT = 35;

    private a_2 loadedAd;

    private c() {
    }

    /** Creates a rewarded interstitial. */
    public static c a(Activity activity) {
        return new c();
    }

    /** Preloads an ad. */
    public void a(final com.applovin.b.d listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadedAd == null) loadedAd = new a_2();
                if (listener != null) listener.a(loadedAd);
            }
        });
    }

    /** Whether an ad is ready to show. */
    public boolean a() {
        return loadedAd != null;
    }

    /** Shows the ready ad. */
    public void a(Activity activity, final com.applovin.b.e rewardListener,
                  final com.applovin.b.j videoListener, final com.applovin.b.c displayListener) {
        final a_2 ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) displayListener.b(ad);
                if (videoListener != null) videoListener.b_(ad);
                if (videoListener != null) videoListener.a(ad, 100.0, true);
                if (rewardListener != null) {
                    Map<String, String> response = new HashMap<String, String>();
                    response.put("amount", String.valueOf((double) REWARD_AMOUNT));
                    response.put("currency", "coins");
                    rewardListener.a(ad, response);
                }
                if (displayListener != null) displayListener.a_(ad);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
