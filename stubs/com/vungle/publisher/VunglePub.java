/**
 * Stand-in for the Vungle SDK (a video ad service that can't be had here): a singleton that
 * becomes playable a moment after init and plays every video to the end, after which the next
 * one is playable. All events reach the listeners on the main thread a moment after the call.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {

    /** Length of the stand-in video, in milliseconds. */
    public static final int VIDEO_MILLIS = 15000;

    private static final VunglePub instance = new VunglePub();

    private EventListener[] listeners = new EventListener[0];
    private boolean playable;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        post(new Runnable() {
            @Override
            public void run() {
                // appId is ignored and the ad is playable with nothing downloaded, where the real
                // SDK fetches ads first.
                if (!playable) {
                    playable = true;
                    for (EventListener l : listeners) l.onAdPlayableChanged(true);
                }
            }
        });
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners == null ? new EventListener[0] : eventListeners.clone();
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        final boolean played = playable;
        playable = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (!played) {
                    for (EventListener l : listeners) l.onAdUnavailable("DEFAULT");
                    return;
                }
                // Fires every event at once as a fully watched video; the real SDK shows a
                // full-screen player and reports the actual viewing.
                for (EventListener l : listeners) l.onAdStart();
                for (EventListener l : listeners) l.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
                for (EventListener l : listeners) l.onAdEnd(true, false);
                // the next video is ready once this one has ended
                playable = true;
                for (EventListener l : listeners) l.onAdPlayableChanged(true);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
