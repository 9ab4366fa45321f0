/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): one native ad with its texts and its icon, impression and click URLs.
 */
package com.applovin.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String impressionUrl;
    private final String clickUrl;

    a_2(String title, String description, String callToAction,
        String iconUrl, String impressionUrl, String clickUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
    }

    /** Title. */
    public String d() {
        return title;
    }

    /** Description. */
    public String e() {
        return description;
    }

    /** Call-to-action text. */
    public String f() {
        return callToAction;
    }

    /** Icon URL. */
    public String g() {
        return iconUrl;
    }

    /** Impression tracking URL. */
    public String i() {
        return impressionUrl;
    }

    /** Opens the ad's target. */
    public void a(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
