package com.tencent.ysdk.shell.framework;

import android.app.Activity;
import android.content.Context;

/** Stand-in for YSDK's system holder: YSDK is not here. It keeps the activity that YSDKApi was last created or resumed with. */
public class YSDKSystem {
    private static final YSDKSystem instance = new YSDKSystem();
    private Activity activity;

    public static YSDKSystem getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }
}
