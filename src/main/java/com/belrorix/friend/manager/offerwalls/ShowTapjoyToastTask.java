/*
 * Runnable that shows TapjoyOfferWall's toast field as it stands when run; TapjoyOfferWall sets
 * that toast and then posts this task to the UI thread.
 */
package com.belrorix.friend.manager.offerwalls;

import java.lang.Runnable;

final class ShowTapjoyToastTask implements Runnable {

    private final TapjoyOfferWall target;

    private ShowTapjoyToastTask(TapjoyOfferWall target){
        this.target = target;
    }

    public static Runnable of(TapjoyOfferWall target){
        return new ShowTapjoyToastTask(target);
    }

    @Override
    public void run() {
        target.toast.show();
    }
}
