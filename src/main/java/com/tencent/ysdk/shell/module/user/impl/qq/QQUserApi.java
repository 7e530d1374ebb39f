/*
 * Forwards QQ login, logout, record, wake-up and user-info calls to a module that ModuleManager
 * looks up by the name user_qq. One lazily created singleton holds that module after the first
 * lookup that finds it. Each public method obtains the module through getOrLoadUserInnerInterface
 * and delegates if it is present. Otherwise it logs a notice and returns a fallback: nothing,
 * null, false, or a locally built failure record for getLoginRecord. getQQApi also unwraps the
 * module's platform object into the Tencent API handle.
 */
package com.tencent.ysdk.shell.module.user.impl.qq;

import android.content.Intent;

import com.tencent.tauth.Tencent;
import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.libware.file.Logger;
import com.tencent.ysdk.shell.libware.util.CommonUtils;
import com.tencent.ysdk.shell.module.ModuleManager;
import com.tencent.ysdk.shell.module.user.impl.UserInnerInterface;

@YSDKSupportVersion("1.0.0")
public class QQUserApi
{
    private static final String TAG = "YSDK.QQApi";
    /**
     * Stays null until a lookup succeeds; once set it is never cleared or replaced.
     */
    private UserInnerInterface userInnerInterfaceImp;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile QQUserApi instance;

    private QQUserApi()
    {
    }

    public static QQUserApi getInstance()
    {
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null)
        {
            synchronized (QQUserApi.class)
            {
                if (instance == null)
                {
                    instance = new QQUserApi();
                }
            }
        }

        return instance;
    }

    /**
     * 外部登录调用接口
     */
    public void login()
    {
        // Each public method resolves the module this way, so the first call that finds it also
        // caches it for all later calls.
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            Logger.d(" YSDK_LOGIN_QQ", "login");
            userInnerInterfaceImp.login();
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("login"));
        }
    }

    /**
     * 本地登录
     */
    public void loginWithLocalRecord(boolean flag)
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            Logger.d(" YSDK_LOGIN_QQ", "local login");
            userInnerInterfaceImp.loginWithLocalRecord(flag);
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("loginWithLocalRecord"));
        }
    }

    public void loginWithLaunchRecord()
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            userInnerInterfaceImp.loginWithLaunchRecord();
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("loginWithLaunchRecord"));
        }
    }

    /**
     * 注销
     */
    public void logout()
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            userInnerInterfaceImp.logout();
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("logout"));
        }
    }

    /**
     * 获取上一次登录时记录的状态
     */
    public UserLoginRet getLoginRecord()
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            // Delegates directly; any null or failure value here comes from the module itself.
            return userInnerInterfaceImp.getLoginRecord();
        } else
        {
            // Without the module, a failure record is built locally instead of returning null; ret
            // and flag get fixed values and the other fields keep their defaults.
            UserLoginRet localRet = new UserLoginRet();
            localRet.ret = 1;
            localRet.flag = 1005;

            return localRet;
        }
    }

    /**
     * 获取后台激活时记录的状态
     */
    public UserLoginRet getLaunchRecord()
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            return userInnerInterfaceImp.getLaunchRecord();
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("getLaunchRecord"));
        }

        // Callers get null when the module is not loaded.
        return null;
    }

    /**
     * 设置玩家的状态监听器
     */
    public void setUserListener(UserListener userListener)
    {
        Logger.d(TAG, "setUserListener");
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();
        if (userInnerInterfaceImp != null)
        {
            userInnerInterfaceImp.setUserListener(userListener);
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("setUserListener"));
        }
    }

    /**
     * 后台激活处理
     */
    public WakeupRet handleIntent(Intent intent)
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();
        // Stays null when the module is missing, so callers of handleIntent must handle a null
        // result.
        WakeupRet wakeupRet = null;

        if (userInnerInterfaceImp != null)
        {
            wakeupRet = userInnerInterfaceImp.handleIntent(intent);
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("handleIntent"));
        }

        return wakeupRet;
    }

    /**
     * 查询用户个人信息
     */
    public void queryUserInfo(UserRelationListener userRelationListener)
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            userInnerInterfaceImp.queryUserInfo(userRelationListener);
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("queryUserInfo"));
        }
    }

    /**
     * QQ Api
     */
    public Tencent getQQApi()
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();
        Object object = null;

        if (userInnerInterfaceImp != null)
        {
            object = userInnerInterfaceImp.getPlatformObject();
        } else
        {
            Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("getQQApi"));
        }

        Tencent tencent = null;

        // Returns null when the module is missing, or when its platform object is not a Tencent.
        if (object instanceof Tencent)
        {
            tencent = (Tencent) object;
        }

        return tencent;
    }

    /**
     * 在需要处理QQ登录的Activity调用此方法
     */
    public boolean onActivityResult(int requestCode, int responseCode, Intent data)
    {
        UserInnerInterface userInnerInterfaceImp = getOrLoadUserInnerInterface();

        if (userInnerInterfaceImp != null)
        {
            return userInnerInterfaceImp.onActivityResult(requestCode, responseCode, data);
        }

        // Reached only when no module is loaded; the result is then false.
        Logger.d(" YSDK_LOGIN_QQ", CommonUtils.getCommonNotifyMsg("onActivityResult"));

        return false;
    }

    /**
     * Returns the cached module if set. Otherwise it asks ModuleManager for user_qq and caches the
     * result only when it implements UserInnerInterface. A failed lookup caches nothing, so every
     * later call repeats the lookup until one succeeds.
     */
    private UserInnerInterface getOrLoadUserInnerInterface()
    {
        if (null != this.userInnerInterfaceImp)
        {
            return this.userInnerInterfaceImp;
        }

        ModuleManager moduleManager = ModuleManager.getInstance();

        // A null ModuleManager leaves the result null rather than throwing.
        if (moduleManager != null)
        {
            com.tencent.ysdk.shell.module.Module qqModule = moduleManager.getModuleByName("user_qq");
            Logger.d(TAG, "user_qq");

            // instanceof also rejects null, so a missing module or one of another type leaves the
            // cache empty.
            if (qqModule instanceof UserInnerInterface)
            {
                this.userInnerInterfaceImp = (UserInnerInterface) qqModule;
            }
        }

        return userInnerInterfaceImp;
    }
}
