package com.tencent.ysdk.shell.libware.file;

import android.util.Log;

/** Stand-in for YSDK's logger: YSDK is not here. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
