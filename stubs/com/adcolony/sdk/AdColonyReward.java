/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): the reward for one
 * completed view.
 */
package com.adcolony.sdk;

public class AdColonyReward {

    private final String zoneId;
    private final int amount;

    AdColonyReward(String zoneId, int amount) {
        this.zoneId = zoneId;
        this.amount = amount;
    }

    public int getRewardAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "AdColonyReward{zone=" + zoneId + ", amount=" + amount + "}";
    }
}
