/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): one redeemed
 * reward.
 */
package com.nativex.monetization.business.reward;

public class Reward {

    private final double amount;

    public Reward(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
