package game.packageInterface;

public final class R {
    private R(){

    }

    public static final class string{

        public static final int cc2dx_games_notice_exception = 0x7f0b0002;
        public static final int cc2dx_games_webview_close_web = 0x7f0b0003;
        public static final int cc2dx_games_webview_file_choose = 0x7f0b0004;

        private string(){

        }
    }

    public static final class layout{
        public static final int web_layout = 0x7f090037;

        private layout(){

        }
    }

    public static final class drawable{
        public static final int cc2d_game_close_web = 0x7f06000b;

        private drawable(){

        }
    }
}
