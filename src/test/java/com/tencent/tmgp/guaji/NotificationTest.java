/*
 * Tests packageInterface's alarm-based notifications and game_2's local notify. An alarm is
 * identified by its PendingIntent request code, which these tests expect to equal the numeric type
 * passed as a string to AddNotification.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import game.packageInterface.packageInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.games.game_2;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class NotificationTest extends GameTest {
    /**
     * Sorted, so the result does not depend on the order in which alarms were scheduled.
     */
    private List<Integer> alarmTypes() {
        List<Integer> types = new ArrayList<Integer>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            types.add(shadowOf(alarm.operation).getRequestCode());
        }
        Collections.sort(types);
        return types;
    }

    @Test
    public void alarmPostsTheNotificationThatOpensTheGame() throws Exception {
        // Two adds with type "3" leave a single alarm, and the notification it posts carries the
        // second message, "快回来领奖".
        packageInterface.AddNotification("3", "体力已满", "体力提醒", "快回来挂机", 60);
        packageInterface.AddNotification("3", "体力已满", "体力提醒", "快回来领奖", 60);
        assertEquals(Collections.singletonList(3), alarmTypes());

        AlarmManager am = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
        // Firing delivers the broadcast to AlarmReceiver, and idling the looper lets it run before
        // the notification is read.
        shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(packageInterface.Notication_Code);
        assertEquals("体力已满", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("快回来领奖", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("体力提醒", notification.tickerText.toString());
        // Tapping the notification opens main.
        assertEquals(main.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void removeAndCleanCancelTheirTypes() {
        for (String type : new String[] {"1", "2", "3"}) {
            packageInterface.AddNotification(type, "t", "t", "m", 60);
        }
        // With alarms of types 1, 2 and 3 scheduled, CleanAllNotication(2) leaves only type 3.
        // RemoveNotificationByTag("3") then cancels that last one.
        packageInterface.CleanAllNotication(2);
        assertEquals(Collections.singletonList(3), alarmTypes());
        packageInterface.RemoveNotificationByTag("3");
        assertEquals(Collections.emptyList(), alarmTypes());
    }

    @Test
    public void localNotifyReachesTheEngine() {
        // game_2 logs each call under PSNative, giving one entry for the add and one for the
        // remove.
        game_2.addLocalNotify("体力已满", "快回来", "data", "7", 30);
        game_2.removeLocalNotifyByType("7");
        assertEquals(2, logs("PSNative").size());
        assertEquals("removeLocalNotifyByType 7", logs("PSNative").get(1));
    }
}
