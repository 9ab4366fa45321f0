/*
 * Fills the banner views with one native ad's icon, title, description and call-to-action text.
 * displayNativeAd posts this task through runOnUiThread because it touches views, and bindView
 * must already have set the view fields. Picasso fetches the icon asynchronously using the owner's
 * context.
 */
package com.belrorix.friend.manager.offerwalls;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.squareup.picasso.Picasso;

final class BindNativeAdTask implements Runnable {
  private final MyAppLovin owner;
  private final AppLovinNativeAd nativeAd;

  private BindNativeAdTask(MyAppLovin owner, AppLovinNativeAd nativeAd) {
    this.owner = owner;
    this.nativeAd = nativeAd;
  }

  public static Runnable create(MyAppLovin owner, AppLovinNativeAd nativeAd) {
    return new BindNativeAdTask(owner, nativeAd);
  }

  @Override
  public void run() {
    // Load the ad icon into the banner
    Picasso.with(owner.context)
        .load(nativeAd.getIconUrl())
        .into(owner.mAdIcon);

    // Bind native ad data
    owner.mAdTitle.setText(nativeAd.getTitle());
    owner.mAdDescription.setText(nativeAd.getDescriptionText());
    owner.mAdButton.setText(nativeAd.getCtaText());
  }
}
