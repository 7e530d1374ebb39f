package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.BaseRet;

/** Stand-in for YSDK's login record: YSDK is not here. token is the access token. */
public class UserLoginRet extends BaseRet {
    public String open_id = "";
    public String token = "";
    public String pay_token = "";
    public String pf = "";
    public String pf_key = "";
    public int login_type;

    public String getAccessToken() {
        return token;
    }

    public String getPayToken() {
        return pay_token;
    }

    public int getLoginType() {
        return login_type;
    }
}
