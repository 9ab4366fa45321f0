/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): native ads load listener.
 */
package com.applovin.a;

import java.util.List;

public interface b_2 {

    /** A batch of native ads (a_2) was loaded. */
    void a(List ads);

    /** Loading failed. */
    void b(int errorCode);
}
