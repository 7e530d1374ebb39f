/*
 * Static bridge between the game and the web screen. It keeps the game_2 activity registered at
 * startup, passes message strings to Tools.CallLua, and turns a JSON request carrying a url into
 * opening the web activity on the UI thread.
 */
package org.cocos2dx.games;

import SDK.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCmd{
    /**
     * Stays null until game_2.onCreate calls SetActivity, so RefreshWeb or ChangeWebActivity
     * called earlier throws NullPointerException.
     */
    private static game_2 _activity=null;
    public static void SetActivity(game_2 activity){_activity=activity;}
    
    public static void SendMsgToGame(String msg){
        Tools.CallLua(msg);
    }
    
    public static void RefreshWeb(){
        _activity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void HideWeb(){
    }
    
    public static void CloseWebViewOnBackKey(){
    }
    
    public static void ShowWebWithRect(String msg) {
    }
    /**
     * msg must be a JSON object with a string "url", e.g. {"url":"page.html"}; malformed JSON or a
     * missing key is only printed and nothing opens.
     */
    public static void ChangeWebActivity(String msg){
        try {
            JSONObject jsobj = new JSONObject(msg);
            final String url=jsobj.getString("url");
            //打开页面
            _activity.runOnUiThread(new Runnable(){
                public void run() {
                	_activity.ChangeToWeb(url);
                }});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
