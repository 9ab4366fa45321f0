/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): the rewards of one
 * redemption.
 */
package com.nativex.monetization.communication;

import com.nativex.monetization.business.reward.Reward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedeemRewardData {

    private final List<Reward> rewards;

    public RedeemRewardData(List<Reward> rewards) {
        this.rewards = Collections.unmodifiableList(new ArrayList<Reward>(rewards));
    }

    public List<Reward> getRewards() {
        return rewards;
    }
}
