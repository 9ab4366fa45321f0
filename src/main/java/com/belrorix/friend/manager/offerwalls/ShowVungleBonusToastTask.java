/*
 * Runnable that shows VungleVideoAd's toast field when run; showWithNoReward posts it to the UI
 * thread after replacing that toast.
 */
package com.belrorix.friend.manager.offerwalls;

import java.lang.Runnable;

final class ShowVungleBonusToastTask implements Runnable {

    private final VungleVideoAd target;

    private ShowVungleBonusToastTask(VungleVideoAd target){
        this.target = target;
    }

    public static Runnable of(VungleVideoAd target){
        return new ShowVungleBonusToastTask(target);
    }

    @Override
    public void run() {
        target.toast.show();
    }
}
