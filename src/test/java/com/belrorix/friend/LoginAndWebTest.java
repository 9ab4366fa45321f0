/*
 * Robolectric tests for the name form and the web page screen. Login cases check what UserPrefs
 * stores, how many alarms the AlarmManager shadow holds and whether the activity moves on to
 * MainActivity. Web cases check the loaded address, JavaScript, and how Back walks the page
 * history before closing. assertOpensMain is the shared check for leaving a screen for the main
 * one.
 */
package com.belrorix.friend;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.belrorix.friend.activity.LoginActivity;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.activity.WebActivity;
import com.belrorix.friend.manager.UserPrefs;
import com.fesko.dasmark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginAndWebTest {

    private static void assertOpensMain(android.app.Activity activity) {
        // Checks both that MainActivity was started and that this screen is finishing, not just
        // one of the two.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodNameIsSavedSetsTheAlarmsAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_username)).setText("alice");
        login.findViewById(R.id.login_btn_start_now).performClick();
        assertEquals("alice", new UserPrefs(login).getUserName());
        // Exactly two alarms must be scheduled; which ones they are is not checked here.
        assertEquals(2, shadowOf((AlarmManager) login.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        assertOpensMain(login);
    }

    @Test
    public void emptyAndShortNamesGetTheirToastsAndStay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking with the field untouched is the empty case.
        login.findViewById(R.id.login_btn_start_now).performClick();
        assertEquals("Username must be not empty", ShadowToast.getTextOfLatestToast());
        EditText name = (EditText) login.findViewById(R.id.login_et_username);
        name.setText("ab");
        // The keyboard's Done action must run the same validation as the start button.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Username must contain 3 symbols or more", ShadowToast.getTextOfLatestToast());
        // Neither invalid name reaches storage, so the stored name is still "un".
        assertEquals("un", new UserPrefs(login).getUserName());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void savedNameGoesStraightOnToMain() {
        // A name stored before the activity starts makes it move on during setup, with no click.
        new UserPrefs(context()).setUserName("alice");
        assertOpensMain(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    @Test
    public void webPageShowsTheUrlWithJavaScriptAndBackGoesBackFirst() {
        Intent intent = new Intent(context(), WebActivity.class).putExtra("url", "http://127.0.0.1/page");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        shadowOf(web).pushEntryToHistory("http://127.0.0.1/page"); // the page, then a link on it
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/next");
        activity.onBackPressed(); // back in the page's history first
        assertFalse(activity.isFinishing());
        // With one entry left there is nothing to go back to, so this Back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageWithoutUrlOpensMain() {
        // With no "url" extra there is no page to show, so the screen hands over to MainActivity
        // and finishes.
        assertOpensMain(Robolectric.buildActivity(WebActivity.class).setup().get());
    }
}
