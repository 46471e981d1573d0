package com.taldeno.autoupdateapk;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020092;
    }
    public static final class id {
    }
    public static final class layout {
        public static final int main=0x7f03009e;
    }
    public static final class string {
        public static final int Select_to_install=0x7f070018;
        public static final int app_name=0x7f070000;
        public static final int hello=0x7f070017;
        public static final int update=0x7f07001a;
        public static final int update_available=0x7f070019;
    }
}
