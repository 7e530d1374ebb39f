package com.tencent.ysdk.shell.libware.thread;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for YSDK's thread manager: YSDK is not here. */
public class YSDKThreadManager {
    private static final YSDKThreadManager instance = new YSDKThreadManager();

    public static YSDKThreadManager getInstance() {
        return instance;
    }

    public void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
