/*
 * Robolectric unit checks of the small rules other features lean on: the step AngleSpacing gives
 * each angle, the per-message toast throttle, UserPrefs defaults with its per-activity AppLovin
 * video counter, and the gift timer. Each test calls the static helpers directly and reads the
 * result back.
 */
package com.belrorix.friend;

import android.app.Activity;

import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.util.AngleSpacing;
import com.belrorix.friend.util.ToastThrottle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belrorix.friend.TestSupport.context;
import static org.junit.Assert.*;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void prizeByAngleAndItsEdges() {
        // Pairs {angle, expected step} at both edges of every band: 0–30 and 331–360 give 5,
        // 31–90, 151–210 and 271–330 give 10, 91–150 gives 15, and angles outside 0–360, such as
        // -1 and 361, give 0.
        int[][] prizes = {{0, 5}, {30, 5}, {31, 10}, {90, 10}, {91, 15}, {150, 15}, {151, 10}, {210, 10},
                {211, 5}, {270, 5}, {271, 10}, {330, 10}, {331, 5}, {360, 5}, {-1, 0}, {361, 0}};
        for (int[] prize : prizes)
            assertEquals("angle " + prize[0], prize[1], AngleSpacing.getStepForAngle(prize[0]));
    }

    @Test
    public void sameToastNotAgainWithinFourSeconds() throws Exception {
        ToastThrottle.showToast(context(), android.R.string.ok);
        // The repeated ok is expected to be dropped, while cancel is a different message and still
        // shows, hence a count of two.
        ToastThrottle.showToast(context(), android.R.string.ok);
        ToastThrottle.showToast(context(), android.R.string.cancel);
        assertEquals(2, ShadowToast.shownToastCount());
        // A real sleep just past four seconds, not a Robolectric clock advance, after which the
        // same message may show again.
        Thread.sleep(4100);
        ToastThrottle.showToast(context(), android.R.string.ok);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void userPrefsDefaultsAndTheAppLovinVideoCounter() {
        UserPrefs prefs = new UserPrefs(context());
        assertEquals("un", prefs.getUserName());
        assertEquals(0, prefs.getCoins());
        assertEquals(3, prefs.getSpinCount());
        assertEquals(0, prefs.getTimeToSpin());

        // The video counter takes an Activity, so a bare one is built without running its
        // lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(0, UserPrefs.getAppLovinVideoShowed(activity));
        UserPrefs.incrementAppLovinVideoShowed(activity);
        UserPrefs.incrementAppLovinVideoShowed(activity);
        assertEquals(2, UserPrefs.getAppLovinVideoShowed(activity));
        UserPrefs.resetAppLovinVideoShowed(activity);
        assertEquals(0, UserPrefs.getAppLovinVideoShowed(activity));
    }

    @Test
    public void giftIsReadyOnlyOnceItsTimeHasPassed() {
        assertTrue(UserPrefs.isGiftReady(context()));
        // A gift time a minute ahead makes it not ready, and one a millisecond past makes it ready
        // again.
        UserPrefs.setGiftTime(context(), System.currentTimeMillis() + 60000);
        assertFalse(UserPrefs.isGiftReady(context()));
        UserPrefs.setGiftTime(context(), System.currentTimeMillis() - 1);
        assertTrue(UserPrefs.isGiftReady(context()));
    }
}
