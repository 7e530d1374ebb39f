package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import SDK.SdkInterface;
import game.packageInterface.packageInterface;

import java.util.Arrays;
import java.util.List;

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
        List<JSONObject> events = events();
        assertEquals(1, events.size());
        assertEquals("SDK/SdkInterface", events.get(0).getString("AndroidMethodPath"));
        assertEquals("Tencent", events.get(0).getString("SDKName"));

        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onRestart", "onResume", "onPause", "onStop", "onDestroy"),
                logs("YSDK"));
    }

    @Test
    public void sdkInterfaceSendsThePackageConfig() throws Exception {
        SdkInterface.GetPackageConfig();
        JSONObject config = events().get(0);
        assertEquals("GetPackageConfig", config.getString("event"));
        assertEquals("Success", config.getString("result"));
        assertEquals("true", config.getString("ShowDefaultSplash"));
    }

    @Test
    public void eventsWaitForLuasInit() throws Exception {
        SdkInterface.tencentprivacyAgree();
        SdkInterface.LoginWithQQ();
        SdkInterface.GetTokenInfo();
        SdkInterface.Init("false");
        assertEquals(0, events().size());

        SdkInterface.Init("true");
        List<JSONObject> events = events();
        assertEquals(1, events.size());
        assertEquals("initSDK", events.get(0).getString("event"));
        assertEquals("true", events.get(0).getString("hasShareFunc"));
    }
}
