package org.cocos2dx.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends Activity {
	/**
	 * Records the last ordinary URL loaded through LoadWebUrl.
	 */
	private String LastWebUrl=null;
	
	/**
	 * Request code that lets onActivityResult recognise the image picker's result.
	 */
	private final int OpenFileChooserFlag=1;

	WebView _webView;
	ProgressBar _processBar;
	/**
	 * Name of the page function that receives a picked image URI; set by the openFileChooser
	 * command and kept for later picks.
	 */
	private String jsCallBackFuncName=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		//request window feature
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// InitUI then adds its own views over this layout with addContentView rather than
		// replacing it.
		setContentView(R.layout.web_layout);
		//init View
		InitUI(intent.getStringExtra("url"));
	}

	private void InitUI(String url) {
		//create layout
		LinearLayout contentView=new LinearLayout(this);
		contentView.setOrientation(LinearLayout.VERTICAL);
		addContentView(contentView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		//create close button
		//get screen
		DisplayMetrics metric = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metric);  
		//pixel
		int width = metric.widthPixels; 
		//create web close button
		int frameWidth=width*160/640; 
		int frameHeigh=frameWidth*68/160;
		LinearLayout frame=new LinearLayout(this);
		contentView.addView(frame, new LayoutParams(
				LayoutParams.FILL_PARENT, frameHeigh));
		frame.setBackgroundColor(Color.rgb(39, 42, 49));
		//get close button
		ImageButton closeButton=new ImageButton(this);
		closeButton.setBackgroundResource(R.drawable.cc2d_game_close_web);
		frame.addView(closeButton,new LayoutParams(
				frameWidth, frameHeigh));
		// The close button tells the game with no data attached and then finishes.
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SendWebCloseMsg(null);
				Close();
			}
		});	
		//create process bar
		_processBar=new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		_processBar.setHorizontalFadingEdgeEnabled(true);
		contentView.addView(_processBar,new LayoutParams(
				LayoutParams.FILL_PARENT, 10));
		// Starts at 50 until the first progress callback sets the real value.
		_processBar.setProgress(50);
		
		//create main content of web
		_webView = new WebView(this);
		contentView.addView(_webView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Every link goes through LoadWebUrl; because it returns true, the WebView never follows a
		// link on its own.
		_webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return LoadWebUrl(view,url);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				_processBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
				System.out.println("onPageFinished:"+url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				_processBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
				System.out.println("onPageStarted:"+url);
			}
			
		});
		// Works together with the page callbacks above: 100 hides the bar, and any lower value
		// shows it again and sets the value, so the bar ends in whichever state the last callback
		// left.
		_webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				System.out.println("newProgress:"+newProgress);
				if (newProgress == 100) {
					// 网页加载完毕，隐藏进度条
					_processBar.setVisibility(View.GONE);
				} else {
					// 网页正在加载，显示进度条
					if (_processBar.getVisibility() == View.GONE)
						_processBar.setVisibility(View.VISIBLE);
					_processBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		_webView.getSettings().setUseWideViewPort(true);
		_webView.getSettings().setJavaScriptEnabled(true);
		_webView.getSettings().setUseWideViewPort(true);
		_webView.getSettings().setBuiltInZoomControls(true);
		_webView.getSettings().setSupportZoom(true);
		_webView.loadUrl(url);
		
	}
	private void Close(){
		finish();
	}
	
    public boolean LoadWebUrl(WebView view,String url){
        //如果是JS CALL
        if(url.startsWith("js-call://")){
            url=url.substring("js-call://".length());
            DealJsFunc(url);
        }
        else if(url.startsWith("tel:")){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        else{        	
        	// Ordinary URLs are reloaded explicitly into the same view.
        	LastWebUrl=url;
            view.loadUrl(url);
            return true;
        }
		return true;
    }
    
    public void SendGameMsg(String msg){
    	UserCmd.SendMsgToGame(msg);
    }
    
    /**
     * Builds {"event":"webClose","result":"Success"} and adds the command object under "data" when
     * one is given; a JSON failure is only printed and nothing is sent.
     */
    public void SendWebCloseMsg(JSONObject data){
    	try {
    		JSONObject jsonObj = new JSONObject();
			jsonObj.put("event", "webClose");
	    	jsonObj.put("result", "Success");
			if(data!=null)
				jsonObj.put("data", data);
			UserCmd.SendMsgToGame(jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    /**
     * Same shape as the close message but with event "webCmd"; gameCmd and any unknown cmd both
     * end up here.
     */
    public void SendWebCmdMsg(JSONObject data){
    	try {
    		JSONObject jsonObj = new JSONObject();
			jsonObj.put("event", "webCmd");
	    	jsonObj.put("result", "Success");
			if(data!=null)
				jsonObj.put("data", data);
			UserCmd.SendMsgToGame(jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    //deal js func
    public void DealJsFunc(final String jsData){
    	//ensure main thread
    	runOnUiThread(new Runnable(){
			// A missing "cmd", or a missing "callName" or "number" for the commands that read
			// them, throws JSONException; it is printed and the command is dropped.
			public void run() {
				try {
			    	JSONObject obj=new JSONObject(jsData);
			    	String cmd=obj.getString("cmd");
			    	if(cmd.equals("closeWeb")){
			    		SendWebCloseMsg(obj);
			    		Close();
			    	}
			    	else if(cmd.equals("openFileChooser")){
			    		String callName=obj.getString("callName");
			    		SetJsCallBackName(callName);
			    		OpenFileChooser();
			    	}
			    	else if(cmd.equals("tel")){
			    		String number=obj.getString("number");
			    		CallTelephone(number);		    		
			    	}
			    	else if(cmd.equals("gameCmd")){
			    		SendWebCmdMsg(obj);		    		
			    	}
			    	else {
			    		SendWebCmdMsg(obj);		 
			    	}
		    	} catch (JSONException e) {
					e.printStackTrace();
				}
			}});
    }
    
    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    public void CallTelephone(String number){
    	//建立意图
    	Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+number));
    	//开启系统拨号器
    	startActivity(callIntent); 
    }
    private void SetJsCallBackName(String callName){
    	jsCallBackFuncName=callName;
    }
    /**
     * The pick comes back to onActivityResult under OpenFileChooserFlag.
     */
    public void OpenFileChooser(){
    	Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    	startActivityForResult(Intent.createChooser(intent, ""), 
    			OpenFileChooserFlag);    	
    }

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Picker results go to the page only when a callback name is set and a URI came back;
		// every other request code goes to the superclass.
		switch (requestCode)
		{
		case OpenFileChooserFlag:
			// nothing is returned when the chooser is cancelled
			if(jsCallBackFuncName!=null && data!=null && data.getData()!=null){
				String path=data.getData().toString();
				// quote the path so it stays a JS string literal
				CallJs("javascript:"+jsCallBackFuncName+"("+JSONObject.quote(path)+")");			 
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	/**
	 * Posts the script to the current thread's queue, so it loads after onActivityResult returns;
	 * nothing happens while no callback name is set.
	 */
	private void CallJs(final String cmd){
		 if(jsCallBackFuncName!=null){
			 new Handler().post(new Runnable() { 							
					public void run() {
						_webView.loadUrl(cmd);
					}
			    });
			 
		 }
    }
}
