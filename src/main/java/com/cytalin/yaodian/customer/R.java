package com.cytalin.yaodian.customer;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int appear_bottom_right_in=0x7f040001;
        public static final int appear_bottom_right_out=0x7f040002;
        public static final int appear_top_left_in=0x7f040003;
        public static final int appear_top_left_out=0x7f040004;
        public static final int cycle_7=0x7f040008;
        public static final int dialog_enter=0x7f040009;
        public static final int dialog_exit=0x7f04000a;
        public static final int disappear_bottom_right_in=0x7f04000b;
        public static final int disappear_bottom_right_out=0x7f04000c;
        public static final int disappear_top_left_in=0x7f04000d;
        public static final int disappear_top_left_out=0x7f04000e;
        public static final int fade_in=0x7f040015;
        public static final int fade_out=0x7f040017;
        public static final int flip_horizontal_in=0x7f040018;
        public static final int flip_horizontal_out=0x7f040019;
        public static final int flip_vertical_in=0x7f04001a;
        public static final int flip_vertical_out=0x7f04001b;
        public static final int grow_larger_anim=0x7f04001c;
        public static final int loading=0x7f040021;
        public static final int my_alpha_action=0x7f040028;
        public static final int my_scale_action=0x7f040029;
        public static final int my_translate_action=0x7f04002a;
        public static final int pro=0x7f040034;
        public static final int search_anim_in=0x7f04003a;
        public static final int search_anim_out=0x7f04003b;
        public static final int shake=0x7f04003e;
        public static final int slide_down_out=0x7f04003f;
        public static final int slide_in_from_bottom=0x7f040040;
        public static final int slide_in_from_top=0x7f040041;
        public static final int slide_out_to_bottom=0x7f040046;
        public static final int slide_out_to_top=0x7f040047;
        public static final int slide_up_in=0x7f040048;
        public static final int toastbg=0x7f040049;
        public static final int unzoom_in=0x7f04004b;
        public static final int unzoom_out=0x7f04004c;
        public static final int xuanz=0x7f040051;
    }
    public static final class array {
        public static final int array_menus_unit=0x7f060001;
        public static final int time_passeds_string=0x7f060000;
    }
    public static final class attr {
        public static final int activeColor=0x7f01000c;
        public static final int activeRadius=0x7f010014;
        public static final int activeType=0x7f010012;
        public static final int animationDuration=0x7f01002c;
        public static final int behindFadeDegree=0x7f01003e;
        public static final int behindFadeEnabled=0x7f01003d;
        public static final int behindOffset=0x7f010037;
        public static final int behindScrollScale=0x7f010039;
        public static final int behindWidth=0x7f010038;
        public static final int border_inside_color1=0x7f010001;
        public static final int border_outside_color1=0x7f010002;
        public static final int border_thickness1=0x7f010000;
        public static final int centered=0x7f01000f;
        public static final int circleSeparation=0x7f010013;
        public static final int closedHandle=0x7f010033;
        public static final int content=0x7f01002f;
        public static final int dragView=0x7f010009;
        public static final int fadeColor=0x7f010007;
        public static final int fadeOut=0x7f010010;
        public static final int flingVelocity=0x7f010008;
        public static final int flipDrawable=0x7f010043;
        public static final int flipDuration=0x7f010044;
        public static final int flipInterpolator=0x7f010045;
        public static final int flipRotations=0x7f010046;
        public static final int handle=0x7f01002e;
        public static final int inactiveColor=0x7f01000d;
        public static final int inactiveType=0x7f010011;
        public static final int isAnimated=0x7f010041;
        public static final int isFlipped=0x7f010042;
        public static final int linearFlying=0x7f010030;
        public static final int mode=0x7f010034;
        public static final int openedHandle=0x7f010032;
        public static final int overlay=0x7f01000a;
        public static final int panelHeight=0x7f010004;
        public static final int paralaxOffset=0x7f010006;
        public static final int position=0x7f01002d;
        public static final int ptrAdapterViewBackground=0x7f010029;
        public static final int ptrAnimationStyle=0x7f010025;
        public static final int ptrDrawable=0x7f01001f;
        public static final int ptrDrawableBottom=0x7f01002b;
        public static final int ptrDrawableEnd=0x7f010021;
        public static final int ptrDrawableStart=0x7f010020;
        public static final int ptrDrawableTop=0x7f01002a;
        public static final int ptrHeaderBackground=0x7f01001a;
        public static final int ptrHeaderSubTextColor=0x7f01001c;
        public static final int ptrHeaderTextAppearance=0x7f010023;
        public static final int ptrHeaderTextColor=0x7f01001b;
        public static final int ptrListViewExtrasEnabled=0x7f010027;
        public static final int ptrMode=0x7f01001d;
        public static final int ptrOverScroll=0x7f010022;
        public static final int ptrRefreshableViewBackground=0x7f010019;
        public static final int ptrRotateDrawableWhilePulling=0x7f010028;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010026;
        public static final int ptrShowIndicator=0x7f01001e;
        public static final int ptrSubHeaderTextAppearance=0x7f010024;
        public static final int radius=0x7f01000e;
        public static final int reverseRotation=0x7f010047;
        public static final int right_width1=0x7f010003;
        public static final int selectorDrawable=0x7f010040;
        public static final int selectorEnabled=0x7f01003f;
        public static final int shadowDrawable=0x7f01003b;
        public static final int shadowHeight=0x7f010005;
        public static final int shadowWidth=0x7f01003c;
        public static final int sidebuffer=0x7f01000b;
        public static final int touchModeAbove=0x7f01003a;
        public static final int transitionDrawable=0x7f010015;
        public static final int transitionDrawableLength=0x7f010016;
        public static final int transitionTextColorDown=0x7f010018;
        public static final int transitionTextColorUp=0x7f010017;
        public static final int viewAbove=0x7f010035;
        public static final int viewBehind=0x7f010036;
        public static final int weight=0x7f010031;
    }
    public static final class bool {
        public static final int default_fiv_isAnimated=0x7f090000;
        public static final int default_fiv_isFlipped=0x7f090001;
        public static final int default_fiv_isRotationReversed=0x7f090002;
    }
    public static final class color {
        public static final int aliceblue=0x7f0d0035;
        public static final int alltranslucent_background=0x7f0d0094;
        public static final int antiquewhite=0x7f0d002b;
        public static final int api_group_bottom_border=0x7f0d009f;
        public static final int api_group_title_text=0x7f0d009e;
        public static final int api_item_bg=0x7f0d00a3;
        public static final int api_item_label=0x7f0d00a1;
        public static final int api_item_name=0x7f0d00a2;
        public static final int api_list_bg=0x7f0d00a0;
        public static final int aqua=0x7f0d0085;
        public static final int aquamarine=0x7f0d0066;
        public static final int azure=0x7f0d0033;
        public static final int baihui=0x7f0d0097;
        public static final int baihui1=0x7f0d0098;
        public static final int baihui2=0x7f0d0099;
        public static final int beige=0x7f0d0030;
        public static final int bisque=0x7f0d0017;
        public static final int blanchedalmond=0x7f0d0015;
        public static final int blueviolet=0x7f0d0060;
        public static final int burlywood=0x7f0d003d;
        public static final int cadetblue=0x7f0d0074;
        public static final int chartreuse=0x7f0d0067;
        public static final int chocolate=0x7f0d0046;
        public static final int content_background=0x7f0d0003;
        public static final int content_color=0x7f0d0004;
        public static final int copyright_info=0x7f0d009d;
        public static final int coral=0x7f0d0020;
        public static final int cornflowerblue=0x7f0d0073;
        public static final int cornsilk=0x7f0d0011;
        public static final int crimson=0x7f0d0040;
        public static final int cyan=0x7f0d0086;
        public static final int darkblue=0x7f0d008f;
        public static final int darkcyan=0x7f0d008c;
        public static final int darkgoldenrod=0x7f0d004e;
        public static final int darkgray=0x7f0d0055;
        public static final int darkkhaki=0x7f0d004b;
        public static final int darkmagenta=0x7f0d005e;
        public static final int darkolivegreen=0x7f0d0075;
        public static final int darkorange=0x7f0d001f;
        public static final int darkorchid=0x7f0d0057;
        public static final int darkred=0x7f0d005f;
        public static final int darksalmon=0x7f0d003a;
        public static final int darkseagreen=0x7f0d005c;
        public static final int darkslateblue=0x7f0d0078;
        public static final int darkslategray=0x7f0d007e;
        public static final int darkslategrey=0x7f0d007f;
        public static final int darkturquoise=0x7f0d008a;
        public static final int darkviolet=0x7f0d0059;
        public static final int deeppink=0x7f0d0024;
        public static final int deepskyblue=0x7f0d008b;
        public static final int dimgray=0x7f0d0070;
        public static final int dimgrey=0x7f0d0071;
        public static final int dodgerblue=0x7f0d0083;
        public static final int firebrick=0x7f0d004f;
        public static final int floralwhite=0x7f0d000f;
        public static final int forestgreen=0x7f0d0081;
        public static final int fuchsia=0x7f0d0025;
        public static final int gainsboro=0x7f0d003f;
        public static final int ghostwhite=0x7f0d002d;
        public static final int gold=0x7f0d001b;
        public static final int goldenrod=0x7f0d0042;
        public static final int greenyellow=0x7f0d0053;
        public static final int holo_blue_dark=0x7f0d0009;
        public static final int holo_green_dark=0x7f0d0007;
        public static final int holo_orange_dark=0x7f0d0008;
        public static final int holo_red_dark=0x7f0d000a;
        public static final int honeydew=0x7f0d0034;
        public static final int hotpink=0x7f0d0021;
        public static final int huise=0x7f0d0095;
        public static final int indianred=0x7f0d0048;
        public static final int indigo=0x7f0d0076;
        public static final int item_background=0x7f0d0000;
        public static final int itemtype_background=0x7f0d0001;
        public static final int ivory=0x7f0d000b;
        public static final int khaki=0x7f0d0036;
        public static final int lavender=0x7f0d003b;
        public static final int lavenderblush=0x7f0d0013;
        public static final int lawngreen=0x7f0d0068;
        public static final int lemonchiffon=0x7f0d0010;
        public static final int lightblue=0x7f0d0054;
        public static final int lightcoral=0x7f0d0037;
        public static final int lightcyan=0x7f0d003c;
        public static final int lightgoldenrodyellow=0x7f0d0029;
        public static final int lightgreen=0x7f0d005b;
        public static final int lightpink=0x7f0d001d;
        public static final int lightsalmon=0x7f0d001e;
        public static final int lightseagreen=0x7f0d0082;
        public static final int lightskyblue=0x7f0d0061;
        public static final int lightslategray=0x7f0d006a;
        public static final int lightslategrey=0x7f0d006b;
        public static final int lightsteelblue=0x7f0d0051;
        public static final int lightyellow=0x7f0d000c;
        public static final int lime=0x7f0d0088;
        public static final int limegreen=0x7f0d007d;
        public static final int linen=0x7f0d002a;
        public static final int log_content_bg=0x7f0d00a7;
        public static final int log_title_text=0x7f0d00a6;
        public static final int login_hint_text=0x7f0d009c;
        public static final int magenta=0x7f0d0026;
        public static final int main_bg=0x7f0d009a;
        public static final int main_title_text=0x7f0d009b;
        public static final int maroon=0x7f0d0065;
        public static final int mediumaquamarine=0x7f0d0072;
        public static final int mediumblue=0x7f0d008e;
        public static final int mediumorchid=0x7f0d004d;
        public static final int mediumpurple=0x7f0d005a;
        public static final int mediumseagreen=0x7f0d007c;
        public static final int mediumslateblue=0x7f0d0069;
        public static final int mediumspringgreen=0x7f0d0089;
        public static final int mediumturquoise=0x7f0d0077;
        public static final int mediumvioletred=0x7f0d0049;
        public static final int midnightblue=0x7f0d0084;
        public static final int mihuang=0x7f0d0005;
        public static final int mintcream=0x7f0d002e;
        public static final int mistyrose=0x7f0d0016;
        public static final int moccasin=0x7f0d0018;
        public static final int navajowhite=0x7f0d0019;
        public static final int navy=0x7f0d0090;
        public static final int oldlace=0x7f0d0028;
        public static final int olive=0x7f0d0063;
        public static final int olivedrab=0x7f0d006e;
        public static final int orangered=0x7f0d0023;
        public static final int orchid=0x7f0d0043;
        public static final int palegoldenrod=0x7f0d0038;
        public static final int palegreen=0x7f0d0058;
        public static final int paleturquoise=0x7f0d0052;
        public static final int palevioletred=0x7f0d0041;
        public static final int papayawhip=0x7f0d0014;
        public static final int pay_text=0x7f0d00a8;
        public static final int peachpuff=0x7f0d001a;
        public static final int peru=0x7f0d0047;
        public static final int pink=0x7f0d001c;
        public static final int plum=0x7f0d003e;
        public static final int powderblue=0x7f0d0050;
        public static final int purple=0x7f0d0064;
        public static final int red=0x7f0d0027;
        public static final int redblack=0x7f0d0091;
        public static final int rosybrown=0x7f0d004c;
        public static final int royalblue=0x7f0d007a;
        public static final int saddlebrown=0x7f0d005d;
        public static final int salmon=0x7f0d002c;
        public static final int sandybrown=0x7f0d0032;
        public static final int seagreen=0x7f0d0080;
        public static final int seashell=0x7f0d0012;
        public static final int selector_background=0x7f0d0006;
        public static final int sienna=0x7f0d0056;
        public static final int silver=0x7f0d004a;
        public static final int skyblue=0x7f0d0062;
        public static final int slateblue=0x7f0d006f;
        public static final int slategray=0x7f0d006c;
        public static final int slategrey=0x7f0d006d;
        public static final int snow=0x7f0d000e;
        public static final int springgreen=0x7f0d0087;
        public static final int status_hint_text=0x7f0d00a5;
        public static final int status_publish_text_bg=0x7f0d00a4;
        public static final int steelblue=0x7f0d0079;
        public static final int tan=0x7f0d0045;
        public static final int teal=0x7f0d008d;
        public static final int thistle=0x7f0d0044;
        public static final int title_background=0x7f0d0002;
        public static final int tomato=0x7f0d0022;
        public static final int translucent=0x7f0d0093;
        public static final int translucent_background=0x7f0d0092;
        public static final int turquoise=0x7f0d007b;
        public static final int violet=0x7f0d0039;
        public static final int wheat=0x7f0d0031;
        public static final int whitesmoke=0x7f0d002f;
        public static final int yellow=0x7f0d000d;
        public static final int yuse=0x7f0d0096;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080005;
        public static final int header_footer_left_right_padding=0x7f080003;
        public static final int header_footer_top_bottom_padding=0x7f080004;
        public static final int indicator_corner_radius=0x7f080001;
        public static final int indicator_right_padding=0x7f080000;
        public static final int indicator_internal_padding=0x7f080002;
    }
    public static final class drawable {
        public static final int above_shadow=0x7f020003;
        public static final int below_shadow=0x7f020019;
        public static final int default_ptr_flip=0x7f020064;
        public static final int default_ptr_flip1=0x7f020065;
        public static final int default_ptr_rotate=0x7f020066;
        public static final int ic_launcher=0x7f0200d2;
        public static final int indicator_arrow=0x7f0200ef;
        public static final int indicator_bg_bottom=0x7f0200f1;
        public static final int indicator_bg_top=0x7f0200f2;
        public static final int layout_bg=0x7f0200f9;
        public static final int loading_01=0x7f0200fe;
        public static final int loading_02=0x7f0200ff;
        public static final int loading_03=0x7f020100;
        public static final int loading_04=0x7f020101;
        public static final int loading_05=0x7f020102;
        public static final int loading_06=0x7f020103;
        public static final int loading_07=0x7f020104;
        public static final int ordersplashbg=0x7f020192;
        public static final int shape_indicator_selected_oval=0x7f020270;
        public static final int shape_indicator_selected_rect=0x7f020271;
        public static final int shape_indicator_unselected_oval=0x7f020272;
        public static final int shape_indicator_unselected_rect=0x7f020273;
        public static final int toast=0x7f0202ce;
        public static final int wheel_bg=0x7f0202e8;
        public static final int wheel_val=0x7f0202e9;
    }
    public static final class id {
        public static final int both=0x7f070005;
        public static final int bottom=0x7f07000c;
        public static final int btn_mix=0x7f0704e2;
        public static final int city=0x7f0703a2;
        public static final int country=0x7f0703a1;
        public static final int disabled=0x7f070002;
        public static final int empty=0x7f0700bc;
        public static final int fill=0x7f070001;
        public static final int fl_inner=0x7f07052c;
        public static final int flip=0x7f07000a;
        public static final int fullscreen=0x7f070010;
        public static final int gridview=0x7f070015;
        public static final int hour=0x7f0705aa;
        public static final int img_toast=0x7f0705ae;
        public static final int indicatorGroup_lib=0x7f0705d1;
        public static final int left=0x7f07000d;
        public static final int loading_process_dialog_progressBar=0x7f070452;
        public static final int manualOnly=0x7f070006;
        public static final int margin=0x7f07000f;
        public static final int mins=0x7f0705ab;
        public static final int none=0x7f070011;
        public static final int passw_1=0x7f0704dd;
        public static final int passw_2=0x7f0704de;
        public static final int passw_3=0x7f0704df;
        public static final int passw_4=0x7f0704e0;
        public static final int pullDownFromTop=0x7f070007;
        public static final int pullFromEnd=0x7f070004;
        public static final int pullFromStart=0x7f070003;
        public static final int pullUpFromBottom=0x7f070008;
        public static final int pull_to_refresh_image=0x7f07052d;
        public static final int pull_to_refresh_progress=0x7f07052e;
        public static final int pull_to_refresh_sub_text=0x7f070530;
        public static final int pull_to_refresh_text=0x7f07052f;
        public static final int pwd_status=0x7f0704e1;
        public static final int realayout_id=0x7f0705ac;
        public static final int right=0x7f07000e;
        public static final int rotate=0x7f070009;
        public static final int scrollview=0x7f070017;
        public static final int selected_view=0x7f070019;
        public static final int stroke=0x7f070000;
        public static final int time=0x7f070342;
        public static final int toastid=0x7f0705ad;
        public static final int top=0x7f07000b;
        public static final int tv_con=0x7f070453;
        public static final int viewPager_lib=0x7f0705d0;
        public static final int viewpager=0x7f070018;
        public static final int webview=0x7f070016;
        public static final int x=0x7f070012;
        public static final int y=0x7f070013;
        public static final int z=0x7f070014;
    }
    public static final class integer {
        public static final int default_fiv_duration=0x7f0a0000;
        public static final int default_fiv_rotations=0x7f0a0001;
    }
    public static final class layout {
        public static final int activitytext=0x7f03006b;
        public static final int cities_layout=0x7f03007f;
        public static final int empty_layout=0x7f0300a6;
        public static final int loading_process_dialog_anim=0x7f0300d0;
        public static final int loading_process_dialoganim=0x7f0300d1;
        public static final int ordersplash=0x7f0300f5;
        public static final int passw_layout=0x7f0300fe;
        public static final int pull_to_refresh_header_horizontal=0x7f03010a;
        public static final int pull_to_refresh_header_vertical=0x7f03010b;
        public static final int time_layout=0x7f030136;
        public static final int toast=0x7f030137;
        public static final int toastright=0x7f030138;
        public static final int viewpager_main=0x7f030141;
    }
    public static final class string {
        public static final int app_name=0x7f0b0000;
        public static final int connecting_btn_cancel=0x7f0b000a;
        public static final int connecting_btn_ok=0x7f0b0009;
        public static final int message_error_net_disable=0x7f0b000b;
        public static final int pull_to_refresh_from_bottom_go_label=0x7f0b0008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0b0005;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0b0007;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0b0006;
        public static final int pull_to_refresh_go_label=0x7f0b0002;
        public static final int pull_to_refresh_pull_label=0x7f0b0001;
        public static final int pull_to_refresh_refreshing_label=0x7f0b0004;
        public static final int pull_to_refresh_release_label=0x7f0b0003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0c0000;
        public static final int AppTheme=0x7f0c0001;
        public static final int animdialogstyle=0x7f0c0003;
        public static final int dialog=0x7f0c0002;
    }
    public static final class styleable {
        public static final int[] CircleFlowIndicator=new int[]{
            0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010,
            0x7f010011,0x7f010012,0x7f010013,0x7f010014
        };
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_activeRadius=8;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int CircleFlowIndicator_centered=3;
        public static final int CircleFlowIndicator_circleSeparation=7;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_radius=2;
        public static final int[] FlipImageView=new int[]{
            0x7f010041,0x7f010042,0x7f010043,0x7f010044,0x7f010045,
            0x7f010046,0x7f010047
        };
        public static final int FlipImageView_flipDrawable=2;
        public static final int FlipImageView_flipDuration=3;
        public static final int FlipImageView_flipInterpolator=4;
        public static final int FlipImageView_flipRotations=5;
        public static final int FlipImageView_isAnimated=0;
        public static final int FlipImageView_isFlipped=1;
        public static final int FlipImageView_reverseRotation=6;
        public static final int[] Panel=new int[]{
            0x7f01002c,0x7f01002d,0x7f01002e,0x7f01002f,0x7f010030,
            0x7f010031,0x7f010032,0x7f010033
        };
        public static final int Panel_animationDuration=0;
        public static final int Panel_closedHandle=7;
        public static final int Panel_content=3;
        public static final int Panel_handle=2;
        public static final int Panel_linearFlying=4;
        public static final int Panel_openedHandle=6;
        public static final int Panel_position=1;
        public static final int Panel_weight=5;
        public static final int[] PullToRefresh=new int[]{
            0x7f010019,0x7f01001a,0x7f01001b,0x7f01001c,0x7f01001d,
            0x7f01001e,0x7f01001f,0x7f010020,0x7f010021,0x7f010022,
            0x7f010023,0x7f010024,0x7f010025,0x7f010026,0x7f010027,
            0x7f010028,0x7f010029,0x7f01002a,0x7f01002b
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] SlidingMenu=new int[]{
            0x7f010034,0x7f010035,0x7f010036,0x7f010037,0x7f010038,
            0x7f010039,0x7f01003a,0x7f01003b,0x7f01003c,0x7f01003d,
            0x7f01003e,0x7f01003f,0x7f010040
        };
        public static final int SlidingMenu_behindFadeDegree=10;
        public static final int SlidingMenu_behindFadeEnabled=9;
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=12;
        public static final int SlidingMenu_selectorEnabled=11;
        public static final int SlidingMenu_shadowDrawable=7;
        public static final int SlidingMenu_shadowWidth=8;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
        public static final int[] SlidingUpPanelLayout=new int[]{
            0x7f010004,0x7f010005,0x7f010006,0x7f010007,0x7f010008,
            0x7f010009,0x7f01000a
        };
        public static final int SlidingUpPanelLayout_dragView=5;
        public static final int SlidingUpPanelLayout_fadeColor=3;
        public static final int SlidingUpPanelLayout_flingVelocity=4;
        public static final int SlidingUpPanelLayout_overlay=6;
        public static final int SlidingUpPanelLayout_panelHeight=0;
        public static final int SlidingUpPanelLayout_paralaxOffset=2;
        public static final int SlidingUpPanelLayout_shadowHeight=1;
        public static final int[] SmoothButton=new int[]{
            0x7f010015,0x7f010016,0x7f010017,0x7f010018
        };
        public static final int SmoothButton_transitionDrawable=0;
        public static final int SmoothButton_transitionDrawableLength=1;
        public static final int SmoothButton_transitionTextColorDown=3;
        public static final int SmoothButton_transitionTextColorUp=2;
        public static final int[] ViewFlow=new int[]{
            0x7f01000b
        };
        public static final int ViewFlow_sidebuffer=0;
        public static final int[] roundedimageview1=new int[]{
            0x7f010000,0x7f010001,0x7f010002
        };
        public static final int roundedimageview1_border_inside_color1=1;
        public static final int roundedimageview1_border_outside_color1=2;
        public static final int roundedimageview1_border_thickness1=0;
        public static final int[] swipelistviewstyle1=new int[]{
            0x7f010003
        };
        public static final int swipelistviewstyle1_right_width1=0;
    }
}
