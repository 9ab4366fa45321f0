/*
 * Shared base for the offerwall wrappers. It holds the context, a per-class log tag and a logging
 * switch, and it supplies empty or logging-only lifecycle hooks that subclasses override and call
 * through super.
 */
package com.belrorix.friend.manager.offerwalls;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public abstract class OfferwallBase {

    /**
     * Public, static and mutable; the wrappers read noReward (-1) and defaultReward (10) when they
     * grant, so a change affects every later payout.
     */
    public static int noReward = -1;
    public static int defaultReward = 10;
    /**
     * Uses the runtime class name, so each log line names the concrete subclass.
     */
    final String tag = getClass().getName();
    private boolean logEnabled = true;
    private Context context;

    public OfferwallBase(Context context) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void onAttach(Activity activity) {
    }

    public void onResume() {
        if (logEnabled) Log.d(tag, "onResume: ");
    }

    public void onPause() {
        if (logEnabled) Log.d(tag, "onPause: ");
    }

    public void onStart(Activity activity) {
        if (logEnabled) Log.d(tag, "onStart: ");
    }

    public void onStop(Activity activity) {
        if (logEnabled) Log.d(tag, "onStop: ");
    }

    /**
     * Reads the device's ANDROID_ID through the stored context.
     */
    String getDeviceId() {
        return Settings.Secure.getString(this.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public Context getContext() {
        return context;
    }

    boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
