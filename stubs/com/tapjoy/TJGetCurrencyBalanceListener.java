/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): answer to a balance
 * query.
 */
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {

    void onGetCurrencyBalanceResponse(String currencyName, int balance);

    void onGetCurrencyBalanceResponseFailure(String error);
}
