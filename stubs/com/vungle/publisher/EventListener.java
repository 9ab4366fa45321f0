/**
 * Stand-in for the Vungle SDK (a video ad service that can't be had here): the ad events a
 * publisher listens to.
 */
package com.vungle.publisher;

public interface EventListener {

    void onAdEnd(boolean completed, boolean wasCallToActionClicked);

    void onAdStart();

    void onAdUnavailable(String placementId);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
