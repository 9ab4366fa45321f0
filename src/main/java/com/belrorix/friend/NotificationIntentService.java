package com.belrorix.friend;

import android.app.IntentService;
import android.content.Intent;

import com.belrorix.friend.manager.NotificationHelper;
import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.model.NotificationType;

public class NotificationIntentService extends IntentService {
    public NotificationIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        switch (intent.getStringExtra("EXTRA_INTENT_TYPE")) {
            case "EXTRA_INTENT_DAY":
                UserPrefs.setPushType(getApplicationContext(), intent.getStringExtra("EXTRA_INTENT_TYPE"));
                NotificationHelper.scheduleNotification(getApplicationContext(), NotificationType.DAYLY);
                break;
            case "EXTRA_INTENT_TWIST":
                UserPrefs.setPushType(getApplicationContext(), intent.getStringExtra("EXTRA_INTENT_TYPE"));
                NotificationHelper.scheduleNotification(getApplicationContext(), NotificationType.TWIST);
                break;
            case "EXTRA_INTENT_GIFT":
                UserPrefs.setPushType(getApplicationContext(), intent.getStringExtra("EXTRA_INTENT_TYPE"));
                NotificationHelper.scheduleNotification(getApplicationContext(), NotificationType.GIFT);
                break;
            default:
                break;
        }
    }
}
