package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x Lua bridge: Lua is not here, so each call is logged under the tag
 * "LuaBridge" as "function value", where runs and tests read what Lua would have received.
 */
public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "LuaBridge";

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i(TAG, luaFunctionName + " " + value);
        // Always 0 here; the engine returns what the Lua function returned.
        return 0;
    }
}
