package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's profile of an account: YSDK is not here. */
public class PersonInfo {
    public String nickName = "";
    public String gender = "";
    public String province = "";
    public String city = "";
}
