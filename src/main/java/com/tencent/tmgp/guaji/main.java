/*
 * Sets up the game activity: after the game_2 setup it installs a crash handler, stores key/value
 * package settings in packageInterface, and registers itself with SdkInterface. Each later
 * lifecycle callback calls the superclass first and then the matching static SdkInterface method.
 */
package com.tencent.tmgp.guaji;

import SDK.SdkInterface;

import android.content.Intent;
import android.os.Bundle;

import game.packageInterface.packageInterface;

import org.cocos2dx.games.CrashHandler;
import org.cocos2dx.games.game_2;

public class main extends game_2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//捕获崩溃
		CrashHandler crashHandler = CrashHandler.getInstance();  
		crashHandler.init(getApplicationContext());
		
		packageInterface.setCurrentActivity(main.this);
		packageInterface.SetValue("result", "Success");
		packageInterface.SetValue("event", "GetPackageConfig");
		//以下示例配置参考
		packageInterface.SetValue("ShowDefaultSplash", "true");//是否显示包配默认黑屏启动
		packageInterface.SetValue("ShowChannelSplash", "true");
		// The slash-separated path names the same SDK.SdkInterface class imported here, so the two
		// must change together.
		packageInterface.SetValue("AndroidMethodPath", "SDK/SdkInterface");//SDK注入接口Java类路径(Java主类引用路径,不是包名)
		packageInterface.SetValue("SDKName", "Tencent");//SDK名称
		//**启动SDK注入
		SdkInterface.setCurrentActivity(main.this);
	}
	@Override
	protected void onDestroy(){
		// The superclass tears down first and SdkInterface is notified last.
		super.onDestroy();
		//**SDK注入
		SdkInterface.destory();
	}
	@Override
	protected void onStart(){
		super.onStart();
		//此处不需要写任何代码
	}
	@Override
	protected void onRestart(){
		super.onRestart();
		//**SDK注入
		SdkInterface.restart();
	}
	@Override
	protected void onResume(){
		super.onResume();
		//**SDK注入
		SdkInterface.resume();
	}
	@Override
	protected void onPause(){
		super.onPause();
		//**SDK注入
		SdkInterface.pause();
	}
	@Override
	protected void onStop(){
		super.onStop();
		//**SDK注入
		SdkInterface.stop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Request code, result code and intent go to SdkInterface unchanged, so it sees every
		// result that reaches this activity.
		super.onActivityResult(requestCode, resultCode, data);
		//**SDK注入
		SdkInterface.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		//**SDK注入
		SdkInterface.onNewIntent(intent);
	}
}
