/*
 * Posts the app's custom-layout notifications and schedules the repeating alarms behind them.
 * scheduleNotification picks a layout, a PUSH extra and a fixed notification id from the
 * NotificationType, then buildAndPostNotification posts it at once with a tap intent that opens
 * MainActivity. Each schedule*Alarm method registers a repeating RTC_WAKEUP broadcast to
 * NotificationReceiver, tagged by an EXTRA_INTENT_TYPE extra. The daily alarm fires at 13:00:01
 * from tomorrow, the gift alarm every 6 hours and the twist alarm every 12 hours. The gift alarm
 * also saves its first fire time through UserPrefs.setGiftTime.
 */
package com.belrorix.friend.manager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.fesko.dasmark.R;
import com.belrorix.friend.NotificationReceiver;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.model.NotificationType;

import java.util.Calendar;

public class NotificationHelper {
    public static final String TAG = NotificationHelper.class.getSimpleName();

    public static void scheduleNotification(Context context, NotificationType type) {
        Intent notIntent = new Intent(context, MainActivity.class);
        // NEW_TASK lets the intent start an activity from a non-activity context such as a
        // receiver; SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a
        // new copy.
        notIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int layoutId;
        int notificationID = 0;
        switch (type) {
            case TWIST:
                layoutId = R.layout.custom_notification_twist;
                notIntent.putExtra("PUSH", "EXTRA_PUSH_TWIST");
                // Each type has its own fixed id, so posting the same type again replaces its
                // earlier notification rather than adding a second one.
                notificationID = 112233123;
                break;
            case DAYLY:
                layoutId = R.layout.custom_notification_day;
                notIntent.putExtra("PUSH", "EXTRA_PUSH_DAY");
                notificationID = 221133123;
                break;
            case GIFT:
                layoutId = R.layout.custom_notification_gift;
                notIntent.putExtra("PUSH", "EXTRA_PUSH_GIFT");
                notificationID = 332211321;
                break;
            default:
                layoutId = 0;
                break;
        }

        buildAndPostNotification(context, layoutId, notIntent, notificationID);
    }

    private static void buildAndPostNotification(Context context, int layoutId, Intent intent, int id) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), layoutId);
        Log.d(TAG, "sendNotification: " + intent.getStringExtra("PUSH"));
        // The id is also the PendingIntent request code, so each type keeps its own tap intent,
        // and FLAG_UPDATE_CURRENT refreshes that intent's PUSH extra if one already exists.
        // Auto-cancel removes the notification once it is tapped.
        Notification n  = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("text")
                .setContentTitle("title")
                .setContent(contentView)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(System.currentTimeMillis())
                .build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(id, n);
    }

    public static void scheduleDailyAlarm(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        // The request code is the current time cast to int, keeping only its low 32 bits, so calls
        // made at different moments produce distinct PendingIntents.
        int day_id = (int) System.currentTimeMillis();
        intent.putExtra("EXTRA_INTENT_TYPE", "EXTRA_INTENT_DAY");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, day_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set the alarm to start tomorrow at 13:00:01
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so adding a day past the year's last day rolls into the
        // next year. Example: called at 09:40 on day 100, the first alarm is day 101 at 13:00:01,
        // with milliseconds left at their current value.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 1);

        // Repeat every day.
        Log.d("NotificationSnap", "setAlarm (day): " + calendar.getTime().toString());
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void scheduleGiftAlarm(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        int gift_id = (int) System.currentTimeMillis();
        intent.putExtra("EXTRA_INTENT_TYPE", "EXTRA_INTENT_GIFT");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, gift_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set the alarm to start at 6 hours from now

        Calendar calendar = Calendar.getInstance();
        // Example: called at 08:00, the first alarm and the stored gift time are both 14:00 the
        // same day.
        calendar.add(Calendar.HOUR_OF_DAY, 6);

        // Repeat every 6 hours.
        Log.d("NotificationSnap", "setAlarm (gift): " + calendar.getTime().toString());
        // Saving the first fire time lets isGiftReady report ready only once the current time
        // passes it.
        UserPrefs.setGiftTime(context, calendar.getTimeInMillis());
        // The interval 6 * 60 * 60 * 1000 = 21,600,000 ms fits in an int before it widens to long.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 6 * 60 * 60 * 1000, pendingIntent);
    }

    public static void scheduleTwistAlarm(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        int twist_id = (int) System.currentTimeMillis();
        intent.putExtra("EXTRA_INTENT_TYPE", "EXTRA_INTENT_TWIST");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, twist_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set the alarm to start at 12 hours
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 12);

        // Repeat every 12 hours.
        Log.d("NotificationSnap", "setAlarm (twist): " + calendar.getTime().toString());
        // The interval is 43,200,000 ms and the first alarm is 12 hours from now; unlike the gift
        // alarm, no time is stored.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                12 * 60 * 60 * 1000, pendingIntent);

    }
}
