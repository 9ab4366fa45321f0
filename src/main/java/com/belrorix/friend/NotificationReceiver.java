/*
 * Forwards each alarm broadcast to NotificationIntentService, copying only its EXTRA_INTENT_TYPE
 * string; other extras are dropped, and a missing type reaches the service as null.
 */
package com.belrorix.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the gift, twist and daily alarms: hands the alarm's type on to
 * NotificationIntentService, which posts the notification.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, NotificationIntentService.class);
        service.putExtra("EXTRA_INTENT_TYPE", intent.getStringExtra("EXTRA_INTENT_TYPE"));
        context.startService(service);
    }
}
