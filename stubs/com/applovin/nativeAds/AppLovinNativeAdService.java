/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): the native ad service. Each
 * load answers a moment later with the asked number of ads, numbered by a running counter, whose
 * URLs point at BASE_URL.
 */
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {

    /** Where the ads' icon, impression and click URLs point. */
    public static final String BASE_URL = "http://127.0.0.1:8091/applovin/";

    /** Error code when no ads can be served. */
    public static final int NO_FILL = 204;

    private int served;

    /** Loads count native ads. */
    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (count <= 0) {
                    listener.onNativeAdsFailedToLoad(NO_FILL);
                    return;
                }
                // The ads are made up here rather than fetched as AppLovin does, and their numbers
                // continue across loads on this service.
                List<AppLovinNativeAd> ads = new ArrayList<AppLovinNativeAd>();
                for (int k = 0; k < count; k++) {
                    int n = ++served;
                    ads.add(new AppLovinNativeAd("Ad " + n, "Description of ad " + n, "Open " + n,
                            BASE_URL + "icon/" + n + ".png",
                            BASE_URL + "impression/" + n,
                            BASE_URL + "click/" + n));
                }
                listener.onNativeAdsLoaded(ads);
            }
        });
    }
}
