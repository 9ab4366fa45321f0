/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): one native ad with its
 * texts and its icon, impression and click URLs.
 */
package com.applovin.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinNativeAd {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String impressionUrl;
    private final String clickUrl;

    AppLovinNativeAd(String title, String description, String callToAction,
        String iconUrl, String impressionUrl, String clickUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
    }

    /** Title. */
    public String getTitle() {
        return title;
    }

    /** Description. */
    public String getDescriptionText() {
        return description;
    }

    /** Call-to-action text. */
    public String getCtaText() {
        return callToAction;
    }

    /** Icon URL. */
    public String getIconUrl() {
        return iconUrl;
    }

    /** Impression tracking URL. */
    public String getImpressionTrackingUrl() {
        return impressionUrl;
    }

    /** Opens the ad's target. */
    public void launchClickTarget(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
