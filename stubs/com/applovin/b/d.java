/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): ad load listener.
 */
package com.applovin.b;

public interface d {

    /** An ad was received. */
    void a(a_2 ad);

    /** Loading failed. */
    void a(int errorCode);
}
