/*
 * Makes the banner button visible on the UI thread each time a native-ad batch loads; the views
 * must already be bound.
 */
package com.belrorix.friend.manager.offerwalls;

import android.view.View;

final class ShowAdButtonTask implements Runnable {
  private final MyAppLovin owner;

  private ShowAdButtonTask(MyAppLovin owner) {
    this.owner = owner;
  }

  public static Runnable create(MyAppLovin owner) {
    return new ShowAdButtonTask(owner);
  }

  @Override
  public void run() {
    owner.mAdButton.setVisibility(View.VISIBLE);
  }
}
