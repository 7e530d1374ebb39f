package com.tencent.ysdk.shell.module.share.impl;

import com.tencent.tauth.IUiListener;
import com.tencent.ysdk.shell.libware.file.Logger;

/** Stand-in for YSDK's share module: YSDK is not here. QQShareCallBack logs the QQ SDK's answer. */
public class ShareModule {
    public static class QQShareCallBack implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Logger.d("YSDK_SHARE_QQ", "share complete: " + response);
        }
    }
}
