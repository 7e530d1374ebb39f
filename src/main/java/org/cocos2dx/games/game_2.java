/*
 * Main game activity. Loading the class loads the native "game" library; onCreate registers the
 * activity with UserCmd so web requests can reach it, and a LuaGLSurfaceView is supplied as the
 * drawing surface. Static helpers pass local-notification requests to PSNative, and ChangeToWeb
 * starts WebActivity with the url as an intent extra.
 */
package org.cocos2dx.games;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.utils.PSNative;

public class game_2 extends Cocos2dxActivity {
	static {  
		System.loadLibrary("game");  
		Log.e("ss", "ss");
	}  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any UserCmd call that uses the activity.
		UserCmd.SetActivity(this);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);

		return glSurfaceView;
	}
    public static void addLocalNotify(String title,String text,String data,String idString,int delay){
    	PSNative.addNotify(title, text, data, idString, delay);
    }
    public static void removeLocalNotifyByType(String idString){
    	PSNative.removeLocalNotifyByType(idString);
    }
    public void ChangeToWeb(String url){
    	Intent intent=new Intent();
    	intent.putExtra("url", url);
    	intent.setClass(this, org.cocos2dx.games.WebActivity.class);
    	startActivity(intent);
    }
}
