/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): keeps the connection
 * state and the user's virtual currency balance. Every answer reaches its listener on the main
 * thread a moment after the call.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

    /** What one completed offer adds to the user's balance. */
    public static final int OFFER_AMOUNT = 40;

    static final String CURRENCY = "coins";

    private static boolean connected;
    /**
     * The balance lives only in this static field and is lost with the process; the real SDK keeps
     * it on Tapjoy's servers.
     */
    private static int balance;

    public static void connect(Context context, String sdkKey, Hashtable flags, final TJConnectListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                // Ignores the key and flags and always succeeds, so onConnectFailure never fires;
                // the real SDK checks the key over the network.
                connected = true;
                if (listener != null) listener.onConnectSuccess();
            }
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (connected) {
                    listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
                } else {
                    listener.onGetCurrencyBalanceResponseFailure("not connected");
                }
            }
        });
    }

    public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    if (listener != null) listener.onSpendCurrencyResponseFailure("not connected");
                } else if (amount <= balance) {
                    balance -= amount;
                    if (listener != null) listener.onSpendCurrencyResponse(CURRENCY, balance);
                } else {
                    if (listener != null) {
                        listener.onSpendCurrencyResponseFailure(
                                "balance " + balance + " is less than " + amount);
                    }
                }
            }
        });
    }

    /**
     * Empty here, while the real SDK tracks sessions through these calls.
     */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    static boolean isConnected() {
        return connected;
    }

    /** Credits one completed offer. */
    static void completeOffer() {
        balance += OFFER_AMOUNT;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
