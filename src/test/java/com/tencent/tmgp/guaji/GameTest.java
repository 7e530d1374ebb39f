/*
 * Base for the game tests. Each test starts from a fresh launch of main, with YSDK signed out and
 * unpaid. Lua-bound messages are read from the Robolectric log under Cocos2dxLuaJavaBridge.TAG
 * through one cursor shared by events, onlyEvent and lua. Every read advances that cursor, so a
 * test sees only what arrived after its previous read.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as the program does and reads what Lua receives; YSDK's record starts signed out. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<main> controller;
    protected main game;
    /**
     * Index of the next unread bridge log entry. Every lua call moves it to the end of the log,
     * whatever function was asked for.
     */
    private int read;

    @Before
    public void launch() {
        // Resets YSDK's login and paid state before the activity starts, so the launch sees
        // neither.
        YSDKApi.logout();
        YSDKApi.setPaidForTest(false);
        controller = Robolectric.buildActivity(main.class).setup();
        game = controller.get();
        // With an empty name the prefix is a single space, which messages such as "__onUserEvent
        // {...}" do not start with. This call therefore just skips everything logged during
        // launch.
        lua("");
    }

    /** What Lua's __onUserEvent received since the last read, as JSON. */
    protected List<JSONObject> events() throws Exception {
        List<JSONObject> events = new ArrayList<JSONObject>();
        for (String msg : lua("__onUserEvent")) {
            events.add(new JSONObject(msg));
        }
        return events;
    }

    /** The one event that Lua received since the last read, which must be the given one. */
    protected JSONObject onlyEvent(String event) throws Exception {
        List<JSONObject> events = events();
        // Uses the events themselves as the message, so a failure shows what actually arrived.
        assertEquals(events.toString(), 1, events.size());
        assertEquals(event, events.get(0).getString("event"));
        return events.get(0);
    }

    /** What the Lua function received since the last read; a read drops what other functions received. */
    protected List<String> lua(String function) {
        // Runs work posted to the main looper first, so its log entries exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG);
        List<String> received = new ArrayList<String>();
        for (; read < logs.size(); read++) {
            String msg = logs.get(read).msg;
            // For example, "__onUserEvent {"event":"login"}" read with function "__onUserEvent"
            // yields "{"event":"login"}". The required space keeps a longer name starting with the
            // same text from matching.
            if (msg.startsWith(function + " ")) {
                received.add(msg.substring(function.length() + 1));
            }
        }
        return received;
    }

    /**
     * Registers an empty package with Robolectric's package manager, so code that checks for an
     * installed app, such as com.tencent.mm, finds it.
     */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Unlike lua, keeps no cursor and returns every entry logged under the tag.
     */
    protected static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }
}
