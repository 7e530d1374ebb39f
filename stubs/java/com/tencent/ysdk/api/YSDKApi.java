package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.ModuleManager;
import com.tencent.ysdk.shell.module.user.impl.UserInnerInterface;
import com.tencent.ysdk.shell.module.user.impl.UserModule;
import com.tencent.ysdk.shell.module.user.impl.qq.QQUserApi;

/**
 * Stand-in for YSDK's API (Tencent's sign-in, payment and anti-addiction service, which can't be
 * had here). QQ calls go through the project's QQUserApi, WeChat's login through the "user_wx"
 * module; both keep one login record in memory. login(None) answers the stored record or flag
 * 3100. recharge answers ret 1 flag 3100 when nobody is signed in, else unpaid (payState 1) unless
 * a test's own call to setPaidForTest makes it answer paid. The anti-addiction listener and the
 * screen capturer are kept for the host side (a test, a run) to push a notice or ask for a
 * screenshot. Everything else is logged under "YSDK" or does nothing.
 */
public class YSDKApi {
    private static final String TAG = "YSDK";
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    private static IScreenImageCapturer screenCapturer;
    private static boolean paidForTest;

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void onCreate(Activity activity) {
        YSDKSystem.getInstance().setActivity(activity);
        Log.d(TAG, "onCreate");
    }

    public static void onResume(Activity activity) {
        YSDKSystem.getInstance().setActivity(activity);
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        QQUserApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void handleIntent(Intent intent) {
        QQUserApi.getInstance().handleIntent(intent);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        QQUserApi.getInstance().setUserListener(listener);
    }

    /**
     * This stub drops the listener, so crash extra data is never asked for; YSDK keeps it for its
     * crash reports.
     */
    public static void setBuglyListener(BuglyListener listener) {
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static AntiAddictListener getAntiAddictListener() {
        return antiAddictListener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    public static IScreenImageCapturer getScreenCapturer() {
        return screenCapturer;
    }

    public static void setSensitivePermissionSwitchStatus(boolean on) {
        Log.d(TAG, "setSensitivePermissionSwitchStatus " + on);
    }

    public static void login(ePlatform platform) {
        if (platform == ePlatform.QQ) {
            QQUserApi.getInstance().login();
        } else if (platform == ePlatform.WX) {
            ((UserInnerInterface) ModuleManager.getInstance().getModuleByName("user_wx")).login();
        } else {
            QQUserApi.getInstance().loginWithLocalRecord(true);
        }
    }

    public static void logout() {
        QQUserApi.getInstance().logout();
    }

    public static int getLoginRecord(UserLoginRet ret) {
        UserLoginRet record = QQUserApi.getInstance().getLoginRecord();
        ret.ret = record.ret;
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.token = record.token;
        ret.pay_token = record.pay_token;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        return record.platform;
    }

    public static boolean isPlatformInstalled(ePlatform platform) {
        return UserModule.isInstalled(platform);
    }

    public static void queryUserInfo(ePlatform platform) {
        // The platform argument is ignored here: the query always goes to QQUserApi, while YSDK
        // asks the platform it is given.
        QQUserApi.getInstance().queryUserInfo(userListener);
    }

    public static boolean switchUser(boolean useLaunchUser) {
        QQUserApi api = QQUserApi.getInstance();
        if (!useLaunchUser) {
            return api.getLoginRecord().flag == 0;
        }
        if (api.getLaunchRecord() == null) {
            return false;
        }
        api.loginWithLaunchRecord();
        return true;
    }

    public static String getPf() {
        return QQUserApi.getInstance().getLoginRecord().pf;
    }

    public static String getPfKey() {
        return QQUserApi.getInstance().getLoginRecord().pf_key;
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.d(TAG, "reportAntiAddictExecute " + ret.type);
    }

    /**
     * Not a YSDK method: it lets a test choose whether later recharge calls answer paid, and the
     * static flag stays until set again.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
            String ysdkExt, PayListener listener) {
        PayRet ret = new PayRet();
        if (QQUserApi.getInstance().getLoginRecord().flag != 0) {
            ret.ret = 1;
            ret.flag = 3100;
        } else if (paidForTest) {
            ret.payState = 0;
            ret.extendInfo = ysdkExt;
        } else {
            ret.payState = 1;
        }
        Log.d(TAG, "recharge " + saveValue + " in zone " + zoneId + ": ret " + ret.ret + ", payState " + ret.payState);
        // The listener is called before recharge returns, with no payment screen, while YSDK
        // answers after its payment UI closes; isCanChange and appResData are ignored.
        listener.OnPayNotify(ret);
    }
}
