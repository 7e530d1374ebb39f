/*
 * Builds QQ share requests as Bundles and hands them to the Tencent API on the UI thread. Results
 * go to the one callback set at construction. Each share method fills req_type, title, summary and
 * link keys, then posts a Runnable that fetches the current activity from YSDKSystem when it runs.
 * Friend shares carry a single image URL string plus the app name. QZone shares carry the image as
 * a one-element list under the same key.
 */
package com.tencent.ysdk.shell.module.share.impl;

import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.libware.apk.PackageUtils;
import com.tencent.ysdk.shell.libware.thread.YSDKThreadManager;

import java.util.ArrayList;

public class ShareManagerQQ
{
    private final static String LOG_TAG = "YSDK_SHARE_QQ";
    /**
     * Supplied by the caller and dereferenced on the UI thread by all four share methods, so it
     * must be non-null.
     */
    private Tencent mTencent;
    /**
     * Passed to every shareToQQ and shareToQzone call, so one listener receives the results of all
     * shares made through this instance.
     */
    private ShareModule.QQShareCallBack mQQShareCallBack;

    public ShareManagerQQ(Tencent mTencent, ShareModule.QQShareCallBack qqShareCallBack)
    {
        this.mTencent = mTencent;
        this.mQQShareCallBack = qqShareCallBack;
    }

    public void shareToFriend(String imageUrl, String title, String summary)
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("imageUrl", imageUrl);// 远程图片url
        // targetUrl reuses imageUrl here, so the shared item links to its own picture;
        // shareURLToFriend takes a separate link.
        params.putString("targetUrl", imageUrl);// 目标Url
        params.putString("appName", PackageUtils.getAppName(YSDKSystem.getInstance()
                .getApplicationContext()));// 应用名称
        // The bundle is final so this Runnable can capture it; the activity is read when the
        // Runnable runs, not when the method is called.
        YSDKThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                mTencent.shareToQQ(YSDKSystem.getInstance().getActivity(), params, mQQShareCallBack);
            }
        });
    }

    public void shareURLToFriend(String imageUrl, String targetUrl, String title, String summary)
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("imageUrl", imageUrl);// 远程图片url
        params.putString("targetUrl", targetUrl);// 目标Url
        params.putString("appName", PackageUtils.getAppName(YSDKSystem.getInstance()
                .getApplicationContext()));// 应用名称
        YSDKThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                mTencent.shareToQQ(YSDKSystem.getInstance().getActivity(), params, mQQShareCallBack);
            }
        });
    }

    public void shareToQZone(String targetUrl, String title, String summary)
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("targetUrl", targetUrl);// 目标Url
        // QZone reads imageUrl as a string list; here its one entry is targetUrl itself.
        ArrayList<String> urlList = new ArrayList<String>();
        urlList.add(targetUrl);
        params.putStringArrayList("imageUrl", urlList); // 图片链接ArrayList
        YSDKThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                mTencent.shareToQzone(YSDKSystem.getInstance().getActivity(), params, mQQShareCallBack);
            }
        });
    }

    public void shareURLToQZone(String imageUrl, String targetUrl, String title, String summary)
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", summary);// 摘要
        params.putString("targetUrl", targetUrl);// 目标Url
        ArrayList<String> urlList = new ArrayList<String>();
        // Unlike shareToQZone, the image list holds the separate imageUrl argument.
        urlList.add(imageUrl);
        params.putStringArrayList("imageUrl", urlList); // 图片链接ArrayList
        YSDKThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run()
            {
                mTencent.shareToQzone(YSDKSystem.getInstance().getActivity(), params, mQQShareCallBack);
            }
        });
    }
}
