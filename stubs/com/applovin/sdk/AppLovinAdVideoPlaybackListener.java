/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here): video playback listener.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {

    /** Playback began. */
    void videoPlaybackBegan(AppLovinAd ad);

    /** Playback ended. */
    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
