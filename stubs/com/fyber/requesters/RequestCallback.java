/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): outcome of an offer
 * wall request.
 */
package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

public interface RequestCallback {

    void onAdAvailable(Intent intent);

    void onAdNotAvailable(AdFormat adFormat);

    void onRequestError(RequestError requestError);
}
