package com.tencent.ysdk.shell.libware.apk;

import android.content.Context;

/** Stand-in for YSDK's package helpers: YSDK is not here. */
public class PackageUtils {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
