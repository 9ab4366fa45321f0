/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): ad display listener.
 */
package com.applovin.b;

public interface c {

    /** The ad was displayed. */
    void b(a_2 ad);

    /** The ad was hidden. */
    void a_(a_2 ad);
}
