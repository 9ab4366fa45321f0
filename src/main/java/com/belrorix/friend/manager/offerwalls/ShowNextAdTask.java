package com.belrorix.friend.manager.offerwalls;

import com.applovin.nativeAds.AppLovinNativeAd;

final class ShowNextAdTask implements Runnable {
  private final MyAppLovin owner;

  private ShowNextAdTask(MyAppLovin owner) {
    this.owner = owner;
  }

  public static Runnable create(MyAppLovin owner) {
    return new ShowNextAdTask(owner);
  }

  @Override
  public void run() {
    // With a batch of three, ads 0, 1 and 2 are shown. The index then wraps to 0 and a new batch
    // is requested.
    owner.currentAd = (AppLovinNativeAd) owner.ads.get(owner.adIndex);
    owner.adIndex++;

    // Last ad of the batch reached: start over and load a new batch
    if (owner.adIndex == owner.ads.size()) {
      owner.adIndex = 0;
      owner.loadNativeAds();
    }

    owner.displayNativeAd(owner.currentAd);
  }
}
