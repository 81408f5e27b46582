package com.solvatra.publicdata;

public final class R {
    /**
     * Generated resource id; must match the packaged resource table.
     */
    public static final class drawable {
        public static final int ic_launcher = 0x7f0200fe;
    }

    /**
     * Generated string ids; _Grade.examnames refers to these, so changes here must keep that table
     * aligned.
     */
    public static final class string {
        public static final int app_name = 0x7f080003;
        public static final int exam_rbqy = 0x7f080005;
        public static final int exam_wgzs = 0x7f080006;
        public static final int exam_wylayout = 0x7f080007;
        public static final int exam_wylife = 0x7f08000d;
        public static final int exam_wymid = 0x7f08000a;
        public static final int exam_wyroutine = 0x7f080008;
        public static final int exam_wytesuji = 0x7f08000b;
        public static final int exam_wywalk = 0x7f080009;
        public static final int exam_wyyose = 0x7f08000c;
        public static final int exam_xlgy = 0x7f080004;
    }

    /**
     * Generated style ids; must match the packaged resource table.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
    }
}
