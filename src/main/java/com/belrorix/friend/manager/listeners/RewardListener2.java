/*
 * Receives reward amounts: the video wrappers call grantReward, and MyOffersOfferwall calls
 * addReward.
 */
package com.belrorix.friend.manager.listeners;

public interface RewardListener2 {
    void grantReward(int amount);
    void addReward(int amount);
}
