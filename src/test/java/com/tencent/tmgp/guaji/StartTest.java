/*
 * Checks what launch leaves in place: a LuaGLSurfaceView as the content, CrashHandler as the
 * default handler, and the activity registered with SdkInterface. It also checks the package
 * config sent to Lua, the lifecycle calls forwarded to YSDK, and that Init("false") holds events
 * back.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import SDK.SdkInterface;
import game.packageInterface.packageInterface;

import java.util.Arrays;

import org.cocos2dx.games.CrashHandler;
import org.cocos2dx.games.LuaGLSurfaceView;
import org.json.JSONObject;
import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void startShowsTheGameAndForwardsTheLifecycleToYsdk() throws Exception {
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertSame(game, SdkInterface.getCurrentActivity());

        packageInterface.GetPackageConfig();
        JSONObject packageConfig = onlyEvent("GetPackageConfig");
        assertEquals("SDK/SdkInterface", packageConfig.getString("AndroidMethodPath"));
        assertEquals("Tencent", packageConfig.getString("SDKName"));

        // The expected list starts with launch's own onResume, because onCreate and onStart are
        // not logged under YSDK.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onRestart", "onResume", "onPause", "onStop", "onDestroy"),
                logs("YSDK"));
    }

    @Test
    public void sdkInterfaceSendsThePackageConfig() throws Exception {
        SdkInterface.GetPackageConfig();
        JSONObject config = onlyEvent("GetPackageConfig");
        assertEquals("Success", config.getString("result"));
        assertEquals("true", config.getString("ShowDefaultSplash"));
    }

    /**
     * Login and token requests made before Init("true") are not delivered later. Only initSDK
     * arrives.
     */
    @Test
    public void eventsWaitForLuasInit() throws Exception {
        SdkInterface.tencentprivacyAgree();
        SdkInterface.LoginWithQQ();
        SdkInterface.GetTokenInfo();
        SdkInterface.Init("false");
        assertEquals(0, events().size());

        SdkInterface.Init("true");
        assertEquals("true", onlyEvent("initSDK").getString("hasShareFunc"));
    }
}
