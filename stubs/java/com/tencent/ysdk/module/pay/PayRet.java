package com.tencent.ysdk.module.pay;

import com.tencent.ysdk.framework.common.BaseRet;

/** Stand-in for YSDK's payment answer: YSDK is not here. */
public class PayRet extends BaseRet {
    public int payState;
    public int payChannel;
    public int provideState;
    public String extendInfo = "";
}
