package com.belrorix.friend.util;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class ToastThrottle {
    //remembers when each toast was last shown so the same toast is not repeated within 4 seconds
    private static final Map<Object /*The resource id*/, Long /*Millis since epoch the toast was shown*/> recentToasts = new HashMap<>();

    private static boolean wasShownRecently(Object resId){
        Long recentlyShown = recentToasts.get(resId);
        if (recentlyShown == null){
            return false;
        }

        long timeNow = System.currentTimeMillis();
        // The 4000 ms window is inclusive. A toast shown at t=10000 is suppressed up to and
        // including t=14000.
        return recentlyShown + 4000 >= timeNow;
    }

    /**
     * Synchronized because all calls share one static HashMap. wasShownRecently is only called
     * from here, so it also runs under this lock.
     */
    public static synchronized void showToast(Context context, int res_id){
        if (wasShownRecently(res_id)){
            return;
        }

        Toast.makeText(context, res_id, Toast.LENGTH_LONG).show();
        // The int id is autoboxed to an Integer key, so repeated calls with the same id hit the
        // same entry.
        recentToasts.put(res_id, System.currentTimeMillis());
    }
}
