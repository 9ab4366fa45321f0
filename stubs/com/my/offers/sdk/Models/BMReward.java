/**
 * Stand-in for the MyOffers SDK (an offer wall service that can't be had here): one reward.
 */
package com.my.offers.sdk.Models;

public class BMReward {

    public int amount;

    public BMReward(int amount) {
        this.amount = amount;
    }
}
