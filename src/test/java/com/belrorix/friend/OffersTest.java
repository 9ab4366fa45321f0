/*
 * Robolectric tests for how offer walls and videos pay. Walls pay through the doubling dialog,
 * which takeOfferReward checks against the balance before the click. Video wrappers pay into the
 * balance directly, and the tests sum each network's amount, including the pending modes that pay
 * only once idle runs and the default reward paid at once when nothing is ready. Failure cases
 * check that an unready wall opens nothing and that videos closed early or held outside
 * activity.adManager pay nothing.
 */
package com.belrorix.friend;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.adcolony.sdk.AdColony;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.dialog.DoublingDialogFragment;
import com.belrorix.friend.manager.OfferwallManager;
import com.belrorix.friend.manager.offerwalls.AdColonyOfferwall;
import com.belrorix.friend.manager.offerwalls.FyberOfferWall;
import com.belrorix.friend.manager.offerwalls.VungleVideoAd;
import com.fesko.dasmark.R;
import com.fyber.ads.ofw.OfferWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The offers screen's networks, and the reward modes of the video wrappers. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /** An offer wall's reward comes through the doubling dialog; Cancel takes it as it is. */
    private static void takeOfferReward(MainActivity activity, int amount) {
        int before = balance(activity);
        // Reading the balance first makes the check hold whatever the balance was before.
        clickInDialog(activity, DoublingDialogFragment.class, R.id.btnDoublingDialogCancel);
        assertEquals(before + amount, balance(activity));
    }

    private static void click(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The idle after each click lets posted work, such as showing the reward dialog, run
        // before the next check.
        idle();
    }

    @Test
    public void eachOfferWallsRewardReachesTheBalance() {
        ActivityController<MainActivity> controller = mainScreen(0, 3600000, null);
        MainActivity activity = controller.get();
        activity.showFragment(2);
        idle();

        click(activity, R.id.offers_btn_myoffers);
        // Each SDK's own OFFER_AMOUNT constant is the expected payment, so no amount is written
        // into the test.
        takeOfferReward(activity, com.my.offers.sdk.MyOffersManager.OFFER_AMOUNT);
        click(activity, R.id.offers_btn_nativex);
        takeOfferReward(activity, com.nativex.monetization.MonetizationManager.OFFER_AMOUNT);

        click(activity, R.id.offers_btn_tapjoy); // Tapjoy's balance is collected on the next resume
        controller.pause().resume();
        idle();
        takeOfferReward(activity, com.tapjoy.Tapjoy.OFFER_AMOUNT);

        click(activity, R.id.offers_btn_fyber); // Fyber's is polled when the main screen starts again
        Intent wall = shadowOf(activity).getNextStartedActivity();
        // The wall activity is run from the very intent the click started.
        Robolectric.buildActivity(OfferWallActivity.class, wall).setup();
        // A new MainActivity with the current balance is built so that its start can run;
        // takeOfferReward then finds the dialog on it, not on the old one.
        MainActivity next = mainScreen(balance(activity));
        takeOfferReward(next, OfferWallActivity.OFFER_AMOUNT);
    }

    @Test
    public void videosPayTheirNetworksAmountOnce() {
        MainActivity activity = mainScreen(0);
        activity.showFragment(2);
        idle();
        View video = activity.findViewById(R.id.offers_btn_video);
        ((View) video.getParent().getParent()).scrollTo(0, video.getBottom()); // the screen is too short for all six
        idle();
        Rect shown = new Rect();
        // Fully on screen means a positive height and a visible rectangle as tall as the button.
        assertTrue(video.getHeight() > 0 && video.getGlobalVisibleRect(shown) && shown.height() == video.getHeight());
        video.performClick(); // AdColony's, the first one ready
        activity.findViewById(R.id.offers_btn_video).performClick(); // then Vungle's
        activity.findViewById(R.id.offers_btn_applovin).performClick();
        idle();
        // Summed in click order: AdColony's constant, 10 for the second video, then AppLovin's
        // constant.
        assertEquals(AdColony.REWARD_AMOUNT + 10 + AppLovinIncentivizedInterstitial.REWARD_AMOUNT, balance(activity));
    }

    @Test
    public void pendingModesPayTheirOwnAmountOnceInEachNetwork() {
        MainActivity activity = mainScreen(0);
        OfferwallManager videos = activity.adManager;
        for (int i = 0; i < 3; i++) videos.playAnyVideo(); // AdColony, Vungle, then AppLovin
        idle();
        // playAnyVideo pays 10 per network: 3 × 10 = 30.
        assertEquals(3 * 10, balance(activity));
        for (int i = 0; i < 3; i++) videos.playVideoForReward(7);
        idle();
        // playVideoForReward(7) pays twice the amount per network: 30 + 3 × 14 = 72.
        assertEquals(30 + 3 * 14, balance(activity));
        for (int i = 0; i < 3; i++) videos.showNextVideo();
        idle();
        // showNextVideo adds nothing here: the balance is still 72.
        assertEquals(72, balance(activity));

        for (int i = 0; i < 3; i++) videos.playAnyVideo();
        // Three more plays use up every network, so none is reported ready.
        assertFalse(videos.hasVideoAvailable());
        assertFalse(videos.isAppLovinVideoAvailable());
        videos.playAnyVideo(); // none ready: the default reward at once
        // Only the at-once default reward has arrived so far: 72 + 10 = 82, since the three queued
        // plays pay after idle.
        assertEquals(82, balance(activity));
        idle();
        // Those three then add 30: 82 + 30 = 112.
        assertEquals(112, balance(activity));
    }

    @Test
    public void fyberShownBeforeItsWallIsReadyOpensNothing() {
        MainActivity activity = mainScreen(0);
        FyberOfferWall fyber = new FyberOfferWall(activity);
        fyber.onAttach(activity);
        fyber.show(); // before Fyber's answer
        // Nothing started shows that show() returned without opening the wall.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videosClosedEarlyOrWithoutAListenerPayNothing() {
        MainActivity activity = mainScreen(0);
        // Makes the next AdColony view close early, so the play below earns nothing.
        com.adcolony.sdk.AdColonyInterstitial.closeNextViewEarly();
        activity.adManager.playVideo(); // AdColony's
        idle();
        assertEquals(0, balance(activity));

        AdColonyOfferwall adColony = new AdColonyOfferwall(activity);
        VungleVideoAd vungle = new VungleVideoAd(activity);
        // These wrappers are attached to the activity but not to its adManager; their
        // default-reward shows must leave the balance at 0.
        adColony.onAttach(activity);
        vungle.onAttach(activity);
        idle();
        adColony.showDefaultRewardVideo();
        vungle.showWithDefaultReward();
        idle();
        assertEquals(0, balance(activity));
    }
}
