/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): a named placement.
 * Requested content becomes ready a moment later; showing it completes one offer, which raises
 * the user's balance, and then dismisses the content.
 */
package com.tapjoy;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "TJPlacement{" + name + "}";
    }

    public void requestContent() {
        final TJPlacement p = this;
        Tapjoy.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected()) {
                    if (listener != null) listener.onRequestFailure(p, new TJError(-1, "not connected"));
                    return;
                }
                if (listener != null) listener.onRequestSuccess(p);
                contentReady = true;
                if (listener != null) listener.onContentReady(p);
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        final TJPlacement p = this;
        Tapjoy.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onContentShow(p);
                // Credits the offer at once without showing anything, unlike the real SDK, which
                // shows full-screen content and credits the balance only after the user completes
                // an offer.
                Tapjoy.completeOffer();
                if (listener != null) listener.onContentDismiss(p);
            }
        });
    }
}
