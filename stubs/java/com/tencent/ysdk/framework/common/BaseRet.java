package com.tencent.ysdk.framework.common;

/** Stand-in for YSDK's answers' common fields: YSDK is not here. */
public class BaseRet {
    public int ret;
    public int flag;
    public int platform;
}
