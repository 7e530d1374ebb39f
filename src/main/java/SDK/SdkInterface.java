/*
 * Bridges the Cocos2d-x Lua game and the YSDK library: it wires the SDK's login, wakeup,
 * anti-addiction and payment callbacks, and turns their results into JSON events that
 * Tools.CallLua hands to Lua. The activity must be set with setCurrentActivity before init or any
 * lifecycle forward, since nearly every method uses it. A successful login flows from
 * OnLoginNotifyCallBack to QueryMyInfo, then to OnRelationNotifyCallBack, which stores the first
 * person's profile in the static fields and calls letUserLogin to send the success event. The
 * static flags finishedLuaInit, isFirstLogin and mAntiAddictExecuteState gate which events are
 * sent and which prompts are shown.
 */
package SDK;

import Tencent.SDK.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class SdkInterface {
	private static final  String LOG_TAG = "YSDK";
	private static String  SDKVersion = "1";
	/**
	 * Used by the dialogs, the lifecycle forwards and the package checks, so it must be set before
	 * any of them run.
	 */
	private static Cocos2dxActivity currentActivity;
	/**
	 * Holds an ePlatform value as an int; it is overwritten both by wakeup callbacks and by
	 * letUserLogin.
	 */
	public static int platform = ePlatform.None.val();
	/**
	 * Set by init and consumed by the first resume, so the automatic login is attempted only once
	 * per init.
	 */
	private static boolean  isFirstLogin = false;
	/**
	 * Set only by Init("true") and never cleared; until then, Init, GetTokenInfo and letUserLogin
	 * build their events but drop them.
	 */
	private static boolean  finishedLuaInit= false;
	/**
	 * The four profile strings stay empty until a relation query succeeds, and Logout empties them
	 * again.
	 */
	private static String nicheng = "";
	private static String gender = "";
	private static String provice = "";
	private static String city = "";
	
	/**
	 * Guards the anti-addiction prompts so that a second prompt is not stacked while one is still
	 * on screen.
	 */
	public static boolean mAntiAddictExecuteState = false;
	public static boolean isAgreePricay = false;
	public  static Cocos2dxActivity getCurrentActivity(){
		return currentActivity;
	}
	public  static void setCurrentActivity(Cocos2dxActivity activity){
		currentActivity = activity;
	}
	
	public static void init(){
		YSDKApi.init();
		YSDKApi.onCreate(currentActivity);
		YSDKApi.handleIntent(currentActivity.getIntent());
		// CallScreenShot only queues the Lua call on the GL thread, so the decode reads whatever
		// screenShot.png exists in the app's files directory at that moment;
		// BitmapFactory.decodeFile returns null if it cannot decode the file.
		YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
			public Bitmap caputureImage() {
				Tools.CallScreenShot("screenShot.png");
				return BitmapFactory.decodeFile("/data/data/" + currentActivity.getApplicationInfo().packageName + "/files/screenShot.png");
			}
		});
		YSDKApi.setUserListener(new UserListener() {
			public void OnLoginNotify(UserLoginRet ret) {
				OnLoginNotifyCallBack(ret);
			}
			
			public void OnRelationNotify(UserRelationRet ret) {
				OnRelationNotifyCallBack(ret);
			}

			@Override
			public void OnWakeupNotify(WakeupRet ret) {
				OnWakeupNotifyCallBack(ret);
			}
		});
		YSDKApi.setBuglyListener(new BuglyListener() {

			@Override
			public byte[] OnCrashExtDataNotify() {
				return null;
			}

			@Override
			public String OnCrashExtMessageNotify() {
				return null;
			}
		});
		YSDKApi.setAntiAddictListener(new AntiAddictListener() {

			@Override
			public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
				onTimeLimitNotifyCallBack(antiAddictRet);
			}

			@Override
			public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
				onLoginLimitNotifyCallBack(antiAddictRet);
			}
		});
		
		// Runs last in init, so it overrides any status set before init was called.
		YSDKApi.setSensitivePermissionSwitchStatus(false);
		isFirstLogin = true;
		
	}
	public static void startSensitiveStatus(){
		YSDKApi.setSensitivePermissionSwitchStatus(true);
	}
	
	public static void destory(){		
		YSDKApi.onDestroy(currentActivity);
	}
	public static void restart(){
		YSDKApi.onRestart(currentActivity);
	}
	public static void pause(){		
		YSDKApi.onPause(currentActivity);
	}
	
	public static void stop(){		
		YSDKApi.onStop(currentActivity);
	}
	public static void resume(){		
		YSDKApi.onResume(currentActivity);
		// Auto-login with ePlatform.None is deferred to the first resume after init instead of
		// running inside init itself.
		if(isFirstLogin)
		{
			isFirstLogin = false;
			YSDKApi.login(ePlatform.None);// 调用自动登录
		}
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		YSDKApi.onActivityResult(requestCode, resultCode, data );
	}
	public static void onNewIntent(Intent intent) {
		YSDKApi.handleIntent(intent);
	}
	//============================================登陆============================================================
	private static ePlatform getPlatform() {
		// Returns ePlatform.None whenever the stored login record's flag is non-zero, and callers
		// treat None as "not logged in".
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		if (0 == ret.flag) {
			Log.d("LYDebug","getPlatform ok platform = " + ret.platform);
			return ePlatform.getEnum(ret.platform);
		} else {
			Log.d("LYDebug","getPlatform err flag = " + ret.flag);
			return ePlatform.None;
		}
	}
	
	private static boolean IsInstalledWinXin(){
		boolean YSDKIsInstalledWinXin =  YSDKApi.isPlatformInstalled(ePlatform.WX);
		Log.d("YSDKIsInstalledWinXin = ",""+YSDKIsInstalledWinXin );
		if(YSDKIsInstalledWinXin)
		{
			return true; 
		}
		else
		{
			return false;
		}
	}
	/**
	 * Closes nothing on its own: the positive button's handler is empty, and the dialog cannot be
	 * cancelled by tapping outside it or pressing back.
	 */
	private static void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        builder.setMessage(msg);
        builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
	/**
	 * Only failure flags produce an event here; a success (flag 0) and flag 3105 leave jObject
	 * null, because the success event comes later from letUserLogin and Logout sends its own
	 * logout event.
	 */
	private static void OnLoginNotifyCallBack(UserLoginRet ret) {
		Log.d("LYDebug", "OnLoginNotifyCallBack : " + ret.flag);
		JSONObject jObject = null;	
		Log.d("YSDKlogin callBack", "");
		Log.d("YSDKret.flag = ", ret.flag +"");
		System.out.print("logloglog"+ret.flag);
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "login");

		switch (ret.flag) {// 登陆回调
		case 0:// 登陆成功
			QueryMyInfo();// 查询个人资料
			// The anti-addiction timer is started for every successful login except those whose
			// login type is 2.
			if(ret.getLoginType()!=2){
				YSDKApi.setAntiAddictGameStart();
			}
			break;
		case 1002:
		case 2000:
		case 2001:
		case 2004:
		case 3100:
		case 3101: {
			Log.d("YSDKUser_LocalTokenInvalid", ret.toString());
			jsonMap.put("result", "Failed");
			jObject = new JSONObject(jsonMap);
		}
		break;
		case 1003:
		case 2002:
		{
			// These flags send an empty result string, not "Failed", so Lua can tell them apart
			// from a real failure.
			jsonMap.put("result", "");
			jObject = new JSONObject(jsonMap);
		}
		break;
		case 3105:
		{
			Logout();
		}
		break;
		default: {
			jsonMap.put("result", "Failed");
			jObject = new JSONObject(jsonMap);
		}
		break;
		}

		if (null != jObject) {
			Tools.CallLua(jObject.toString());
		}
	}
	
	private static void showMsg(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		builder.setMessage(msg);
		builder.setPositiveButton("text", null);
		builder.show();
	}
	//登陆成功回调
	private static void OnRelationNotifyCallBack(UserRelationRet ret) {
		// If the flag is non-zero or the persons list is empty, no login success event is ever
		// sent for this login.
		if(ret.flag == 0)
		{
			if (null != ret.persons) {
				if (ret.persons.size() > 0) {
					PersonInfo person = ret.persons.firstElement();
					nicheng = person.nickName;
					gender = person.gender;
					provice = person.province;
					city = person.city;
					Log.d("YSDKinfo------------", person.toString());
					letUserLogin();
				}
			}
		}
	}
	
	private static void SaveScreen() {
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "SaveScreen");
		JSONObject jObject = new JSONObject(jsonMap);
		Tools.CallLua(jObject.toString());
	}
	
	private static void OnWakeupNotifyCallBack(WakeupRet ret) {
		Log.d("YSDKOnWakeupNotifyCallBack", "OnWakeupNotifyCallBack");
		Log.d("YSDKflag = ", ret.flag+"");
		Log.d("YSDKplatform = ", ret.platform+"");
		platform = ret.platform;
		// Flag 3302 does nothing; 3303 asks the player which account to keep; every other flag,
		// including 3301, logs out.
		if(3302 != ret.flag)
		{
			if (ret.flag == 3303) {
				showDiffLogin();
			} else if(ret.flag == 3301) {
				Logout();
			} else {
				Logout();
			}
		}

	}
	/**
	 * When ret.ret is 0, the result depends on payState, and any payState other than -1 to 2 sends
	 * the event with no result key. Otherwise it depends on ret.flag, where 3100 first sends a
	 * separate "needLogin" pay event and then a "Failed" one.
	 */
	private static void OnPayNotifyCallBack(PayRet ret) {
		Log.d("YSDKpay callBack", "");
		Log.d("YSDKret.flag = ", ret.flag +"");
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "pay");
		if(0 == ret.ret)
		{
			switch (ret.payState) {
			case -1:
				jsonMap.put("result", "Failed");
				break; 
			case 0:
			{
				UserLoginRet uret = new UserLoginRet();
				YSDKApi.getLoginRecord( uret );
				String str = "";
				// openKey is the pay token for QQ logins, the access token for WX logins, and
				// empty for any other platform; payToken is always sent as well.
				if( SdkInterface.getPlatform() == ePlatform.QQ )
				{
					str = uret.getPayToken();
				}
				else if( SdkInterface.getPlatform() == ePlatform.WX )
				{
					str = uret.getAccessToken();
				}
				
				jsonMap.put("result", "Success");
				jsonMap.put("payChannel", ret.payChannel+"");
				jsonMap.put("provideState", ret.provideState +"");
				jsonMap.put("extendInfo", ret.extendInfo+"");
				jsonMap.put("pf", YSDKApi.getPf());
				jsonMap.put("pfkey", YSDKApi.getPfKey());
				jsonMap.put("openKey", str);
				jsonMap.put("payToken", uret.getPayToken());
				
			}
			break;
			case 1:
				jsonMap.put("result", "Failed");
				break;
			case 2:
				jsonMap.put("result", "Failed");
				break; 
			}

			JSONObject jObject = new JSONObject(jsonMap);	
			Tools.CallLua(jObject.toString());
		}
		else
		{
			switch(ret.flag)
			{
			case -1:
				jsonMap.put("result", "Failed");

				break;	
			case 4001:
				jsonMap.put("result", "Failed");

				break;
			case 4002:
				jsonMap.put("result", "Failed");

				break;
			case 3100:
			{
				Map<String, Object> jsonMap2 = new HashMap<String, Object>();
				jsonMap2.put("event", "pay");
				jsonMap2.put("result", "needLogin");
				JSONObject jObject2 = new JSONObject(jsonMap2);
				Tools.CallLua(jObject2.toString());
				jsonMap.put("result", "Failed");
			}
				break;
			default:
				jsonMap.put("result", "Failed");

			}
			JSONObject jObject = new JSONObject(jsonMap);	
			Tools.CallLua(jObject.toString());
		}
	}
	/**
	 * Builds the same pf, pfkey, openKey and payToken fields as a successful payment, but sends
	 * them only after Lua has finished initializing.
	 */
	public static void GetTokenInfo()
	{
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "getToken");
		
		UserLoginRet uret = new UserLoginRet();
		YSDKApi.getLoginRecord( uret );
		String str = "";
		if( SdkInterface.getPlatform() == ePlatform.QQ )
		{
			str = uret.getPayToken();
		}
		else if( SdkInterface.getPlatform() == ePlatform.WX )
		{
			str = uret.getAccessToken();
		}
		
		jsonMap.put("result", "Success");
		jsonMap.put("pf", YSDKApi.getPf());
		jsonMap.put("pfkey", YSDKApi.getPfKey());
		jsonMap.put("openKey", str);
		jsonMap.put("payToken", uret.getPayToken());
		
		JSONObject jObject = new JSONObject(jsonMap);
		if(finishedLuaInit)
		{
			Tools.CallLua(jObject.toString());
		}
		
	}
	
	/**
	 * Enables the sensitive-permission switch before init runs; init then registers the listeners
	 * and arms the auto-login for the next resume.
	 */
	public static void tencentprivacyAgree(){
		startSensitiveStatus();
		isAgreePricay = true;
		init();
	}
	
	public static void GetPackageConfig()
	{
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		
		jsonMap.put("result", "Success");
		jsonMap.put("event", "GetPackageConfig");
		jsonMap.put("ShowDefaultSplash", "true");
		jsonMap.put("ShowChannelSplash", "true");
		JSONObject jObject = new JSONObject(jsonMap);
		Tools.CallLua(jObject.toString());
		
	}
	/**
	 * Any argument other than exactly "true" leaves finishedLuaInit unchanged, so an earlier
	 * Init("true") keeps events flowing.
	 */
	public static void Init(String hasLuaInit)
	{
		if("true".equals(hasLuaInit))
			finishedLuaInit = true;
		
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "initSDK");
		jsonMap.put("result", "Success");
		jsonMap.put("hasSwitchAccount", "false");
		jsonMap.put("SDKVersion", SDKVersion);
		jsonMap.put("hasQuestionSubmit", "false");
		jsonMap.put("hasWebPlatformUI", "false");
		jsonMap.put("hasShareFunc", "true");
		jsonMap.put("hasNotifaction", "true");
		JSONObject jObject = new JSONObject(jsonMap);
		if(finishedLuaInit)
		{
			Tools.CallLua(jObject.toString());
		}
		
		
	}
	
	/**
	 * If a login record already exists, the SDK login is skipped and the stored session is
	 * reported straight to Lua.
	 */
	public static void LoginWithQQ() {

		if (getPlatform() == ePlatform.None) {
			YSDKApi.login(ePlatform.QQ);// 调用QQ登录
		} else {
			//用户已登陆
			letUserLogin();
		}
	}
	public static void LoginWithWX() {

		if (getPlatform() == ePlatform.None) {
			Log.d("LYDebug","LoginWithWX None");
			YSDKApi.login(ePlatform.WX);// 调用微信登录
		} else {
			//用户已登陆
			Log.d("LYDebug","LoginWithWX letUserLogin");
			letUserLogin();
		}
	}
	/**
	 * Returns 1 after reporting the stored login, 0 when logged out with WX installed, and 2 when
	 * logged out without it.
	 */
	public static int HadLogin() {
		if (getPlatform() == ePlatform.None) {
			//用户未登陆
			if(IsInstalledWinXin()){
				Log.d("LYDebug","HadLogin 0");
				return 0;
			}else{
				Log.d("LYDebug","HadLogin 2");
				return 2;
			}
		} else {
			letUserLogin();
			return  1;
		}
	}
	//退出登录
	public static void Logout() {
		// The event is sent regardless of finishedLuaInit; the profile fields are cleared, so a
		// later letUserLogin reports empty strings.
		YSDKApi.logout();// 注销
		CleanMyInfo();
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "logout");
		jsonMap.put("result", "Success");
		JSONObject jObject = new JSONObject(jsonMap);
		Tools.CallLua(jObject.toString());
	}

	//============================================支付============================================================
	public static void LaunchPay(final String openId,final String zoneId,final String value)
	{
		// pay decodes resources and calls the SDK, and here it always runs on the activity's UI
		// thread rather than the caller's thread.
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e("YSDKapp installed123456" + openId, "app installed12345"+zoneId);
				pay(openId,zoneId,value);
			}
		});
	}
	private static void pay(final String openId,final String zoneId,final String value) {
		// The icon is passed to recharge as PNG bytes; PNG is lossless, so the quality value 100
		// has no effect.
		Bitmap iconData = BitmapFactory.decodeResource(currentActivity.getResources(), R.drawable.icon_yuanbao);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		iconData.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] iconDataBuffer = baos.toByteArray();

		YSDKApi.recharge(zoneId, value, false, iconDataBuffer, "ysdkExt",
				new PayListener() {
					public void OnPayNotify(PayRet ret) {
						OnPayNotifyCallBack(ret);
					}
				});
		// recharge has already been started before this check, so when the package is missing Lua
		// gets an immediate "Failed" pay event, and the listener may still report its own result
		// later.
		if (isAppInstalled("com.tencent.unipay")) {
			Log.d("YSDKapp installed", "app installed");
		} else {
			Map<String, Object> jsonMap = new HashMap<String, Object>();
			jsonMap.put("event", "pay");
			jsonMap.put("result", "Failed");
			JSONObject jObject = new JSONObject(jsonMap);
			Tools.CallLua(jObject.toString());
		}			
	}
	//============================================其他============================================================

	private static void QueryMyInfo() {// 查询用户个人信息
		// The answer arrives through OnRelationNotify, which continues the login flow.
		YSDKApi.queryUserInfo(getPlatform());
	}

	private static void CleanMyInfo() {// 清除用户个人信息
		nicheng = "";
		gender = "";
		provice = "";
		city = "";
	}
	
	private static void letUserLogin() {
		
		UserLoginRet ret = new UserLoginRet();
        // platform takes the return value of getLoginRecord, and ret is filled with the open id
        // and token used below.
        platform = YSDKApi.getLoginRecord(ret);
		ePlatform plat = ePlatform.getEnum(platform);
		int togamePlatform = 0;
		// Maps the platform to the game's codes: QQ becomes 2, WX becomes 1, anything else stays
		// 0. For example, a WX record gives togamePlatform = 1.
		if(plat == ePlatform.QQ)
		{
			Log.d("LYDebug","letUserLogin getEnum = qq");
			togamePlatform = 2;
			
		}
		else if(plat == ePlatform.WX)
		{
			Log.d("LYDebug","letUserLogin getEnum = wx");
			togamePlatform = 1;
		}
		// This second check reads the record again through getPlatform, whose flag test can
		// disagree with the first; when it finds QQ or WX, it overrides the value set above.
		if (getPlatform() == ePlatform.QQ) {
			Log.d("LYDebug","letUserLogin getPlatform = qq");
			togamePlatform = 2;
		} else if (getPlatform() == ePlatform.WX) {
			Log.d("LYDebug","letUserLogin getPlatform = wx");
			togamePlatform = 1;
		}
		
        String token = ret.token.toString();
		Log.d("LYDebug","letUserLogin = " + togamePlatform);
		
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("event", "login");
		jsonMap.put("result", "Success");
		jsonMap.put("openId", ret.open_id);
		jsonMap.put("token", token);
		jsonMap.put("platform", ""+togamePlatform);
		jsonMap.put("nicheng", nicheng);
		jsonMap.put("gender", gender);
		jsonMap.put("provice", provice);
		jsonMap.put("city", city);
		
        Log.d("YSDKePlatform.QQ = ", ePlatform.QQ.toString());
        Log.d("YSDKePlatform.WX = ", ePlatform.WX.toString());
		Log.d("YSDKplatform = ", platform +"");
		Log.d("YSDKtogamePlatform = ", togamePlatform+"");
		Log.d("YSDKnicheng = ", nicheng);
		Log.d("YSDKgender = ", gender);
		Log.d("YSDKprovice = ", provice);
		Log.d("YSDKcity = ", city);
		
		JSONObject jObject = new JSONObject(jsonMap);
		if(finishedLuaInit)
		{
			Tools.CallLua(jObject.toString());
		}
		
	}
	private static void showDiffLogin() {
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		builder.setTitle(R.string.diff_account_title);
		builder.setMessage(R.string.diff_account_content);
		builder.setPositiveButton(R.string.diff_account_local,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// 切换失败则注销
						if (!YSDKApi.switchUser(false)) {
							Logout();
						}
					}
				});
		builder.setNeutralButton(R.string.diff_account_pull,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// 使用拉起的账号登录
						if (!YSDKApi.switchUser(true)) {
							// 切换失败则注销
							Logout();
						}
					}
				});
		builder.show();
	}
	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, which is the only path
	 * that yields false.
	 */
	private static boolean isAppInstalled(String uri) {
		PackageManager pm = currentActivity.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	private static void onTimeLimitNotifyCallBack(AntiAddictRet antiAddictRet) {
		// A non-zero ret means there is no prompt to show, so the callback is ignored; the
		// login-limit callback below applies the same rule.
		if(antiAddictRet.ret == 0){//有提醒内容
			executeInstruction(antiAddictRet);
		}
	}

	private static void onLoginLimitNotifyCallBack(AntiAddictRet antiAddictRet) {
		if(antiAddictRet.ret == 0){//有提醒内容
			executeInstruction(antiAddictRet);
		}
	}

	//改变弹窗当前执行状态
	private static void changeExecuteState(boolean flag) {
		mAntiAddictExecuteState = flag;
	}

	//开始执行防沉迷提醒弹框
	private static void executeInstruction(AntiAddictRet antiAddictRet) {
		final int modal = antiAddictRet.modal;//确定退出参数给开发者内部使用
		// Types 1 and 2 show a blocking dialog, type 3 shows a web page in a popup, and any other
		// type is ignored.
		switch (antiAddictRet.type) {
		case 1:
		case 2:
			if(!mAntiAddictExecuteState){
				changeExecuteState(true);
				AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
				builder.setTitle(antiAddictRet.title);//使用防沉迷返回的提醒标题
				builder.setMessage(antiAddictRet.content);//使用防沉迷返回的提醒内容
				builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// With modal 1 the player is logged out and the process ends, so the state
						// reset below is only reached for other modal values.
						if(modal == 1){
							Logout();
							System.exit(0);//退出游戏

						}
						changeExecuteState(false);
					}
				});
				builder.setCancelable(false);
				builder.show();
				// Reported right after the dialog is shown, once per prompt that passes the guard.
				YSDKApi.reportAntiAddictExecute(antiAddictRet,System.currentTimeMillis());//上报一次使用防沉迷提醒框的行为
			}
			break;
		case 3:
			if(!mAntiAddictExecuteState){
				changeExecuteState(true);
				View popWindowView = View.inflate(currentActivity,R.layout.pop_window_web_layout,null);
				WebView webView = popWindowView.findViewById(R.id.pop_window_webview);
				final Button closeBtn = popWindowView.findViewById(R.id.pop_window_close);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new WebViewClient());
				// JavaScript is enabled and a plain WebViewClient is set before the page loads, so
				// the prompt page runs scripts and its links open inside this WebView.
				webView.loadUrl(antiAddictRet.url);
				// The popup is 1000 by 1000 pixels whatever the screen size; only the close button
				// dismisses it, because outside touches are turned off.
				final PopupWindow popWindow = new PopupWindow(popWindowView,1000,1000);
				popWindow.setTouchable(true);
				popWindow.setOutsideTouchable(false);
				popWindow.setBackgroundDrawable(new BitmapDrawable());
				closeBtn.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View view) {
						//处理弹框退出参数modal的情况
						if(modal == 1){
							Logout();
						}
						popWindow.dismiss();
						changeExecuteState(false);
					}
				});
				popWindow.showAtLocation(popWindowView, Gravity.CENTER, 0, 0);
			    YSDKApi.reportAntiAddictExecute(antiAddictRet,System.currentTimeMillis());//上报一次使用防沉迷提醒框的行为
			}
			break;
		}
	}
}
