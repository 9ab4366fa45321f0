/*
 * Each of the three alarms is scheduled through NotificationHelper, and its interval and first
 * trigger time are compared with the expected values. fire then drives the broadcast, the receiver
 * and the service by hand, and assertNotification inspects the posted notification's content
 * intent and layout and the stored push type.
 */
package com.belrorix.friend;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belrorix.friend.manager.NotificationHelper;
import com.fesko.dasmark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static com.belrorix.friend.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each alarm reaches the receiver, then the service, then its notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so the size check below counts only the one this alarm
        // posts.
        manager.cancelAll();
        // Sending the alarm's PendingIntent delivers the broadcast; idle lets NotificationReceiver
        // run.
        alarm.operation.send();
        idle();
        Intent service = shadowOf((Application) context()).getNextStartedService();
        // Robolectric records started services without running them, so the intent the receiver
        // started is handled here directly.
        Robolectric.buildIntentService(NotificationIntentService.class, service).handleIntent();
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertNotification(Notification n, String push, int layout, String type) {
        assertEquals(push, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("PUSH"));
        assertEquals(layout, n.contentView.getLayoutId());
        // Mode 0 is MODE_PRIVATE; the preference file is named after the app_name string, and
        // push_type must hold the alarm's type.
        assertEquals(type, context().getSharedPreferences(context().getString(R.string.app_name), 0)
                .getString("push_type", null));
    }

    @Test
    public void eachAlarmPostsItsNotification() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        long now = System.currentTimeMillis();

        NotificationHelper.scheduleGiftAlarm(context());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The gift alarm repeats every 6 h: 6 × 3,600,000 = 21,600,000 ms, first firing 6 h from
        // now, within a minute.
        assertEquals(6 * 3600000L, alarm.interval);
        assertEquals(now + 6 * 3600000L, alarm.triggerAtTime, 60000);
        assertNotification(fire(alarm), "EXTRA_PUSH_GIFT", R.layout.custom_notification_gift, "EXTRA_INTENT_GIFT");

        NotificationHelper.scheduleTwistAlarm(context());
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(12 * 3600000L, alarm.interval);
        assertNotification(fire(alarm), "EXTRA_PUSH_TWIST", R.layout.custom_notification_twist, "EXTRA_INTENT_TWIST");

        NotificationHelper.scheduleDailyAlarm(context());
        alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.triggerAtTime);
        // The daily alarm is set for hour 13 in local time and must lie in the future, so after
        // 13:00 it cannot fall on the same day.
        assertEquals(13, trigger.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.triggerAtTime > now);
        assertNotification(fire(alarm), "EXTRA_PUSH_DAY", R.layout.custom_notification_day, "EXTRA_INTENT_DAY");
    }
}
