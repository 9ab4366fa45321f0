/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): the SDK singleton with its
 * native ad service.
 */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private static boolean initialized;

    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    private AppLovinSdk() {
    }

    /** Initializes the SDK. */
    public static void initializeSdk(Context context) {
        getInstance(context);
        initialized = true;
    }

    /** Returns the SDK instance. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** The native ad service. */
    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    /** Whether initializeSdk has run. */
    public boolean isInitialized() {
        return initialized;
    }
}
