/*
 * Shared helpers for the Robolectric tests: they set an ANDROID_ID, drive the main looper, start
 * MainActivity as a logged-in user with a chosen balance and gift time, and read back the toolbar
 * balance and shown dialogs. Starting a screen goes through setup() and then idle(), so posted
 * main-thread work has run before a test looks at the views.
 */
package com.belrorix.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.manager.UserPrefs;
import com.fesko.dasmark.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app's screens the way the app joins them, and reads back what a user sees. */
public final class TestSupport {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A device has an ANDROID_ID, which Robolectric leaves unset. */
    public static void setDeviceId(String id) {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock; idleFor moves the
        // clock forward by the given seconds and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The activity that `activity` starts, waiting up to 10 s for work off the main thread; null if none. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // Polls 200 times with 50 ms sleeps, about ten seconds. Each round idles first, so
        // anything posted back to the main looper is handled before asking again.
        for (int i = 0; i < 200; i++) {
            idle();
            // getNextStartedActivity removes the intent it returns, so a second call yields the
            // next start or null.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** A logged-in user's main screen, with the gift given `giftInMillis` from now. */
    public static ActivityController<MainActivity> mainScreen(int coins, long giftInMillis, Intent intent) {
        setDeviceId("test-device");
        UserPrefs prefs = new UserPrefs(context());
        prefs.setUserName("alice");
        prefs.setCoins(coins);
        // The gift time is relative to now. The short overload passes an hour, so the gift is not
        // yet ready.
        UserPrefs.setGiftTime(context(), System.currentTimeMillis() + giftInMillis);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static MainActivity mainScreen(int coins) {
        return mainScreen(coins, 3600000, null).get();
    }

    /** The balance in the toolbar, checked against the saved one. */
    public static int balance(MainActivity activity) {
        // Throws NumberFormatException if the toolbar shows anything but a plain integer.
        int shown = Integer.parseInt(((TextView) activity.findViewById(R.id.toolbar_coins)).getText().toString());
        assertEquals(new UserPrefs(context()).getCoins(), shown);
        return shown;
    }

    public static DialogFragment dialog(MainActivity activity, Class<? extends DialogFragment> type) {
        // Finds a dialog only if it was added with its class's simple name as the tag; otherwise
        // returns null.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Clicks a button of the shown dialog of that type. */
    public static void clickInDialog(MainActivity activity, Class<? extends DialogFragment> type, int buttonId) {
        DialogFragment dialog = dialog(activity, type);
        assertNotNull(type.getSimpleName() + " shown", dialog);
        dialog.getView().findViewById(buttonId).performClick();
        idle();
    }
}
