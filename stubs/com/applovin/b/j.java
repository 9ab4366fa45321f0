/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): video playback listener.
 */
package com.applovin.b;

public interface j {

    /** Playback began. */
    void b_(a_2 ad);

    /** Playback ended. */
    void a(a_2 ad, double percentViewed, boolean fullyWatched);
}
