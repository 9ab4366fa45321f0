/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): answer to a spend
 * request.
 */
package com.tapjoy;

public interface TJSpendCurrencyListener {

    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
