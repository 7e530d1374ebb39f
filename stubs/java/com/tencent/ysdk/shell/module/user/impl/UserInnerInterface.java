package com.tencent.ysdk.shell.module.user.impl;

import android.content.Intent;

import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;

/** Stand-in for YSDK's user module interface: YSDK is not here. */
public interface UserInnerInterface {
    void login();

    void loginWithLocalRecord(boolean flag);

    void loginWithLaunchRecord();

    void logout();

    UserLoginRet getLoginRecord();

    UserLoginRet getLaunchRecord();

    void setUserListener(UserListener userListener);

    WakeupRet handleIntent(Intent intent);

    void queryUserInfo(UserRelationListener userRelationListener);

    Object getPlatformObject();

    boolean onActivityResult(int requestCode, int responseCode, Intent data);
}
