/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): records whether the
 * SDK was started, and keeps the coins the user has earned on the stand-in offer wall together
 * with how many of them were already reported.
 */
package com.fyber;

import android.app.Activity;

public class Fyber {

    private static boolean started;
    private static double earnedCoins;
    private static double reportedCoins;

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    /**
     * The user id is ignored, unlike the Fyber SDK, which uses it for the session.
     */
    public Fyber withUserId(String userId) {
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public void start() {
        started = true;
    }

    /** Stand-in internal: whether start() has been called. */
    public static boolean isStarted() {
        return started;
    }

    /** Stand-in internal: the offer wall credits a completed offer. */
    public static synchronized void creditCoins(double amount) {
        earnedCoins += amount;
    }

    /** Stand-in internal: coins earned since the previous call. */
    public static synchronized double takeNewCoins() {
        double delta = earnedCoins - reportedCoins;
        reportedCoins = earnedCoins;
        return delta;
    }
}
