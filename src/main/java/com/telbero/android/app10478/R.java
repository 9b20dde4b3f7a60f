package com.telbero.android.app10478;

public final class R {
    private R() {}

    public static final class bool {
        public static int isTabletApp = 0x7f050002;

        private bool() {}
    }

    public static final class color {
        public static int primary_dark = 0x7f0600d9;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher = 0x7f080088;
        public static int sg_unified_launch_screen_2 = 0x7f08009f;
        public static int sg_unified_launch_screen_tablet_2 = 0x7f0800a0;

        private drawable() {}
    }

    public static final class id {
        public static int UnifiedLaunchScreenLayer1 = 0x7f090006;
        public static int UnifiedLaunchScreenLayer2 = 0x7f090007;
        public static int bottomConstraint2 = 0x7f09005e;
        public static int ivSplashScreen = 0x7f0900c1;
        public static int leadingConstraint2 = 0x7f0900c4;
        public static int topConstraint2 = 0x7f090139;
        public static int trailingConstraint2 = 0x7f09013c;

        private id() {}
    }

    public static final class integer {
        public static int react_native_dev_server_port = 0x7f0a0005;
        public static int react_native_inspector_proxy_port = 0x7f0a0006;

        private integer() {}
    }

    public static final class layout {
        public static int sg_splashscreen_container = 0x7f0c0043;
        public static int unified_launch_screen_tablet = 0x7f0c0047;
        public static int unified_splash_screen = 0x7f0c0048;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_push_notification_shopping_cart = 0x7f0d0001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001d;
        public static int default_notification_channel_id = 0x7f0f0066;
        public static int default_web_client_id = 0x7f0f0067;
        public static int firebase_database_url = 0x7f0f0073;
        public static int gcm_defaultSenderId = 0x7f0f0074;
        public static int google_api_key = 0x7f0f0078;
        public static int google_app_id = 0x7f0f0079;
        public static int google_crash_reporting_api_key = 0x7f0f007a;
        public static int google_storage_bucket = 0x7f0f007b;
        public static int project_id = 0x7f0f0085;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f100007;
        public static int SplashScreen_Fullscreen = 0x7f1000d7;

        private style() {}
    }

}
