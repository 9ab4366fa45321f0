/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): the offer wall
 * screen. When created, the user completes one offer worth OFFER_AMOUNT coins and the screen
 * closes. The app's manifest must register this activity.
 */
package com.fyber.ads.ofw;

import android.app.Activity;
import android.os.Bundle;

import com.fyber.Fyber;

public class OfferWallActivity extends Activity {

    /** Coins one completed offer earns. */
    public static final int OFFER_AMOUNT = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pays at once and closes; Fyber's real activity shows the offer wall.
        Fyber.creditCoins(OFFER_AMOUNT);
        finish();
    }
}
