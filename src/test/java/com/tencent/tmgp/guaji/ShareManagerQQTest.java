/*
 * Calls each of ShareManagerQQ's four share methods with the same title and summary, then checks
 * the Bundle handed to the callback. Friend shares carry imageUrl as a single string and include
 * the app name. QZone shares carry imageUrl as a one-element list, and shareToQZone sends no app
 * name.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.tencent.ysdk.shell.module.share.impl.ShareManagerQQ;
import com.tencent.ysdk.shell.module.share.impl.ShareModule;
import com.tencent.ysdk.shell.module.user.impl.qq.QQUserApi;

import java.util.Collections;

import org.junit.Test;

public class ShareManagerQQTest extends GameTest {
    /**
     * Set by the callback and overwritten by each share.
     */
    private Bundle answer;

    private Bundle shared() {
        // Idles the main looper first so the share's answer is delivered. Every share's Bundle has
        // req_type 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answer.getInt("req_type"));
        assertEquals("标题", answer.getString("title"));
        assertEquals("摘要", answer.getString("summary"));
        return answer;
    }

    @Test
    public void eachShareHandsQqItsBundleAndTheCallbackGetsTheAnswer() {
        ShareManagerQQ share = new ShareManagerQQ(QQUserApi.getInstance().getQQApi(), new ShareModule.QQShareCallBack() {
            @Override
            public void onComplete(Object response) {
                answer = (Bundle) response;
            }
        });
        String app = game.getString(R.string.app_name);

        // shareToFriend uses its one URL as both the image and the target.
        share.shareToFriend("http://img", "标题", "摘要");
        Bundle bundle = shared();
        assertEquals("http://img", bundle.getString("imageUrl"));
        assertEquals("http://img", bundle.getString("targetUrl"));
        assertEquals(app, bundle.getString("appName"));

        share.shareURLToFriend("http://img", "http://page", "标题", "摘要");
        bundle = shared();
        assertEquals("http://img", bundle.getString("imageUrl"));
        assertEquals("http://page", bundle.getString("targetUrl"));
        assertEquals(app, bundle.getString("appName"));

        // shareToQZone's one URL becomes both the single image in the list and the target.
        share.shareToQZone("http://page", "标题", "摘要");
        bundle = shared();
        assertEquals(Collections.singletonList("http://page"), bundle.getStringArrayList("imageUrl"));
        assertEquals("http://page", bundle.getString("targetUrl"));
        assertFalse(bundle.containsKey("appName"));

        share.shareURLToQZone("http://img", "http://page", "标题", "摘要");
        bundle = shared();
        assertEquals(Collections.singletonList("http://img"), bundle.getStringArrayList("imageUrl"));
        assertEquals("http://page", bundle.getString("targetUrl"));
    }
}
