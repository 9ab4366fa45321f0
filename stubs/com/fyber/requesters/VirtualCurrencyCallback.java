/**
 * Stand-in for the Fyber SDK (an offer wall service that can't be had here): outcome of a
 * currency poll.
 */
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {

    void onRequestError(RequestError requestError);

    void onSuccess(VirtualCurrencyResponse response);

    void onError(VirtualCurrencyErrorResponse errorResponse);
}
