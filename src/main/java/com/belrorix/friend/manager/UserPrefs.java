package com.belrorix.friend.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fesko.dasmark.R;

import java.util.Calendar;

/**
 * SharedPrefernce class.
 *
 */

public class UserPrefs {
    /**
     * The preference file is named by the app_name string. The static helpers below open the same
     * file, so both share data.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * Constructor for SharedPreferences class. It saves context in a variable and than uses it in methods.
     * @param context Context used to access the preferences.
     */
    public UserPrefs(Context context) {
        this.context = context;
        loadPrefs();
    }

    /**
     * Stores the SharedPreferences instance in the 'prefs' field.
     * This method is private because it is internal technical method and it applied inside constructor.
     */
    private void loadPrefs() {
        prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }


    /**
     * Sets user name.
     * @param name Name of the user.
     */
    public void setUserName(String name) {

        // commit() writes synchronously on the calling thread before returning.
        editor = prefs.edit();
        editor.putString(context.getString(R.string.pref_user_name), name);
        editor.commit();
    }


    /**
     * Gets user name that save in UserPrefs.
     * @return String representing user name, or "un" if none is saved.
     */
    public String getUserName() {

        // Returns "un" when no name has been saved.
        return prefs.getString(context.getString(R.string.pref_user_name), "un");
    }

    /**
     * Sets user coin balance.
     * @param coins Count of user coins.
     */
    public void setCoins(int coins) {

        editor = prefs.edit();
        editor.putInt(context.getString(R.string.pref_user_coins), coins);
        editor.commit();
    }


    /**
     * Gets last saved user coin balance.
     * @return Int representing user coin balance.
     */
    public int getCoins() {

        // Returns 0 coins until setCoins has been called.
        return prefs.getInt(context.getString(R.string.pref_user_coins), 0);
    }

    /**
     * Sets user time to spin.
     * @param time Time to spin in millis.
     */
    public void setTimeToSpin(long time) {

        editor = prefs.edit();
        editor.putLong(context.getString(R.string.pref_user_time_to_spin), time);
        editor.commit();
    }

    /**
     * Gets last saved time to spin.
     * @return Long representing time to spin in millis.
     */
    public long getTimeToSpin() {

        // Returns 0 if no spin time has been stored.
        return prefs.getLong(context.getString(R.string.pref_user_time_to_spin), 0);
    }

    /**
     * Sets spin count to be shown.
     * @param count Count of spins.
     */
    public void setSpinCount(int count) {

        editor = prefs.edit();
        editor.putInt(context.getString(R.string.pref_spin_count), count);
        editor.commit();
    }

    /**
     * Gets last saved spin count.
     * @return Int representing spin count.
     */
    public int getSpinCount() {

        // Returns 3 spins when no count has been saved.
        return prefs.getInt(context.getString(R.string.pref_spin_count), 3);
    }


    /**
     * Returns 0 if "app_lovin_video_showed" was never written.
     */
    public static int getAppLovinVideoShowed(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        return sharedPreferences.getInt("app_lovin_video_showed", 0);
    }

    /**
     * Overwrites the "app_lovin_video_showed" key with 0, whatever it held before.
     */
    public static void resetAppLovinVideoShowed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("app_lovin_video_showed", 0);
        edit.commit();
    }

    public static void incrementAppLovinVideoShowed(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("app_lovin_video_showed", getAppLovinVideoShowed(activity) + 1);
        edit.commit();
    }

    public static void setPushType(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("push_type", type);
        edit.commit();
    }

    /**
     * Called by scheduleGiftAlarm with the first gift alarm time.
     */
    public static void setGiftTime(Context context, long time) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("gift_time_to_get", time);
        edit.commit();
    }

    public static long  getGiftTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        return sharedPreferences.getLong("gift_time_to_get",0);
    }

    /**
     * Strictly greater than. With no stored time the default is 0, so the gift counts as ready.
     */
    public static boolean isGiftReady(Context context) {
        Calendar now = Calendar.getInstance();
        return now.getTimeInMillis() > getGiftTime(context);
    }
}
