/*
 * Shows the error toast that showRewardedVideo prepares when no video is ready; it is posted
 * through runOnUiThread and reads owner.toast when it runs.
 */
package com.belrorix.friend.manager.offerwalls;

final class ShowVideoToast implements Runnable {
  private final MyAppLovin owner;

  private ShowVideoToast(MyAppLovin owner) {
    this.owner = owner;
  }

  public static Runnable create(MyAppLovin owner) {
    return new ShowVideoToast(owner);
  }

  @Override
  public void run() {
    owner.toast.show();
  }
}
