/*
 * Starts SplashActivity against the local check server and asserts where it sends the user. A
 * device listed in the server's file goes to WebActivity with the listed URL in the "url" extra.
 * Any other device goes to LoginActivity while no user name is saved, and to MainActivity once one
 * is. The server runs once per class in a child JVM.
 */
package com.belrorix.friend;

import android.content.Intent;

import com.belrorix.friend.activity.LoginActivity;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.activity.SplashActivity;
import com.belrorix.friend.activity.WebActivity;
import com.belrorix.friend.manager.UserPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;

/** The splash check against the check server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static Process server;

    @BeforeClass
    public static void startCheckServer() throws Exception {
        // The devices file holds one "<device id> <url>" line, so only web-device is listed.
        File devices = File.createTempFile("devices", ".txt");
        Files.write(devices.toPath(), "web-device http://127.0.0.1/page\n".getBytes());
        // Runs the server source with this JVM's own java binary. The relative path assumes the
        // tests run from the project root, and with no port argument the server listens on 8090.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CheckServer.java",
                devices.getPath()).inheritIO().start();
        // Waits up to 200 × 100 ms, twenty seconds, for the port to accept a connection, since the
        // child process starts asynchronously.
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 8090)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        fail("check server did not start");
    }

    @AfterClass
    public static void stopCheckServer() {
        server.destroy();
    }

    private static Intent launch(String deviceId) throws InterruptedException {
        // The device id must be in place before the splash is built, because it is what the check
        // asks about.
        setDeviceId(deviceId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStartedActivity(splash);
        assertNotNull("the splash opened nothing", next);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void listedDeviceOpensTheWebPage() throws Exception {
        Intent next = launch("web-device");
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", next.getStringExtra("url"));
    }

    @Test
    public void otherDeviceOpensLoginWithoutNameAndMainWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch("other-device").getComponent().getClassName());
        // Saving a name between the two launches is the only change, so it alone moves the second
        // launch to MainActivity.
        new UserPrefs(context()).setUserName("alice");
        assertEquals(MainActivity.class.getName(), launch("other-device").getComponent().getClassName());
    }
}
