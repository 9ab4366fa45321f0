/**
 * Stand-in for the AdColony SDK (an ad service that can't be had here): receives the reward of a
 * completed view.
 */
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
