/**
 * Stand-in for the AppLovin SDK (an ad service that can't be had here; the app uses its shrunk
 * names): the native ad service. Each load answers a moment later with the asked number of ads,
 * numbered by a running counter, whose URLs point at BASE_URL.
 */
package com.applovin.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c {

    /** Where the ads' icon, impression and click URLs point. */
    public static final String BASE_URL = "http://127.0.0.1:8091/applovin/";

    /** Error code when no ads can be served. */
    public static final int NO_FILL = 204;

    private int served;

    /** Loads count native ads. */
    public void a(final int count, final b_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (count <= 0) {
                    listener.b(NO_FILL);
                    return;
                }
                List<a_2> ads = new ArrayList<a_2>();
                for (int k = 0; k < count; k++) {
                    int n = ++served;
                    ads.add(new a_2("Ad " + n, "Description of ad " + n, "Open " + n,
                            BASE_URL + "icon/" + n + ".png",
                            BASE_URL + "impression/" + n,
                            BASE_URL + "click/" + n));
                }
                listener.a(ads);
            }
        });
    }
}
