package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.BaseRet;

/** Stand-in for YSDK's wake-up answer: YSDK is not here. */
public class WakeupRet extends BaseRet {
}
