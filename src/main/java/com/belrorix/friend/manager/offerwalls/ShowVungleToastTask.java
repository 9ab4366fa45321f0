/*
 * Runnable that shows VungleVideoAd's toast field when run; show posts it to the UI thread after
 * replacing that toast.
 */
package com.belrorix.friend.manager.offerwalls;

import java.lang.Runnable;

final class ShowVungleToastTask implements Runnable {

    private final VungleVideoAd target;

    private ShowVungleToastTask(VungleVideoAd target){
        this.target = target;
    }

    public static Runnable of(VungleVideoAd target){
        return new ShowVungleToastTask(target);
    }

    @Override
    public void run() {
        target.toast.show();
    }
}
