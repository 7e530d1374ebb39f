package com.tencent.ysdk.shell.libware.util;

/** Stand-in for YSDK's common helpers: YSDK is not here. */
public class CommonUtils {
    public static String getCommonNotifyMsg(String method) {
        return method + ": the module is not loaded";
    }
}
