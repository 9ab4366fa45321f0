/*
 * A loop of at most five steps drives the start-up chain. A fixed device id is set first, the
 * first activity comes from a launcher query on the package manager, and each later one is
 * whatever TestSupport.nextStartedActivity returns, until that is null. Texts are gathered by a
 * depth-first walk that prunes hidden subtrees.
 */
package com.belrorix.friend;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: starts the manifest's launcher activity as the
 * launcher would, then each activity that the one before it starts; prints each one's name and
 * visible texts and saves a PNG of its screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestSupport.setDeviceId("robolectric-device");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching launcher activity and throws if the manifest declares
        // none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int step = 0; intent != null && step < 5; step++) {
            // The intent must name a component; its class is loaded by name and must extend
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume and makes the window visible, so views are
            // attached and shown before texts and pixels are read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            StringBuilder texts = new StringBuilder();
            View root = activity.getWindow().getDecorView();
            collectTexts(root, texts);
            System.out.println("== " + type.getSimpleName() + ":" + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the simple class name, so an activity reached twice
            // overwrites its earlier picture; quality 100 is ignored by lossless PNG.
            try (FileOutputStream out = new FileOutputStream(new File(screens, type.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent = TestSupport.nextStartedActivity(activity); // the splash asks the check server
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown() is false when this view or any ancestor is not visible, so returning here
        // skips the whole hidden subtree.
        if (!view.isShown()) return;
        // Each non-empty text adds " [text]", so texts A then B print as "== Name: [A] [B]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
