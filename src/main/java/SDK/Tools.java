/*
 * Forwards event strings to Lua global functions, running each call on the Cocos2d-x GL thread.
 */
package SDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Tools
{	
	/**
	 * Read once when Tools is first used, so setCurrentActivity must run before that.
	 */
	private static Cocos2dxActivity currentActivity = SdkInterface.getCurrentActivity();
	public static void CallLua(final String event){
	    currentActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("__onUserEvent", event);
			}
		});
	}
	
	public static void CallScreenShot(final String event){
	    currentActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("__onScreenShot", event);
			}
		});
	}
}
