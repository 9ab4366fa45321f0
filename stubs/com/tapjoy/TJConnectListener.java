/**
 * Stand-in for the Tapjoy SDK (an offer wall service that can't be had here): outcome of connect.
 */
package com.tapjoy;

public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
