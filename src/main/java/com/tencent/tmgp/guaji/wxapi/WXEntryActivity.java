/*
 * Reuses the inherited YSDK entry activity unchanged under this package's class name.
 */
package com.tencent.tmgp.guaji.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity
{

}
