/*
 * Robolectric tests of MainActivity and its screens, built on the TestSupport helpers: mainScreen
 * builds the activity with a starting balance, balance reads it back, idle is called after
 * anything that posts work such as fragment transactions, and dialog and clickInDialog find and
 * press controls in a dialog fragment by class. The tests cover Back on home, the home buttons,
 * push routing, both gift payment paths, the doubling dialog, spins and their daily refill, the
 * gift screen and the rating dialog.
 */
package com.belrorix.friend;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.dialog.DoublingDialogFragment;
import com.belrorix.friend.dialog.GiftDialogFragment;
import com.belrorix.friend.dialog.NetworkDialogFragment;
import com.belrorix.friend.fragment.GiftFragment;
import com.belrorix.friend.fragment.HomeFragment;
import com.belrorix.friend.fragment.OffersFragment;
import com.belrorix.friend.fragment.TwistFragment;
import com.belrorix.friend.manager.DialogHelper;
import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.util.AngleSpacing;
import com.fesko.dasmark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Date;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Class<?> screen(MainActivity activity) {
        // The class of whatever fragment fills the container at this moment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    @Test
    public void showsTheBalanceAndBackOnHomeAsksToExit() {
        MainActivity activity = mainScreen(42);
        assertEquals(42, balance(activity));
        assertEquals(HomeFragment.class, screen(activity));

        // On the home screen Back asks first instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the dialog's click handling run before finishing is checked.
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackComesHome() {
        MainActivity activity = mainScreen(0);
        int[] buttons = {R.id.home_btn_offers, R.id.home_btn_gift, R.id.home_btn_twist};
        Class<?>[] screens = {OffersFragment.class, GiftFragment.class, TwistFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i], screen(activity));
            // Back on a pushed screen pops it and shows home again without the exit dialog, as the
            // null latest dialog at the end shows.
            activity.onBackPressed();
            idle();
            assertEquals(HomeFragment.class, screen(activity));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twistNotificationOpensTheTwistScreen() {
        Intent push = new Intent(context(), MainActivity.class).putExtra("PUSH", "EXTRA_PUSH_TWIST");
        // The "PUSH" extra picks the first screen; EXTRA_PUSH_TWIST is what the twist
        // notification's content intent carries, as NotificationsTest checks.
        MainActivity activity = mainScreen(0, 3600000, push).get();
        assertEquals(TwistFragment.class, screen(activity));
        // After routing, the extra must no longer read EXTRA_PUSH_TWIST.
        assertEquals("", activity.getIntent().getStringExtra("PUSH"));
    }

    @Test
    public void giftDialogPaysTheDefaultRewardAtOnceWithoutVideo() {
        // With -1000 the gift dialog is already showing after setup, since clickInDialog below
        // takes no step to open it.
        MainActivity activity = mainScreen(0, -1000, null).get();
        activity.adManager.playVideo(); // AdColony's video, then Vungle's: none is ready now
        activity.adManager.playVideo();
        // With no video left, Get Gift pays at once and the dialog closes.
        clickInDialog(activity, GiftDialogFragment.class, R.id.btnGetGift);
        assertNull(dialog(activity, GiftDialogFragment.class));
        assertFalse(UserPrefs.isGiftReady(activity));
        assertEquals(10 + 25 + 10, balance(activity)); // the gift, then the two videos' own rewards
    }

    @Test
    public void giftDialogPaysTheDefaultRewardThroughAVideo() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = mainScreen(0, -1000, null);
        MainActivity activity = controller.get();
        clickInDialog(activity, GiftDialogFragment.class, R.id.btnGetGift);
        // Payment does not wait for the video: 10 is in the balance right after the click.
        assertEquals(10, balance(activity));
        // The next gift moves more than five hours on: 5 × 3,600,000 ms = 18,000,000 ms past now.
        assertTrue(UserPrefs.getGiftTime(activity) > System.currentTimeMillis() + 5 * 3600000);
        controller.pause().resume(); // back from the video
        idle();
        // The dialog is checked closed only after the resume that stands for coming back from the
        // video.
        assertNull(dialog(activity, GiftDialogFragment.class));
    }

    @Test
    public void rewardDialogCancelPaysTheRewardAndDoublePaysTwiceThroughAVideo() {
        MainActivity activity = mainScreen(5);
        // 7 opens the doubling dialog showing 7 instead of paying at once.
        activity.addReward(7);
        idle();
        assertEquals("7", ((TextView) dialog(activity, DoublingDialogFragment.class).getView()
                .findViewById(R.id.tvDoublingDialogCoins)).getText().toString());
        clickInDialog(activity, DoublingDialogFragment.class, R.id.btnDoublingDialogCancel);
        // Cancel pays the plain amount: 5 + 7 = 12.
        assertEquals(12, balance(activity));
        assertEquals("You got 7 coins", ShadowToast.getTextOfLatestToast());
        activity.addReward(101);
        idle();
        // 101 opens no dialog and, as the final 26 shows, adds nothing.
        assertNull(dialog(activity, DoublingDialogFragment.class));

        activity.addReward(7);
        idle();
        clickInDialog(activity, DoublingDialogFragment.class, R.id.btnDoublingDialogBouble);
        // Double pays twice the amount: 12 + 2 × 7 = 26, with nothing from the earlier 101.
        assertEquals(26, balance(activity));
    }

    @Test
    public void spinPaysItsPrizeByAngleAndTheLastOneSetsTheDailySpin() {
        MainActivity activity = mainScreen(0);
        activity.showFragment(4);
        idle();
        TextView spins = (TextView) activity.findViewById(R.id.twist_tv_spins);
        // With fresh preferences the label shows three spins.
        assertEquals("Spins left: 3", spins.getText().toString());
        // Setting the count to 1 makes the click below use the last spin and take the daily
        // branch.
        new UserPrefs(activity).setSpinCount(1);
        activity.findViewById(R.id.twist_btn_spin).performClick();
        // Long enough for onSpinEnd to run, as the checks below need.
        idleFor(4);
        // The rotation ends at 1080 + angle, so subtracting 1080 recovers the prize angle, e.g.
        // 1125 gives 45.
        int angle = (int) activity.findViewById(R.id.twist_iv_wheel).getRotation() - 3 * 360;
        assertEquals(String.valueOf(AngleSpacing.getStepForAngle(angle)), ((TextView) dialog(activity,
                DoublingDialogFragment.class).getView().findViewById(R.id.tvDoublingDialogCoins)).getText().toString());
        UserPrefs prefs = new UserPrefs(activity);
        assertEquals(0, prefs.getSpinCount());
        assertEquals("Spins left: 0", spins.getText().toString());
        // The next spin time is about now + 86,400,000 ms, allowed to be off by 60,000 ms.
        assertEquals(System.currentTimeMillis() + 24 * 3600000L, prefs.getTimeToSpin(), 60000);
        // The daily alarm's intent must carry EXTRA_INTENT_DAY for NotificationReceiver to pass
        // on.
        assertEquals("EXTRA_INTENT_DAY", shadowOf(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("EXTRA_INTENT_TYPE"));

        // With the count spent, the click only gets the no-spins toast.
        activity.findViewById(R.id.twist_btn_spin).performClick();
        assertEquals(activity.getString(R.string.twist_no_spins), ShadowToast.getTextOfLatestToast());

        prefs.setTimeToSpin(System.currentTimeMillis() - 1000); // a day later, the main screen gives a spin
        // Building a new main screen after that time has passed sets the count back to 1.
        assertEquals(1, new UserPrefs(mainScreen(0)).getSpinCount());
    }

    @Test
    public void giftScreenShowsWhenTheGiftIsDueAndOpensItOnceItIs() {
        MainActivity activity = mainScreen(0);
        activity.showFragment(3);
        idle();
        // Formatted with the same DateFormat call, so the date part matches whatever the default
        // locale gives.
        String due = DateFormat.getDateTimeInstance().format(new Date(UserPrefs.getGiftTime(activity)));
        assertEquals("Next gift: " + due, ((TextView) activity.findViewById(R.id.gift_tv_next)).getText().toString());
        activity.findViewById(R.id.gift_btn_open).performClick();
        idle();
        // With fresh settings the gift is not yet due, so the click only shows a toast.
        assertEquals(activity.getString(R.string.gift_not_ready), ShadowToast.getTextOfLatestToast());
        assertNull(dialog(activity, GiftDialogFragment.class));

        // Gift time 0 makes it ready; the same button now opens the dialog without rebuilding the
        // screen.
        UserPrefs.setGiftTime(activity, 0);
        activity.findViewById(R.id.gift_btn_open).performClick();
        idle();
        assertNotNull(dialog(activity, GiftDialogFragment.class));
    }

    @Test
    public void ratingDialogClosesOnDone() {
        MainActivity activity = mainScreen(0);
        // The rating dialog is a NetworkDialogFragment, and its one button closes it.
        DialogHelper.showRatingDialog(activity);
        idle();
        clickInDialog(activity, NetworkDialogFragment.class, R.id.btnNetworkDialog);
        assertNull(dialog(activity, NetworkDialogFragment.class));
    }
}
