package org.cocos2dx.utils;

import android.util.Log;

/** Stand-in for the engine's native helpers: the engine is not here, so each request is logged under "PSNative". */
public class PSNative {
    private static final String TAG = "PSNative";

    public static void addNotify(String title, String text, String data, String idString, int delay) {
        Log.i(TAG, "addNotify " + idString + " in " + delay + "s: " + title + " / " + text + " / " + data);
    }

    public static void removeLocalNotifyByType(String idString) {
        Log.i(TAG, "removeLocalNotifyByType " + idString);
    }
}
