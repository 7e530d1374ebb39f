package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's profile query listener: YSDK is not here. */
public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet ret);
}
