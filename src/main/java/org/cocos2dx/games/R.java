package org.cocos2dx.games;

public final class R {
	    private R() {}
	    public static final class string {
	    	public static final int cc2dx_games_webview_file_choose;
	    	public static final int cc2dx_games_webview_close_web;
	    	public static final int cc2dx_games_notice_exception;
	        private string() {}
	        static {
	        	cc2dx_games_notice_exception = 2131427330;
	        	cc2dx_games_webview_close_web = 2131427331;
	        	cc2dx_games_webview_file_choose = 2131427332;
	        }
	     }
	    
	    public static final class layout {
	        public static final int web_layout;
	        private layout() {}
	        static {
	        	web_layout = 2131296311;
	        }
	     }

	    public static final class drawable {
	        public static final int cc2d_game_close_web;
	        private drawable() {}
	        static {
	        	cc2d_game_close_web = 2131099659;
	        }
	     }
    }
