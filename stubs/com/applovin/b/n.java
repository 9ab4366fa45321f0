/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): the SDK singleton. b(Context) initializes it, c(Context) returns it, s() is its native
 * ad service.
 */
package com.applovin.b;

import android.content.Context;

public class n {

    private static n instance;
    private static boolean initialized;

    private final com.applovin.a.c nativeAdService = new com.applovin.a.c();

    private n() {
    }

    /** Initializes the SDK. */
    public static void b(Context context) {
        c(context);
        initialized = true;
    }

    /** Returns the SDK instance. */
    public static synchronized n c(Context context) {
        if (instance == null) instance = new n();
        return instance;
    }

    /** The native ad service. */
    public com.applovin.a.c s() {
        return nativeAdService;
    }

    /** Stand-in internal: whether b(Context) has run. */
    public static boolean isInitialized() {
        return initialized;
    }
}
