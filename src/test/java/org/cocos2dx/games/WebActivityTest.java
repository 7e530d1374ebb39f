package org.cocos2dx.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.tencent.tmgp.guaji.GameTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends GameTest {
    /**
     * Built anew for each test from the intent the game started, together with the client attached
     * to its WebView.
     */
    private WebActivity web;
    private WebViewClient client;

    @Before
    public void openWeb() {
        // The message is JSON whose url key names the page.
        UserCmd.ChangeWebActivity("{\"url\":\"https://example.com/\"}");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        client = shadowOf(web._webView).getWebViewClient();
    }

    @Test
    public void pageLoadsTheUrlAndItsLinksAndDialsTel() {
        assertEquals("https://example.com/", shadowOf(web._webView).getLastLoadedUrl());
        // Progress 100 hides the progress bar.
        shadowOf(web._webView).getWebChromeClient().onProgressChanged(web._webView, 100);
        assertEquals(View.GONE, web._processBar.getVisibility());

        // An ordinary link returns true and is loaded in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web._webView, "https://example.com/next"));
        assertEquals("https://example.com/next", shadowOf(web._webView).getLastLoadedUrl());

        // A tel: link starts ACTION_VIEW, while the js-call tel command starts ACTION_DIAL with
        // its number.
        client.shouldOverrideUrlLoading(web._webView, "tel:10086");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());

        client.shouldOverrideUrlLoading(web._webView, "js-call://{\"cmd\":\"tel\",\"number\":\"10010\"}");
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:10010"), call.getData());
    }

    @Test
    public void jsCommandsReachLua() throws Exception {
        // A command with no action of its own reaches Lua as webCmd, with the whole JSON as data.
        // share goes the same way.
        client.shouldOverrideUrlLoading(web._webView, "js-call://{\"cmd\":\"gameCmd\",\"id\":5}");
        JSONObject cmd = onlyEvent("webCmd");
        assertEquals(5, cmd.getJSONObject("data").getInt("id"));

        client.shouldOverrideUrlLoading(web._webView, "js-call://{\"cmd\":\"share\"}");
        assertEquals("share", onlyEvent("webCmd").getJSONObject("data").getString("cmd"));

        // closeWeb sends webClose with its JSON as data and finishes the activity.
        client.shouldOverrideUrlLoading(web._webView, "js-call://{\"cmd\":\"closeWeb\",\"reason\":\"done\"}");
        JSONObject close = onlyEvent("webClose");
        assertEquals("done", close.getJSONObject("data").getString("reason"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pickedFileGoesBackToThePageCallback() {
        // openFileChooser starts a chooser for a result, and callName names the page function that
        // receives the pick.
        client.shouldOverrideUrlLoading(web._webView, "js-call://{\"cmd\":\"openFileChooser\",\"callName\":\"onPicked\"}");
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // A cancelled pick loads nothing new. lua("") is called only to idle the looper.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        lua("");
        assertEquals("https://example.com/", shadowOf(web._webView).getLastLoadedUrl());

        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        lua("");
        assertEquals("javascript:onPicked(\"content:\\/\\/media\\/1\")", shadowOf(web._webView).getLastLoadedUrl());
    }

    @Test
    public void closeButtonTellsLuaAndCloses() throws Exception {
        // The close button is the first child of the first child of the WebView's parent. It sends
        // webClose with null data.
        ViewGroup page = (ViewGroup) web._webView.getParent();
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        JSONObject close = onlyEvent("webClose");
        assertTrue(close.isNull("data"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void messageWithoutUrlOpensNothing() {
        // Without a url key, no activity is started.
        UserCmd.ChangeWebActivity("{\"page\":\"https://example.com/\"}");
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
