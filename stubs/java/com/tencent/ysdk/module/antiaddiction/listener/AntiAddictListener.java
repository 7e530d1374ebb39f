package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

/** Stand-in for YSDK's anti-addiction listener: YSDK is not here. */
public interface AntiAddictListener {
    void onTimeLimitNotify(AntiAddictRet antiAddictRet);

    void onLoginLimitNotify(AntiAddictRet antiAddictRet);
}
