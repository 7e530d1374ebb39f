/*
 * Runs the launch sequence as a test that prints instead of asserting. It resolves the launcher
 * from the package manager, steps through config, consent, Init and a pause-resume, and after each
 * step drains the main looper and prints only the bridge log lines that are new.
 */
package com.tencent.tmgp.guaji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import SDK.SdkInterface;
import game.packageInterface.packageInterface;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): under Robolectric, launches the activity that the manifest names as launcher,
 * plays the Lua side's start-up calls and prints each message that Lua receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Index of the next unprinted bridge log entry, so each print shows only new messages.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("launcher: " + launcher.getName());
        ActivityController<? extends Activity> game = Robolectric.buildActivity(launcher, launch).create().start().resume();
        print();
        packageInterface.GetPackageConfig();
        print();
        SdkInterface.tencentprivacyAgree();
        print();
        SdkInterface.Init("true");
        print();
        // After consent and Init, a pause-resume is what triggers the automatic login attempt.
        game.pause().resume();
        print();
    }

    private void print() {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<ShadowLog.LogItem> lua = ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG);
        for (; printed < lua.size(); printed++) {
            System.out.println("Lua <- " + lua.get(printed).msg);
        }
    }
}
