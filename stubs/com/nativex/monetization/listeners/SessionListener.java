/**
 * Stand-in for the NativeX SDK (an offer wall service that can't be had here): outcome of
 * creating a session.
 */
package com.nativex.monetization.listeners;

public interface SessionListener {

    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId);
}
