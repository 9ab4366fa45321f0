/*
 * Delayed retry posted by scheduleNextAd that requests a batch of batchSize ads; it reads
 * owner.sdk directly, so bindView must have run.
 */
package com.belrorix.friend.manager.offerwalls;

final class LoadAdsTask implements Runnable {
  private final MyAppLovin owner;

  private LoadAdsTask(MyAppLovin owner) {
    this.owner = owner;
  }

  public static Runnable create(MyAppLovin owner) {
    return new LoadAdsTask(owner);
  }

  @Override
  public void run() {
    owner.sdk.getNativeAdService().loadNativeAds(owner.batchSize, owner.nativeAdLoadListener);
  }
}
