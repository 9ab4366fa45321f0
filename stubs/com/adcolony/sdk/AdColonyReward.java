/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): the reward for one view,
 * successful when the view was completed.
 */
package com.adcolony.sdk;

public class AdColonyReward {

    private final String zoneId;
    private final int amount;
    private final boolean success;

    AdColonyReward(String zoneId, int amount, boolean success) {
        this.zoneId = zoneId;
        this.amount = amount;
        this.success = success;
    }

    public boolean success() {
        return success;
    }

    public int getRewardAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "AdColonyReward{zone=" + zoneId + ", amount=" + amount + ", success=" + success + "}";
    }
}
