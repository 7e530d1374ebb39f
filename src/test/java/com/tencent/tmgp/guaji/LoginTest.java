/*
 * Tests the login paths that SdkInterface offers Lua, using YSDKApi's login record as the
 * reference. These cover the automatic login on resume after consent, QQ and WeChat login, token
 * info, wakeup intents carrying the same or another account, and the screen capturer. Each test
 * first agrees, calls Init("true") and drains the resulting events, so each onlyEvent call sees
 * only the step under test.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import SDK.SdkInterface;

import com.tencent.tmgp.guaji.wxapi.WXEntryActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends GameTest {
    @Before
    public void agreeAndInit() throws Exception {
        SdkInterface.tencentprivacyAgree();
        SdkInterface.Init("true");
        // Drains what agreement and Init sent, so each test starts with nothing unread.
        events();
    }

    /**
     * Copies YSDK's record of the current login into a fresh object.
     */
    private static UserLoginRet record() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        return ret;
    }

    /**
     * Builds an intent carrying the extras of a platform wakeup. In these tests, platform 2
     * matches QQ login's "2" and platform 1 matches WeChat's "1".
     */
    private static Intent wakeup(int platform, String openId) {
        return new Intent().putExtra("platform", platform).putExtra("open_id", openId);
    }

    @Test
    public void consentArmsOneAutomaticLoginThatUsesTheStoredRecord() throws Exception {
        // The first resume after consent tries the automatic login. With launch's empty record the
        // result is Failed, and a second resume sends nothing, so only one try is made.
        controller.pause().resume();
        assertEquals("Failed", onlyEvent("login").getString("result"));
        controller.pause().resume();
        assertEquals(0, events().size());

        // The QQ login leaves a stored record. A new activity plus a fresh agreement arms another
        // try, which now succeeds with that record's openId.
        SdkInterface.LoginWithQQ();
        events();
        String openId = record().open_id;
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(main.class).setup();
        SdkInterface.tencentprivacyAgree();
        controller.pause().resume();
        JSONObject login = onlyEvent("login");
        assertEquals("Success", login.getString("result"));
        assertEquals(openId, login.getString("openId"));
    }

    @Test
    public void qqLoginSendsAccountAndProfileAndHadLoginFollowsIt() throws Exception {
        // Signed out, HadLogin returns 2, or 0 once WeChat is installed. After the QQ login it
        // returns 1 and also sends a login event for the record.
        assertEquals(2, SdkInterface.HadLogin());
        install("com.tencent.mm");
        assertEquals(0, SdkInterface.HadLogin());

        SdkInterface.LoginWithQQ();
        JSONObject login = onlyEvent("login");
        UserLoginRet record = record();
        assertEquals("Success", login.getString("result"));
        assertEquals("2", login.getString("platform"));
        assertEquals(record.open_id, login.getString("openId"));
        assertEquals(record.token, login.getString("token"));
        assertTrue(login.getString("nicheng").length() > 0);

        assertEquals(1, SdkInterface.HadLogin());
        assertEquals(record.open_id, onlyEvent("login").getString("openId"));

        // After logout, HadLogin no longer returns 1.
        SdkInterface.Logout();
        assertEquals("Success", onlyEvent("logout").getString("result"));
        assertNotEquals(1, SdkInterface.HadLogin());
    }

    @Test
    public void weChatLoginNeedsWeChat() throws Exception {
        // Without com.tencent.mm installed, WeChat login fails at once. With it installed, the
        // login reports platform "1".
        SdkInterface.LoginWithWX();
        assertEquals("Failed", onlyEvent("login").getString("result"));

        install("com.tencent.mm");
        SdkInterface.LoginWithWX();
        assertEquals("1", onlyEvent("login").getString("platform"));
    }

    @Test
    public void tokenInfoGivesThePlatformsKey() throws Exception {
        SdkInterface.LoginWithQQ();
        events();
        // For QQ, openKey and payToken are both the record's pay_token. For WeChat, openKey is the
        // record's token.
        SdkInterface.GetTokenInfo();
        JSONObject token = onlyEvent("getToken");
        assertEquals(record().pay_token, token.getString("openKey"));
        assertEquals(record().pay_token, token.getString("payToken"));

        SdkInterface.Logout();
        install("com.tencent.mm");
        SdkInterface.LoginWithWX();
        events();
        SdkInterface.GetTokenInfo();
        assertEquals(record().token, onlyEvent("getToken").getString("openKey"));
    }

    @Test
    public void wakeupKeepsTheSameAccountAndAsksAboutAnother() throws Exception {
        SdkInterface.LoginWithQQ();
        events();
        String local = record().open_id;

        // A QQ wakeup for the account already signed in sends nothing and shows no dialog.
        controller.newIntent(wakeup(2, local));
        assertEquals(Collections.emptyList(), events());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A wakeup for another account asks with diff_account_title. The positive button keeps the
        // local account and sends nothing.
        controller.newIntent(wakeup(2, "another"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.diff_account_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Collections.emptyList(), events());
        assertEquals(local, record().open_id);

        // The neutral button instead logs in the wakeup's account, here "pulled" on platform 1.
        controller.newIntent(wakeup(1, "pulled"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        JSONObject login = onlyEvent("login");
        assertEquals("pulled", login.getString("openId"));
        assertEquals("1", login.getString("platform"));
    }

    @Test
    public void wakeupWithNobodySignedInLogsOutAndWeChatsEntryHandsItOn() throws Exception {
        // With nobody signed in, any wakeup produces a successful logout.
        controller.newIntent(wakeup(2, "someone"));
        assertEquals("Success", onlyEvent("logout").getString("result"));

        // WXEntryActivity finishes itself and hands its wakeup on, which yields the same logout.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wakeup(1, "someone")).create().get();
        assertTrue(entry.isFinishing());
        onlyEvent("logout");
    }

    @Test
    public void screenCapturerAsksLua() throws Exception {
        // The capturer's request reaches Lua's __onScreenShot with the file name screenShot.png.
        YSDKApi.getScreenCapturer().caputureImage();
        assertEquals(Collections.singletonList("screenShot.png"), lua("__onScreenShot"));
    }
}
