/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): receives redeemed
 * rewards.
 */
package com.nativex.monetization.listeners;

import com.nativex.monetization.communication.RedeemRewardData;

public interface RewardListener {

    void onRedeem(RedeemRewardData data);
}
