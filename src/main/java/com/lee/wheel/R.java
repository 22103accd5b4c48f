package com.lee.wheel;

public final class R {
    public static final class attr {
        public static int animationDuration=0x7f010003;
        public static int gravity=0x7f010001;
        public static int unselectedAlpha=0x7f010005;
        public static int entries=0x7f010000;
        public static int spacing=0x7f010004;
        public static int galleryStyle=0x7f010002;
    }
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f040000;
        public static int activity_vertical_margin=0x7f040001;
        public static int wheel_height=0x7f040002;
    }
    public static final class drawable {
        public static int gray_bg=0x7f020000;
        public static int red_bg=0x7f020001;
        public static int wheel_bkg=0x7f020002;
        public static int wheel_valr=0x7f020003;
    }
    public static final class id {
        public static int bottom=0x7f050001;
        public static int btn_now=0x7f050010;
        public static int btn_start=0x7f050016;
        public static int button1=0x7f05000c;
        public static int center=0x7f050008;
        public static int center_horizontal=0x7f050006;
        public static int center_vertical=0x7f050004;
        public static int clip_horizontal=0x7f05000b;
        public static int clip_vertical=0x7f05000a;
        public static int fill=0x7f050009;
        public static int fill_horizontal=0x7f050007;
        public static int fill_vertical=0x7f050005;
        public static int left=0x7f050002;
        public static int right=0x7f050003;
        public static int sel_date=0x7f050011;
        public static int sel_password=0x7f050017;
        public static int top=0x7f050000;
        public static int wheel1=0x7f050012;
        public static int wheel2=0x7f050013;
        public static int wheel3=0x7f050014;
        public static int wheel4=0x7f050015;
        public static int wheel_date=0x7f05000d;
        public static int wheel_month=0x7f05000e;
        public static int wheel_year=0x7f05000f;
    }
    public static final class layout {
        public static int wheel_activity=0x7f030000;
        public static int wheel_date=0x7f030001;
        public static int wheel_password=0x7f030002;
    }
    public static final class string {
        public static int action_settings=0x7f060001;
        public static int app_name=0x7f060000;
        public static int hello_world=0x7f060002;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f070000;
        public static int AppTheme=0x7f070001;
        public static int transparentFrameWindowStyle=0x7f070002;
    }
    public static final class styleable {
        public static final int[] AbsSpinner = {
            0x7f010000
        };
        public static final int AbsSpinner_entries = 0;
        public static final int[] Gallery = {
            0x7f010001, 0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int Gallery_animationDuration = 1;
        public static final int Gallery_gravity = 0;
        public static final int Gallery_spacing = 2;
        public static final int Gallery_unselectedAlpha = 3;
    }
}
