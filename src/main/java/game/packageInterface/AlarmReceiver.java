/*
 * Turns a fired alarm into a posted notification. The alarm intent's extras supply the title,
 * ticker text, message and the component a tap opens. Every post uses
 * packageInterface.Notication_Code as its id.
 */
package game.packageInterface;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarm that AddNotification sets and posts its notification; a tap opens the activity
 * named by the extras packageName and className.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Channel id used on API 26 and later, where a notification must name a channel.
	 */
	private static final String CHANNEL_ID = "game_notification";

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent open = new Intent();
		open.setClassName(intent.getStringExtra("packageName"), intent.getStringExtra("className"));
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse the same PendingIntent
		// and overwrite its contents rather than add a new one.
		PendingIntent content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Channels exist only from API 26. Calling createNotificationChannel on every alarm only
		// refreshes the name of a channel that already exists.
		if (Build.VERSION.SDK_INT >= 26) {
			CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// The small icon is the application's own icon. Auto-cancel removes the notification once
		// it is tapped.
		builder.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(intent.getStringExtra("title"))
				.setTicker(intent.getStringExtra("ticket"))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(content)
				.setAutoCancel(true);
		nm.notify(packageInterface.Notication_Code, builder.build());
	}
}
