/*
 * Bridges a Cocos2d-x Lua game to Android by collecting string settings for Lua and by scheduling
 * or cancelling local alarms delivered to AlarmReceiver. All methods are static and share one map
 * and one activity reference, so setCurrentActivity must run first. GetPackageConfig needs that
 * activity, while the notification methods return early when it is null. Alarms are keyed by a
 * numeric request code parsed from a type string.
 */
package game.packageInterface;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class packageInterface {
	/**
	 * Filled by SetValue and read by GetPackageConfig; a repeated key keeps the last value.
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	private static Cocos2dxActivity currentActivity = null;
	
	public static void setCurrentActivity(Cocos2dxActivity activity)
	{
		currentActivity = activity;
	}
	
	public static void SetValue(final String key, final String value) {
		map.put(key, value);
	}

	public static void GetPackageConfig() {
		// Serializes every stored pair into one JSON object, e.g. a=1 and b=2 become
		// {"a":"1","b":"2"} in no fixed order.
		JSONObject json = new JSONObject(map);
		String event = json.toString();
		CallLua(event);
	}

	private static void CallLua(final String event) {
		// Queues the Lua call on the Cocos2d-x GL thread, passing the JSON string to the global
		// function __onUserEvent.
		currentActivity.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("__onUserEvent", event);
			}
		});
	}
	
	public static final int Notication_Code = 0;
    public static void AddNotification (final String type, final String title, final String ticket, final String message, int delay_s)
    {
    	
    	if (null == currentActivity) {
			return;
		}
    	
    	currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlarmManager am = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
				Log.d("noti", "AddNotification " + message);
				Intent intent = new Intent(currentActivity, AlarmReceiver.class);
				intent.setAction("game.packageInterface.action.ALARM_RECEIVER");
				intent.putExtra("title", title);
				intent.putExtra("ticket", ticket);
				intent.putExtra("message", message);
				String packageName = currentActivity.getPackageName();
				String className = currentActivity.getComponentName().getClassName();
				Log.d("noti", "packageName " + packageName);
				Log.d("noti", "className " + className);
				intent.putExtra("packageName", packageName);
				intent.putExtra("className", className);
				
				// type must be a decimal integer or parseInt throws inside this Runnable. The
				// number becomes the request code, so scheduling the same type again reuses that
				// PendingIntent with new extras and replaces the earlier alarm.
				int code = Integer.parseInt(type);
				PendingIntent sender = PendingIntent.getBroadcast(currentActivity, code, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				// delay_s is seconds on the elapsed-realtime clock, e.g. 30 fires 30000 ms from
				// now and can wake the device.
				am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay_s * 1000, sender);
			}
    	});
    }
    
    public static void RemoveNotificationByTag (final String type)
	{
    	if (null == currentActivity) {
			return;
		}
    	currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Extras are omitted because PendingIntent matching ignores them; the same action,
				// component and request code find the alarm set by AddNotification.
				Intent intent = new Intent(currentActivity, AlarmReceiver.class);
				intent.setAction("game.packageInterface.action.ALARM_RECEIVER");
				
				int code = Integer.parseInt(type);
				PendingIntent sender = PendingIntent.getBroadcast(currentActivity, code, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				Log.d("noti", "remove type = " + type);
				if (null != sender) {
					Log.d("noti", "remove success");
					AlarmManager am = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
					am.cancel(sender);
				}
				else
				{
					Log.d("noti", "remove failed");
				}

				
			}
    	});
	}

    public static void CleanAllNotication (int count)
    {
    	if (count > 0) {
			// Cancels types 1 through count, e.g. count 3 removes "1", "2" and "3"; type 0 is not
			// included, and a count of 0 or less does nothing.
			for (int i = 1; i <= count; ++i) {
				RemoveNotificationByTag(i + "");
			}
		}
    }
}
