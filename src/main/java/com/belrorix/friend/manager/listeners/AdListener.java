/*
 * Callback pair that MyAppLovin fires when a batch of native ads loads or fails to load.
 */
package com.belrorix.friend.manager.listeners;

public interface AdListener {
    void onAdLoaded();
    void onAdFailed();
}
