/*
 * Runnable that shows NativeXOfferWall's toast field as it stands when run; NativeXOfferWall sets
 * that toast and then posts this task to the UI thread.
 */
package com.belrorix.friend.manager.offerwalls;

import java.lang.Runnable;

final class ShowToastTask implements Runnable {

    private final NativeXOfferWall target;

    private ShowToastTask(NativeXOfferWall target){
        this.target = target;
    }

    public static Runnable of(NativeXOfferWall target){
        return new ShowToastTask(target);
    }

    @Override
    public void run() {
        target.toast.show();
    }
}
