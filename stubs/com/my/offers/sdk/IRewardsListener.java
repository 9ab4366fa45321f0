/**
 * Stand-in for the MyOffers SDK (an offer wall service that can't be had here): receives the
 * rewards of completed offers.
 */
package com.my.offers.sdk;

import com.my.offers.sdk.Models.BMReward;

import java.util.List;

public interface IRewardsListener {

    void onRewarded(List<BMReward> rewards);
}
