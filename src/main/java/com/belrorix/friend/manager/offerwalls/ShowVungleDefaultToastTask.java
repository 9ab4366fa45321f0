/*
 * Runnable that shows VungleVideoAd's toast field when run; showWithDefaultReward posts it to the
 * UI thread after replacing that toast.
 */
package com.belrorix.friend.manager.offerwalls;

import java.lang.Runnable;

final class ShowVungleDefaultToastTask implements Runnable {

    private final VungleVideoAd target;

    private ShowVungleDefaultToastTask(VungleVideoAd target){
        this.target = target;
    }

    public static Runnable of(VungleVideoAd target){
        return new ShowVungleDefaultToastTask(target);
    }

    @Override
    public void run() {
        target.toast.show();
    }
}
