package com.tencent.ysdk.framework.verification;

/** Stand-in for YSDK's version marker: YSDK is not here. */
public @interface YSDKSupportVersion {
    String value();
}
