package com.dravaren.featurepack;

public final class R { public static final class layout {
        public static final int internalbrowser=0x7f030000;
        public static final int splashscreen=0x7f030002;
    }
    public static final class style {
        public static final int InternalBrowser=0x7f080001;
        public static final int SplashScreen=0x7f080000;
    }
    public static final class drawable {
        public static final int icon=0x7f020024;
        public static final int splashscreen=0x7f020027;
    }
    public static final class id {
        public static final int splashscreen=0x7f05001e;
        public static final int webview=0x7f050005;
    }
    public static final class string {
        public static final int app_name=0x7f06001c;
        public static final int google_games_app_id=0x7f06001b;
    }
}
