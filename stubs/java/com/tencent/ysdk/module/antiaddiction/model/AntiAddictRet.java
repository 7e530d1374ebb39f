package com.tencent.ysdk.module.antiaddiction.model;

import com.tencent.ysdk.framework.common.BaseRet;

/** Stand-in for YSDK's anti-addiction notice: YSDK is not here. */
public class AntiAddictRet extends BaseRet {
    public int type;
    public int modal;
    public String title = "";
    public String content = "";
    public String url = "";
}
