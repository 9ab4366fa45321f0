/*
 * Checks MainActivity's AppLovin native banner against the native ad service, whose icon,
 * impression and click URLs point at a small local HTTP server this class runs. The server records
 * each requested path, and the tests poll that record to see that the banner fetched the icon and
 * fired the impression. Time moves on the Robolectric looper clock. This shows the banner rotating
 * each minute while resumed, standing still while paused, and coming back a minute after a failed
 * load.
 */
package com.belrorix.friend.manager.offerwalls;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrorix.friend.activity.MainActivity;
import com.fesko.dasmark.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The AppLovin native banner, its ads' icon and impression URLs served on 127.0.0.1:8091. */
@RunWith(RobolectricTestRunner.class)
public class NativeBannerTest {
    private static HttpServer server;
    /**
     * Thread-safe because the server's handler threads add to it while the test thread reads it.
     */
    private static final List<String> requested = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startAdServer() throws Exception {
        // Port 8091 matches the BASE_URL of AppLovinNativeAdService.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8091), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // Answers 204 with no body. Only the path is kept, so query strings play no part in
            // matching.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopAdServer() {
        server.stop(0);
    }

    private static void assertRequested(String path) throws InterruptedException {
        // Polls up to 100 × 50 ms, five seconds, since the requests are made off the test thread.
        for (int i = 0; i < 100 && !requested.contains(path); i++) Thread.sleep(50);
        assertTrue(path + " requested", requested.contains(path));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void batchFillsTheBannerAndRotatesEveryMinuteWhileResumed() throws Exception {
        ActivityController<MainActivity> controller = mainScreen(0, 3600000, null);
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_button).getVisibility());
        // The first ad's number is read from the title rather than assumed, because the native ad
        // service numbers ads with a running counter.
        int first = Integer.parseInt(text(activity, R.id.banner_title).substring("Ad ".length()));
        assertEquals("Description of ad " + first, text(activity, R.id.banner_description));
        assertEquals("Open " + first, text(activity, R.id.banner_button));
        assertRequested("/applovin/impression/" + first);
        assertRequested("/applovin/icon/" + first + ".png");

        idleFor(60);
        assertEquals("Ad " + (first + 1), text(activity, R.id.banner_title));
        assertRequested("/applovin/impression/" + (first + 1));
        activity.findViewById(R.id.banner_button).performClick();
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("http://127.0.0.1:8091/applovin/click/" + (first + 1), target.getDataString());

        controller.pause();
        idleFor(120);
        assertEquals("Ad " + (first + 1), text(activity, R.id.banner_title));
        controller.resume(); // a new batch, whose first ad comes next
        idleFor(60);
        // first + 5 follows from the service's counter: the new batch is numbered right after the
        // ads the first load handed out.
        assertEquals("Ad " + (first + 5), text(activity, R.id.banner_title));
    }

    @Test
    public void failedLoadHidesTheBannerAndRetriesAMinuteLater() {
        MainActivity activity = mainScreen(0);
        View banner = activity.findViewById(R.id.banner_view);
        MyAppLovin ads = new MyAppLovin(activity);
        ads.onAttach(activity);
        ads.bindView(banner);
        ads.setAdListener(activity);
        // Calls the failure callback directly with 204, since the native ad service fails only
        // when asked for no ads. The field is reachable because this test shares MyAppLovin's
        // package.
        ads.nativeAdLoadListener.onNativeAdsFailedToLoad(204);
        idle();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idleFor(60);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
