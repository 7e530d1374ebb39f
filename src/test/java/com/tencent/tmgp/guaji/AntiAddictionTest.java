/*
 * Feeds made-up notices to YSDK's anti-addiction listener and checks what the game shows. A type-1
 * notice opens one dialog, and a type-3 notice opens a popup with a WebView. Each shown notice
 * logs one report under YSDK. Closing either one clears SdkInterface.mAntiAddictExecuteState, and
 * closing the modal-1 popup also sends logout to Lua.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.PopupWindow;

import SDK.SdkInterface;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

public class AntiAddictionTest extends GameTest {
    /**
     * JUnit runs GameTest.launch first, so agreement happens on an already launched game.
     */
    @Before
    public void agree() {
        SdkInterface.tencentprivacyAgree();
    }

    /**
     * Only type and modal vary between tests. The title is what the dialog assertion reads back,
     * and the url is what the popup's WebView should load.
     */
    private static AntiAddictRet notice(int type, int modal) {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = type;
        ret.modal = modal;
        ret.title = "防沉迷";
        ret.content = "今日游戏时间已用完";
        ret.url = "https://example.com/notice";
        return ret;
    }

    /**
     * The YSDK log also holds lifecycle entries such as onResume, so retainAll keeps only the two
     * report messages these tests expect.
     */
    private static List<String> reports() {
        List<String> reports = logs("YSDK");
        reports.retainAll(Arrays.asList("reportAntiAddictExecute 1", "reportAntiAddictExecute 3"));
        return reports;
    }

    @Test
    public void timeLimitDialogShowsOnceUntilItsButton() throws Exception {
        YSDKApi.getAntiAddictListener().onTimeLimitNotify(notice(1, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("防沉迷", shadowOf(dialog).getTitle().toString());

        // A second notice while the dialog is up leaves the same dialog as the latest one and adds
        // no report. The reports stay exactly ["reportAntiAddictExecute 1"].
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(notice(2, 0));
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.singletonList("reportAntiAddictExecute 1"), reports());

        // Confirming the dialog sends nothing to Lua but clears the execute state.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Collections.emptyList(), events());
        assertFalse(SdkInterface.mAntiAddictExecuteState);
    }

    @Test
    public void webNoticeShowsTheUrlAndModalOneLogsOut() throws Exception {
        // Type 3 with modal 1: the popup route that ends in a logout when closed.
        YSDKApi.getAntiAddictListener().onLoginLimitNotify(notice(3, 1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView web = popup.getContentView().findViewById(Tencent.SDK.R.id.pop_window_webview);
        assertEquals("https://example.com/notice", shadowOf(web).getLastLoadedUrl());
        assertEquals(Collections.singletonList("reportAntiAddictExecute 3"), reports());

        popup.getContentView().findViewById(Tencent.SDK.R.id.pop_window_close).performClick();
        assertFalse(popup.isShowing());
        assertFalse(SdkInterface.mAntiAddictExecuteState);
        onlyEvent("logout");
    }
}
