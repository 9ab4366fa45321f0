package com.belrorix.friend.manager.offerwalls;

import com.squareup.picasso.Picasso;

/**
 * Fills the banner views from one native ad. It must run on the UI thread, since it touches views
 * bound by bindView.
 */
final class BindNativeAdTask implements Runnable {
  private final MyAppLovin owner;
  private final com.applovin.a.a_2 nativeAd;

  private BindNativeAdTask(MyAppLovin owner, com.applovin.a.a_2 nativeAd) {
    this.owner = owner;
    this.nativeAd = nativeAd;
  }

  public static Runnable create(MyAppLovin owner, com.applovin.a.a_2 nativeAd) {
    return new BindNativeAdTask(owner, nativeAd);
  }

  @Override
  public void run() {
    // Load the ad icon into the banner
    Picasso.with(owner.context2)
        .load(nativeAd.g())
        .into(owner.mAdIcon);

    // Bind native ad data
    owner.mAdTitle.setText(nativeAd.d());
    owner.mAdDescription.setText(nativeAd.e());
    owner.mAdButton.setText(nativeAd.f());
  }
}
