package com.tencent.ysdk.shell.module.user.impl;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.Module;

import java.util.UUID;
import java.util.Vector;

/**
 * Stand-in for YSDK's QQ and WeChat user modules ("user_qq", "user_wx"): the platforms' apps and
 * servers are not here. Both share one login record in memory; a login that succeeds records the
 * platform, a fresh open_id and tokens. A WeChat login needs com.tencent.mm installed (else flag
 * 2000). A wake-up intent (extras "platform", "open_id") is notified as 3302 (same account), 3303
 * (another, kept as the launch record) or 3301 (nobody signed in).
 */
public class UserModule implements Module, UserInnerInterface {
    private static UserLoginRet record;
    private static UserLoginRet launch;
    private static UserListener listener;
    private final ePlatform platform;
    private final Object platformObject;

    public UserModule(ePlatform platform, Object platformObject) {
        this.platform = platform;
        this.platformObject = platformObject;
    }

    public static boolean isInstalled(ePlatform platform) {
        if (platform == ePlatform.None) {
            return false;
        }
        String app = platform == ePlatform.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            YSDKSystem.getInstance().getApplicationContext().getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void login() {
        if (platform == ePlatform.WX && !isInstalled(platform)) {
            notifyLogin(failed(2000));
        } else {
            // Signs in at once without the platform's app or servers, so a QQ login succeeds even
            // when QQ is absent; the real module waits for the platform's authorization.
            signIn(platform.val(), UUID.randomUUID().toString());
        }
    }

    private static void signIn(int platformValue, String openId) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platformValue;
        ret.open_id = openId;
        // These tokens are random UUIDs made here, unlike the real ones issued by the platform's
        // login.
        ret.token = UUID.randomUUID().toString();
        ret.pay_token = UUID.randomUUID().toString();
        ret.pf = "desktop_m_" + ePlatform.getEnum(platformValue).name().toLowerCase();
        ret.pf_key = UUID.randomUUID().toString();
        record = ret;
        launch = null;
        notifyLogin(ret);
    }

    private static UserLoginRet failed(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.ret = 1;
        ret.flag = flag;
        return ret;
    }

    private static void notifyLogin(UserLoginRet ret) {
        if (listener != null) {
            listener.OnLoginNotify(ret);
        }
    }

    @Override
    public void loginWithLocalRecord(boolean flag) {
        notifyLogin(getLoginRecord());
    }

    @Override
    public void loginWithLaunchRecord() {
        if (launch != null) {
            signIn(launch.platform, launch.open_id);
        }
    }

    @Override
    public void logout() {
        record = null;
    }

    @Override
    public UserLoginRet getLoginRecord() {
        return record != null ? record : failed(3100);
    }

    @Override
    public UserLoginRet getLaunchRecord() {
        return launch;
    }

    @Override
    public void setUserListener(UserListener userListener) {
        listener = userListener;
    }

    @Override
    public WakeupRet handleIntent(Intent intent) {
        String openId = intent == null ? null : intent.getStringExtra("open_id");
        if (openId == null) {
            return null;
        }
        WakeupRet ret = new WakeupRet();
        ret.platform = intent.getIntExtra("platform", ePlatform.None.val());
        if (record == null) {
            ret.flag = 3301;
        } else if (record.platform == ret.platform && record.open_id.equals(openId)) {
            ret.flag = 3302;
        } else {
            ret.flag = 3303;
            launch = new UserLoginRet();
            launch.platform = ret.platform;
            launch.open_id = openId;
        }
        if (listener != null) {
            listener.OnWakeupNotify(ret);
        }
        return ret;
    }

    @Override
    public void queryUserInfo(UserRelationListener userRelationListener) {
        UserRelationRet ret = new UserRelationRet();
        if (record == null) {
            ret.ret = 1;
            ret.flag = 3100;
        } else {
            PersonInfo person = new PersonInfo();
            person.nickName = ePlatform.getEnum(record.platform) + "_" + record.open_id;
            ret.platform = record.platform;
            ret.persons = new Vector<PersonInfo>();
            ret.persons.add(person);
        }
        userRelationListener.OnRelationNotify(ret);
    }

    @Override
    public Object getPlatformObject() {
        return platformObject;
    }

    @Override
    public boolean onActivityResult(int requestCode, int responseCode, Intent data) {
        return false;
    }
}
