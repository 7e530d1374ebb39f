package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's sign-in listener: YSDK is not here. */
public interface UserListener extends UserRelationListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);
}
