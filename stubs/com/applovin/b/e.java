/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): reward listener of a rewarded interstitial.
 */
package com.applovin.b;

import java.util.Map;

public interface e {

    /** The reward was verified; the map holds "amount" and "currency". */
    void a(a_2 ad, Map response);

    /** The user is over quota. */
    void b(a_2 ad, Map response);

    /** The reward was rejected. */
    void c(a_2 ad, Map response);

    /** Validation failed. */
    void a(a_2 ad, int responseCode);

    /** The user declined to view the ad. */
    void c_(a_2 ad);
}
