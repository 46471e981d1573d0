package com.jalnedex.libs;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f040010;
        public static final int fade_out = 0x7f040011;
    }
    public static final class attr {
        public static final int extraInformation = 0x7f01012f;
        public static final int reflectionColor = 0x7f010130;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020092;
        public static final int nophoto = 0x7f0200ab;
    }
    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int btn_cancel_text = 0x7f070032;
        public static final int btn_ok_text = 0x7f070033;
        public static final int network_not_available = 0x7f070029;
        public static final int open_network_content = 0x7f070035;
        public static final int open_network_title = 0x7f070034;
        public static final int open_wifi_content = 0x7f070031;
        public static final int open_wifi_setting = 0x7f07002f;
        public static final int open_wifi_title = 0x7f070030;
        public static final int processing = 0x7f07002b;
        public static final int progressing = 0x7f07002c;
        public static final int server_busy = 0x7f07002a;
        public static final int server_response = 0x7f070027;
        public static final int unknown_error = 0x7f070028;
        public static final int wifi_connected = 0x7f07002d;
        public static final int wifi_not_connected = 0x7f07002e;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }
    public static final class styleable {
        public static final int[] MyGraphicsView = { 0x01010098, 0x0101014f, 0x7f01012f };
        public static final int MyGraphicsView_android_text = 0x00000001;
        public static final int MyGraphicsView_android_textColor = 0x00000000;
        public static final int MyGraphicsView_extraInformation = 0x00000002;
        public static final int[] ShimmerView = { 0x7f010130 };
        public static final int ShimmerView_reflectionColor = 0x00000000;
    }
}
