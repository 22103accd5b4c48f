package com.lordator.cat;

public final class R {

	public static final class anim {
		public static final int alpha=0x7f040000;
		public static final int appear_bottom_right_in=0x7f040001;
		public static final int appear_bottom_right_out=0x7f040002;
		public static final int appear_top_left_in=0x7f040003;
		public static final int appear_top_left_out=0x7f040004;
		public static final int bottomitem_in=0x7f040005;
		public static final int chooseanim=0x7f040006;
		public static final int cycle_1=0x7f040007;
		public static final int cycle_7=0x7f040008;
		public static final int dialog_enter=0x7f040009;
		public static final int dialog_exit=0x7f04000a;
		public static final int disappear_bottom_right_in=0x7f04000b;
		public static final int disappear_bottom_right_out=0x7f04000c;
		public static final int disappear_top_left_in=0x7f04000d;
		public static final int disappear_top_left_out=0x7f04000e;
		public static final int dish_jia=0x7f04000f;
		public static final int dish_jian=0x7f040010;
		public static final int dish_right_xuanopen=0x7f040011;
		public static final int down=0x7f040012;
		public static final int downtoup=0x7f040013;
		public static final int expand=0x7f040014;
		public static final int fade_in=0x7f040015;
		public static final int fade_ins=0x7f040016;
		public static final int fade_out=0x7f040017;
		public static final int flip_horizontal_in=0x7f040018;
		public static final int flip_horizontal_out=0x7f040019;
		public static final int flip_vertical_in=0x7f04001a;
		public static final int flip_vertical_out=0x7f04001b;
		public static final int grow_larger_anim=0x7f04001c;
		public static final int hold=0x7f04001d;
		public static final int lefttoright=0x7f04001e;
		public static final int list_anim_in=0x7f04001f;
		public static final int list_anim_layout=0x7f040020;
		public static final int loading=0x7f040021;
		public static final int low_shake=0x7f040022;
		public static final int main_et_tole=0x7f040023;
		public static final int maintoleft=0x7f040024;
		public static final int maintoright=0x7f040025;
		public static final int menu_view_animation=0x7f040026;
		public static final int menu_view_animation_enter=0x7f040027;
		public static final int my_alpha_action=0x7f040028;
		public static final int my_scale_action=0x7f040029;
		public static final int my_translate_action=0x7f04002a;
		public static final int orderdetails_btn_in=0x7f04002b;
		public static final int orderdetails_btn_out=0x7f04002c;
		public static final int orderdetails_ed_da=0x7f04002d;
		public static final int orderdetails_ed_sou=0x7f04002e;
		public static final int photo_dialog_in_anim=0x7f04002f;
		public static final int photo_dialog_out_anim=0x7f040030;
		public static final int popups_enter=0x7f040031;
		public static final int popups_exit=0x7f040032;
		public static final int popupup_out=0x7f040033;
		public static final int pro=0x7f040034;
		public static final int push_bottom_in=0x7f040035;
		public static final int push_bottom_in_2=0x7f040036;
		public static final int push_up_out=0x7f040037;
		public static final int righttoleft=0x7f040038;
		public static final int scancode_amin=0x7f040039;
		public static final int search_anim_in=0x7f04003a;
		public static final int search_anim_out=0x7f04003b;
		public static final int search_ed_da=0x7f04003c;
		public static final int search_ed_suo=0x7f04003d;
		public static final int shake=0x7f04003e;
		public static final int slide_down_out=0x7f04003f;
		public static final int slide_in_from_bottom=0x7f040040;
		public static final int slide_in_from_top=0x7f040041;
		public static final int slide_in_left=0x7f040042;
		public static final int slide_in_right=0x7f040043;
		public static final int slide_out_left=0x7f040044;
		public static final int slide_out_right=0x7f040045;
		public static final int slide_out_to_bottom=0x7f040046;
		public static final int slide_out_to_top=0x7f040047;
		public static final int slide_up_in=0x7f040048;
		public static final int toastbg=0x7f040049;
		public static final int topitem_in=0x7f04004a;
		public static final int unzoom_in=0x7f04004b;
		public static final int unzoom_out=0x7f04004c;
		public static final int up=0x7f04004d;
		public static final int uptodown=0x7f04004e;
		public static final int wave_scale=0x7f04004f;
		public static final int wave_scale_out=0x7f040050;
		public static final int xuanz=0x7f040051;
		public static final int zoom_enter=0x7f040052;
	}

	public static final class array {
		public static final int time_passeds_string=0x7f060000;
		public static final int array_menus_unit=0x7f060001;
		public static final int launch_list_entries=0x7f060002;
		public static final int send_img_item=0x7f060003;
		public static final int send_file_item=0x7f060004;
		public static final int send_music_item=0x7f060005;
		public static final int send_video_item=0x7f060006;
		public static final int send_webpage_item=0x7f060007;
		public static final int send_appdata_item=0x7f060008;
		public static final int send_emoji_item=0x7f060009;
		public static final int send_emoji_item_format=0x7f06000a;
	}

	public static final class attr {
		public static final int activeColor=0x7f01000c;
		public static final int activeRadius=0x7f010014;
		public static final int circleSeparation=0x7f010013;
		public static final int activeType=0x7f010012;
		public static final int inactiveType=0x7f010011;
		public static final int radius=0x7f01000e;
		public static final int centered=0x7f01000f;
		public static final int fadeOut=0x7f010010;
		public static final int sidebuffer=0x7f01000b;
		public static final int transitionDrawable=0x7f010015;
		public static final int transitionDrawableLength=0x7f010016;
		public static final int transitionTextColorUp=0x7f010017;
		public static final int transitionTextColorDown=0x7f010018;
		public static final int border_inside_color1=0x7f010001;
		public static final int border_outside_color1=0x7f010002;
		public static final int border_thickness1=0x7f010000;
		public static final int panelHeight=0x7f010004;
		public static final int content=0x7f01002f;
		public static final int handle=0x7f01002e;
		public static final int position=0x7f01002d;
		public static final int animationDuration=0x7f01002c;
		public static final int mode=0x7f010034;
		public static final int viewAbove=0x7f010035;
		public static final int viewBehind=0x7f010036;
		public static final int behindOffset=0x7f010037;
		public static final int behindWidth=0x7f010038;
		public static final int behindScrollScale=0x7f010039;
		public static final int touchModeAbove=0x7f01003a;
		public static final int shadowDrawable=0x7f01003b;
		public static final int shadowWidth=0x7f01003c;
		public static final int behindFadeEnabled=0x7f01003d;
		public static final int behindFadeDegree=0x7f01003e;
		public static final int selectorEnabled=0x7f01003f;
		public static final int selectorDrawable=0x7f010040;
		public static final int flipDrawable=0x7f010043;
		public static final int animationDurations=0x7f01004d;
		public static final int flipDuration=0x7f010044;
		public static final int flipInterpolator=0x7f010045;
		public static final int flipRotations=0x7f010046;
		public static final int reverseRotation=0x7f010047;
		public static final int isAnimated=0x7f010041;
		public static final int isFlipped=0x7f010042;
		public static final int galleryStyle=0x7f01004c;
		public static final int spacing=0x7f01004e;
		public static final int unselectedAlpha=0x7f01004f;
		public static final int entries=0x7f01004a;
		public static final int ptrAdapterViewBackground=0x7f010029;
		public static final int ptrDrawableTop=0x7f01002a;
		public static final int ptrDrawableBottom=0x7f01002b;
		public static final int ptrAnimationStyle=0x7f010025;
		public static final int ptrDrawableStart=0x7f010020;
		public static final int ptrDrawableEnd=0x7f010021;
		public static final int ptrDrawable=0x7f01001f;
		public static final int ptrHeaderTextAppearance=0x7f010023;
		public static final int ptrSubHeaderTextAppearance=0x7f010024;
		public static final int ptrHeaderSubTextColor=0x7f01001c;
		public static final int ptrShowIndicator=0x7f01001e;
		public static final int ptrListViewExtrasEnabled=0x7f010027;
		public static final int ptrRefreshableViewBackground=0x7f010019;
		public static final int ptrRotateDrawableWhilePulling=0x7f010028;
		public static final int ptrHeaderBackground=0x7f01001a;
		public static final int ptrHeaderTextColor=0x7f01001b;
		public static final int ptrMode=0x7f01001d;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f010026;
		public static final int ptrOverScroll=0x7f010022;
		public static final int show_mode=0x7f010049;
		public static final int drag_edge=0x7f010048;
		public static final int flingVelocity=0x7f010008;
		public static final int dragView=0x7f010009;
		public static final int overlay=0x7f01000a;
		public static final int fadeColor=0x7f010007;
		public static final int right_width1=0x7f010003;
		public static final int paralaxOffset=0x7f010006;
		public static final int shadowHeight=0x7f010005;
		public static final int inactiveColor=0x7f01000d;
		public static final int switchStyle=0x7f01005b;
		public static final int textOn=0x7f01005e;
		public static final int textOff=0x7f01005f;
		public static final int thumbTextPadding=0x7f010060;
		public static final int switchMinWidth=0x7f010062;
		public static final int switchPadding=0x7f010063;
		public static final int track=0x7f01005d;
		public static final int thumb=0x7f01005c;
		public static final int switchTextAppearance=0x7f010061;
		public static final int textColor=0x7f010064;
		public static final int textSize=0x7f010065;
		public static final int textStyle=0x7f010066;
		public static final int typeface=0x7f010067;
		public static final int textColorHighlight=0x7f010068;
		public static final int textColorHint=0x7f010069;
		public static final int textColorLink=0x7f01006a;
		public static final int textAllCaps=0x7f01006b;
		public static final int linearFlying=0x7f010030;
		public static final int weight=0x7f010031;
		public static final int openedHandle=0x7f010032;
		public static final int closedHandle=0x7f010033;
		public static final int gravity=0x7f01004b;
		public static final int ptrViewDelegateClass=0x7f010050;
		public static final int ptrHeaderStyle=0x7f010051;
		public static final int ptrHeaderHeight=0x7f010052;
		public static final int ptrHeaderTitleTextAppearance=0x7f010053;
		public static final int ptrProgressBarColor=0x7f010054;
		public static final int ptrProgressBarStyle=0x7f010055;
		public static final int ptrProgressBarHeight=0x7f010056;
		public static final int ptrPullText=0x7f010057;
		public static final int ptrRefreshingText=0x7f010058;
		public static final int ptrReleaseText=0x7f010059;
		public static final int ptrSmoothProgressBarStyle=0x7f01005a;
	}

	public static final class bool {
		public static final int default_fiv_isAnimated=0x7f090000;
		public static final int default_fiv_isFlipped=0x7f090001;
		public static final int default_fiv_isRotationReversed=0x7f090002;
	}

	public static final class color {
		public static final int TextColorBlack=0x7f0d00b4;
		public static final int TextColorGray=0x7f0d00b6;
		public static final int TextColorWhite=0x7f0d00b5;
		public static final int ToastBgColor=0x7f0d00b7;
		public static final int aliceblue=0x7f0d0035;
		public static final int alltranslucent_background=0x7f0d0094;
		public static final int antiquewhite=0x7f0d002b;
		public static final int api_group_bottom_border=0x7f0d009f;
		public static final int api_group_title_text=0x7f0d009e;
		public static final int api_item_bg=0x7f0d00a3;
		public static final int api_item_label=0x7f0d00a1;
		public static final int api_item_name=0x7f0d00a2;
		public static final int api_list_bg=0x7f0d00a0;
		public static final int app_bg=0x7f0d00c3;
		public static final int app_title=0x7f0d00c4;
		public static final int aqua=0x7f0d0085;
		public static final int aquamarine=0x7f0d0066;
		public static final int azure=0x7f0d0033;
		public static final int backgroundColor=0x7f0d00b2;
		public static final int backgroundColorPress=0x7f0d00b3;
		public static final int baihui=0x7f0d0097;
		public static final int baihui1=0x7f0d0098;
		public static final int baihui2=0x7f0d0099;
		public static final int beige=0x7f0d0030;
		public static final int bgColor=0x7f0d00bc;
		public static final int bisque=0x7f0d0017;
		public static final int black=0x7f0d00d4;
		public static final int blanchedalmond=0x7f0d0015;
		public static final int blue=0x7f0d00d5;
		public static final int blueviolet=0x7f0d0060;
		public static final int brown=0x7f0d00c7;
		public static final int browngreen=0x7f0d00e7;
		public static final int btnColor=0x7f0d00b8;
		public static final int burlywood=0x7f0d003d;
		public static final int bwrite=0x7f0d00c6;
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
		public static final int darkbrown=0x7f0d00d2;
		public static final int darkcyan=0x7f0d008c;
		public static final int darkgoldenrod=0x7f0d004e;
		public static final int darkgray=0x7f0d0055;
		public static final int darkgreen=0x7f0d00d0;
		public static final int darkgrey=0x7f0d00df;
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
		public static final int default_progress_bar_color=0x7f0d00e8;
		public static final int dialog_tiltle_blue=0x7f0d00c2;
		public static final int dimgray=0x7f0d0070;
		public static final int dimgrey=0x7f0d0071;
		public static final int dodgerblue=0x7f0d0083;
		public static final int downLoadBackFocus=0x7f0d00c0;
		public static final int downLoadBackNomal=0x7f0d00bf;
		public static final int downLoadBackPressed=0x7f0d00c1;
		public static final int downLoadTextNomal=0x7f0d00bd;
		public static final int downLoadTextPressed=0x7f0d00be;
		public static final int firebrick=0x7f0d004f;
		public static final int floralwhite=0x7f0d000f;
		public static final int forestgreen=0x7f0d0081;
		public static final int fuchsia=0x7f0d0025;
		public static final int gainsboro=0x7f0d003f;
		public static final int ghostwhite=0x7f0d002d;
		public static final int gold=0x7f0d001b;
		public static final int goldenrod=0x7f0d0042;
		public static final int gray=0x7f0d00d3;
		public static final int green=0x7f0d00cf;
		public static final int green_on=0x7f0d00d1;
		public static final int greenyellow=0x7f0d0053;
		public static final int grey=0x7f0d00de;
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
		public static final int lightgray=0x7f0d00c9;
		public static final int lightgreen=0x7f0d005b;
		public static final int lightgrey=0x7f0d00e1;
		public static final int lightpink=0x7f0d001d;
		public static final int lightransparent=0x7f0d00e3;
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
		public static final int login_txt_bg=0x7f0d00ea;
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
		public static final int mm_actbtn_text=0x7f0d00eb;
		public static final int mm_btn_text=0x7f0d00ec;
		public static final int mm_choice_text_color=0x7f0d00ed;
		public static final int mm_hyper_text=0x7f0d00ee;
		public static final int mm_list_textcolor_one=0x7f0d00ef;
		public static final int mm_list_textcolor_time=0x7f0d00f0;
		public static final int mm_list_textcolor_two=0x7f0d00f1;
		public static final int mm_pref_summary=0x7f0d00f2;
		public static final int mm_pref_title=0x7f0d00f3;
		public static final int mm_style_one_btn_text=0x7f0d00f4;
		public static final int mm_style_two_btn_text=0x7f0d00f5;
		public static final int mm_title_btn_text=0x7f0d00f6;
		public static final int moccasin=0x7f0d0018;
		public static final int mwrite=0x7f0d00c8;
		public static final int myoutorder_btn_tvcolor=0x7f0d00f7;
		public static final int navajowhite=0x7f0d0019;
		public static final int navpage=0x7f0d00e5;
		public static final int navy=0x7f0d0090;
		public static final int oldlace=0x7f0d0028;
		public static final int olive=0x7f0d0063;
		public static final int olivedrab=0x7f0d006e;
		public static final int orange=0x7f0d00ca;
		public static final int orange_normal=0x7f0d00cb;
		public static final int orange_on=0x7f0d00ce;
		public static final int orange_press=0x7f0d00cd;
		public static final int orange_unenabled=0x7f0d00cc;
		public static final int orangered=0x7f0d0023;
		public static final int orchid=0x7f0d0043;
		public static final int orderRestaurantTab=0x7f0d00b0;
		public static final int orderRestaurantTab_Checked=0x7f0d00af;
		public static final int order_restaurant_selector=0x7f0d00f8;
		public static final int ordertab_textcolor=0x7f0d00b1;
		public static final int palegoldenrod=0x7f0d0038;
		public static final int palegreen=0x7f0d0058;
		public static final int paleturquoise=0x7f0d0052;
		public static final int palevioletred=0x7f0d0041;
		public static final int papayawhip=0x7f0d0014;
		public static final int pay_text=0x7f0d00a8;
		public static final int paytxt_checkbg=0x7f0d00f9;
		public static final int peachpuff=0x7f0d001a;
		public static final int peru=0x7f0d0047;
		public static final int pink=0x7f0d001c;
		public static final int plum=0x7f0d003e;
		public static final int possible_result_points=0x7f0d00dc;
		public static final int powderblue=0x7f0d0050;
		public static final int purple=0x7f0d0064;
		public static final int red=0x7f0d0027;
		public static final int redblack=0x7f0d0091;
		public static final int reds=0x7f0d00e6;
		public static final int restaurantimg=0x7f0d00aa;
		public static final int restaurantimg_checked=0x7f0d00a9;
		public static final int restrant_list_txtbg=0x7f0d00fa;
		public static final int result_view=0x7f0d00da;
		public static final int rosybrown=0x7f0d004c;
		public static final int royalblue=0x7f0d007a;
		public static final int saddlebrown=0x7f0d005d;
		public static final int salmon=0x7f0d002c;
		public static final int sandybrown=0x7f0d0032;
		public static final int seagreen=0x7f0d0080;
		public static final int seashell=0x7f0d0012;
		public static final int secondbtntextColor=0x7f0d00ba;
		public static final int selector_background=0x7f0d0006;
		public static final int semitransparent=0x7f0d00e2;
		public static final int sex_checked=0x7f0d00ab;
		public static final int sex_textcolor=0x7f0d00ac;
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
		public static final int switchtextcolor=0x7f0d00e9;
		public static final int tan=0x7f0d0045;
		public static final int tblue=0x7f0d00d6;
		public static final int tblue2=0x7f0d00d7;
		public static final int teal=0x7f0d008d;
		public static final int textColorforCheckBox=0x7f0d00bb;
		public static final int textColorforItemTitle=0x7f0d00b9;
		public static final int thistle=0x7f0d0044;
		public static final int title_background=0x7f0d0002;
		public static final int tmwrite80=0x7f0d00d9;
		public static final int toasterro=0x7f0d00e0;
		public static final int tomato=0x7f0d0022;
		public static final int translucent=0x7f0d0093;
		public static final int translucent_background=0x7f0d0092;
		public static final int transparent=0x7f0d00e4;
		public static final int turquoise=0x7f0d007b;
		public static final int tv_typelistbg=0x7f0d00fb;
		public static final int twrite=0x7f0d00d8;
		public static final int txt_checkbg=0x7f0d00fc;
		public static final int txt_restrantdetails_bg=0x7f0d00fd;
		public static final int viewfinder_mask=0x7f0d00db;
		public static final int violet=0x7f0d0039;
		public static final int wheat=0x7f0d0031;
		public static final int white=0x7f0d00dd;
		public static final int whitesmoke=0x7f0d002f;
		public static final int write=0x7f0d00c5;
		public static final int yao_checked=0x7f0d00ad;
		public static final int yao_textcolor=0x7f0d00ae;
		public static final int yellow=0x7f0d000d;
		public static final int yuse=0x7f0d0096;
	}

	public static final class dimen {
		public static final int ac_title = 0x7f080015;
		public static final int activity_horizontal_margin = 0x7f080005;
		public static final int activity_vertical_margin = 0x7f080028;
		public static final int appoint_choosetime_heh = 0x7f080027;
		public static final int btn_edittext_height = 0x7f080031;
		public static final int btn_heigh = 0x7f080006;
		public static final int btn_submit_height = 0x7f080032;
		public static final int btn_width = 0x7f080007;
		public static final int dialog_form_height = 0x7f080034;
		public static final int dialog_h = 0x7f080029;
		public static final int dish_detail_fourbutton_height = 0x7f080018;
		public static final int dish_detail_fourbutton_width = 0x7f080017;
		public static final int dish_detail_imageview = 0x7f080016;
		public static final int dish_detail_rating_height = 0x7f080010;
		public static final int dish_type_lengh = 0x7f08000f;
		public static final int disnace_bottom = 0x7f080024;
		public static final int disnace_right = 0x7f080023;
		public static final int dp = 0x7f08001c;
		public static final int ed_hight = 0x7f080019;
		public static final int ed_hight_small = 0x7f08001a;
		public static final int header_footer_left_right_padding = 0x7f080003;
		public static final int header_footer_top_bottom_padding = 0x7f080004;
		public static final int hei = 0x7f08002a;
		public static final int indicator_corner_radius = 0x7f080001;
		public static final int indicator_internal_padding = 0x7f080002;
		public static final int indicator_right_padding = 0x7f080000;
		public static final int line_margin = 0x7f08002e;
		public static final int line_margin_x2 = 0x7f08002f;
		public static final int list_padding = 0x7f08001e;
		public static final int listrigh_width = 0x7f08000c;
		public static final int menu_btn_opt_rect = 0x7f080011;
		public static final int menu_memo_fram = 0x7f08003b;
		public static final int menu_memo_img_addandsplus = 0x7f08003a;
		public static final int menu_memo_item_height = 0x7f08003d;
		public static final int menu_memo_item_width = 0x7f08003c;
		public static final int menu_memo_label_textsize = 0x7f080039;
		public static final int menu_memo_margin_left = 0x7f080035;
		public static final int menu_memo_margin_right = 0x7f080036;
		public static final int menu_memo_margin_top = 0x7f080038;
		public static final int menu_memo_margin_top_min = 0x7f080037;
		public static final int menu_opt_btn_padding_top_button = 0x7f08002d;
		public static final int menu_vip_label_value_margin = 0x7f080012;
		public static final int my_messagetxsize = 0x7f080025;
		public static final int my_toutxsize = 0x7f080026;
		public static final int myorder_heigh = 0x7f080013;
		public static final int opt_edittext_wdith = 0x7f080033;
		public static final int page_margin = 0x7f080030;
		public static final int pay_big_layout = 0x7f080044;
		public static final int pay_layout_listview = 0x7f080045;
		public static final int pay_layout_max = 0x7f08003e;
		public static final int pay_layout_min = 0x7f08003f;
		public static final int pay_margin_left = 0x7f080040;
		public static final int pay_margin_right = 0x7f080041;
		public static final int pay_picture_size_height = 0x7f080043;
		public static final int pay_picture_size_width = 0x7f080042;
		public static final int paydetail_textsize = 0x7f080047;
		public static final int ptr_progress_bar_stroke_width = 0x7f080046;
		public static final int re_d_h = 0x7f080022;
		public static final int restrant_heigh = 0x7f08000b;
		public static final int restrant_width = 0x7f08000a;
		public static final int restrantdetail_tv_bigsize = 0x7f08000d;
		public static final int restrantdetail_tv_smallsize = 0x7f08000e;
		public static final int sai_h = 0x7f080021;
		public static final int sai_w = 0x7f080020;
		public static final int scan_handheight_one = 0x7f08002c;
		public static final int scan_handheight_two = 0x7f08002b;
		public static final int shadow_width = 0x7f08001f;
		public static final int slidingmenu_offset = 0x7f08001d;
		public static final int title_heigh = 0x7f080009;
		public static final int title_txtsize = 0x7f080014;
		public static final int tv_size = 0x7f080008;
		public static final int wheel_text_size = 0x7f08001b;
	}

	public static final class drawable {
		public static final int aa_button_gray_normal = 0x7f020000;
		public static final int aa_button_gray_pressed = 0x7f020001;
		public static final int aa_button_normal = 0x7f020002;
		public static final int above_shadow = 0x7f020003;
		public static final int account_getmessage_btnbg = 0x7f020004;
		public static final int address_delete_normal = 0x7f020005;
		public static final int address_delete_pressed = 0x7f020006;
		public static final int adress_txtbg = 0x7f020007;
		public static final int advart_radiobutton_bg = 0x7f020008;
		public static final int alipay = 0x7f020009;
		public static final int alpha_black_bg = 0x7f02000a;
		public static final int appoint_choosedate = 0x7f02000b;
		public static final int appoint_title_gpg = 0x7f02000c;
		public static final int appoint_title_phone = 0x7f02000d;
		public static final int appoint_title_res = 0x7f02000e;
		public static final int appoint_xian = 0x7f02000f;
		public static final int appointmanbg = 0x7f020010;
		public static final int appointmanbgred = 0x7f020011;
		public static final int auth_follow_cb_chd = 0x7f020012;
		public static final int auth_follow_cb_unc = 0x7f020013;
		public static final int auth_title_back = 0x7f020014;
		public static final int back = 0x7f020015;
		public static final int back_btn_selector = 0x7f020016;
		public static final int back_x = 0x7f020017;
		public static final int backg = 0x7f020018;
		public static final int below_shadow = 0x7f020019;
		public static final int bg_transparent = 0x7f02001a;
		public static final int bgd_relatly_line = 0x7f02001b;
		public static final int big_ratingbar = 0x7f02001c;
		public static final int bottom_line = 0x7f02001d;
		public static final int bt_add_pic = 0x7f02001e;
		public static final int bt_dynamic_del = 0x7f02001f;
		public static final int bt_dynamic_del_focused = 0x7f020020;
		public static final int bt_dynamic_del_unfocused = 0x7f020021;
		public static final int bt_nobgd = 0x7f020022;
		public static final int bt_nobgd_top_button_left_right_11 = 0x7f020023;
		public static final int bt_queding = 0x7f020024;
		public static final int bt_quxiao = 0x7f020025;
		public static final int bt_shanchu = 0x7f020026;
		public static final int btn_back_nor = 0x7f020027;
		public static final int btn_bg = 0x7f020028;
		public static final int btn_bg_shadow = 0x7f020029;
		public static final int btn_cancel_back = 0x7f02002a;
		public static final int btn_check_off_disable = 0x7f02002b;
		public static final int btn_check_off_normal = 0x7f02002c;
		public static final int btn_check_on_disable = 0x7f02002d;
		public static final int btn_check_on_normal = 0x7f02002e;
		public static final int btn_close = 0x7f02002f;
		public static final int btn_gray = 0x7f020030;
		public static final int btn_home = 0x7f020031;
		public static final int btn_search = 0x7f020032;
		public static final int btn_search_nor = 0x7f020033;
		public static final int btn_search_pre = 0x7f020034;
		public static final int btn_style_one = 0x7f020035;
		public static final int btn_style_one_disabled = 0x7f020036;
		public static final int btn_style_one_focused = 0x7f020037;
		public static final int btn_style_one_normal = 0x7f020038;
		public static final int btn_style_one_pressed = 0x7f020039;
		public static final int btns_bg = 0x7f02003a;
		public static final int button_n = 0x7f02003b;
		public static final int button_p = 0x7f02003c;
		public static final int buy = 0x7f02003d;
		public static final int camera = 0x7f02003e;
		public static final int card_background_white = 0x7f02003f;
		public static final int carte_ratingbar = 0x7f020040;
		public static final int checkboxbuttonselector = 0x7f020041;
		public static final int checkcheck = 0x7f020042;
		public static final int checkchecked = 0x7f020043;
		public static final int chooseselectbg = 0x7f020044;
		public static final int city_b = 0x7f020045;
		public static final int city_icongray = 0x7f020046;
		public static final int city_iconlight = 0x7f020047;
		public static final int cityhot_edittext_bg = 0x7f020048;
		public static final int code = 0x7f020049;
		public static final int collect = 0x7f02004a;
		public static final int collected = 0x7f02004b;
		public static final int comment_icon = 0x7f02004c;
		public static final int coner_white_bg = 0x7f02004d;
		public static final int confir_btnbg = 0x7f02004e;
		public static final int confirm_choose_button = 0x7f02004f;
		public static final int cooperation = 0x7f020050;
		public static final int copyright = 0x7f020051;
		public static final int copyright_icon = 0x7f020052;
		public static final int corners_bg = 0x7f020053;
		public static final int corners_line_bg = 0x7f020054;
		public static final int custom_alpred_button_cornerwidth = 0x7f020055;
		public static final int custom_gray_button = 0x7f020056;
		public static final int custom_radiobutton__red_gray_text = 0x7f020057;
		public static final int custom_red_button = 0x7f020058;
		public static final int custom_red_button_blacktext = 0x7f020059;
		public static final int custom_red_button_have_width = 0x7f02005a;
		public static final int custom_red_button_have_width_corner = 0x7f02005b;
		public static final int custom_red_button_nostroke = 0x7f02005c;
		public static final int custom_red_button_text = 0x7f02005d;
		public static final int custom_roundshape = 0x7f02005e;
		public static final int custom_roundshape_gray = 0x7f02005f;
		public static final int custom_roundshape_red = 0x7f020060;
		public static final int custom_yellow_button = 0x7f020061;
		public static final int custom_yellow_button_text = 0x7f020062;
		public static final int dash_line = 0x7f020063;
		public static final int default_ptr_flip = 0x7f020064;
		public static final int default_ptr_flip1 = 0x7f020065;
		public static final int default_ptr_rotate = 0x7f020066;
		public static final int delete_bg = 0x7f020067;
		public static final int delete_selector = 0x7f020068;
		public static final int detial_shape_rect_edit_bg = 0x7f020069;
		public static final int dialog_bg = 0x7f02006a;
		public static final int dialog_bg_click = 0x7f02006b;
		public static final int dialog_bg_normal = 0x7f02006c;
		public static final int dialog_btn_background_color = 0x7f02006d;
		public static final int dialog_btnbg = 0x7f02006e;
		public static final int dialog_button_colorlist = 0x7f02006f;
		public static final int dialog_button_submit = 0x7f020070;
		public static final int dialog_cut_line = 0x7f020071;
		public static final int dialog_round = 0x7f020072;
		public static final int dialog_split_h = 0x7f020073;
		public static final int dialog_split_v = 0x7f020074;
		public static final int diandian = 0x7f020075;
		public static final int dingdan_03 = 0x7f020076;
		public static final int dingdan_07 = 0x7f020077;
		public static final int dingdan_09 = 0x7f020078;
		public static final int dingdan_11 = 0x7f020079;
		public static final int dis_bottombg = 0x7f02007a;
		public static final int discount_icon = 0x7f02007b;
		public static final int dish_checkbg = 0x7f02007c;
		public static final int dish_detail_fourbutton = 0x7f02007d;
		public static final int dish_detail_fourbutton_text = 0x7f02007e;
		public static final int dish_editbg = 0x7f02007f;
		public static final int dish_image_showyes = 0x7f020080;
		public static final int dish_imge_showno = 0x7f020081;
		public static final int dish_nocheckbg = 0x7f020082;
		public static final int dish_popbg = 0x7f020083;
		public static final int dish_s = 0x7f020084;
		public static final int dish_search = 0x7f020085;
		public static final int dish_searchbtnbg = 0x7f020086;
		public static final int dish_uri = 0x7f020087;
		public static final int dishbg = 0x7f020088;
		public static final int dishti = 0x7f020089;
		public static final int duiha = 0x7f02008a;
		public static final int edietextbg = 0x7f02008b;
		public static final int edit_gray_bg = 0x7f02008c;
		public static final int edit_input_search = 0x7f02008d;
		public static final int edittext = 0x7f02008e;
		public static final int edittext_back = 0x7f02008f;
		public static final int emalis = 0x7f020090;
		public static final int empty = 0x7f020091;
		public static final int et_bg = 0x7f020092;
		public static final int eva_ratingbar = 0x7f020093;
		public static final int eval_bg = 0x7f020094;
		public static final int eval_center = 0x7f020095;
		public static final int eval_centered = 0x7f020096;
		public static final int eval_left = 0x7f020097;
		public static final int eval_lefted = 0x7f020098;
		public static final int eval_right = 0x7f020099;
		public static final int eval_righted = 0x7f02009a;
		public static final int fastlogin_code = 0x7f02009b;
		public static final int fastlogin_code_enclick_shape = 0x7f02009c;
		public static final int fastlogin_code_selector = 0x7f02009d;
		public static final int fastlogin_phone = 0x7f02009e;
		public static final int feibiao = 0x7f02009f;
		public static final int fri = 0x7f0200a0;
		public static final int godish_btnbg = 0x7f0200a1;
		public static final int goicon = 0x7f0200a2;
		public static final int gpss = 0x7f0200a3;
		public static final int gray_btn_bg = 0x7f0200a4;
		public static final int gray_btn_selector = 0x7f0200a5;
		public static final int gray_cover = 0x7f0200a6;
		public static final int gray_point = 0x7f0200a7;
		public static final int gray_star = 0x7f0200a8;
		public static final int gree_btn_selector = 0x7f0200a9;
		public static final int gree_radiobtn = 0x7f0200aa;
		public static final int green_emptystar = 0x7f0200ab;
		public static final int green_fullstar = 0x7f0200ac;
		public static final int green_hrefstar = 0x7f0200ad;
		public static final int green_radio_selector = 0x7f0200ae;
		public static final int green_star = 0x7f0200af;
		public static final int green_xingxing = 0x7f0200b0;
		public static final int guide_1 = 0x7f0200b1;
		public static final int guide_2 = 0x7f0200b2;
		public static final int guide_3 = 0x7f0200b3;
		public static final int guide_4 = 0x7f0200b4;
		public static final int guide_login = 0x7f0200b5;
		public static final int guide_loginbackground = 0x7f0200b6;
		public static final int guide_loginbackground_press = 0x7f0200b7;
		public static final int guide_registbackground = 0x7f0200b8;
		public static final int guide_registbackground_press = 0x7f0200b9;
		public static final int guide_registe = 0x7f0200ba;
		public static final int guqing01 = 0x7f0200bb;
		public static final int guqing_min = 0x7f0200bc;
		public static final int headerimage = 0x7f0200bd;
		public static final int headportrait = 0x7f0200be;
		public static final int hlogo = 0x7f0200bf;
		public static final int homepage_indicator = 0x7f0200c0;
		public static final int homepage_indicator_selected = 0x7f0200c1;
		public static final int hujiao_btn = 0x7f0200c2;
		public static final int hujiao_btnbg = 0x7f0200c3;
		public static final int hujiao_sendbg = 0x7f0200c4;
		public static final int hujiaoadd = 0x7f0200c5;
		public static final int hujiaocancle = 0x7f0200c6;
		public static final int hujiaocheck = 0x7f0200c7;
		public static final int hujiaoclear = 0x7f0200c8;
		public static final int hujiaok = 0x7f0200c9;
		public static final int hujiaonotarrivedbg = 0x7f0200ca;
		public static final int hujiaowaiter = 0x7f0200cb;
		public static final int hujiaowater = 0x7f0200cc;
		public static final int iback = 0x7f0200cd;
		public static final int ic_action_search = 0x7f0200ce;
		public static final int ic_citylist_gps = 0x7f0200cf;
		public static final int ic_flash_off_scan = 0x7f0200d0;
		public static final int ic_flash_on_scan = 0x7f0200d1;
		public static final int ic_launcher = 0x7f0200d2;
		public static final int icon_addpic_focused = 0x7f0200d3;
		public static final int icon_addpic_unfocused = 0x7f0200d4;
		public static final int icon_data_select = 0x7f0200d5;
		public static final int icon_en = 0x7f0200d6;
		public static final int icon_geo = 0x7f0200d7;
		public static final int icon_home_nor = 0x7f0200d8;
		public static final int icon_home_pre = 0x7f0200d9;
		public static final int icon_launcher = 0x7f0200da;
		public static final int icon_queding_focused = 0x7f0200db;
		public static final int icon_queding_unfocused = 0x7f0200dc;
		public static final int icon_quxiao_focused = 0x7f0200dd;
		public static final int icon_quxiao_unfocused = 0x7f0200de;
		public static final int icon_scale = 0x7f0200df;
		public static final int icon_shanchu_focused = 0x7f0200e0;
		public static final int icon_shanchu_unfocused = 0x7f0200e1;
		public static final int icon_st = 0x7f0200e2;
		public static final int iconmy = 0x7f0200e3;
		public static final int iconmyorange = 0x7f0200e4;
		public static final int iconmyred = 0x7f0200e5;
		public static final int iconorder = 0x7f0200e6;
		public static final int iconpay = 0x7f0200e7;
		public static final int iconpayred = 0x7f0200e8;
		public static final int icontakeout = 0x7f0200e9;
		public static final int icontickek = 0x7f0200ea;
		public static final int iconticketreds = 0x7f0200eb;
		public static final int image_empty = 0x7f0200ec;
		public static final int image_empty_gray = 0x7f0200ed;
		public static final int img_cancel = 0x7f0200ee;
		public static final int indicator_arrow = 0x7f0200ef;
		public static final int indicator_bg = 0x7f0200f0;
		public static final int indicator_bg_bottom = 0x7f0200f1;
		public static final int indicator_bg_top = 0x7f0200f2;
		public static final int input_search_nor = 0x7f0200f3;
		public static final int input_search_pre = 0x7f0200f4;
		public static final int item_selector = 0x7f0200f5;
		public static final int jianyi_bg = 0x7f0200f6;
		public static final int jiayou = 0x7f0200f7;
		public static final int launcher = 0x7f0200f8;
		public static final int layout_bg = 0x7f0200f9;
		public static final int lgin_shape_rect_edit_bottombg = 0x7f0200fa;
		public static final int lgin_shape_rect_edit_topbg = 0x7f0200fb;
		public static final int list_item_selector = 0x7f0200fc;
		public static final int listtype_item_selector = 0x7f0200fd;
		public static final int loading_01 = 0x7f0200fe;
		public static final int loading_02 = 0x7f0200ff;
		public static final int loading_03 = 0x7f020100;
		public static final int loading_04 = 0x7f020101;
		public static final int loading_05 = 0x7f020102;
		public static final int loading_06 = 0x7f020103;
		public static final int loading_07 = 0x7f020104;
		public static final int login_btnbg = 0x7f020105;
		public static final int login_pwd = 0x7f020106;
		public static final int login_yh = 0x7f020107;
		public static final int logo_douban = 0x7f020108;
		public static final int logo_dropbox = 0x7f020109;
		public static final int logo_email = 0x7f02010a;
		public static final int logo_evernote = 0x7f02010b;
		public static final int logo_facebook = 0x7f02010c;
		public static final int logo_flickr = 0x7f02010d;
		public static final int logo_foursquare = 0x7f02010e;
		public static final int logo_googleplus = 0x7f02010f;
		public static final int logo_instagram = 0x7f020110;
		public static final int logo_kaixin = 0x7f020111;
		public static final int logo_line = 0x7f020112;
		public static final int logo_linkedin = 0x7f020113;
		public static final int logo_mingdao = 0x7f020114;
		public static final int logo_neteasemicroblog = 0x7f020115;
		public static final int logo_pinterest = 0x7f020116;
		public static final int logo_qq = 0x7f020117;
		public static final int logo_qzone = 0x7f020118;
		public static final int logo_renren = 0x7f020119;
		public static final int logo_shortmessage = 0x7f02011a;
		public static final int logo_sinaweibo = 0x7f02011b;
		public static final int logo_sohumicroblog = 0x7f02011c;
		public static final int logo_sohusuishenkan = 0x7f02011d;
		public static final int logo_tencentweibo = 0x7f02011e;
		public static final int logo_tumblr = 0x7f02011f;
		public static final int logo_twitter = 0x7f020120;
		public static final int logo_vkontakte = 0x7f020121;
		public static final int logo_wechat = 0x7f020122;
		public static final int logo_wechatfavorite = 0x7f020123;
		public static final int logo_wechatmoments = 0x7f020124;
		public static final int logo_yixin = 0x7f020125;
		public static final int logo_yixinmoments = 0x7f020126;
		public static final int logo_youdao = 0x7f020127;
		public static final int logoutbg = 0x7f020128;
		public static final int lunpan_shezhi = 0x7f020129;
		public static final int lunpanedit_submit = 0x7f02012a;
		public static final int lunpanedit_submit1 = 0x7f02012b;
		public static final int lunpanedit_submit2 = 0x7f02012c;
		public static final int lunpaneditbackground = 0x7f02012d;
		public static final int lunpaneditleft = 0x7f02012e;
		public static final int lunpaneditmiddle = 0x7f02012f;
		public static final int lunpaneditright = 0x7f020130;
		public static final int lunpanreset = 0x7f020131;
		public static final int lunpanreset1 = 0x7f020132;
		public static final int lunpanreset2 = 0x7f020133;
		public static final int lunpantitle = 0x7f020134;
		public static final int main_appo = 0x7f020135;
		public static final int main_btn_app = 0x7f020136;
		public static final int main_btn_dao = 0x7f020137;
		public static final int main_btn_order = 0x7f020138;
		public static final int main_btn_outorder = 0x7f020139;
		public static final int main_btnbg = 0x7f02013a;
		public static final int main_dao = 0x7f02013b;
		public static final int main_ed_da = 0x7f02013c;
		public static final int main_order = 0x7f02013d;
		public static final int main_outorder = 0x7f02013e;
		public static final int maintab_check_selector = 0x7f02013f;
		public static final int maintab_discount_selector = 0x7f020140;
		public static final int maintab_main_selector = 0x7f020141;
		public static final int maintab_mymessage_selector = 0x7f020142;
		public static final int maintab_order_selector = 0x7f020143;
		public static final int maintab_reataurent_selector = 0x7f020144;
		public static final int maoxiandaren = 0x7f020145;
		public static final int mark_gray = 0x7f020146;
		public static final int mark_pen = 0x7f020147;
		public static final int memo_pen = 0x7f020148;
		public static final int memo_yellow_button = 0x7f020149;
		public static final int menu_btn_add_selector = 0x7f02014a;
		public static final int menu_btn_clear_selector = 0x7f02014b;
		public static final int menu_checkbg = 0x7f02014c;
		public static final int menu_jiaobiaobg = 0x7f02014d;
		public static final int menu_memo_grid_text_selector = 0x7f02014e;
		public static final int menu_memo_radio_item = 0x7f02014f;
		public static final int mess = 0x7f020150;
		public static final int midrating = 0x7f020151;
		public static final int min = 0x7f020152;
		public static final int min_t = 0x7f020153;
		public static final int mm_btn_text = 0x7f020154;
		public static final int mm_checkbox_btn = 0x7f020155;
		public static final int mm_title_back_btn = 0x7f020156;
		public static final int mm_title_back_focused = 0x7f020157;
		public static final int mm_title_back_normal = 0x7f020158;
		public static final int mm_title_back_pressed = 0x7f020159;
		public static final int mmtitle_bg_alpha = 0x7f02015a;
		public static final int more_goods_bg = 0x7f02015b;
		public static final int more_indicator = 0x7f02015c;
		public static final int more_indicator_selected = 0x7f02015d;
		public static final int moreitemsbg = 0x7f02015e;
		public static final int move_btnbg = 0x7f02015f;
		public static final int my = 0x7f020160;
		public static final int my_address_manager = 0x7f020161;
		public static final int my_appoint = 0x7f020162;
		public static final int my_mytakeout = 0x7f020163;
		public static final int myacount_tou_bg1 = 0x7f020164;
		public static final int myacount_tou_bg2 = 0x7f020165;
		public static final int myalare = 0x7f020166;
		public static final int myalarered = 0x7f020167;
		public static final int mybackground = 0x7f020168;
		public static final int mydiscount = 0x7f020169;
		public static final int mylocicon = 0x7f02016a;
		public static final int mylottery_indicator = 0x7f02016b;
		public static final int mylottery_indicator_selected = 0x7f02016c;
		public static final int mymore = 0x7f02016d;
		public static final int myorder = 0x7f02016e;
		public static final int myorder_txt_baojianbg = 0x7f02016f;
		public static final int myorder_txtbg = 0x7f020170;
		public static final int myorder_txtbgright = 0x7f020171;
		public static final int myorderred = 2130837874;
		public static final int myout = 2130837875;
		public static final int myoutred = 2130837876;
		public static final int mypay = 2130837877;
		public static final int mypaytishibg = 2130837878;
		public static final int myphone = 2130837879;
		public static final int myshoucang = 2130837880;
		public static final int name = 2130837881;
		public static final int net_reating = 2130837882;
		public static final int newcreateadress = 2130837883;
		public static final int next_ = 2130837884;
		public static final int nohas = 2130837885;
		public static final int none = 2130837886;
		public static final int none_mid = 2130837887;
		public static final int nonet = 2130837888;
		public static final int nopic = 2130837889;
		public static final int notus = 2130837890;
		public static final int order_button = 2130837891;
		public static final int order_button_selected = 2130837892;
		public static final int order_close = 2130837893;
		public static final int order_icon = 2130837894;
		public static final int order_payd = 2130837895;
		public static final int order_restaurantbg_selector = 2130837896;
		public static final int order_state_img = 2130837897;
		public static final int order_success = 2130837898;
		public static final int order_title = 2130837899;
		public static final int order_used = 2130837900;
		public static final int order_using = 2130837901;
		public static final int orderdetails_scancodebg = 2130837902;
		public static final int orderid_bg = 2130837903;
		public static final int orderres_youbg = 2130837904;
		public static final int orderscancode = 2130837905;
		public static final int ordersplashbg = 2130837906;
		public static final int ordertab_centerbg_selector = 2130837907;
		public static final int ordertab_leftbg_selector = 2130837908;
		public static final int ordertab_rightbg_selector = 2130837909;
		public static final int ordertab_textcolor_selector = 2130837910;
		public static final int outad = 2130837911;
		public static final int outde = 2130837912;
		public static final int outde_fa = 2130837913;
		public static final int outde_su = 2130837914;
		public static final int outgo = 2130837915;
		public static final int outmanpei = 2130837916;
		public static final int outorder = 2130837917;
		public static final int outorder_payd = 2130837918;
		public static final int packag_empty = 2130837919;
		public static final int package_bigempty = 2130837920;
		public static final int package_bigfull = 2130837921;
		public static final int package_bighelf = 2130837922;
		public static final int package_full = 2130837923;
		public static final int package_helf = 2130837924;
		public static final int packageabout = 2130837925;
		public static final int packageres = 2130837926;
		public static final int packages = 2130837927;
		public static final int packageset = 2130837928;
		public static final int packagezhuyi = 2130837929;
		public static final int page_five_picture = 2130837930;
		public static final int page_five_title = 2130837931;
		public static final int page_four_picture = 2130837932;
		public static final int page_four_title = 2130837933;
		public static final int page_one_picture = 2130837934;
		public static final int page_one_title = 2130837935;
		public static final int page_three_picture = 2130837936;
		public static final int page_three_title = 2130837937;
		public static final int page_two_picture = 2130837938;
		public static final int page_two_title = 2130837939;
		public static final int pay_03 = 2130837940;
		public static final int pay_checkbg_left = 2130837941;
		public static final int pay_checkbg_right = 2130837942;
		public static final int pay_jilu = 2130837943;
		public static final int paybill_left = 2130837944;
		public static final int paybill_right = 2130837945;
		public static final int payd_right = 2130837946;
		public static final int pens = 2130837947;
		public static final int phone = 2130837948;
		public static final int photo_camera_normal = 2130837949;
		public static final int photo_camera_pressed = 2130837950;
		public static final int photo_camera_selector = 2130837951;
		public static final int photo_cancel_normal = 2130837952;
		public static final int photo_cancel_pressed = 2130837953;
		public static final int photo_cancel_selector = 2130837954;
		public static final int photo_choose_bg = 2130837955;
		public static final int photo_gallery_normal = 2130837956;
		public static final int photo_gallery_pressed = 2130837957;
		public static final int photo_gallery_selector = 2130837958;
		public static final int photo_opencamera_normal = 2130837959;
		public static final int photo_opencamera_pressed = 2130837960;
		public static final int photo_opencamera_selector = 2130837961;
		public static final int photos = 2130837962;
		public static final int pic = 2130837963;
		public static final int pick_time_bottom = 2130837964;
		public static final int pick_time_top = 2130837965;
		public static final int pin = 2130837966;
		public static final int pinglun = 2130837967;
		public static final int plus = 2130837968;
		public static final int plus_t = 2130837969;
		public static final int point = 2130837970;
		public static final int point_normal = 2130837971;
		public static final int point_select = 2130837972;
		public static final int pop_location = 2130837973;
		public static final int popup = 2130837974;
		public static final int popup_bg = 2130837975;
		public static final int popup_down = 2130837976;
		public static final int popup_middle = 2130837977;
		public static final int popup_side = 2130837978;
		public static final int pre_ = 2130837979;
		public static final int preordain_bg = 2130837980;
		public static final int preordain_cancle_bg = 2130837981;
		public static final int preordain_close = 2130837982;
		public static final int preordain_edit = 2130837983;
		public static final int preordain_succed = 2130837984;
		public static final int preordainreson_selector = 2130837985;
		public static final int preordainstatecancel_bg = 2130837986;
		public static final int progress_bar_drawable = 2130837987;
		public static final int progress_selector = 2130837988;
		public static final int ptr_progress_horizontal_holo_center = 2130837989;
		public static final int ptr_progress_indeterminate_horizontal_holo = 2130837990;
		public static final int ptr_progress_primary_holo = 2130837991;
		public static final int ptr_progressbar_indeterminate_holo1 = 2130837992;
		public static final int ptr_progressbar_indeterminate_holo2 = 2130837993;
		public static final int ptr_progressbar_indeterminate_holo3 = 2130837994;
		public static final int ptr_progressbar_indeterminate_holo4 = 2130837995;
		public static final int ptr_progressbar_indeterminate_holo5 = 2130837996;
		public static final int ptr_progressbar_indeterminate_holo6 = 2130837997;
		public static final int ptr_progressbar_indeterminate_holo7 = 2130837998;
		public static final int ptr_progressbar_indeterminate_holo8 = 2130837999;
		public static final int pwd = 2130838000;
		public static final int qianbeibuzui = 2130838001;
		public static final int qingkepk = 2130838002;
		public static final int qq = 2130838003;
		public static final int radio_pay = 2130838004;
		public static final int radio_paychecked = 2130838005;
		public static final int radiobuttonselector = 2130838006;
		public static final int rating_bar_edit = 2130838007;
		public static final int rating_bar_show = 2130838008;
		public static final int ratingempty = 2130838009;
		public static final int ratingfull = 2130838010;
		public static final int ratinghref = 2130838011;
		public static final int recommed_info_bg = 2130838012;
		public static final int recommend_strokebg = 2130838013;
		public static final int rect_g_bg_no_padding = 2130838014;
		public static final int rect_round_disable_bg = 2130838015;
		public static final int rect_round_o_bg = 2130838016;
		public static final int rect_round_o_bg_on = 2130838017;
		public static final int rect_round_o_selector = 2130838018;
		public static final int red_button = 2130838019;
		public static final int red_button0 = 2130838020;
		public static final int red_button1 = 2130838021;
		public static final int red_button2 = 2130838022;
		public static final int red_button3 = 2130838023;
		public static final int red_button4 = 2130838024;
		public static final int red_button5 = 2130838025;
		public static final int red_button6 = 2130838026;
		public static final int red_button7 = 2130838027;
		public static final int red_button_selected = 2130838028;
		public static final int red_collected = 2130838029;
		public static final int red_comment = 2130838030;
		public static final int red_finger = 2130838031;
		public static final int red_indicator = 2130838032;
		public static final int red_mypay = 2130838033;
		public static final int red_order = 2130838034;
		public static final int red_round = 2130838035;
		public static final int red_star = 2130838036;
		public static final int red_transition_list = 2130838037;
		public static final int refresh = 2130838038;
		public static final int refresh_button = 2130838039;
		public static final int refresh_push = 2130838040;
		public static final int refund_orderidbg = 2130838041;
		public static final int refund_reasonbg = 2130838042;
		public static final int regis = 2130838043;
		public static final int registertextbgone = 2130838044;
		public static final int registertextbgtwo = 2130838045;
		public static final int ren = 2130838046;
		public static final int renren = 2130838047;
		public static final int reregis_btn_bg = 2130838048;
		public static final int res_debg = 2130838049;
		public static final int res_left = 2130838050;
		public static final int reslsit_bg = 2130838051;
		public static final int resraurantimg_radiobuttonselector = 2130838052;
		public static final int restaraunt_comment = 2130838053;
		public static final int restasurant_indicator = 2130838054;
		public static final int restasurant_indicator_selected = 2130838055;
		public static final int restau_rating = 2130838056;
		public static final int restaurant_allcity_click = 2130838057;
		public static final int restaurant_allcity_clicked = 2130838058;
		public static final int restaurant_details_shoucbg = 2130838059;
		public static final int restaurant_details_shoucbged = 2130838060;
		public static final int restaurant_list_click = 2130838061;
		public static final int restaurant_list_clicked = 2130838062;
		public static final int restaurant_sai_click = 2130838063;
		public static final int restaurant_sai_clicked = 2130838064;
		public static final int restaurant_song_click = 2130838065;
		public static final int restaurant_song_clicked = 2130838066;
		public static final int restaurantdetail_bottom_line = 2130838067;
		public static final int restaurantimg_tab_textcolor = 2130838068;
		public static final int restrant_taste_click = 2130838069;
		public static final int restrant_taste_clicked = 2130838070;
		public static final int restrantdetail_disbg = 2130838071;
		public static final int restrantdetails_mapbg = 2130838072;
		public static final int restrantdetails_mapbg_nocorner = 2130838073;
		public static final int restrantdetails_phonebg = 2130838074;
		public static final int restrantlist_dian = 2130838075;
		public static final int restrantlist_dian_red = 2130838076;
		public static final int restrantlist_wai = 2130838077;
		public static final int restrantlist_wai_red = 2130838078;
		public static final int restrantlist_you = 2130838079;
		public static final int restrantlist_yue = 2130838080;
		public static final int restrantlist_yue_red = 2130838081;
		public static final int right = 2130838082;
		public static final int right_arrow = 2130838083;
		public static final int room = 2130838084;
		public static final int room_out = 2130838085;
		public static final int rooms = 2130838086;
		public static final int roundpoint = 2130838087;
		public static final int rr = 2130838088;
		public static final int saizi = 2130838089;
		public static final int saomiaohou = 2130838090;
		public static final int saomiaoqian = 2130838091;
		public static final int scan = 2130838092;
		public static final int scan_code_bg = 2130838093;
		public static final int scan_pait = 2130838094;
		public static final int scancode_bootom = 2130838095;
		public static final int scancode_etbg = 2130838096;
		public static final int scancode_selector = 2130838097;
		public static final int scancode_top = 2130838098;
		public static final int scancodebg = 2130838099;
		public static final int scanhand_selector = 2130838100;
		public static final int scenepay = 2130838101;
		public static final int scores = 2130838102;
		public static final int search = 2130838103;
		public static final int search_close = 2130838104;
		public static final int search_editbg = 2130838105;
		public static final int search_itemsbg = 2130838106;
		public static final int search_small = 2130838107;
		public static final int select_button_comman = 2130838108;
		public static final int select_details_btbg = 2130838109;
		public static final int select_dishtypebg = 2130838110;
		public static final int select_restrantdetails_btnbg = 2130838111;
		public static final int selectdefaddress = 2130838112;
		public static final int selectedroom = 2130838113;
		public static final int selectedroomed = 2130838114;
		public static final int selector_appointdeskbg = 2130838115;
		public static final int selector_login = 2130838116;
		public static final int selector_myoutorder_btn = 2130838117;
		public static final int selector_rescitylist = 2130838118;
		public static final int set_bg = 2130838119;
		public static final int set_itemsbg = 2130838120;
		public static final int setting = 2130838121;
		public static final int sex_left_selector = 2130838122;
		public static final int sex_right_selector = 2130838123;
		public static final int sex_textcolor_selector = 2130838124;
		public static final int shadow = 2130838125;
		public static final int shanchu = 2130838126;
		public static final int shanchu_gray = 2130838127;
		public static final int shape_indicator_selected_oval = 2130838128;
		public static final int shape_indicator_selected_rect = 2130838129;
		public static final int shape_indicator_unselected_oval = 2130838130;
		public static final int shape_indicator_unselected_rect = 2130838131;
		public static final int shape_rect_edit_bg = 2130838132;
		public static final int shape_rext_editcall = 2130838133;
		public static final int share_icon = 2130838134;
		public static final int share_vp_back = 2130838135;
		public static final int shares = 2130838136;
		public static final int shezhi = 2130838137;
		public static final int shezhipress = 2130838138;
		public static final int shop = 2130838139;
		public static final int shopping_cart = 2130838140;
		public static final int shoudonghou = 2130838141;
		public static final int shoudongqian = 2130838142;
		public static final int shoued = 2130838143;
		public static final int shounor = 2130838144;
		public static final int shouquanjian = 2130838145;
		public static final int shurukuang = 2130838146;
		public static final int sina = 2130838147;
		public static final int small_loca = 2130838148;
		public static final int souquanjia = 2130838149;
		public static final int sp_bg = 2130838150;
		public static final int sp_logo = 2130838151;
		public static final int splash = 2130838152;
		public static final int ssdk_auth_title_back = 2130838153;
		public static final int ssdk_back_arr = 2130838154;
		public static final int ssdk_logo = 2130838155;
		public static final int ssdk_oks_ptr_ptr = 2130838156;
		public static final int ssdk_oks_shake_to_share_back = 2130838157;
		public static final int ssdk_oks_yaoyiyao = 2130838158;
		public static final int ssdk_title_div = 2130838159;
		public static final int starb = 2130838160;
		public static final int starf = 2130838161;
		public static final int starh = 2130838162;
		public static final int stark = 2130838163;
		public static final int stark25 = 2130838164;
		public static final int stark50 = 2130838165;
		public static final int stark_mid = 2130838166;
		public static final int stars25 = 2130838167;
		public static final int stars50 = 2130838168;
		public static final int start_life_select = 2130838169;
		public static final int start_life_unselect = 2130838170;
		public static final int starw = 2130838171;
		public static final int stary = 2130838172;
		public static final int stary_mid = 2130838173;
		public static final int sticky_item_background = 2130838174;
		public static final int submit_button = 2130838175;
		public static final int submit_button_selected = 2130838176;
		public static final int submit_white_button = 2130838177;
		public static final int submit_white_button_selected = 2130838178;
		public static final int sugges = 2130838179;
		public static final int switch_btn = 2130838180;
		public static final int switch_btn_off = 2130838181;
		public static final int switch_btn_on = 2130838182;
		public static final int switch_btn_slipper = 2130838183;
		public static final int tag = 2130838184;
		public static final int tag_empty = 2130838185;
		public static final int take_out_14 = 2130838186;
		public static final int take_out_big = 2130838187;
		public static final int take_out_rightone = 2130838188;
		public static final int take_out_righttwo = 2130838189;
		public static final int take_outlist_one = 2130838190;
		public static final int take_outlist_two = 2130838191;
		public static final int take_outsong_one = 2130838192;
		public static final int take_outsong_two = 2130838193;
		public static final int take_outtaste_one = 2130838194;
		public static final int take_outtaste_two = 2130838195;
		public static final int takeout = 2130838196;
		public static final int takeout_yellow = 2130838197;
		public static final int teng = 2130838198;
		public static final int test = 2130838199;
		public static final int testoff = 2130838200;
		public static final int text_ad1 = 2130838201;
		public static final int text_ad2 = 2130838202;
		public static final int text_ad3 = 2130838203;
		public static final int text_check = 2130838204;
		public static final int text_discount = 2130838205;
		public static final int text_res = 2130838206;
		public static final int text_resde = 2130838207;
		public static final int text_shou = 2130838208;
		public static final int text_while = 2130838209;
		public static final int textdisc = 2130838210;
		public static final int textui = 2130838211;
		public static final int thirds_02 = 2130838212;
		public static final int three_point = 2130838213;
		public static final int tishi_dialog = 2130838214;
		public static final int title = 2130838215;
		public static final int title_back = 2130838216;
		public static final int title_background = 2130838217;
		public static final int title_btnbg = 2130838218;
		public static final int title_menu_right = 2130838219;
		public static final int title_shadow = 2130838220;
		public static final int title_short_line = 2130838221;
		public static final int toast = 2130838222;
		public static final int top = 2130838223;
		public static final int top_bottom_line = 2130838224;
		public static final int top_line = 2130838225;
		public static final int tran_topcorners_bg = 2130838226;
		public static final int trans_bottom_bg = 2130838227;
		public static final int trans_bottomcorner_bg = 2130838228;
		public static final int trash = 2130838229;
		public static final int tuangous = 2130838230;
		public static final int tv_zhuanpan = 2130838231;
		public static final int updata = 2130838232;
		public static final int update_btnbg = 2130838233;
		public static final int update_dialogbg = 2130838234;
		public static final int updateedit_bg = 2130838235;
		public static final int urimessage = 2130838236;
		public static final int vip_edit_color_selector = 2130838237;
		public static final int vip_label_bg = 2130838238;
		public static final int waiwai = 2130838239;
		public static final int wb_btn_off_normal = 2130838240;
		public static final int wb_search_icon = 2130838241;
		public static final int webdialogbg = 2130838242;
		public static final int webview_copy = 2130838243;
		public static final int wec = 2130838244;
		public static final int weibo = 2130838245;
		public static final int weixinpay = 2130838246;
		public static final int welcome_background = 2130838247;
		public static final int wheel_bg = 2130838248;
		public static final int wheel_val = 2130838249;
		public static final int white_alpha_down = 2130838250;
		public static final int white_alpha_up = 2130838251;
		public static final int white_coner_bg = 2130838252;
		public static final int white_login_selector = 2130838253;
		public static final int white_noconer_selector = 2130838254;
		public static final int white_point = 2130838255;
		public static final int whocheck = 2130838256;
		public static final int whodrink = 2130838257;
		public static final int wholoose = 2130838258;
		public static final int wlanfalse = 2130838259;
		public static final int wx = 2130838260;
		public static final int x_t = 2130838261;
		public static final int xiaojiantou = 2130838262;
		public static final int xl = 2130838263;
		public static final int xlistview_arrow = 2130838264;
		public static final int yao_btn_selector = 2130838265;
		public static final int yao_check_selector = 2130838266;
		public static final int yao_checkbg_selector = 2130838267;
		public static final int yao_icon1 = 2130838268;
		public static final int yao_icon2 = 2130838269;
		public static final int yao_icon3 = 2130838270;
		public static final int yao_icon4 = 2130838271;
		public static final int yao_icon5 = 2130838272;
		public static final int yao_icon6 = 2130838273;
		public static final int yao_icon7 = 2130838274;
		public static final int yao_icon8 = 2130838275;
		public static final int yao_phone = 2130838276;
		public static final int yao_restaurant_bg = 2130838277;
		public static final int yaodian_descript = 2130838278;
		public static final int yaoqilai_btnbg = 2130838279;
		public static final int yaoyiyao = 2130838280;
		public static final int yaoyiyaodian = 2130838281;
		public static final int yaoyiyaoh = 2130838282;
		public static final int yifu = 2130838283;
		public static final int yijianfankui = 2130838284;
		public static final int yindaoye_logo = 2130838285;
		public static final int yindaoye_title = 2130838286;
		public static final int yonghu = 2130838287;
		public static final int youhui = 2130838288;
		public static final int yuyu = 2130838289;
		public static final int yuyue_payd = 2130838290;
		public static final int zhong = 2130838291;
		public static final int zhuanpan_back = 2130838292;
		public static final int zhuxiao_btn = 2130838293;
		public static final int zoomin_disable = 2130838294;
		public static final int zoomin_normal = 2130838295;
		public static final int zoomin_press = 2130838296;
		public static final int zoomin_seletor = 2130838297;
		public static final int zoomout_disable = 2130838298;
		public static final int zoomout_normal = 2130838299;
		public static final int zoomout_press = 2130838300;
		public static final int zoomout_seletor = 2130838301;
	}

	public static final class id {
		public static final int AlipayTitle = 2131166073;
		public static final int Compart = 2131166553;
		public static final int Linear_layout = 2131165442;
		public static final int MyLetterListView01 = 2131165612;
		public static final int SPrice_tview = 2131165448;
		public static final int View_fra = 2131165297;
		public static final int ZoomControlView = 2131166100;
		public static final int about_version_code = 2131165234;
		public static final int activity_back_imb = 2131165273;
		public static final int activity_back_more = 2131165275;
		public static final int activity_back_title = 2131165274;
		public static final int activity_detail_edit_title = 2131165458;
		public static final int activity_dish_detial_slidingdrawer_linearlayout = 2131165625;
		public static final int activity_dish_detial_slidingdrawer_linearlayout_two = 2131165638;
		public static final int activity_mypay_title = 2131165774;
		public static final int activity_nopay_time = 2131165779;
		public static final int activity_pay_title = 2131165283;
		public static final int activity_paydetails_title = 2131166408;
		public static final int activity_restrant_listview = 2131166002;
		public static final int activity_selectimg_scrollView = 2131166026;
		public static final int activity_selectimg_send = 2131166016;
		public static final int add = 2131166687;
		public static final int add_new_address = 2131165279;
		public static final int add_order = 2131166380;
		public static final int address_layout = 2131166187;
		public static final int advert_tag = 2131166128;
		public static final int all = 2131165908;
		public static final int allorder = 2131166659;
		public static final int alpha = 2131165410;
		public static final int api = 2131166036;
		public static final int appoint = 2131166657;
        public static final int appoint_myoppint_detail_bottom = 0x7f070233;
        public static final int appoint_myoppint_detail_top = 0x7f070232;
        public static final int appoint_nopay_bottom = 0x7f070078;
        public static final int appoint_nopay_createtime = 0x7f070086;
        public static final int appoint_nopay_cust_memo = 0x7f070092;
        public static final int appoint_nopay_cust_name = 0x7f07008c;
        public static final int appoint_nopay_cust_orderid = 0x7f070090;
        public static final int appoint_nopay_cust_tel = 0x7f07008e;
        public static final int appoint_nopay_layout = 0x7f070083;
        public static final int appoint_nopay_middle_first = 0x7f070085;
        public static final int appoint_nopay_middle_second = 0x7f070088;
        public static final int appoint_nopay_shopaddress = 0x7f07007c;
        public static final int appoint_nopay_submit = 0x7f070079;
        public static final int appoint_nopay_top = 0x7f070076;
        public static final int appointment_title_btn = 0x7f0700ac;
        public static final int auto_focus = 0x7f070026;
        public static final int avgPay = 0x7f070547;
        public static final int back = 0x7f0700d8;
        public static final int back_btn = 0x7f0705ba;
        public static final int bmapView = 0x7f07019a;
        public static final int bold = 0x7f070037;
        public static final int both = 0x7f070005;
        public static final int bottom = 0x7f07000c;
        public static final int bottomPanel = 0x7f07014c;
        public static final int bottom_img = 0x7f070518;
        public static final int bottom_layout = 0x7f0704d1;
        public static final int bt = 0x7f070197;
        public static final int bt_gotologin = 0x7f0704d3;
        public static final int bt_gotoregist = 0x7f0704d4;
        public static final int bt_login = 0x7f0704d2;
        public static final int bt_refund_orderid = 0x7f0700cd;
        public static final int btnSearch = 0x7f070335;
        public static final int btnSearch_two = 0x7f070337;
        public static final int btn__my_account_logout = 0x7f0701f8;
        public static final int btn_all = 0x7f070174;
        public static final int btn_allcity = 0x7f07009e;
        public static final int btn_apply_refund = 0x7f0701d4;
        public static final int btn_appoint_aftertomorrow = 0x7f0700b1;
        public static final int btn_appoint_today = 0x7f0700af;
        public static final int btn_appoint_tomorrow = 0x7f0700b0;
        public static final int btn_appointinfo_goorder = 0x7f07003f;
        public static final int btn_appointinfo_paydeposit = 0x7f070041;
        public static final int btn_call = 0x7f070396;
        public static final int btn_cancle = 0x7f070373;
        public static final int btn_choose_yes = 0x7f0703a0;
        public static final int btn_chooseaddress = 0x7f0700f6;
        public static final int btn_close_search = 0x7f07027f;
        public static final int btn_con_check = 0x7f0700eb;
        public static final int btn_confima_allcancle = 0x7f070192;
        public static final int btn_confima_noworder = 0x7f070193;
        public static final int btn_confirm_leaveline = 0x7f0700ff;
        public static final int btn_confirm_online = 0x7f0700fe;
        public static final int btn_confirmation_submit = 0x7f0700fb;
        public static final int btn_create = 0x7f07005d;
        public static final int btn_defal = 0x7f07032a;
        public static final int btn_detial_rating_submit = 0x7f0705a6;
        public static final int btn_dialog_yes = 0x7f0703dd;
        public static final int btn_discount_allcity = 0x7f070120;
        public static final int btn_discount_get = 0x7f07012e;
        public static final int btn_discount_get1 = 0x7f07013c;
        public static final int btn_discount_list = 0x7f07011e;
        public static final int btn_discount_type = 0x7f07011f;
        public static final int btn_discount_use = 0x7f07012f;
        public static final int btn_discount_use1 = 0x7f07013d;
        public static final int btn_dish_check = 0x7f070144;
        public static final int btn_easyregt_login = 0x7f07019e;
        public static final int btn_eatdone = 0x7f0702a8;
        public static final int btn_even = 0x7f070223;
        public static final int btn_fasong = 0x7f0702df;
        public static final int btn_four = 0x7f070351;
        public static final int btn_free = 0x7f070541;
        public static final int btn_goDish = 0x7f0702a7;
        public static final int btn_goDish_two = 0x7f0702c7;
        public static final int btn_goevn = 0x7f0701d1;
        public static final int btn_integral = 0x7f070221;
        public static final int btn_lg_login = 0x7f0701a4;
        public static final int btn_list = 0x7f07009a;
        public static final int btn_man = 0x7f07004f;
        public static final int btn_menu_down = 0x7f07016d;
        public static final int btn_menu_up = 0x7f07016f;
        public static final int btn_mix = 0x7f0704e2;
        public static final int btn_myaccount_getmessage = 0x7f0701ff;
        public static final int btn_myappoint_arrive = 0x7f070473;
        public static final int btn_myappoint_go = 0x7f070472;
        public static final int btn_myappoint_reding = 0x7f070474;
        public static final int btn_mydiccount_back = 0x7f070219;
        public static final int btn_mydiscount_arrive = 0x7f07047a;
        public static final int btn_mydiscount_ratingbar = 0x7f07047b;
        public static final int btn_myorder_arrive = 0x7f070486;
        public static final int btn_myourorder_back = 0x7f07003e;
        public static final int btn_myoutorder_arrive = 0x7f07048e;
        public static final int btn_myoutorder_reding = 0x7f07048f;
        public static final int btn_noney = 0x7f070542;
        public static final int btn_nopaylist = 0x7f0700e0;
        public static final int btn_one = 0x7f07034e;
        public static final int btn_oppoint = 0x7f070098;
        public static final int btn_optadd = 0x7f070466;
        public static final int btn_order = 0x7f070331;
        public static final int btn_outorder_reding = 0x7f0701d3;
        public static final int btn_outorder_submit = 0x7f0701d2;
        public static final int btn_paydetail_nextstep = 0x7f0704e5;
        public static final int btn_paylist = 0x7f0700e1;
        public static final int btn_people = 0x7f0700ba;
        public static final int btn_quickbook = 0x7f070248;
        public static final int btn_quickorder = 0x7f07024a;
        public static final int btn_quickoutorder = 0x7f07024c;
        public static final int btn_refresh = 0x7f07037a;
        public static final int btn_regis_back = 0x7f070182;
        public static final int btn_regt_login = 0x7f0701a6;
        public static final int btn_res_shoucang = 0x7f070333;
        public static final int btn_restrant_allcity = 0x7f07009d;
        public static final int btn_restrant_defal = 0x7f070329;
        public static final int btn_restrant_list = 0x7f070099;
        public static final int btn_restrant_oppoint = 0x7f070097;
        public static final int btn_restrant_song = 0x7f07032d;
        public static final int btn_restrant_taste = 0x7f07032b;
        public static final int btn_restrant_type = 0x7f07009b;
        public static final int btn_restrantdetail_evn = 0x7f0701cc;
        public static final int btn_restrantdetail_shoucang = 0x7f070127;
        public static final int btn_restrantdetail_splash = 0x7f0702a2;
        public static final int btn_rg_getcode = 0x7f07018a;
        public static final int btn_rg_regetvil = 0x7f07018d;
        public static final int btn_rg_regis = 0x7f07018e;
        public static final int btn_rg_vil = 0x7f07018c;
        public static final int btn_sai = 0x7f070175;
        public static final int btn_send = 0x7f0702de;
        public static final int btn_song = 0x7f07032e;
        public static final int btn_start_search = 0x7f070168;
        public static final int btn_taste = 0x7f07032c;
        public static final int btn_three = 0x7f070350;
        public static final int btn_tijiao = 0x7f0702e2;
        public static final int btn_time = 0x7f0700b7;
        public static final int btn_two = 0x7f07034f;
        public static final int btn_type = 0x7f07009c;
        public static final int btn_unlimited = 0x7f070540;
        public static final int btn_use = 0x7f070222;
        public static final int btn_wlan = 0x7f070068;
        public static final int btn_woman = 0x7f07004e;
        public static final int btn_yes = 0x7f0700d7;
        public static final int btn_zhuan = 0x7f070442;
        public static final int button1 = 0x7f07006e;
        public static final int buy = 0x7f07012a;
        public static final int call = 0x7f070501;
        public static final int call_view = 0x7f0702d1;
        public static final int cancel = 0x7f070514;
        public static final int cancel_tview = 0x7f0703d3;
        public static final int cancle = 0x7f0700c8;
        public static final int cancle_pre = 0x7f070526;
        public static final int cb_addmoney = 0x7f0704eb;
        public static final int cb_li = 0x7f07058b;
        public static final int cb_paydetail_invoice = 0x7f0704fc;
        public static final int cb_tui = 0x7f070589;
        public static final int cb_update = 0x7f07058d;
        public static final int cb_wife = 0x7f070406;
        public static final int center = 0x7f070020;
        public static final int center_horizontal = 0x7f07001e;
        public static final int center_vertical = 0x7f07001c;
        public static final int checkBox1 = 0x7f07018f;
        public static final int city = 0x7f0703a2;
        public static final int clip_horizontal = 0x7f070022;
        public static final int clip_vertical = 0x7f070021;
        public static final int close = 0x7f0703d8;
        public static final int collect = 0x7f070549;
        public static final int comment = 0x7f0705bd;
        public static final int commentDate = 0x7f0703a4;
        public static final int comment_content = 0x7f070349;
        public static final int comment_imgs = 0x7f0703a7;
        public static final int comment_layout = 0x7f070554;
        public static final int comment_more = 0x7f070556;
        public static final int commenting_btn = 0x7f0703ae;
        public static final int comments = 0x7f070555;
        public static final int compart = 0x7f070505;
        public static final int compart_bg = 0x7f0703b3;
        public static final int compart_img_num = 0x7f0703b4;
        public static final int compart_info = 0x7f070506;
        public static final int compart_name = 0x7f0703b1;
        public static final int compart_people = 0x7f0703b5;
        public static final int confirm_listview = 0x7f070109;
        public static final int confirm_tview = 0x7f0703d1;
        public static final int confirmation_ = 0x7f0700fc;
        public static final int confirmation_bottom = 0x7f0700f7;
        public static final int confirmation_top = 0x7f0700f3;
        public static final int content = 0x7f0701cd;
        public static final int cooperation = 0x7f070230;
        public static final int cooperation1 = 0x7f070231;
        public static final int count = 0x7f070435;
        public static final int country = 0x7f0703a1;
        public static final int create_address = 0x7f0703bb;
        public static final int create_time = 0x7f070524;
        public static final int currentPos = 0x7f0705b2;
        public static final int cursor = 0x7f070286;
        public static final int customer_info1 = 0x7f07008b;
        public static final int customer_info2 = 0x7f07008d;
        public static final int customer_info3 = 0x7f07008f;
        public static final int customer_info4 = 0x7f070091;
        public static final int customer_info5 = 0x7f0701ea;
        public static final int customer_info6 = 0x7f0701ec;
        public static final int customer_info7 = 0x7f0701ee;
        public static final int customicon = 0x7f07019d;
        public static final int cutline = 0x7f07007b;
        public static final int cutline1 = 0x7f070087;
        public static final int cutline2 = 0x7f07008a;
        public static final int cutline21 = 0x7f0702c4;
        public static final int cutline2w = 0x7f0702c0;
        public static final int cutline333 = 0x7f0702b8;
        public static final int cutline6 = 0x7f070082;
        public static final int cutline7 = 0x7f07023a;
        public static final int cutline_desk = 0x7f0702b6;
        public static final int cutline_desksss = 0x7f0702b4;
        public static final int cutline_two = 0x7f0702ca;
        public static final int dampview = 0x7f07022b;
        public static final int date = 0x7f070398;
        public static final int decode = 0x7f070027;
        public static final int decode_failed = 0x7f070028;
        public static final int decode_succeeded = 0x7f070029;
        public static final int defaulticon = 0x7f07019c;
        public static final int delete = 0x7f0703ab;
        public static final int deleteDish = 0x7f07029d;
        public static final int delete_button = 0x7f070162;
        public static final int delete_order = 0x7f070527;
        public static final int deletelayout = 0x7f070487;
        public static final int deposit = 0x7f07050e;
        public static final int desk_info = 0x7f070503;
        public static final int detial_menu_total_number = 0x7f0705a9;
        public static final int detial_menu_total_price = 0x7f0705a8;
        public static final int detv_content = 0x7f0703b8;
        public static final int dialog_button_group = 0x7f0703cb;
        public static final int dialog_content_view = 0x7f0703ca;
        public static final int dialog_divider = 0x7f0703c8;
        public static final int dialog_message = 0x7f0703c9;
        public static final int dialog_split_v = 0x7f0703cd;
        public static final int dialog_title = 0x7f0703c7;
        public static final int disabled = 0x7f070002;
        public static final int discount = 0x7f0705e0;
        public static final int discount01 = 0x7f070492;
        public static final int discount02 = 0x7f070496;
        public static final int discount03 = 0x7f07049a;
        public static final int discount_detail_image = 0x7f0703e0;
        public static final int discount_detail_listview = 0x7f070137;
        public static final int discount_detail_visible_layout = 0x7f070136;
        public static final int discount_details_content = 0x7f070134;
        public static final int discount_layout = 0x7f07054d;
        public static final int discount_list = 0x7f0703df;
        public static final int discountdetails_viewpager = 0x7f070283;
        public static final int discounts = 0x7f07054e;
        public static final int dish_bg = 0x7f0705e3;
        public static final int dish_name = 0x7f0705e2;
        public static final int dish_tag = 0x7f07014a;
        public static final int dish_title = 0x7f070150;
        public static final int dish_titles = 0x7f070268;
        public static final int dish_view = 0x7f0703f9;
        public static final int dishdetail_backcheck = 0x7f0701bb;
        public static final int dishdetail_backcheck1 = 0x7f0701c8;
        public static final int dishdetail_backintro = 0x7f0701bc;
        public static final int dishdetail_backintro1 = 0x7f0701c9;
        public static final int dishdetail_backspeak = 0x7f0701bd;
        public static final int dishdetail_backspeak1 = 0x7f0701ca;
        public static final int dishdetail_backtop = 0x7f0701ba;
        public static final int dishdetail_backtop1 = 0x7f0701c7;
        public static final int dishdetail_layout = 0x7f070468;
        public static final int dishdetailback = 0x7f0701ad;
        public static final int distance = 0x7f0705de;
        public static final int drive = 0x7f07038f;
        public static final int ed_my_new_account = 0x7f0701fe;
        public static final int ed_myaccount = 0x7f070208;
        public static final int ed_myaccount2 = 0x7f07020a;
        public static final int ed_myaccount_auth_code = 0x7f070201;
        public static final int ed_myaccount_mess = 0x7f070218;
        public static final int ed_myaccount_newphone = 0x7f070216;
        public static final int ed_myaccount_newpwd = 0x7f07020f;
        public static final int ed_myaccount_newpwd2 = 0x7f070211;
        public static final int ed_myaccount_oldpwd = 0x7f07020d;
        public static final int ed_other_email = 0x7f0704cc;
        public static final int ed_sugges_content = 0x7f0704cd;
        public static final int editText1 = 0x7f0705b7;
        public static final int edit_rating = 0x7f0705a5;
        public static final int edt_dis_search = 0x7f07027e;
        public static final int edt_money = 0x7f0704ef;
        public static final int edt_name = 0x7f0704f2;
        public static final int empty = 0x7f0700bc;
        public static final int empty_txt = 0x7f070400;
        public static final int empty_view = 0x7f0705c4;
        public static final int encode_failed = 0x7f07002a;
        public static final int encode_succeeded = 0x7f07002b;
        public static final int et_adress = 0x7f070111;
        public static final int et_beiz = 0x7f070053;
        public static final int et_city = 0x7f07010f;
        public static final int et_con_phone = 0x7f0700ed;
        public static final int et_con_remark = 0x7f0700ef;
        public static final int et_confim_choosetime = 0x7f070100;
        public static final int et_confim_writerequest = 0x7f070101;
        public static final int et_desk = 0x7f0700d6;
        public static final int et_invoice = 0x7f0704fd;
        public static final int et_lunpan1 = 0x7f07045a;
        public static final int et_lunpan2 = 0x7f07045b;
        public static final int et_lunpan3 = 0x7f07045d;
        public static final int et_lunpan4 = 0x7f07045e;
        public static final int et_lunpan5 = 0x7f070460;
        public static final int et_lunpan6 = 0x7f070461;
        public static final int et_name_login = 0x7f07019f;
        public static final int et_people = 0x7f07004d;
        public static final int et_phone = 0x7f070051;
        public static final int et_pwd_login = 0x7f0701a2;
        public static final int et_refund_reson = 0x7f0700cf;
        public static final int et_regis_name = 0x7f070304;
        public static final int et_regis_phones = 0x7f070179;
        public static final int et_regist_email = 0x7f070305;
        public static final int et_regist_mes = 0x7f07017b;
        public static final int et_regist_messa = 0x7f070187;
        public static final int et_regist_nickname = 0x7f070306;
        public static final int et_regist_phone = 0x7f070186;
        public static final int et_regist_pwd = 0x7f070188;
        public static final int et_regist_pwds = 0x7f07017a;
        public static final int et_restaurant = 0x7f0700d4;
        public static final int et_s = 0x7f07027c;
        public static final int et_send = 0x7f0702dd;
        public static final int f_bottom = 0x7f0702a6;
        public static final int f_move = 0x7f0700a9;
        public static final int fa_confirmation_top = 0x7f0700f2;
        public static final int fa_jiazai = 0x7f0702fe;
        public static final int fa_mai = 0x7f07027b;
        public static final int fa_my = 0x7f0703fa;
        public static final int fa_normal = 0x7f070094;
        public static final int fa_restrantdetail_orderbg = 0x7f07041e;
        public static final int fa_s = 0x7f07027d;
        public static final int fa_search = 0x7f070093;
        public static final int fa_tiele_btn = 0x7f070095;
        public static final int fa_tiele_order = 0x7f070096;
        public static final int fa_tiele_outorder = 0x7f070327;
        public static final int famale = 0x7f07050b;
        public static final int fill = 0x7f070001;
        public static final int fill_horizontal = 0x7f07001f;
        public static final int fill_vertical = 0x7f07001d;
        public static final int fl_dish_type = 0x7f070148;
        public static final int fl_inner = 0x7f07052c;
        public static final int fl_nopay_yuan = 0x7f0701d7;
        public static final int flip = 0x7f07000a;
        public static final int footer = 0x7f0704bc;
        public static final int fra = 0x7f070185;
        public static final int fra_appo = 0x7f0702a9;
        public static final int fra_appoint = 0x7f07028a;
        public static final int fra_dao = 0x7f07028e;
        public static final int fra_discount = 0x7f070475;
        public static final int fra_gengxin = 0x7f070361;
        public static final int fra_layout = 0x7f0700a2;
        public static final int fra_layout_search = 0x7f070122;
        public static final int fra_layout_searchs = 0x7f0700a5;
        public static final int fra_layouts = 0x7f0703bc;
        public static final int fra_nopay_top = 0x7f0702a3;
        public static final int fra_order = 0x7f070288;
        public static final int fra_outorder = 0x7f070290;
        public static final int fra_push = 0x7f070359;
        public static final int fra_resevn = 0x7f07015f;
        public static final int fra_rg_getcode = 0x7f070189;
        public static final int fra_sub = 0x7f0702af;
        public static final int fra_tixing = 0x7f07035d;
        public static final int fra_tou = 0x7f0701f1;
        public static final int fra_wify = 0x7f070355;
        public static final int fra_zhuan = 0x7f070447;
        public static final int frameLayout = 0x7f07030c;
        public static final int frameLayout1 = 0x7f070204;
        public static final int frameLayout1_inner = 0x7f070205;
        public static final int frameLayout_inner2 = 0x7f0701fa;
        public static final int framelayout = 0x7f070282;
        public static final int fullscreen = 0x7f070010;
        public static final int getCode = 0x7f07017e;
        public static final int givePrice_layout = 0x7f070103;
        public static final int givePrice_tview = 0x7f070105;
        public static final int go_order = 0x7f0704c1;
        public static final int godish = 0x7f0705e6;
        public static final int gologin = 0x7f070181;
        public static final int gopreordain = 0x7f0704b6;
        public static final int gorestaurant = 0x7f0705e1;
        public static final int gotoBtn = 0x7f0705cd;
        public static final int gridView = 0x7f070403;
        public static final int gridview = 0x7f070015;
        public static final int gvif = 0x7f070298;
        public static final int hall = 0x7f070504;
        public static final int hasPayCash = 0x7f0704b5;
        public static final int has_nopay = 0x7f0704be;
        public static final int has_pay = 0x7f0704bf;
        public static final int head_arrowImageView = 0x7f07047d;
        public static final int head_contentLayout = 0x7f07047c;
        public static final int head_lastUpdatedTextView = 0x7f070480;
        public static final int head_progressBar = 0x7f07047e;
        public static final int head_tipsTextView = 0x7f07047f;
        public static final int header = 0x7f070451;
        public static final int history_list = 0x7f070586;
        public static final int home = 0x7f07036b;
        public static final int host = 0x7f070353;
        public static final int hour = 0x7f0705aa;
        public static final int ib_checkalready = 0x7f0700de;
        public static final int ib_checkback = 0x7f0700dd;
        public static final int ib_dishhead = 0x7f0703fc;
        public static final int ib_image_show = 0x7f07015d;
        public static final int ib_scan = 0x7f07027a;
        public static final int ib_search = 0x7f07013f;
        public static final int ibtn_my_mores = 0x7f07021c;
        public static final int icon = 0x7f070490;
        public static final int icon_phone = 0x7f0705e7;
        public static final int icon_price = 0x7f0705e4;
        public static final int image = 0x7f0703fd;
        public static final int imageView1 = 0x7f0704c9;
        public static final int image_01 = 0x7f070493;
        public static final int image_02 = 0x7f070497;
        public static final int image_03 = 0x7f07049b;
        public static final int image_ad = 0x7f070413;
        public static final int image_camera = 0x7f0703d6;
        public static final int image_edit_image = 0x7f07016a;
        public static final int image_empty = 0x7f0705c0;
        public static final int image_maxbg = 0x7f070465;
        public static final int image_maxbg1 = 0x7f070464;
        public static final int image_menu_clear = 0x7f070467;
        public static final int image_pic = 0x7f0703d7;
        public static final int imb_saizi = 0x7f070446;
        public static final int imb_shezhi = 0x7f07044c;
        public static final int imb_submit = 0x7f070462;
        public static final int img = 0x7f0704b1;
        public static final int imgBigWheel = 0x7f070449;
        public static final int imgPoint = 0x7f07044a;
        public static final int img_jiayou = 0x7f07044b;
        public static final int img_lunpantitle = 0x7f070458;
        public static final int img_paydetail_ali = 0x7f0704f7;
        public static final int img_paydetail_scene = 0x7f0704f5;
        public static final int img_paydetail_weixin = 0x7f0704f9;
        public static final int img_shop = 0x7f070140;
        public static final int img_toast = 0x7f0705ae;
        public static final int img_zhuan = 0x7f070448;
        public static final int in = 0x7f0702f2;
        public static final int inc = 0x7f070151;
        public static final int inc_eva = 0x7f070176;
        public static final int include = 0x7f070157;
        public static final int indicatorGroup_lib = 0x7f0705d1;
        public static final int inf_01 = 0x7f070495;
        public static final int inf_02 = 0x7f070499;
        public static final int inf_03 = 0x7f07049d;
        public static final int info = 0x7f0703b2;
        public static final int info_layout = 0x7f070169;
        public static final int inside = 0x7f070034;
        public static final int invisible1 = 0x7f070130;
        public static final int invisible2 = 0x7f070131;
        public static final int invisible3 = 0x7f070135;
        public static final int ip = 0x7f070352;
        public static final int isorder = 0x7f07046f;
        public static final int isrestaurantType = 0x7f0704c0;
        public static final int isselected = 0x7f070434;
        public static final int italic = 0x7f070038;
        public static final int item_grida_bt = 0x7f07043f;
        public static final int item_grida_image = 0x7f07043b;
        public static final int item_image_grid_text = 0x7f070436;
        public static final int item_popupwindows_Photo = 0x7f070439;
        public static final int item_popupwindows_camera = 0x7f070438;
        public static final int item_popupwindows_cancel = 0x7f07043a;
        public static final int item_right = 0x7f070374;
        public static final int item_right_delete = 0x7f070377;
        public static final int item_right_edit = 0x7f070375;
        public static final int item_right_view = 0x7f070376;
        public static final int iv_appoint_image = 0x7f070385;
        public static final int iv_close = 0x7f07026f;
        public static final int iv_copy = 0x7f0705b9;
        public static final int iv_dishbg = 0x7f07040f;
        public static final int iv_ed = 0x7f0703f8;
        public static final int iv_empty = 0x7f070066;
        public static final int iv_empty1 = 0x7f0700a3;
		public static final int iv_empty2=0x7f0700a7;
		public static final int iv_empty_two=0x7f070123;
		public static final int iv_flash=0x7f0700d9;
		public static final int iv_gps=0x7f0703ba;
		public static final int iv_imagebg=0x7f070384;
		public static final int iv_logo=0x7f070278;
		public static final int iv_money=0x7f0702f3;
		public static final int iv_oppoint_content=0x7f0704a3;
		public static final int iv_outrestrantdetail_bg=0x7f0702e3;
		public static final int iv_qq=0x7f0701a7;
		public static final int iv_restrant_bg=0x7f070124;
		public static final int iv_restrant_bgsearch=0x7f070338;
		public static final int iv_restrant_oppoin=0x7f07055f;
		public static final int iv_restrant_order=0x7f07055e;
		public static final int iv_restrant_outorder=0x7f070560;
		public static final int iv_restrant_you=0x7f070561;
		public static final int iv_restrantdetail_bg=0x7f07030f;
		public static final int iv_restrantdetail_bgs=0x7f070152;
		public static final int iv_restrantdetail_orderbg=0x7f0703ed;
		public static final int iv_ri=0x7f0700ad;
		public static final int iv_rr=0x7f0701aa;
		public static final int iv_user_bg=0x7f070430;
		public static final int iv_wx=0x7f0701a8;
		public static final int iv_xl=0x7f0701a9;
		public static final int iv_yifu=0x7f07026c;
		public static final int iv_yindao=0x7f070183;
		public static final int iv_yintxt=0x7f070184;
		public static final int jiaobiao=0x7f070173;
		public static final int launch_product_query=0x7f07002c;
		public static final int lay_down=0x7f07001a;
		public static final int layout=0x7f07017c;
		public static final int layout_co=0x7f070178;
		public static final int layout_header=0x7f070450;
		public static final int layout_jiazai=0x7f070303;
		public static final int layout_main=0x7f0700cc;
		public static final int layout_main_price=0x7f0701b2;
		public static final int layout_main_price1=0x7f0701bf;
		public static final int layout_opt=0x7f070440;
		public static final int layout_package_detail=0x7f070133;
		public static final int layout_vip=0x7f0701b4;
		public static final int layout_vip_two=0x7f0701c1;
		public static final int layout_wxpayresult=0x7f0704ff;
		public static final int left=0x7f07000d;
		public static final int left_button=0x7f0703cc;
		public static final int li_b=0x7f0700e7;
		public static final int li_bottom=0x7f070191;
		public static final int li_package=0x7f070171;
		public static final int li_restrant_message=0x7f070125;
		public static final int li_restrant_messagesearch=0x7f070339;
		public static final int li_restrant_outmessage=0x7f07030d;
		public static final int lil_appoint_selectdata=0x7f0700b2;
		public static final int lil_appointinfo_room=0x7f070045;
		public static final int lil_apps=0x7f07015e;
		public static final int lil_bg=0x7f07006c;
		public static final int lil_bottom=0x7f0702f8;
		public static final int lil_chang=0x7f070220;
		public static final int lil_changs=0x7f0701f3;
		public static final int lil_changss=0x7f07022e;
		public static final int lil_city=0x7f0703bf;
		public static final int lil_con_phone=0x7f0700ec;
		public static final int lil_content=0x7f0705bf;
		public static final int lil_cook=0x7f0702ad;
		public static final int lil_cous=0x7f07042a;
		public static final int lil_di=0x7f070314;
		public static final int lil_dis=0x7f070307;
		public static final int lil_dis_out=0x7f07056e;
		public static final int lil_discount=0x7f070322;
		public static final int lil_discount_list=0x7f070296;
		public static final int lil_dish=0x7f070055;
		public static final int lil_dish_v=0x7f070158;
		public static final int lil_dishlist=0x7f070058;
		public static final int lil_dissearch=0x7f07033a;
		public static final int lil_edit=0x7f0702ab;
		public static final int lil_evas=0x7f070420;
		public static final int lil_history=0x7f070585;
		public static final int lil_info=0x7f0705c5;
		public static final int lil_issueed=0x7f07059b;
		public static final int lil_layout=0x7f0700d2;
		public static final int lil_li=0x7f07058a;
		public static final int lil_lissong=0x7f0703c0;
		public static final int lil_loadphos=0x7f070402;
		public static final int lil_lsipop=0x7f0703bd;
		public static final int lil_menu=0x7f070590;
		public static final int lil_moright=0x7f0702f4;
		public static final int lil_myaccount=0x7f070206;
		public static final int lil_mypay=0x7f070227;
		public static final int lil_names=0x7f070153;
		public static final int lil_order=0x7f07032f;
		public static final int lil_out=0x7f070145;
		public static final int lil_outdi=0x7f0702e9;
		public static final int lil_people=0x7f0700b9;
		public static final int lil_production=0x7f070597;
		public static final int lil_regis_vil=0x7f07018b;
		public static final int lil_resevn=0x7f070270;
		public static final int lil_restaurant_list=0x7f070294;
		public static final int lil_restrantdetail_discount=0x7f070570;
		public static final int lil_restrantdetail_environmental=0x7f070426;
		public static final int lil_restrantdetail_evn=0x7f070421;
		public static final int lil_restrantdetail_evn_list=0x7f07042f;
		public static final int lil_restrantdetail_flavor=0x7f070424;
		public static final int lil_restrantdetail_help=0x7f070428;
		public static final int lil_restrantdetail_oppointment=0x7f070319;
		public static final int lil_restrantdetail_order=0x7f070315;
		public static final int lil_restrantdetail_outorder=0x7f07031d;
		public static final int lil_sai=0x7f0700b5;
		public static final int lil_service=0x7f070275;
		public static final int lil_speed=0x7f070273;
		public static final int lil_state=0x7f0701dc;
		public static final int lil_sub=0x7f0702b1;
		public static final int lil_submit=0x7f070592;
		public static final int lil_taste=0x7f070271;
		public static final int lil_threebtn=0x7f07028d;
		public static final int lil_ti=0x7f070299;
		public static final int lil_tiele_btn=0x7f07011d;
		public static final int lil_time=0x7f0700b6;
		public static final int lil_title=0x7f0700ab;
		public static final int lil_top=0x7f070404;
		public static final int lil_tui=0x7f070588;
		public static final int lil_twobtn=0x7f070287;
		public static final int lil_update=0x7f07058c;
		public static final int lil_view_two=0x7f070599;
		public static final int lil_wife=0x7f070405;
		public static final int lil_yaoqilai=0x7f070433;
		public static final int line=0x7f07051e;
		public static final int linear=0x7f0701fb;
		public static final int linear2=0x7f0701fd;
		public static final int linearLayout1=0x7f0702dc;
		public static final int list=0x7f0705be;
		public static final int list_rating_commit=0x7f0705a7;
		public static final int list_view=0x7f0701ab;
		public static final int ll_del=0x7f0703a9;
		public static final int ll_menu=0x7f07044e;
		public static final int ll_popup=0x7f070437;
		public static final int lng_city=0x7f0700e3;
		public static final int loading=0x7f07049f;
		public static final int loading_img=0x7f07043c;
		public static final int loading_img_false=0x7f07043e;
		public static final int loading_img_progressBar=0x7f07043d;
		public static final int loading_process_dialog_progressBar=0x7f070452;
		public static final int login=0x7f070180;
		public static final int login_code=0x7f07017f;
		public static final int login_phone=0x7f07017d;
		public static final int lunpan_layout1=0x7f070459;
		public static final int lunpan_layout2=0x7f07045c;
		public static final int lunpan_layout3=0x7f07045f;
		public static final int lunpandialog_top=0x7f070454;
		public static final int lunpanedit_planA=0x7f070455;
		public static final int lunpanedit_planB=0x7f070456;
		public static final int lunpanedit_planC=0x7f070457;
		public static final int lv_adress_items=0x7f070061;
		public static final int lv_appoint_image=0x7f070047;
		public static final int lv_appoint_infolist=0x7f0700bb;
		public static final int lv_choosecity=0x7f070591;
		public static final int lv_choosetime=0x7f07037c;
		public static final int lv_con_dish=0x7f0700f1;
		public static final int lv_discount=0x7f070121;
		public static final int lv_dish_infolist=0x7f070147;
		public static final int lv_dish_search=0x7f0700a8;
		public static final int lv_dish_type=0x7f070149;
		public static final int lv_evalu=0x7f070177;
		public static final int lv_hasdish_dishlist=0x7f070194;
		public static final int lv_home_disclist=0x7f070297;
		public static final int lv_more=0x7f0701f0;
		public static final int lv_myappoint_list=0x7f070249;
		public static final int lv_mydiscount_list=0x7f07021a;
		public static final int lv_myorder_list=0x7f07024b;
		public static final int lv_myoutorder_list=0x7f07024d;
		public static final int lv_myrestrant_list=0x7f07026d;
		public static final int lv_newhome_search=0x7f07029b;
		public static final int lv_order=0x7f0702c3;
		public static final int lv_ordermenu=0x7f07009f;
		public static final int lv_res_area=0x7f070562;
		public static final int lv_res_as=0x7f070563;
		public static final int lv_res_type=0x7f0703be;
		public static final int lv_scanmime_list=0x7f070334;
		public static final int lv_share=0x7f070369;
		public static final int mProgress=0x7f07036e;
		public static final int mainView=0x7f070378;
		public static final int male=0x7f07050a;
		public static final int manualOnly=0x7f070006;
		public static final int mapView_wait_orders=0x7f0700bf;
		public static final int margin=0x7f07000f;
		public static final int memo_string=0x7f0701b8;
		public static final int memo_string1=0x7f0701c5;
		public static final int menu_detail_foot=0x7f0701ae;
		public static final int menu_detail_guding=0x7f0701b1;
		public static final int menu_detail_top_guding=0x7f0701be;
		public static final int menu_memo_button_submit=0x7f070115;
		public static final int menu_memo_count_value=0x7f07016e;
		public static final int menu_memo_footer=0x7f070113;
		public static final int menu_memo_layout_make=0x7f07011b;
		public static final int menu_memo_layout_request=0x7f070117;
		public static final int menu_memo_layout_taste=0x7f070119;
		public static final int menu_memo_memo=0x7f070114;
		public static final int menu_memo_name=0x7f07016b;
		public static final int menu_memo_price=0x7f07016c;
		public static final int menu_memo_scroll=0x7f070116;
		public static final int message_tview=0x7f0703d0;
		public static final int mins=0x7f0705ab;
		public static final int monospace=0x7f07003b;
		public static final int more=0x7f070491;
		public static final int move_btn=0x7f0700aa;
		public static final int my_account=0x7f0701f4;
		public static final int my_address=0x7f070060;
		public static final int my_address_manager=0x7f07022d;
		public static final int my_appoint=0x7f070225;
		public static final int my_emails=0x7f0701f6;
		public static final int my_modify=0x7f0701f7;
		public static final int my_order=0x7f070224;
		public static final int my_order_list=0x7f07022f;
		public static final int my_outorder=0x7f070226;
		public static final int my_phone=0x7f0701f5;
		public static final int myappoint_time=0x7f07046b;
		public static final int myappoint_title=0x7f070571;
		public static final int myname_pre=0x7f070207;
		public static final int myoppint_detail_createtime=0x7f070240;
		public static final int myoppint_detail_cust_memo=0x7f070247;
		public static final int myoppint_detail_cust_name=0x7f070244;
		public static final int myoppint_detail_cust_orderid=0x7f070246;
		public static final int myoppint_detail_cust_tel=0x7f070245;
		public static final int myoppint_detail_godish=0x7f070234;
		public static final int myoppint_detail_listview=0x7f070243;
		public static final int myoppint_detail_reding=0x7f070236;
		public static final int myoppint_detail_submit=0x7f070235;
		public static final int myorder_time=0x7f070481;
		public static final int myorder_title=0x7f070574;
		public static final int myoutorder_money=0x7f07048c;
		public static final int myoutorder_time=0x7f070488;
		public static final int name=0x7f0700e4;
		public static final int net_address=0x7f07036c;
		public static final int next=0x7f070393;
		public static final int noScrollgridview=0x7f070341;
		public static final int none=0x7f070011;
		public static final int nopay_bottom=0x7f0701cf;
		public static final int nopay_cancel=0x7f0701d5;
		public static final int nopay_cust_address=0x7f0701e8;
		public static final int nopay_cust_getdate=0x7f0701e9;
		public static final int nopay_cust_memo=0x7f0701ef;
		public static final int nopay_cust_name=0x7f0701e6;
		public static final int nopay_cust_orderid=0x7f0701ed;
		public static final int nopay_cust_paymethod=0x7f0701eb;
		public static final int nopay_cust_tel=0x7f0701e7;
		public static final int nopay_listview=0x7f0701e2;
		public static final int nopay_middle_first=0x7f0701dd;
		public static final int nopay_middle_second=0x7f0701df;
		public static final int nopay_outorder_title=0x7f0701cb;
		public static final int nopay_submit=0x7f0701d0;
		public static final int nopay_top=0x7f0701ce;
		public static final int normal=0x7f070036;
		public static final int notitle_edit_del=0x7f070167;
		public static final int notitle_layout=0x7f070165;
		public static final int notitle_search_edit=0x7f070166;
		public static final int ok=0x7f070529;
		public static final int ok_button=0x7f070203;
		public static final int onemoreoerder=0x7f070548;
		public static final int open_time=0x7f070546;
		public static final int orange_line=0x7f0704a7;
		public static final int order=0x7f07029f;
		public static final int orderBtn=0x7f0705cf;
		public static final int orderContent=0x7f0705cb;
		public static final int orderName=0x7f0705c9;
		public static final int orderPrice=0x7f0705cc;
		public static final int orderPricePre=0x7f0705ca;
		public static final int orderTime=0x7f0705ce;
		public static final int order_bookTime=0x7f0704ad;
		public static final int order_content=0x7f0704c3;
		public static final int order_cook=0x7f0702ae;
		public static final int order_create=0x7f07055b;
		public static final int order_edit=0x7f0702aa;
		public static final int order_icon=0x7f0705c6;
		public static final int order_layout=0x7f070525;
		public static final int order_list=0x7f0704bb;
		public static final int order_middle_first=0x7f0702b9;
		public static final int order_middle_second=0x7f0702bc;
		public static final int order_middle_seconds=0x7f0702c1;
		public static final int order_name=0x7f0704c6;
		public static final int order_num=0x7f0704c4;
		public static final int order_prelayout=0x7f07054a;
		public static final int order_price=0x7f0704c5;
		public static final int order_remark=0x7f0704ae;
		public static final int order_restaurant=0x7f0704af;
		public static final int order_scan=0x7f0702a4;
		public static final int order_submit=0x7f0702b0;
		public static final int order_time=0x7f0703ac;
		public static final int orderid=0x7f0704b8;
		public static final int orderstatus=0x7f0705c7;
		public static final int other=0x7f070513;
		public static final int other_copyrights=0x7f0702e1;
		public static final int other_suggests=0x7f0702e0;
		public static final int outdetail_xing=0x7f0702e5;
		public static final int outside=0x7f070035;
		public static final int page_five_head=0x7f0704ce;
		public static final int page_five_picture=0x7f0704d0;
		public static final int page_five_title=0x7f0704cf;
		public static final int page_four_picture=0x7f0704d6;
		public static final int page_four_title=0x7f0704d5;
		public static final int page_one_picture=0x7f0704d8;
		public static final int page_one_title=0x7f0704d7;
		public static final int page_three_picture=0x7f0704da;
		public static final int page_three_title=0x7f0704d9;
		public static final int page_two_picture=0x7f0704dc;
		public static final int page_two_title=0x7f0704db;
		public static final int pager_detial=0x7f0701b0;
		public static final int pager_menu=0x7f070368;
		public static final int panelContent=0x7f07014d;
		public static final int panelHandle=0x7f07014e;
		public static final int panelHandle_title=0x7f070161;
		public static final int parent_layout=0x7f070126;
		public static final int passw_1=0x7f0704dd;
		public static final int passw_2=0x7f0704de;
		public static final int passw_3=0x7f0704df;
		public static final int passw_4=0x7f0704e0;
		public static final int pay=0x7f0704bd;
		public static final int pay_detail_bottom=0x7f07025f;
		public static final int pay_detail_gotopay=0x7f070261;
		public static final int pay_detail_hotel_name=0x7f070264;
		public static final int pay_detail_hotel_orderid=0x7f070266;
		public static final int pay_detail_hotel_phonenumber=0x7f070267;
		public static final int pay_detail_list_hotel_menu=0x7f070265;
		public static final int pay_detail_list_item_name=0x7f070269;
		public static final int pay_detail_list_item_price=0x7f07026a;
		public static final int pay_detail_list_item_unit=0x7f07026b;
		public static final int pay_detail_really_pay=0x7f070260;
		public static final int pay_detail_time=0x7f070263;
		public static final int pay_img_type=0x7f070262;
		public static final int pay_imgtype=0x7f070250;
		public static final int pay_layout_cut_right=0x7f070251;
		public static final int pay_layout_cut_top=0x7f07024f;
		public static final int pay_layout_first=0x7f0700df;
		public static final int pay_layout_hotel=0x7f070256;
		public static final int pay_layout_price=0x7f070259;
		public static final int pay_layout_right1=0x7f070255;
		public static final int pay_layout_right2=0x7f070258;
		public static final int pay_layout_right3=0x7f07025e;
		public static final int pay_layout_time=0x7f070252;
		public static final int pay_list_delete=0x7f07025c;
		public static final int pay_list_gotopay=0x7f07025d;
		public static final int pay_list_hotelname=0x7f070257;
		public static final int pay_list_really_pay=0x7f07025b;
		public static final int pay_list_time=0x7f070254;
		public static final int pay_listview=0x7f070064;
		public static final int pay_listview_textprice=0x7f07025a;
		public static final int paydaddress_layout=0x7f0702fa;
		public static final int pens1_can=0x7f0701c3;
		public static final int pens1_nocan=0x7f0701c4;
		public static final int pens_can=0x7f0701b6;
		public static final int pens_nocan=0x7f0701b7;
		public static final int phone_icon=0x7f07051f;
		public static final int photo_bt_del=0x7f070301;
		public static final int photo_bt_enter=0x7f070302;
		public static final int photo_bt_exit=0x7f070300;
		public static final int photo_relativeLayout=0x7f0702ff;
		public static final int pic=0x7f0705c8;
		public static final int picturefirst=0x7f070195;
		public static final int picturesecond=0x7f070198;
		public static final int picturethird=0x7f070196;
		public static final int planchange=0x7f070511;
		public static final int popdown=0x7f0703c5;
		public static final int popinfo=0x7f0703c3;
		public static final int popleft=0x7f0703c2;
		public static final int popright=0x7f0703c6;
		public static final int position=0x7f07044f;
		public static final int pre=0x7f070392;
		public static final int preordain_deposit=0x7f0704aa;
		public static final int preordain_desk=0x7f0704a9;
		public static final int preordain_info=0x7f07051b;
		public static final int preordain_info_two=0x7f070520;
		public static final int preordain_remark=0x7f070523;
		public static final int preordain_state=0x7f0704ab;
		public static final int preordain_time=0x7f0704a8;
		public static final int preordain_timeinfo=0x7f070521;
		public static final int preordain_timetip=0x7f07051a;
		public static final int preordain_tip=0x7f070519;
		public static final int preordain_userinfo=0x7f070522;
		public static final int preview_view=0x7f0700d0;
		public static final int price=0x7f0700c7;
		public static final int progressBar=0x7f0701a5;
		public static final int progressbar=0x7f0703ff;
		public static final int progressbar1=0x7f0705b3;
		public static final int ptr_content=0x7f070023;
		public static final int ptr_layout=0x7f070281;
		public static final int ptr_progress=0x7f070025;
		public static final int ptr_text=0x7f070024;
		public static final int pull=0x7f0704ba;
		public static final int pullDownFromTop=0x7f070007;
		public static final int pullFromEnd=0x7f070004;
		public static final int pullFromStart=0x7f070003;
		public static final int pullUpFromBottom=0x7f070008;
		public static final int pull_out=0x7f07001b;
		public static final int pull_to_refresh_image=0x7f07052d;
		public static final int pull_to_refresh_progress=0x7f07052e;
		public static final int pull_to_refresh_sub_text=0x7f070530;
		public static final int pull_to_refresh_text=0x7f07052f;
		public static final int pwd_status=0x7f0704e1;
		public static final int quit=0x7f07002d;
		public static final int ra_appoint=0x7f07003c;
		public static final int radioGroup=0x7f07019b;
		public static final int radiobutton01=0x7f0700c1;
		public static final int radiobutton02=0x7f0700c2;
		public static final int radiobutton03=0x7f0700c3;
		public static final int radiobutton04=0x7f0700c4;
		public static final int radiobutton05=0x7f0700c5;
		public static final int radiobutton06=0x7f0700c6;
		public static final int ral_appoint_image=0x7f0704a0;
		public static final int rat_evm=0x7f070419;
		public static final int rat_huanjing=0x7f070346;
		public static final int rat_listeva=0x7f0703a5;
		public static final int rat_servce=0x7f07041b;
		public static final int rat_service=0x7f070348;
		public static final int rat_taste=0x7f070344;
		public static final int rating_detial_edit=0x7f0705a4;
		public static final int rb_outrestrant_evn=0x7f070567;
		public static final int rb_paydetail_ali=0x7f0704f8;
		public static final int rb_paydetail_scene=0x7f0704f6;
		public static final int rb_paydetail_weixin=0x7f0704fb;
		public static final int rb_restrant_evn=0x7f07038c;
		public static final int rb_restrantdetail_evn=0x7f070423;
		public static final int realayout_id=0x7f0705ac;
		public static final int reataraunt_name=0x7f0703ad;
		public static final int rec_price=0x7f070536;
		public static final int recommend_layout=0x7f07054f;
		public static final int recommend_list=0x7f070531;
		public static final int recommend_name=0x7f070533;
		public static final int recommend_num=0x7f070534;
		public static final int recommends=0x7f070550;
		public static final int recommends_more=0x7f070551;
		public static final int refresh_arrow=0x7f07057f;
		public static final int refresh_des=0x7f07057c;
		public static final int refresh_progress=0x7f07057e;
		public static final int refresh_text=0x7f07057d;
		public static final int refund=0x7f0704b0;
		public static final int rel_message=0x7f07021d;
		public static final int rel_phone=0x7f070212;
		public static final int rel_pwd=0x7f07020b;
		public static final int rel_scene=0x7f0704f4;
		public static final int rela_bg=0x7f070070;
		public static final int rela_check=0x7f07006b;
		public static final int rela_choose=0x7f0704ea;
		public static final int rela_click=0x7f0702cf;
		public static final int rela_la=0x7f07023f;
		public static final int rela_layout=0x7f070401;
		public static final int rela_layout_empty=0x7f070065;
		public static final int rela_layout_empty_tv=0x7f070067;
		public static final int rela_layout_loading=0x7f070069;
		public static final int rela_layout_search=0x7f0700a6;
		public static final int rela_login=0x7f0701a3;
		public static final int rela_lt_search=0x7f0700a0;
		public static final int rela_main=0x7f070444;
		public static final int rela_money=0x7f0704ed;
		public static final int rela_name=0x7f0704f1;
		public static final int relativeLayout1=0x7f07004c;
		public static final int remark=0x7f07050d;
		public static final int remind_tview=0x7f070209;
		public static final int res_01=0x7f070494;
		public static final int res_02=0x7f070498;
		public static final int res_03=0x7f07049c;
		public static final int res_add=0x7f07054b;
		public static final int res_name=0x7f070545;
		public static final int res_phone=0x7f07054c;
		public static final int resbasic_layout=0x7f070552;
		public static final int resbasicinformation=0x7f070553;
		public static final int reset=0x7f070528;
        public static final int tv_uses=0x7f070572;
        public static final int tv_uses_order=0x7f07057a;
        public static final int tv_vipprice=0x7f0703e1;
        public static final int tv_wait=0x7f070594;
        public static final int tv_weixinpay=0x7f0704fa;
        public static final int tv_wify=0x7f070356;
        public static final int tv_wlan=0x7f0700a4;
        public static final int tv_wxpay_result=0x7f070500;
        public static final int tv_xi=0x7f070062;
        public static final int tv_xia=0x7f0703fb;
        public static final int tv_xiugai=0x7f0702c2;
        public static final int tv_yaodian_xieyi=0x7f070190;
        public static final int tv_yi=0x7f070569;
        public static final int tv_you=0x7f070308;
        public static final int tv_yousearch=0x7f07033b;
        public static final int tv_yuan=0x7f0704ee;
        public static final int tv_zong=0x7f070056;
        public static final int tx_city=0x7f070279;
        public static final int txtSearchKeyword=0x7f070336;
        public static final int uptv_content=0x7f0705b4;
        public static final int uptv_title=0x7f0703b7;
        public static final int url_content=0x7f0705b8;
        public static final int userName=0x7f0703a3;
        public static final int user_info=0x7f070507;
        public static final int user_name=0x7f070508;
        public static final int user_phone=0x7f07050c;
        public static final int using=0x7f0702d3;
        public static final int v=0x7f070470;
        public static final int v1=0x7f070358;
        public static final int v2=0x7f07035c;
        public static final int v3=0x7f070360;
        public static final int v4=0x7f070364;
        public static final int v5=0x7f070367;
        public static final int v_bg=0x7f07029c;
        public static final int v_p=0x7f0702f7;
        public static final int v_sple=0x7f0700d5;
        public static final int v_v=0x7f070044;
        public static final int view=0x7f0700b4;
        public static final int view0=0x7f0700b8;
        public static final int view1=0x7f0701a0;
        public static final int view2=0x7f0701a1;
        public static final int viewPager=0x7f070072;
        public static final int viewPager_iamge=0x7f070199;
        public static final int viewPager_lib=0x7f0705d0;
        public static final int view_bg=0x7f0700be;
        public static final int view_bgs=0x7f07014f;
        public static final int view_bgsearch=0x7f07033f;
        public static final int view_con=0x7f0700ee;
        public static final int view_con2=0x7f0700f0;
        public static final int view_f=0x7f0702ee;
        public static final int view_fad=0x7f0702eb;
        public static final int view_four=0x7f07053b;
        public static final int view_gray=0x7f07030e;
        public static final int view_mask=0x7f0702d0;
        public static final int view_o=0x7f070318;
        public static final int view_one=0x7f070538;
        public static final int view_pager_picture=0x7f0703d9;
        public static final int view_r=0x7f070321;
        public static final int view_relone=0x7f0704f0;
        public static final int view_reltwo=0x7f0704ec;
        public static final int view_t=0x7f07031c;
        public static final int view_three=0x7f07053a;
        public static final int view_tu=0x7f07041f;
        public static final int view_two=0x7f070539;
        public static final int view_two2=0x7f07059a;
        public static final int view_v=0x7f0702f1;
        public static final int view_wait=0x7f070595;
        public static final int view_wait2=0x7f070596;
        public static final int view_xian=0x7f07028c;
        public static final int viewfinder_view=0x7f0700d1;
        public static final int viewlinearlayout=0x7f0700d3;
        public static final int viewnum=0x7f0705dd;
        public static final int viewpage=0x7f0702a1;
        public static final int viewpager=0x7f070018;
        public static final int viewpager_advert=0x7f0703af;
        public static final int viewpager_tag1=0x7f070285;
        public static final int viewpagertagaa=0x7f070284;
        public static final int views=0x7f0705b5;
        public static final int vs=0x7f070293;
        public static final int vs_dis=0x7f070057;
        public static final int vs_one=0x7f070050;
        public static final int vs_ooo=0x7f070049;
        public static final int vs_ooos=0x7f07004b;
        public static final int vs_three=0x7f070052;
        public static final int vs_two=0x7f07010d;
        public static final int walk=0x7f070391;
        public static final int web=0x7f07036f;
        public static final int webView=0x7f07006f;
        public static final int webview=0x7f070016;
        public static final int wheel_date=0x7f0703dc;
        public static final int wheel_hours=0x7f07039c;
        public static final int wheel_min=0x7f07039e;
        public static final int wheel_month=0x7f0703db;
        public static final int wheel_people=0x7f070516;
        public static final int wheel_time=0x7f070515;
        public static final int wheel_year=0x7f0703da;
        public static final int wheelview_dialog_btn=0x7f070399;
        public static final int wheelview_dialog_tv=0x7f070397;
        public static final int x=0x7f070012;
        public static final int xlistview_footer_content=0x7f0705d2;
        public static final int xlistview_footer_hint_textview=0x7f0705d4;
        public static final int xlistview_footer_progressbar=0x7f0705d3;
        public static final int xlistview_header_arrow=0x7f0705d9;
        public static final int xlistview_header_content=0x7f0705d5;
        public static final int xlistview_header_hint_textview=0x7f0705d7;
        public static final int xlistview_header_progressbar=0x7f0705da;
        public static final int xlistview_header_text=0x7f0705d6;
        public static final int xlistview_header_time=0x7f0705d8;
        public static final int y=0x7f070013;
        public static final int yao_food=0x7f0705e9;
        public static final int yao_restaurant=0x7f0705e8;
        public static final int yaoyao_rel1=0x7f070445;
        public static final int yes_button=0x7f070202;
        public static final int yindao_descript=0x7f070372;
        public static final int yindao_logo=0x7f070370;
        public static final int yindao_title=0x7f070371;
        public static final int z=0x7f070014;
        public static final int zan=0x7f0705e5;
        public static final int zoomin=0x7f0705ea;
        public static final int zoomout=0x7f0705eb;
	}

	public static final class integer {
        public static final int default_fiv_duration=0x7f0a0000;
        public static final int default_fiv_rotations=0x7f0a0001;
        public static final int num_cols=0x7f0a0002;
        public static final int page_anim_speed=0x7f0a0003;
        public static final int list_item_anim_time=0x7f0a0004;
	}

	public static final class layout {
        public static final int acivity_oppoint_information=0x7f030000;
        public static final int activi_back=0x7f030001;
        public static final int activity_adressmanage=0x7f030002;
        public static final int activity_alreadypay=0x7f030003;
        public static final int activity_app_introduce=0x7f030004;
        public static final int activity_appoint_image=0x7f030005;
        public static final int activity_appoint_nopay=0x7f030006;
        public static final int activity_appoint_restaurant=0x7f030007;
        public static final int activity_appointment=0x7f030008;
        public static final int activity_appupdata=0x7f030009;
        public static final int activity_baidumap=0x7f03000a;
        public static final int activity_cancleorder=0x7f03000b;
        public static final int activity_cancleout=0x7f03000c;
        public static final int activity_capture=0x7f03000d;
        public static final int activity_check=0x7f03000e;
        public static final int activity_city_frist_list_item=0x7f03000f;
        public static final int activity_city_list_item=0x7f030010;
        public static final int activity_city_overlay=0x7f030011;
        public static final int activity_citysearch_item=0x7f030012;
        public static final int activity_confirfororder=0x7f030013;
        public static final int activity_confirmationoforder=0x7f030014;
        public static final int activity_copyright=0x7f030015;
        public static final int activity_createadress=0x7f030016;
        public static final int activity_detail_edit=0x7f030017;
        public static final int activity_discount=0x7f030018;
        public static final int activity_discount_lisitems=0x7f030019;
        public static final int activity_discountdetails=0x7f03001a;
        public static final int activity_dish=0x7f03001b;
        public static final int activity_dish_infolist_items=0x7f03001c;
        public static final int activity_dish_type_items=0x7f03001d;
        public static final int activity_dishnew=0x7f03001e;
        public static final int activity_edit=0x7f03001f;
        public static final int activity_edit_package=0x7f030020;
        public static final int activity_edit_package_text=0x7f030021;
        public static final int activity_evaluation=0x7f030022;
        public static final int activity_fast_regist=0x7f030023;
        public static final int activity_fastlogin=0x7f030024;
        public static final int activity_forgetpwd=0x7f030025;
        public static final int activity_hasdish=0x7f030026;
        public static final int activity_hasdish_list_items=0x7f030027;
        public static final int activity_image_bucket=0x7f030028;
        public static final int activity_image_grid=0x7f030029;
        public static final int activity_imageeva=0x7f03002a;
        public static final int activity_locationoverlay=0x7f03002b;
        public static final int activity_locationoverlays=0x7f03002c;
        public static final int activity_login=0x7f03002d;
        public static final int activity_login_thethirdparty=0x7f03002e;
        public static final int activity_main_city=0x7f03002f;
        public static final int activity_menu_detail=0x7f030030;
        public static final int activity_menu_nopay=0x7f030031;
        public static final int activity_more=0x7f030032;
        public static final int activity_my_list_tv=0x7f030033;
        public static final int activity_myaccount=0x7f030034;
        public static final int activity_myaccount_change_phone_no=0x7f030035;
        public static final int activity_myaccountupdata=0x7f030036;
        public static final int activity_mydiscount=0x7f030037;
        public static final int activity_mymessage=0x7f030038;
        public static final int activity_mymessagebase=0x7f030039;
        public static final int activity_myoppint_detail=0x7f03003a;
        public static final int activity_myoppoint=0x7f03003b;
        public static final int activity_myorder=0x7f03003c;
        public static final int activity_myoutorder=0x7f03003d;
        public static final int activity_myoutorderdetail=0x7f03003e;
        public static final int activity_mypay=0x7f03003f;
        public static final int activity_mypay_listitem=0x7f030040;
        public static final int activity_mypaydetail=0x7f030041;
        public static final int activity_mypaydetail_listitem=0x7f030042;
        public static final int activity_myrestrant=0x7f030043;
        public static final int activity_new_dish=0x7f030044;
        public static final int activity_newmain=0x7f030045;
        public static final int activity_orderandrestaurant=0x7f030046;
        public static final int activity_orderdetails=0x7f030047;
        public static final int activity_ordertab=0x7f030048;
        public static final int activity_ordertailcall=0x7f030049;
        public static final int activity_other=0x7f03004a;
        public static final int activity_outrestaurantdetails=0x7f03004b;
        public static final int activity_paydetails=0x7f03004c;
        public static final int activity_photo=0x7f03004d;
        public static final int activity_photo_list=0x7f03004e;
        public static final int activity_refund=0x7f03004f;
        public static final int activity_regist=0x7f030050;
        public static final int activity_registration=0x7f030051;
        public static final int activity_resitems=0x7f030052;
        public static final int activity_restaurant_appoint=0x7f030053;
        public static final int activity_restaurant_order=0x7f030054;
        public static final int activity_restaurant_out=0x7f030055;
        public static final int activity_restaurantndetails=0x7f030056;
        public static final int activity_restrant=0x7f030057;
        public static final int activity_restrant_list=0x7f030058;
        public static final int activity_restrant_listitems=0x7f030059;
        public static final int activity_restrantdetail=0x7f03005a;
        public static final int activity_scanwithmime=0x7f03005b;
        public static final int activity_score=0x7f03005c;
        public static final int activity_search=0x7f03005d;
        public static final int activity_search_restaurant=0x7f03005e;
        public static final int activity_searchloding=0x7f03005f;
        public static final int activity_searchrestaurant=0x7f030060;
        public static final int activity_selectimg=0x7f030061;
        public static final int activity_selectimg_list=0x7f030062;
        public static final int activity_setip=0x7f030063;
        public static final int activity_setting=0x7f030064;
        public static final int activity_settingactivity=0x7f030065;
        public static final int activity_share=0x7f030066;
        public static final int activity_sugges=0x7f030067;
        public static final int activity_text=0x7f030068;
        public static final int activity_webview=0x7f030069;
        public static final int activity_welcome=0x7f03006a;
        public static final int activitytext=0x7f03006b;
        public static final int address_marger_delete=0x7f03006c;
        public static final int adressmanage_items=0x7f03006d;
        public static final int advart_radiobutton=0x7f03006e;
        public static final int alipay=0x7f03006f;
        public static final int alipay_title=0x7f030070;
        public static final int allorder_activity=0x7f030071;
        public static final int appo_choose_items=0x7f030072;
        public static final int appoint_choosetime=0x7f030073;
        public static final int appoint_items_list=0x7f030074;
        public static final int appoint_list_items=0x7f030075;
        public static final int appoint_viewpage=0x7f030076;
        public static final int apporestraint_item_child=0x7f030077;
        public static final int auto_compleate_item=0x7f030078;
        public static final int baidumap_restaurantdetails=0x7f030079;
        public static final int buy_layout=0x7f03007a;
        public static final int cal_date=0x7f03007b;
        public static final int call_dialog=0x7f03007c;
        public static final int choose_confrim_time_dialog=0x7f03007d;
        public static final int choosetime=0x7f03007e;
        public static final int cities_layout=0x7f03007f;
        public static final int comment_item=0x7f030080;
        public static final int commentingorder_item=0x7f030081;
        public static final int compart_dialog=0x7f030082;
        public static final int compartinfo_item=0x7f030083;
        public static final int confir_deletetishi=0x7f030084;
        public static final int create_address=0x7f030085;
        public static final int curtain=0x7f030086;
        public static final int custom_text_view=0x7f030087;
        public static final int default_header=0x7f030088;
        public static final int dialog_alert=0x7f030089;
        public static final int dialog_alerts=0x7f03008a;
        public static final int dialog_delete_order=0x7f03008b;
        public static final int dialog_join=0x7f03008c;
        public static final int dialog_notitle_twobutton=0x7f03008d;
        public static final int dialog_opencamera=0x7f03008e;
        public static final int dialog_opencearm=0x7f03008f;
        public static final int dialog_picture=0x7f030090;
        public static final int dialog_time=0x7f030091;
        public static final int discount_activity=0x7f030092;
        public static final int discount_fa_normal=0x7f030093;
        public static final int discount_image=0x7f030094;
        public static final int discount_price=0x7f030095;
        public static final int discountdetails_item_five=0x7f030096;
        public static final int discountdetails_item_four=0x7f030097;
        public static final int discountdetails_item_imagegroup=0x7f030098;
        public static final int discountdetails_item_images=0x7f030099;
        public static final int discountdetails_item_one=0x7f03009a;
        public static final int discountdetails_item_six=0x7f03009b;
        public static final int discountdetails_item_three=0x7f03009c;
        public static final int discountdetails_item_two=0x7f03009d;
        public static final int dish_fa_normal=0x7f03009e;
        public static final int dish_my_hasorder=0x7f03009f;
        public static final int dish_myorder=0x7f0300a0;
        public static final int dish_new_order=0x7f0300a1;
        public static final int dish_typeheader=0x7f0300a2;
        public static final int dishlist=0x7f0300a3;
        public static final int dishlist_footview=0x7f0300a4;
        public static final int download_notification_layout=0x7f0300a5;
        public static final int empty_layout=0x7f0300a6;
        public static final int emptyview=0x7f0300a7;
        public static final int ev_compart=0x7f0300a8;
        public static final int evalua_items=0x7f0300a9;
        public static final int evn_retaurantdetails=0x7f0300aa;
        public static final int footer=0x7f0300ab;
        public static final int fragment_settingmain=0x7f0300ac;
        public static final int guide_page=0x7f0300ad;
        public static final int hasdish_items=0x7f0300ae;
        public static final int header=0x7f0300af;
        public static final int home_ad_view=0x7f0300b0;
        public static final int home_disc_items_child=0x7f0300b1;
        public static final int include_discountdetails=0x7f0300b2;
        public static final int include_dishcount_newoperation=0x7f0300b3;
        public static final int include_dishcount_operation=0x7f0300b4;
        public static final int include_dishresevn=0x7f0300b5;
        public static final int include_ecaluation_child=0x7f0300b6;
        public static final int include_evaluation=0x7f0300b7;
        public static final int include_list_normal=0x7f0300b8;
        public static final int include_listview=0x7f0300b9;
        public static final int include_mylist=0x7f0300ba;
        public static final int include_orderoppti=0x7f0300bb;
        public static final int include_restrantdetail_discount_order=0x7f0300bc;
        public static final int include_restrantdetail_evn=0x7f0300bd;
        public static final int include_restrantdetail_evn_listitems=0x7f0300be;
        public static final int include_search=0x7f0300bf;
        public static final int include_yaoqilai=0x7f0300c0;
        public static final int item_image_bucket=0x7f0300c1;
        public static final int item_image_grid=0x7f0300c2;
        public static final int item_popupwindows=0x7f0300c3;
        public static final int item_popupwindows_list=0x7f0300c4;
        public static final int item_published_grida=0x7f0300c5;
        public static final int item_published_grida_list=0x7f0300c6;
        public static final int layout_btn_opt1=0x7f0300c7;
        public static final int layout_turntable=0x7f0300c8;
        public static final int layout_vip_label=0x7f0300c9;
        public static final int layout_yaoayao=0x7f0300ca;
        public static final int list_items=0x7f0300cb;
        public static final int listfootview=0x7f0300cc;
        public static final int listview_item=0x7f0300cd;
        public static final int listview_item_header=0x7f0300ce;
        public static final int loading=0x7f0300cf;
        public static final int loading_process_dialog_anim=0x7f0300d0;
        public static final int loading_process_dialoganim=0x7f0300d1;
        public static final int lunpanedit_dialog=0x7f0300d2;
        public static final int main=0x7f0300d3;
        public static final int main_home=0x7f0300d4;
        public static final int max_imagebg=0x7f0300d5;
        public static final int max_imagevbg=0x7f0300d6;
        public static final int menu_detail_foot=0x7f0300d7;
        public static final int menu_detail_image=0x7f0300d8;
        public static final int menu_detail_top_guding=0x7f0300d9;
        public static final int menu_dish_radiobutton=0x7f0300da;
        public static final int menu_memo_grid_back_selector=0x7f0300db;
        public static final int menu_memo_grid_radio_item=0x7f0300dc;
        public static final int more_items=0x7f0300dd;
        public static final int myaccount_tv=0x7f0300de;
        public static final int myappoint_list_items=0x7f0300df;
        public static final int mydiscount_list_items=0x7f0300e0;
        public static final int mylistview_head=0x7f0300e1;
        public static final int myorder_list_items=0x7f0300e2;
        public static final int myoutorder_list_items=0x7f0300e3;
        public static final int myrestrant_list_items=0x7f0300e4;
        public static final int network_error=0x7f0300e5;
        public static final int newhome_activity=0x7f0300e6;
        public static final int oppoint_listitems=0x7f0300e7;
        public static final int oppoint_title_pop=0x7f0300e8;
        public static final int order_isprotishi=0x7f0300e9;
        public static final int order_preordain=0x7f0300ea;
        public static final int order_remark_footer=0x7f0300eb;
        public static final int order_state_head=0x7f0300ec;
        public static final int order_tijiao=0x7f0300ed;
        public static final int order_title=0x7f0300ee;
        public static final int orderdetail_activity=0x7f0300ef;
        public static final int orderdetail_item=0x7f0300f0;
        public static final int orderdetail_setting=0x7f0300f1;
        public static final int orderdetailsview=0x7f0300f2;
        public static final int orderlistitems=0x7f0300f3;
        public static final int orderpaydetails=0x7f0300f4;
        public static final int ordersplash=0x7f0300f5;
        public static final int other_copyright=0x7f0300f6;
        public static final int other_suggest=0x7f0300f7;
        public static final int page_five=0x7f0300f8;
        public static final int page_four=0x7f0300f9;
        public static final int page_one=0x7f0300fa;
        public static final int page_three=0x7f0300fb;
        public static final int page_two=0x7f0300fc;
        public static final int pager_four=0x7f0300fd;
        public static final int passw_layout=0x7f0300fe;
        public static final int pay_detail=0x7f0300ff;
        public static final int pay_result=0x7f030100;
        public static final int phone_dialog=0x7f030101;
        public static final int preordain_activity=0x7f030102;
        public static final int preordain_cancle_dialog=0x7f030103;
        public static final int preordain_item_text=0x7f030104;
        public static final int preordain_selectdialog=0x7f030105;
        public static final int preordain_success=0x7f030106;
        public static final int preordaindetail_activity=0x7f030107;
        public static final int prerooms_activity=0x7f030108;
        public static final int pull_gridview=0x7f030109;
        public static final int pull_to_refresh_header_horizontal=0x7f03010a;
        public static final int pull_to_refresh_header_vertical=0x7f03010b;
        public static final int recommend_activity=0x7f03010c;
        public static final int recommend_detail_item=0x7f03010d;
        public static final int recommend_item=0x7f03010e;
        public static final int regist_txt=0x7f03010f;
        public static final int register_guide=0x7f030110;
        public static final int res_newitem=0x7f030111;
        public static final int res_search_activity=0x7f030112;
        public static final int res_song=0x7f030113;
        public static final int restaurant_detailsloca=0x7f030114;
        public static final int restaurantdetail_activity=0x7f030115;
        public static final int restaurantevi_activity=0x7f030116;
        public static final int restaurantimg=0x7f030117;
        public static final int restaurants_activity=0x7f030118;
        public static final int restauranttype_footerview=0x7f030119;
        public static final int restauranttype_headview=0x7f03011a;
        public static final int restraint_item_child=0x7f03011b;
        public static final int restrant_allcityitem=0x7f03011c;
        public static final int restrant_citylistitem=0x7f03011d;
        public static final int restrant_fa_normal=0x7f03011e;
        public static final int restrant_list_items_out=0x7f03011f;
        public static final int restrant_listpop=0x7f030120;
        public static final int restrant_saibottom=0x7f030121;
        public static final int restrant_search=0x7f030122;
        public static final int restrantderails_locations=0x7f030123;
        public static final int restrantdetail_discount=0x7f030124;
        public static final int restrantdetail_location=0x7f030125;
        public static final int scancodeappoint=0x7f030126;
        public static final int scancodediscount=0x7f030127;
        public static final int scancodeitemstitle=0x7f030128;
        public static final int scancodeorder=0x7f030129;
        public static final int scancodetitle=0x7f03012a;
        public static final int scrollview_header=0x7f03012b;
        public static final int search_layout=0x7f03012c;
        public static final int settingtiusfragment=0x7f03012d;
        public static final int share_items=0x7f03012e;
        public static final int slid=0x7f03012f;
        public static final int switvchcity_layout=0x7f030130;
        public static final int tabhostactivity_main=0x7f030131;
        public static final int takeoutview=0x7f030132;
        public static final int temp_layout=0x7f030133;
        public static final int temp_total_price=0x7f030134;
        public static final int textxml=0x7f030135;
        public static final int time_layout=0x7f030136;
        public static final int toast=0x7f030137;
        public static final int toastright=0x7f030138;
        public static final int tv_details=0x7f030139;
        public static final int tv_layoutri=0x7f03013a;
        public static final int update=0x7f03013b;
        public static final int updatedialog=0x7f03013c;
        public static final int updateuserphone=0x7f03013d;
        public static final int urlmessage=0x7f03013e;
        public static final int usingorder_activity=0x7f03013f;
        public static final int usingorder_item=0x7f030140;
        public static final int viewpager_main=0x7f030141;
        public static final int wheelview_dialog=0x7f030142;
        public static final int xlistview_footer=0x7f030143;
        public static final int xlistview_header=0x7f030144;
        public static final int xxx=0x7f030145;
        public static final int yao_dialog=0x7f030146;
        public static final int yao_dish_dialog=0x7f030147;
        public static final int yao_restaurant=0x7f030148;
        public static final int zoom_controls_layout=0x7f030149;
	}

	public static final class menu {
		public static final int activity_tabhome = 0x7f0e0000;
		public static final int build = 0x7f0e0001;
		public static final int main = 0x7f0e0002;
	}

	public static final class raw {
		public static final int androidpn = 0x7f050000;
		public static final int beep = 0x7f050001;
		public static final int pull_event = 0x7f050002;
		public static final int realm_properties = 0x7f050003;
		public static final int refreshing_sound = 0x7f050004;
		public static final int reset_sound = 0x7f050005;
	}

	public static final class string {
		public static final int Cooperation = 0x7f0b0095;
		public static final int Stringnull = 0x7f0b0073;
		public static final int aboutapp = 0x7f0b0096;
		public static final int action_bar_share_with = 0x7f0b01ae;
		public static final int action_items = 0x7f0b0181;
		public static final int action_items_content = 0x7f0b0182;
		public static final int action_modes = 0x7f0b0183;
		public static final int action_modes_content = 0x7f0b0184;
		public static final int action_modes_no_action_bar = 0x7f0b0185;
		public static final int action_providers = 0x7f0b0188;
		public static final int action_providers_content = 0x7f0b0189;
		public static final int action_settings = 0x7f0b0055;
		public static final int activity_createtime = 0x7f0b02aa;
		public static final int activity_nopay_oppoint_timelabel = 0x7f0b02a8;
		public static final int activity_nopay_order_timelabel = 0x7f0b02a9;
		public static final int activity_pay_title = 0x7f0b0265;
		public static final int add_money = 0x7f0b02eb;
		public static final int address = 0x7f0b02ca;
		public static final int address_address = 0x7f0b0179;
		public static final int address_name = 0x7f0b0177;
		public static final int address_phone = 0x7f0b0178;
		public static final int address_sace_false = 0x7f0b017e;
		public static final int address_sace_succed = 0x7f0b017c;
		public static final int address_selectCity = 0x7f0b017a;
		public static final int adress_title = 0x7f0b0171;
		public static final int adressmanger = 0x7f0b0170;
		public static final int albums_info = 0x7f0b0212;
		public static final int albums_info_api = 0x7f0b0213;
		public static final int albums_info_invoke = 0x7f0b0233;
		public static final int alipay = 0x7f0b02e7;
		public static final int app_back = 0x7f0b02f7;
		public static final int app_cancel = 0x7f0b02f9;
		public static final int app_continue = 0x7f0b02fa;
		public static final int app_copyright = 0x7f0b0085;
		public static final int app_delete = 0x7f0b02ff;
		public static final int app_edit = 0x7f0b0304;
		public static final int app_find = 0x7f0b0303;
		public static final int app_finish = 0x7f0b0302;
		public static final int app_name = 0x7f0b0000;
		public static final int app_nextstep = 0x7f0b0300;
		public static final int app_ok = 0x7f0b02f8;
		public static final int app_prevstep = 0x7f0b0301;
		public static final int app_save = 0x7f0b02fe;
		public static final int app_send = 0x7f0b02fc;
		public static final int app_set = 0x7f0b02fd;
		public static final int app_share = 0x7f0b0319;
		public static final int app_tip = 0x7f0b02fb;
		public static final int appintroduce = 0x7f0b0097;
		public static final int applet_seccode_fail_tip = 0x7f0b0308;
		public static final int applet_seccode_tip = 0x7f0b0307;
		public static final int applet_secimg_change = 0x7f0b0306;
		public static final int applet_secimg_title = 0x7f0b0305;
		public static final int appoint_btn = 0x7f0b0151;
		public static final int appoint_choose_person = 0x7f0b015a;
		public static final int appoint_choose_submit = 0x7f0b015b;
		public static final int appoint_choose_time = 0x7f0b0159;
		public static final int appoint_content = 0x7f0b0157;
		public static final int appoint_info = 0x7f0b0153;
		public static final int appoint_nopay_createtime = 0x7f0b029c;
		public static final int appoint_nopay_cust_memo = 0x7f0b02a1;
		public static final int appoint_nopay_cust_name = 0x7f0b029e;
		public static final int appoint_nopay_cust_orderid = 0x7f0b02a0;
		public static final int appoint_nopay_cust_tel = 0x7f0b029f;
		public static final int appoint_nopay_notice = 0x7f0b029a;
		public static final int appoint_nopay_price = 0x7f0b029d;
		public static final int appoint_nopay_submit = 0x7f0b02a2;
		public static final int appoint_nopay_time = 0x7f0b029b;
		public static final int appoint_nopay_title = 0x7f0b0299;
		public static final int appoint_people = 0x7f0b0154;
		public static final int appoint_time = 0x7f0b0152;
		public static final int appointinfo_time = 0x7f0b0071;
		public static final int appupdata = 0x7f0b008f;
		public static final int auth_cancel = 0x7f0b027a;
		public static final int auth_complete = 0x7f0b027c;
		public static final int auth_error = 0x7f0b027b;
		public static final int auth_failed = 0x7f0b0241;
		public static final int auth_site_mode = 0x7f0b0209;
		public static final int btn_logon = 0x7f0b02c5;
		public static final int camera = 0x7f0b00b1;
		public static final int cancel = 0x7f0b0019;
		public static final int cancel_install_alipay = 0x7f0b005e;
		public static final int cancel_install_msp = 0x7f0b005d;
		public static final int cancle_price = 0x7f0b02f0;
		public static final int certinfo = 0x7f0b02c8;
		public static final int chatwriter = 0x7f0b0067;
		public static final int check_mailbox = 0x7f0b00fb;
		public static final int check_order = 0x7f0b0288;
		public static final int check_pay = 0x7f0b0347;
		public static final int check_result_title = 0x7f0b02ba;
		public static final int check_timeline_supported = 0x7f0b0320;
		public static final int check_update = 0x7f0b02ad;
		public static final int check_wlan = 0x7f0b0352;
		public static final int checkforupdates = 0x7f0b0160;
		public static final int checkforupdates_ver = 0x7f0b0161;
		public static final int choose_paymethod = 0x7f0b02e2;
		public static final int choose_paytime = 0x7f0b006d;
		public static final int choose_paytype = 0x7f0b006c;
		public static final int city_txt = 0x7f0b0065;
		public static final int clearCache = 0x7f0b0094;
		public static final int clear_log = 0x7f0b0248;
		public static final int collapsible = 0x7f0b018a;
		public static final int collapsible_content = 0x7f0b018b;
		public static final int confirm_choosetime = 0x7f0b0284;
		public static final int confirm_givemoney = 0x7f0b0283;
		public static final int confirm_leaveline = 0x7f0b0280;
		public static final int confirm_method = 0x7f0b0281;
		public static final int confirm_online = 0x7f0b027f;
		public static final int confirm_outordertitle = 0x7f0b0287;
		public static final int confirm_submit = 0x7f0b0282;
		public static final int confirm_title = 0x7f0b02ce;
		public static final int confirm_totalprice = 0x7f0b0286;
		public static final int confirm_writerequest = 0x7f0b0285;
		public static final int connecting_btn_cancel = 0x7f0b000a;
		public static final int connecting_btn_ok = 0x7f0b0009;
		public static final int connecting_message = 0x7f0b0066;
		public static final int content_description_icon = 0x7f0b0058;
		public static final int context_menus = 0x7f0b018c;
		public static final int context_menus_content = 0x7f0b018d;
		public static final int copyright = 0x7f0b009c;
		public static final int copyright_content = 0x7f0b0086;
		public static final int create_adress_tishi = 0x7f0b017f;
		public static final int create_album = 0x7f0b0221;
		public static final int create_album_api = 0x7f0b0222;
		public static final int create_album_invoke = 0x7f0b023b;
		public static final int custom_navigation = 0x7f0b018e;
		public static final int custom_navigation_content = 0x7f0b018f;
		public static final int data = 0x7f0b015f;
		public static final int data_auth = 0x7f0b02c6;
		public static final int defalt_room = 0x7f0b0079;
		public static final int delete_address_succed = 0x7f0b017d;
		public static final int detial_hint = 0x7f0b0258;
		public static final int detial_label_1 = 0x7f0b0255;
		public static final int detial_label_2 = 0x7f0b0256;
		public static final int detial_label_3 = 0x7f0b0254;
		public static final int detial_rating_common_null = 0x7f0b0259;
		public static final int detial_rating_value = 0x7f0b02cc;
		public static final int detial_total_price = 0x7f0b025a;
		public static final int dialog = 0x7f0b0190;
		public static final int dialog_content = 0x7f0b0191;
		public static final int dialog_feed = 0x7f0b022b;
		public static final int dialog_feed_api = 0x7f0b022c;
		public static final int dialog_feed_invoke = 0x7f0b0239;
		public static final int dialog_group = 0x7f0b022a;
		public static final int dialog_status = 0x7f0b022d;
		public static final int dialog_status_api = 0x7f0b022e;
		public static final int dialog_status_invoke = 0x7f0b023a;
		public static final int discount = 0x7f0b00d8;
		public static final int discount_allcity = 0x7f0b00d3;
		public static final int discount_count = 0x7f0b00d0;
		public static final int discount_details_content = 0x7f0b00df;
		public static final int discount_details_dish = 0x7f0b00e1;
		public static final int discount_details_get = 0x7f0b00da;
		public static final int discount_details_picture_detail = 0x7f0b00e0;
		public static final int discount_details_title = 0x7f0b00d7;
		public static final int discount_details_use = 0x7f0b00d9;
		public static final int discount_evaluation = 0x7f0b00dc;
		public static final int discount_list = 0x7f0b00cf;
		public static final int discount_tuijian = 0x7f0b00e5;
		public static final int discount_type = 0x7f0b00d2;
		public static final int dish_Check = 0x7f0b011a;
		public static final int dish_appoint_jie = 0x7f0b009f;
		public static final int dish_donedishinfo = 0x7f0b0119;
		public static final int dish_menu_detial = 0x7f0b0120;
		public static final int dish_menu_detial_total = 0x7f0b011f;
		public static final int dish_menu_detials = 0x7f0b0121;
		public static final int dish_mymenu = 0x7f0b011c;
		public static final int dish_order = 0x7f0b009d;
		public static final int dish_order_jie = 0x7f0b009e;
		public static final int dish_outorder_jie = 0x7f0b00a0;
		public static final int dish_phone = 0x7f0b011b;
		public static final int dish_restrantinfo = 0x7f0b0118;
		public static final int dish_type_invisible = 0x7f0b011e;
		public static final int dish_type_visible = 0x7f0b011d;
		public static final int donedish_allcancle = 0x7f0b0122;
		public static final int donedish_noworder = 0x7f0b0123;
		public static final int douban = 0x7f0b0034;
		public static final int download = 0x7f0b005b;
		public static final int download_fail = 0x7f0b005c;
		public static final int dropbox = 0x7f0b003e;
		public static final int edit = 0x7f0b00c8;
		public static final int effective_time = 0x7f0b00e6;
		public static final int email = 0x7f0b002f;
		public static final int empty = 0x7f0b0180;
		public static final int empty_mailbox = 0x7f0b00fc;
		public static final int ensure = 0x7f0b0057;
		public static final int enter = 0x7f0b031a;
		public static final int errcode_cancel = 0x7f0b0326;
		public static final int errcode_deny = 0x7f0b0327;
		public static final int errcode_success = 0x7f0b0325;
		public static final int errcode_unknown = 0x7f0b0328;
		public static final int evernote = 0x7f0b0036;
		public static final int extensions_group = 0x7f0b022f;
		public static final int extensions_pay = 0x7f0b0230;
		public static final int extensions_pay_api = 0x7f0b0231;
		public static final int extensions_pay_invoke = 0x7f0b0240;
		public static final int extern_partner = 0x7f0b02c3;
		public static final int external_token_title = 0x7f0b02bb;
		public static final int facebook = 0x7f0b002b;
		public static final int feature_toggles = 0x7f0b0192;
		public static final int feature_toggles_content = 0x7f0b0193;
		public static final int findrestaurant = 0x7f0b007e;
		public static final int finish = 0x7f0b000c;
		public static final int flickr = 0x7f0b003c;
		public static final int fmt_afternoon = 0x7f0b0314;
		public static final int fmt_date = 0x7f0b030a;
		public static final int fmt_datetime = 0x7f0b030c;
		public static final int fmt_dawn = 0x7f0b0311;
		public static final int fmt_evening = 0x7f0b0315;
		public static final int fmt_iap_err = 0x7f0b0317;
		public static final int fmt_in60min = 0x7f0b030f;
		public static final int fmt_justnow = 0x7f0b0310;
		public static final int fmt_longdate = 0x7f0b030b;
		public static final int fmt_longtime = 0x7f0b030e;
		public static final int fmt_morning = 0x7f0b0312;
		public static final int fmt_noon = 0x7f0b0313;
		public static final int fmt_patime = 0x7f0b030d;
		public static final int fmt_pre_yesterday = 0x7f0b0316;
		public static final int forgetpwd = 0x7f0b006e;
		public static final int format_menu_detial_rating_list = 0x7f0b0257;
		public static final int foursquare = 0x7f0b0039;
		public static final int free = 0x7f0b0136;
		public static final int friends_get = 0x7f0b0216;
		public static final int friends_get_api = 0x7f0b0217;
		public static final int friends_get_friends = 0x7f0b0218;
		public static final int friends_get_friends_api = 0x7f0b0219;
		public static final int friends_get_friends_invoke = 0x7f0b023f;
		public static final int friends_get_invoke = 0x7f0b023e;
		public static final int gender = 0x7f0b02c7;
		public static final int get_access_token_fail = 0x7f0b034f;
		public static final int get_access_token_succ = 0x7f0b034c;
		public static final int get_back = 0x7f0b0249;
		public static final int get_from_wx_title = 0x7f0b0322;
		public static final int get_prepayid_fail = 0x7f0b0355;
		public static final int get_prepayid_succ = 0x7f0b0354;
		public static final int get_token_from_weixin = 0x7f0b0343;
		public static final int get_weichatpay_fail = 0x7f0b034d;
		public static final int getorder_weichatpay_fail = 0x7f0b034e;
		public static final int getpayinfo = 0x7f0b02cd;
		public static final int getrestau = 0x7f0b012a;
		public static final int getting_access_token = 0x7f0b034b;
		public static final int getting_prepayid = 0x7f0b0350;
		public static final int getuplimit = 0x7f0b00eb;
		public static final int global_preference = 0x7f0b02b2;
		public static final int global_preference_summary = 0x7f0b02b3;
		public static final int goevn = 0x7f0b0169;
		public static final int google_plus_client_inavailable = 0x7f0b001f;
		public static final int googleplus = 0x7f0b0038;
		public static final int goon_choose = 0x7f0b0297;
		public static final int goorder = 0x7f0b0155;
		public static final int gopay = 0x7f0b0168;
		public static final int goto_fav = 0x7f0b031e;
		public static final int goto_pay = 0x7f0b031d;
		public static final int goto_send = 0x7f0b031c;
		public static final int hasevn = 0x7f0b007b;
		public static final int hasorder = 0x7f0b016b;
		public static final int haspay = 0x7f0b016c;
		public static final int haspays = 0x7f0b00b0;
		public static final int hello = 0x7f0b0318;
		public static final int hello_world = 0x7f0b0056;
		public static final int how_use = 0x7f0b00e7;
		public static final int huanjing = 0x7f0b007d;
		public static final int if_register_needed = 0x7f0b027d;
		public static final int input_openid = 0x7f0b032a;
		public static final int input_package_value = 0x7f0b0349;
		public static final int input_reqkey = 0x7f0b0348;
		public static final int input_scope = 0x7f0b032b;
		public static final int input_sign = 0x7f0b034a;
		public static final int instagram = 0x7f0b0040;
		public static final int instagram_client_inavailable = 0x7f0b0022;
		public static final int install = 0x7f0b02ae;
		public static final int install_alipay = 0x7f0b0063;
		public static final int install_msp = 0x7f0b0062;
		public static final int invoice_title = 0x7f0b02ec;
		public static final int iprogress = 0x7f0b0194;
		public static final int iprogress_content = 0x7f0b0195;
		public static final int is_timeline = 0x7f0b032e;
		public static final int kaixin = 0x7f0b002e;
		public static final int launch_from_wx = 0x7f0b0329;
		public static final int launch_preferences = 0x7f0b02b0;
		public static final int launch_wx = 0x7f0b031f;
		public static final int line = 0x7f0b0044;
		public static final int line_client_inavailable = 0x7f0b0024;
		public static final int linkedin = 0x7f0b0037;
		public static final int list_friends = 0x7f0b0013;
		public static final int list_navigation = 0x7f0b0196;
		public static final int list_navigation_content = 0x7f0b0197;
		public static final int location = 0x7f0b00d4;
		public static final int location_city = 0x7f0b00d5;
		public static final int locationing = 0x7f0b00d6;
		public static final int log_title = 0x7f0b024a;
		public static final int login = 0x7f0b0207;
		public static final int login_easy_regt = 0x7f0b00ef;
		public static final int login_hint = 0x7f0b0208;
		public static final int login_lg = 0x7f0b00f0;
		public static final int login_lg_suceed = 0x7f0b00f1;
		public static final int login_name = 0x7f0b00ec;
		public static final int login_nppwd = 0x7f0b00ee;
		public static final int login_pwd = 0x7f0b00ed;
		public static final int login_regt_false = 0x7f0b00f3;
		public static final int login_regt_succed = 0x7f0b00f2;
		public static final int login_three = 0x7f0b00f4;
		public static final int login_title = 0x7f0b006a;
		public static final int logined_user_info = 0x7f0b0210;
		public static final int logined_user_info_api = 0x7f0b0211;
		public static final int logined_user_info_invoke = 0x7f0b0232;
		public static final int logining = 0x7f0b0279;
		public static final int logo_txt = 0x7f0b0064;
		public static final int logonId = 0x7f0b02cb;
		public static final int logout = 0x7f0b020d;
		public static final int logout_succed = 0x7f0b00a5;
		public static final int look_all_restrant = 0x7f0b00e3;
		public static final int look_bitmap = 0x7f0b00db;
		public static final int lunpan_edithint = 0x7f0b02d5;
		public static final int main_order = 0x7f0b010c;
		public static final int mark_nul = 0x7f0b015e;
		public static final int mealticket = 0x7f0b00cd;
		public static final int memo_title = 0x7f0b02b8;
		public static final int menu_memo = 0x7f0b025b;
		public static final int menu_memo_label1 = 0x7f0b025e;
		public static final int menu_memo_label2 = 0x7f0b025f;
		public static final int menu_memo_label3 = 0x7f0b025d;
		public static final int menu_memo_label4 = 0x7f0b0260;
		public static final int menu_memo_package = 0x7f0b0262;
		public static final int menu_memo_price = 0x7f0b025c;
		public static final int menu_memo_submit = 0x7f0b0261;
		public static final int menu_title_package = 0x7f0b0263;
		public static final int message_error_function_building = 0x7f0b008b;
		public static final int message_error_name_pwd_null = 0x7f0b008c;
		public static final int message_error_net_disable = 0x7f0b000b;
		public static final int message_error_pattern_ip = 0x7f0b008a;
		public static final int message_error_sd = 0x7f0b0089;
		public static final int message_error_waiter_verify_faild = 0x7f0b008d;
		public static final int mingdao = 0x7f0b0043;
		public static final int mingdao_share_content = 0x7f0b0047;
		public static final int mobile = 0x7f0b02c9;
		public static final int modify = 0x7f0b0124;
		public static final int money = 0x7f0b0167;
		public static final int more = 0x7f0b0082;
		public static final int multi_share = 0x7f0b000f;
		public static final int my_account = 0x7f0b00aa;
		public static final int my_account_edmessage = 0x7f0b00b8;
		public static final int my_account_hint = 0x7f0b00b5;
		public static final int my_account_hintmessage = 0x7f0b00b9;
		public static final int my_account_modify = 0x7f0b00b3;
		public static final int my_account_modifytou = 0x7f0b00b4;
		public static final int my_account_tvnewphone = 0x7f0b00b7;
		public static final int my_account_tvphone = 0x7f0b00b6;
		public static final int my_address_manager = 0x7f0b00a8;
		public static final int my_appoint_content = 0x7f0b012d;
		public static final int my_appoint_detail_price = 0x7f0b02a5;
		public static final int my_appoint_detail_price_submit = 0x7f0b02a6;
		public static final int my_appoint_detail_title = 0x7f0b02a3;
		public static final int my_appoint_detail_totalcash = 0x7f0b02a4;
		public static final int my_appoint_detail_totalcash_submit = 0x7f0b02a7;
		public static final int my_delete = 0x7f0b0130;
		public static final int my_discount = 0x7f0b00ad;
		public static final int my_edit = 0x7f0b012e;
		public static final int my_edit_cancel = 0x7f0b012f;
		public static final int my_get_hotel = 0x7f0b012b;
		public static final int my_go_pay = 0x7f0b012c;
		public static final int my_goon = 0x7f0b0129;
		public static final int my_gopay = 0x7f0b0125;
		public static final int my_gospeak = 0x7f0b0127;
		public static final int my_hasorder = 0x7f0b00af;
		public static final int my_message_evenl = 0x7f0b00a4;
		public static final int my_message_integral = 0x7f0b00a2;
		public static final int my_message_tou = 0x7f0b00a1;
		public static final int my_message_use = 0x7f0b00a3;
		public static final int my_oppoint = 0x7f0b00ae;
		public static final int my_order = 0x7f0b00a7;
		public static final int my_order_list = 0x7f0b0126;
		public static final int my_outorder = 0x7f0b00ab;
		public static final int my_outorder_detail_givemoney = 0x7f0b0165;
		public static final int my_outorder_detail_title = 0x7f0b0164;
		public static final int my_restrant = 0x7f0b00a6;
		public static final int my_scan = 0x7f0b00a9;
		public static final int my_soucang = 0x7f0b00ac;
		public static final int name = 0x7f0b02de;
		public static final int neteasemicroblog = 0x7f0b0033;
		public static final int newcreate = 0x7f0b016e;
		public static final int newcreateadress = 0x7f0b016f;
		public static final int newguide = 0x7f0b0098;
		public static final int newpwd = 0x7f0b00bc;
		public static final int nextstep = 0x7f0b02e1;
		public static final int no_appo = 0x7f0b0150;
		public static final int no_order = 0x7f0b014e;
		public static final int no_take = 0x7f0b014f;
		public static final int nocollect = 0x7f0b0077;
		public static final int nodiscount = 0x7f0b0081;
		public static final int nogivemoney = 0x7f0b0166;
		public static final int nonet = 0x7f0b0074;
		public static final int noney = 0x7f0b0137;
		public static final int noorder = 0x7f0b0076;
		public static final int nopay_cancel = 0x7f0b0296;
		public static final int nopay_cust_address = 0x7f0b0291;
		public static final int nopay_cust_getdate = 0x7f0b0292;
		public static final int nopay_cust_memo = 0x7f0b0295;
		public static final int nopay_cust_name = 0x7f0b028f;
		public static final int nopay_cust_orderid = 0x7f0b0294;
		public static final int nopay_cust_paymethod = 0x7f0b0293;
		public static final int nopay_cust_tel = 0x7f0b0290;
		public static final int nopay_notice = 0x7f0b028a;
		public static final int nopay_submit = 0x7f0b0298;
		public static final int nopay_tel = 0x7f0b028c;
		public static final int nopay_time = 0x7f0b028d;
		public static final int nopay_title = 0x7f0b0289;
		public static final int nopay_total = 0x7f0b028e;
		public static final int nosupportweixinpay = 0x7f0b02e6;
		public static final int not_null = 0x7f0b02c2;
		public static final int notice_discount = 0x7f0b0078;
		public static final int number_digits = 0x7f0b0088;
		public static final int ok = 0x7f0b027e;
		public static final int oldpwd = 0x7f0b00bb;
		public static final int one_click_album = 0x7f0b0228;
		public static final int one_click_album_api = 0x7f0b0229;
		public static final int one_click_album_invoke = 0x7f0b023c;
		public static final int one_click_photo = 0x7f0b0226;
		public static final int one_click_photo_api = 0x7f0b0227;
		public static final int one_click_photo_invoke = 0x7f0b0238;
		public static final int one_click_publish_group = 0x7f0b0223;
		public static final int one_click_status = 0x7f0b0224;
		public static final int one_click_status_api = 0x7f0b0225;
		public static final int one_click_status_invoke = 0x7f0b0237;
		public static final int oppoint_cook = 0x7f0b0061;
		public static final int oppointdetails_mack = 0x7f0b00de;
		public static final int order_cook = 0x7f0b0060;
		public static final int order_details = 0x7f0b028b;
		public static final int order_dishmode = 0x7f0b004d;
		public static final int order_mode = 0x7f0b02b5;
		public static final int orderbuf = 0x7f0b0112;
		public static final int orderdiscount = 0x7f0b0114;
		public static final int orderopen = 0x7f0b0113;
		public static final int orderoroppoint = 0x7f0b0110;
		public static final int ordertime = 0x7f0b016a;
		public static final int other_email = 0x7f0b0090;
		public static final int out_orderid = 0x7f0b02ee;
		public static final int outorder = 0x7f0b0111;
		public static final int overlay = 0x7f0b0198;
		public static final int overlay_content = 0x7f0b0199;
		public static final int password = 0x7f0b0243;
		public static final int password_flow_mode = 0x7f0b020b;
		public static final int payPhaseId_title = 0x7f0b02bd;
		public static final int pay_all = 0x7f0b0268;
		public static final int pay_already = 0x7f0b026b;
		public static final int pay_by_wx = 0x7f0b0346;
		public static final int pay_by_wx_title = 0x7f0b0324;
		public static final int pay_detail_title = 0x7f0b0266;
		public static final int pay_edit = 0x7f0b0267;
		public static final int pay_go_evaluate = 0x7f0b026f;
		public static final int pay_hotel_info = 0x7f0b0275;
		public static final int pay_jilu = 0x7f0b026a;
		public static final int pay_layout_money = 0x7f0b0277;
		public static final int pay_mobile_number = 0x7f0b0274;
		public static final int pay_money = 0x7f0b026e;
		public static final int pay_no = 0x7f0b0269;
		public static final int pay_noevaluate = 0x7f0b026c;
		public static final int pay_order_id = 0x7f0b0273;
		public static final int pay_payment = 0x7f0b0270;
		public static final int pay_price = 0x7f0b0271;
		public static final int pay_really_pay = 0x7f0b0276;
		public static final int pay_result_callback_msg = 0x7f0b0357;
        public static final int pay_result_tip=0x7f0b0356;
        public static final int pay_time=0x7f0b026d;
        public static final int pay_title=0x7f0b0264;
        public static final int pay_unit=0x7f0b0272;
        public static final int paydeposit=0x7f0b0156;
        public static final int paydetail_addservermoney=0x7f0b02db;
        public static final int paydetail_inputmoney=0x7f0b02dc;
        public static final int paydetail_inputname=0x7f0b02df;
        public static final int paydetail_invoice=0x7f0b02ea;
        public static final int paydetail_ordermoney=0x7f0b02d6;
        public static final int paydetail_paiedmoney=0x7f0b02d8;
        public static final int paydetail_premoney=0x7f0b02d7;
        public static final int paydetail_scene=0x7f0b02e9;
        public static final int paydetail_scenetip=0x7f0b02e3;
        public static final int paydetail_servermoney=0x7f0b02da;
        public static final int paydetail_title=0x7f0b02e8;
        public static final int paydetail_waitmoney=0x7f0b02d9;
        public static final int paying=0x7f0b0353;
        public static final int payknow=0x7f0b00e4;
        public static final int payresult=0x7f0b02d1;
        public static final int phone_nuls=0x7f0b015c;
        public static final int phone_nutrue=0x7f0b015d;
        public static final int photos=0x7f0b00b2;
        public static final int pinterest=0x7f0b003b;
        public static final int pinterest_client_inavailable=0x7f0b0021;
        public static final int popup_result=0x7f0b02b6;
        public static final int preference=0x7f0b019a;
        public static final int preference_attributes=0x7f0b02b1;
        public static final int preference_content=0x7f0b019b;
        public static final int preferential=0x7f0b00cc;
        public static final int prepayidfalse=0x7f0b02d0;
        public static final int processing=0x7f0b005a;
        public static final int progress=0x7f0b019c;
        public static final int progress_content=0x7f0b019d;
        public static final int publish_feed=0x7f0b021d;
        public static final int publish_feed_api=0x7f0b021e;
        public static final int publish_feed_invoke=0x7f0b0235;
        public static final int publish_group=0x7f0b021a;
        public static final int publish_photo=0x7f0b021f;
        public static final int publish_photo_api=0x7f0b0220;
        public static final int publish_photo_invoke=0x7f0b0236;
        public static final int publish_status=0x7f0b021b;
        public static final int publish_status_api=0x7f0b021c;
        public static final int publish_status_invoke=0x7f0b0234;
        public static final int pull_to_refresh=0x7f0b0015;
        public static final int pull_to_refresh_from_bottom_go_label=0x7f0b0008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0b0005;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0b0007;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0b0006;
        public static final int pull_to_refresh_go_label=0x7f0b0002;
        public static final int pull_to_refresh_pull_label=0x7f0b0001;
        public static final int pull_to_refresh_refreshing_label=0x7f0b0004;
        public static final int pull_to_refresh_release_label=0x7f0b0003;
        public static final int pulllabel_end=0x7f0b004e;
        public static final int pulllabel_start=0x7f0b0052;
        public static final int qq=0x7f0b003a;
        public static final int qq_client_inavailable=0x7f0b0020;
        public static final int quick_book=0x7f0b00c9;
        public static final int quick_order=0x7f0b0131;
        public static final int quick_outorder=0x7f0b00ca;
        public static final int qzone=0x7f0b0027;
        public static final int receive=0x7f0b032d;
        public static final int redo=0x7f0b005f;
        public static final int refresh=0x7f0b0059;
        public static final int refreshing=0x7f0b0017;
        public static final int refreshinglabel_end=0x7f0b0050;
        public static final int refreshinglabel_start=0x7f0b0054;
        public static final int refund=0x7f0b00ea;
        public static final int refund_orderid=0x7f0b02ed;
        public static final int refund_price=0x7f0b02ef;
        public static final int reg=0x7f0b031b;
        public static final int regist_agree=0x7f0b0108;
        public static final int regist_agree_xieyi=0x7f0b0109;
        public static final int regist_email=0x7f0b00fa;
        public static final int regist_getmessage=0x7f0b0104;
        public static final int regist_getmessage_false=0x7f0b0106;
        public static final int regist_getmessage_succed=0x7f0b0105;
        public static final int regist_index_one=0x7f0b00f5;
        public static final int regist_message=0x7f0b0103;
        public static final int regist_name=0x7f0b00f8;
        public static final int regist_nickname=0x7f0b0102;
        public static final int regist_num_limit=0x7f0b010a;
        public static final int regist_phone=0x7f0b00fd;
        public static final int regist_phone_title=0x7f0b006b;
        public static final int regist_pwd=0x7f0b00f9;
        public static final int regist_write_message=0x7f0b00ff;
        public static final int regist_write_phone=0x7f0b00f7;
        public static final int regist_write_phones=0x7f0b00fe;
        public static final int regist_write_pwd=0x7f0b0101;
        public static final int regist_write_pwds=0x7f0b0100;
        public static final int regist_wrong_meassage=0x7f0b00f6;
        public static final int regist_yes=0x7f0b0107;
        public static final int register_as_weixin_app_sender=0x7f0b0342;
        public static final int register_name_digits=0x7f0b0087;
        public static final int release_to_refresh=0x7f0b0016;
        public static final int releaselabel_end=0x7f0b004f;
        public static final int releaselabel_start=0x7f0b0053;
        public static final int remarks=0x7f0b00e8;
        public static final int remote_call_failed=0x7f0b02b4;
        public static final int renren=0x7f0b002d;
        public static final int renren_demo_pay_amount=0x7f0b024e;
        public static final int renren_demo_pay_des=0x7f0b0251;
        public static final int renren_demo_pay_open_repair=0x7f0b0253;
        public static final int renren_demo_pay_order_number=0x7f0b024f;
        public static final int renren_demo_pay_order_payment=0x7f0b0250;
        public static final int renren_demo_pay_pay=0x7f0b0252;
        public static final int renren_demo_pay_title=0x7f0b024d;
        public static final int renren_demo_status_hint=0x7f0b024c;
        public static final int repwd=0x7f0b00bd;
        public static final int resolve_order=0x7f0b0351;
        public static final int response_result=0x7f0b0247;
        public static final int restaurant_peo=0x7f0b00dd;
        public static final int restrant_info=0x7f0b00e2;
        public static final int restrant_list_defal=0x7f0b0134;
        public static final int restrant_list_moneylow=0x7f0b013a;
        public static final int restrant_list_ontime=0x7f0b013b;
        public static final int restrant_list_oppoint=0x7f0b00cb;
        public static final int restrant_list_outcontent=0x7f0b013c;
        public static final int restrant_list_outtvpei=0x7f0b013d;
        public static final int restrant_list_outtvqi=0x7f0b013e;
        public static final int restrant_list_outtvtime=0x7f0b0140;
        public static final int restrant_list_outtvyi=0x7f0b013f;
        public static final int restrant_list_salesvolume=0x7f0b0139;
        public static final int restrant_list_song=0x7f0b0138;
        public static final int restrant_list_taste=0x7f0b0133;
        public static final int restrant_list_title=0x7f0b0132;
        public static final int restrantdetail_content=0x7f0b0142;
        public static final int restrantdetail_discount=0x7f0b0143;
        public static final int restrantdetail_environmental=0x7f0b0147;
        public static final int restrantdetail_evn=0x7f0b0145;
        public static final int restrantdetail_evn_all=0x7f0b0149;
        public static final int restrantdetail_evn_content=0x7f0b014d;
        public static final int restrantdetail_evn_good=0x7f0b014a;
        public static final int restrantdetail_evn_hate=0x7f0b014c;
        public static final int restrantdetail_evn_normal=0x7f0b014b;
        public static final int restrantdetail_flavor=0x7f0b0146;
        public static final int restrantdetail_help=0x7f0b0148;
        public static final int restrantdetail_name=0x7f0b0141;
        public static final int restrantdetail_packages=0x7f0b0144;
        public static final int result=0x7f0b02af;
        public static final int result_status_title=0x7f0b02b7;
        public static final int result_title=0x7f0b02b9;
        public static final int run=0x7f0b024b;
        public static final int save=0x7f0b016d;
        public static final int scan=0x7f0b0083;
        public static final int scan_text=0x7f0b010f;
        public static final int scancode_reswrong=0x7f0b0051;
        public static final int scanningcode=0x7f0b010d;
        public static final int score=0x7f0b009b;
        public static final int search=0x7f0b010e;
        public static final int search_views=0x7f0b019e;
        public static final int search_views_content=0x7f0b019f;
        public static final int select_data=0x7f0b0158;
        public static final int select_one_plat_at_least=0x7f0b0012;
        public static final int send=0x7f0b032c;
        public static final int send_appdata=0x7f0b0339;
        public static final int send_emoji=0x7f0b033a;
        public static final int send_file=0x7f0b0333;
        public static final int send_file_file_not_exist=0x7f0b0334;
        public static final int send_img=0x7f0b0331;
        public static final int send_img_file_not_exist=0x7f0b0332;
        public static final int send_message=0x7f0b00ba;
        public static final int send_music=0x7f0b0336;
        public static final int send_pic=0x7f0b0335;
        public static final int send_text=0x7f0b032f;
        public static final int send_text_default=0x7f0b0330;
        public static final int send_to_wx_title=0x7f0b0321;
        public static final int send_video=0x7f0b0337;
        public static final int send_webpage=0x7f0b0338;
        public static final int service=0x7f0b007f;
        public static final int setting=0x7f0b008e;
        public static final int setting_clearmemory=0x7f0b00c1;
        public static final int setting_push=0x7f0b00bf;
        public static final int setting_tixing=0x7f0b00c0;
        public static final int setting_wify=0x7f0b00be;
        public static final int settings=0x7f0b02ab;
        public static final int shake2share=0x7f0b0018;
        public static final int share=0x7f0b001a;
        public static final int share_action_providers=0x7f0b0186;
        public static final int share_action_providers_content=0x7f0b0187;
        public static final int share_appdata_to_weixin=0x7f0b0341;
        public static final int share_bind=0x7f0b0092;
        public static final int share_canceled=0x7f0b0011;
        public static final int share_completed=0x7f0b0010;
        public static final int share_content=0x7f0b010b;
        public static final int share_failed=0x7f0b0014;
        public static final int share_fried=0x7f0b00c4;
        public static final int share_message=0x7f0b00c2;
        public static final int share_music_to_weixin=0x7f0b033f;
        public static final int share_nbind=0x7f0b0093;
        public static final int share_pic_to_weixin=0x7f0b033e;
        public static final int share_qqwb=0x7f0b00c5;
        public static final int share_rr=0x7f0b00c7;
        public static final int share_text_default=0x7f0b033c;
        public static final int share_text_to_weixin=0x7f0b033b;
        public static final int share_to=0x7f0b000e;
        public static final int share_to_mingdao=0x7f0b0048;
        public static final int share_to_qq=0x7f0b0046;
        public static final int share_to_qzone=0x7f0b0045;
        public static final int share_to_qzone_default=0x7f0b0049;
        public static final int share_url_to_weixin=0x7f0b033d;
        public static final int share_video_to_weixin=0x7f0b0340;
        public static final int share_wb=0x7f0b00c6;
        public static final int share_weixin=0x7f0b00c3;
        public static final int sharing=0x7f0b000d;
        public static final int shortmessage=0x7f0b0030;
        public static final int show_from_wx_tip=0x7f0b0345;
        public static final int show_from_wx_title=0x7f0b0323;
        public static final int simple=0x7f0b01a0;
        public static final int simple_content=0x7f0b01a1;
        public static final int sinaweibo=0x7f0b0025;
        public static final int soft_work=0x7f0b007a;
        public static final int sohumicroblog=0x7f0b0031;
        public static final int sohusuishenkan=0x7f0b0032;
        public static final int speed=0x7f0b0080;
        public static final int split=0x7f0b01a2;
        public static final int split_action_modes=0x7f0b01a4;
        public static final int split_content=0x7f0b01a3;
        public static final int splus=0x7f0b0075;
        public static final int sso_mode=0x7f0b020a;
        public static final int start_order=0x7f0b02c1;
        public static final int start_serarch=0x7f0b00d1;
        public static final int static_attach=0x7f0b01a5;
        public static final int static_attach_content=0x7f0b01a6;
        public static final int status_label=0x7f0b0245;
        public static final int status_pub_button=0x7f0b0246;
        public static final int status_pub_title=0x7f0b0244;
        public static final int styled=0x7f0b01a7;
        public static final int styled_content=0x7f0b01a8;
        public static final int submenus=0x7f0b01a9;
        public static final int submenus_content=0x7f0b01aa;
        public static final int submit=0x7f0b02cf;
        public static final int submit_getoutorder=0x7f0b0128;
        public static final int sugges_content=0x7f0b0091;
        public static final int suggestion=0x7f0b009a;
        public static final int switch_offs=0x7f0b004c;
        public static final int switch_ons=0x7f0b004b;
        public static final int tab_home=0x7f0b0068;
        public static final int tab_my=0x7f0b0084;
        public static final int tab_navigation=0x7f0b01ab;
        public static final int tab_navigation_collapsed=0x7f0b01ad;
        public static final int tab_navigation_content=0x7f0b01ac;
        public static final int tab_one=0x7f0b00ce;
        public static final int tab_shop=0x7f0b0069;
        public static final int tab_two=0x7f0b006f;
        public static final int tab_two_new=0x7f0b0070;
        public static final int takeaway_btn=0x7f0b0163;
        public static final int taobao_add=0x7f0b02bf;
        public static final int taobao_pay=0x7f0b02be;
        public static final int taobao_reset=0x7f0b02c0;
        public static final int taste=0x7f0b007c;
        public static final int tencentweibo=0x7f0b0026;
        public static final int total_money=0x7f0b02e0;
        public static final int trade_number_title=0x7f0b02bc;
        public static final int tumblr=0x7f0b003d;
        public static final int twitter=0x7f0b002c;
        public static final int unlimited=0x7f0b0135;
        public static final int unregister_from_weixin=0x7f0b0344;
        public static final int update=0x7f0b02ac;
        public static final int update_loading=0x7f0b0162;
        public static final int upload_photo=0x7f0b020c;
        public static final int useRange=0x7f0b00e9;
        public static final int use_login_button=0x7f0b004a;
        public static final int user_id=0x7f0b02c4;
        public static final int user_info_group=0x7f0b020f;
        public static final int userid_found=0x7f0b0278;
        public static final int username=0x7f0b0242;
        public static final int users_getinfo=0x7f0b0214;
        public static final int users_getinfo_api=0x7f0b0215;
        public static final int users_getinfo_invoke=0x7f0b023d;
        public static final int verify_password_null_tip=0x7f0b0309;
        public static final int view_log=0x7f0b020e;
        public static final int vkontakte=0x7f0b003f;
        public static final int website=0x7f0b001c;
        public static final int wechat=0x7f0b0028;
        public static final int wechat_client_inavailable=0x7f0b001e;
        public static final int wechatfavorite=0x7f0b002a;
        public static final int wechatmoments=0x7f0b0029;
        public static final int weibo_oauth_regiseter=0x7f0b001b;
        public static final int weibo_upload_content=0x7f0b001d;
        public static final int weibosdk_demo_access_token_is_empty=0x7f0b0203;
        public static final int weibosdk_demo_app_url=0x7f0b01e3;
        public static final int weibosdk_demo_cancel_download_weibo=0x7f0b01d3;
        public static final int weibosdk_demo_code_text_hint=0x7f0b01bd;
        public static final int weibosdk_demo_feature_login_logout=0x7f0b01b1;
        public static final int weibosdk_demo_feature_oauth=0x7f0b01af;
        public static final int weibosdk_demo_feature_open_api=0x7f0b01b2;
        public static final int weibosdk_demo_feature_share=0x7f0b01b0;
        public static final int weibosdk_demo_get_comment=0x7f0b0205;
        public static final int weibosdk_demo_get_group=0x7f0b0206;
        public static final int weibosdk_demo_get_home_mblog=0x7f0b0204;
        public static final int weibosdk_demo_has_installed_weibo=0x7f0b01d1;
        public static final int weibosdk_demo_has_not_installed_weibo=0x7f0b01d2;
        public static final int weibosdk_demo_is_installed_weibo=0x7f0b01cd;
        public static final int weibosdk_demo_is_support_sdk=0x7f0b01c8;
        public static final int weibosdk_demo_login_hint=0x7f0b01f6;
        public static final int weibosdk_demo_login_with_text_hint=0x7f0b01f7;
        public static final int weibosdk_demo_logout=0x7f0b01f9;
        public static final int weibosdk_demo_logout_failed=0x7f0b01fb;
        public static final int weibosdk_demo_logout_failed_1=0x7f0b01fc;
        public static final int weibosdk_demo_logout_hint=0x7f0b01f8;
        public static final int weibosdk_demo_logout_success=0x7f0b01fa;
        public static final int weibosdk_demo_not_support_api_hint=0x7f0b01d0;
        public static final int weibosdk_demo_obtain_client_abstract_info_hint=0x7f0b01cc;
        public static final int weibosdk_demo_obtain_token_hint=0x7f0b01b8;
        public static final int weibosdk_demo_obtain_token_via_code=0x7f0b01b5;
        public static final int weibosdk_demo_obtain_token_via_code_hint=0x7f0b01ba;
        public static final int weibosdk_demo_obtain_token_via_signature=0x7f0b01b4;
        public static final int weibosdk_demo_obtain_token_via_sso=0x7f0b01b3;
        public static final int weibosdk_demo_obtain_token_via_sso_hint=0x7f0b01b9;
        public static final int weibosdk_demo_openapi_invite=0x7f0b0200;
        public static final int weibosdk_demo_openapi_invite_failed=0x7f0b0202;
        public static final int weibosdk_demo_openapi_invite_success=0x7f0b0201;
        public static final int weibosdk_demo_openapi_invite_uid_hint=0x7f0b01ff;
        public static final int weibosdk_demo_openapi_revoke_auth_failed=0x7f0b01fe;
        public static final int weibosdk_demo_openapi_revoke_auth_success=0x7f0b01fd;
        public static final int weibosdk_demo_register_app_to_weibo=0x7f0b01c9;
        public static final int weibosdk_demo_register_app_to_weibo_hint=0x7f0b01cb;
        public static final int weibosdk_demo_share_default_text=0x7f0b01d7;
        public static final int weibosdk_demo_share_from_weibo_title=0x7f0b01d6;
        public static final int weibosdk_demo_share_image_title=0x7f0b01da;
        public static final int weibosdk_demo_share_music_demo=0x7f0b01ee;
        public static final int weibosdk_demo_share_music_desc=0x7f0b01e0;
        public static final int weibosdk_demo_share_music_template=0x7f0b01ea;
        public static final int weibosdk_demo_share_music_title=0x7f0b01dc;
        public static final int weibosdk_demo_share_text_template=0x7f0b01e8;
        public static final int weibosdk_demo_share_text_title=0x7f0b01d9;
        public static final int weibosdk_demo_share_to=0x7f0b01d8;
        public static final int weibosdk_demo_share_to_weibo=0x7f0b01ca;
        public static final int weibosdk_demo_share_to_weibo_title=0x7f0b01d5;
        public static final int weibosdk_demo_share_video_demo=0x7f0b01ef;
        public static final int weibosdk_demo_share_video_desc=0x7f0b01e1;
        public static final int weibosdk_demo_share_video_template=0x7f0b01eb;
        public static final int weibosdk_demo_share_video_title=0x7f0b01dd;
        public static final int weibosdk_demo_share_voice_demo=0x7f0b01f0;
        public static final int weibosdk_demo_share_voice_desc=0x7f0b01e2;
        public static final int weibosdk_demo_share_voice_template=0x7f0b01ec;
        public static final int weibosdk_demo_share_voice_title=0x7f0b01de;
        public static final int weibosdk_demo_share_webpage_demo=0x7f0b01ed;
        public static final int weibosdk_demo_share_webpage_desc=0x7f0b01df;
        public static final int weibosdk_demo_share_webpage_template=0x7f0b01e9;
        public static final int weibosdk_demo_share_webpage_title=0x7f0b01db;
        public static final int weibosdk_demo_step_to_obtain_code=0x7f0b01bb;
        public static final int weibosdk_demo_step_to_obtain_token=0x7f0b01bc;
        public static final int weibosdk_demo_support_api_level=0x7f0b01ce;
        public static final int weibosdk_demo_support_api_level_hint=0x7f0b01cf;
        public static final int weibosdk_demo_test_music_url=0x7f0b01e5;
        public static final int weibosdk_demo_test_video_url=0x7f0b01e6;
        public static final int weibosdk_demo_test_voice_url=0x7f0b01e7;
        public static final int weibosdk_demo_test_webpage_url=0x7f0b01e4;
        public static final int weibosdk_demo_toast_auth_canceled=0x7f0b01c3;
        public static final int weibosdk_demo_toast_auth_failed=0x7f0b01c2;
        public static final int weibosdk_demo_toast_auth_success=0x7f0b01c1;
        public static final int weibosdk_demo_toast_obtain_code_failed=0x7f0b01c5;
        public static final int weibosdk_demo_toast_obtain_code_success=0x7f0b01c4;
        public static final int weibosdk_demo_toast_obtain_token_failed=0x7f0b01c7;
        public static final int weibosdk_demo_toast_obtain_token_success=0x7f0b01c6;
        public static final int weibosdk_demo_toast_register_app_to_weibo=0x7f0b01d4;
        public static final int weibosdk_demo_toast_share_canceled=0x7f0b01f3;
        public static final int weibosdk_demo_toast_share_failed=0x7f0b01f2;
        public static final int weibosdk_demo_toast_share_response_args_failed=0x7f0b01f5;
        public static final int weibosdk_demo_toast_share_response_args_success=0x7f0b01f4;
        public static final int weibosdk_demo_toast_share_success=0x7f0b01f1;
        public static final int weibosdk_demo_token_has_existed=0x7f0b01b7;
        public static final int weibosdk_demo_token_info=0x7f0b01b6;
        public static final int weibosdk_demo_token_text_hint=0x7f0b01be;
        public static final int weibosdk_demo_token_to_string_format=0x7f0b01bf;
        public static final int weibosdk_demo_token_to_string_format_1=0x7f0b01c0;
        public static final int weixinpay=0x7f0b02e4;
        public static final int weixinpaynoloading=0x7f0b02e5;
        public static final int welecome_ad=0x7f0b0116;
        public static final int welecome_company=0x7f0b0117;
        public static final int welecome_title=0x7f0b0115;
        public static final int wifido=0x7f0b0099;
        public static final int write_adrerss=0x7f0b017b;
        public static final int write_city=0x7f0b0175;
        public static final int write_name=0x7f0b0172;
        public static final int write_people=0x7f0b0173;
        public static final int write_phone=0x7f0b0174;
        public static final int write_songadrerss=0x7f0b0176;
        public static final int wxpayresultcancel=0x7f0b02d4;
        public static final int wxpayresultfalse=0x7f0b02d3;
        public static final int wxpayresultsucced=0x7f0b02d2;
        public static final int xlistview_footer_hint_normal=0x7f0b02f5;
        public static final int xlistview_footer_hint_ready=0x7f0b02f6;
        public static final int xlistview_header_hint_loading=0x7f0b02f3;
        public static final int xlistview_header_hint_normal=0x7f0b02f1;
        public static final int xlistview_header_hint_ready=0x7f0b02f2;
        public static final int xlistview_header_last_time=0x7f0b02f4;
        public static final int yes=0x7f0b0072;
        public static final int yixin=0x7f0b0041;
        public static final int yixin_client_inavailable=0x7f0b0023;
        public static final int yixinmoments=0x7f0b0042;
        public static final int youdao=0x7f0b0035;
        public static final int yuan=0x7f0b02dd;
	}

	public static final class style {
        @SuppressWarnings("unused")
        public static final int AlertDialog = 2131492922;
        @SuppressWarnings("unused")
        public static final int AppBaseTheme = 2131492864;
        @SuppressWarnings("unused")
        public static final int AppTheme = 2131492865;
        @SuppressWarnings("unused")
        public static final int BigRatingBarinfo = 2131492882;
        @SuppressWarnings("unused")
        public static final int CarteRatingBarinfo = 2131492880;
        @SuppressWarnings("unused")
        public static final int EvaRatingBarinfo = 2131492881;
        @SuppressWarnings("unused")
        public static final int IMTheme_Basic = 2131492920;
        @SuppressWarnings("unused")
        public static final int IMTheme_Transparent = 2131492921;
        @SuppressWarnings("unused")
        public static final int Item = 2131492901;
        @SuppressWarnings("unused")
        public static final int Item_Sticky = 2131492902;
        @SuppressWarnings("unused")
        public static final int MMButton = 2131492877;
        @SuppressWarnings("unused")
        public static final int MMCheckBox = 2131492874;
        @SuppressWarnings("unused")
        public static final int MMLineActionButton = 2131492879;
        @SuppressWarnings("unused")
        public static final int MMLineButton = 2131492878;
        @SuppressWarnings("unused")
        public static final int MyDialog = 2131492898;
        @SuppressWarnings("unused")
        public static final int Myorderpop = 2131492868;
        @SuppressWarnings("unused")
        public static final int PopupAnimation = 2131492869;
        @SuppressWarnings("unused")
        public static final int RestauRatingBarinfo = 2131492885;
        @SuppressWarnings("unused")
        public static final int SmallRatingBarinfo = 2131492883;
        @SuppressWarnings("unused")
        public static final int Switch = 2131492871;
        @SuppressWarnings("unused")
        public static final int Widget_PullToRefresh_ProgressBar_Horizontal_Center = 2131492924;
        @SuppressWarnings("unused")
        public static final int animdialogstyle = 2131492867;
        @SuppressWarnings("unused")
        public static final int detial_menu_name = 2131492886;
        @SuppressWarnings("unused")
        public static final int detial_menu_name_value = 2131492887;
        @SuppressWarnings("unused")
        public static final int detial_menu_name_value_vip = 2131492890;
        @SuppressWarnings("unused")
        public static final int detial_rating_number = 2131492892;
        @SuppressWarnings("unused")
        public static final int detial_rating_text = 2131492891;
        @SuppressWarnings("unused")
        public static final int detial_total_label = 2131492894;
        @SuppressWarnings("unused")
        public static final int detial_total_number = 2131492896;
        @SuppressWarnings("unused")
        public static final int detial_total_value = 2131492895;
        @SuppressWarnings("unused")
        public static final int dialog = 2131492866;
        @SuppressWarnings("unused")
        public static final int dish_detail_fourbutton_text = 2131492897;
        @SuppressWarnings("unused")
        public static final int edit_jiaobiao_ring = 2131492908;
        @SuppressWarnings("unused")
        public static final int edit_radiobutton_ring = 2131492907;
        @SuppressWarnings("unused")
        public static final int edit_radiobutton_ring_left = 2131492909;
        @SuppressWarnings("unused")
        public static final int edit_radiobutton_ring_right = 2131492910;
        @SuppressWarnings("unused")
        public static final int long_lines_style = 2131492919;
        @SuppressWarnings("unused")
        public static final int main_menu_animstyle = 2131492873;
        @SuppressWarnings("unused")
        public static final int menu_current_num = 2131492889;
        @SuppressWarnings("unused")
        public static final int menu_memo_label_text = 2131492906;
        @SuppressWarnings("unused")
        public static final int menu_memo_margin = 2131492903;
        @SuppressWarnings("unused")
        public static final int menu_memo_margin_max = 2131492905;
        @SuppressWarnings("unused")
        public static final int menu_memo_margin_min = 2131492904;
        @SuppressWarnings("unused")
        public static final int menuedit_edittxt = 2131492918;
        @SuppressWarnings("unused")
        public static final int modlleRatingBarinfo = 2131492884;
        @SuppressWarnings("unused")
        public static final int myRatingBar = 2131492870;
        @SuppressWarnings("unused")
        public static final int nopay_text = 2131492917;
        @SuppressWarnings("unused")
        public static final int pay_layout_margin = 2131492911;
        @SuppressWarnings("unused")
        public static final int pay_small_picture = 2131492912;
        @SuppressWarnings("unused")
        public static final int pay_text_big = 2131492914;
        @SuppressWarnings("unused")
        public static final int pay_text_small = 2131492913;
        @SuppressWarnings("unused")
        public static final int peogresssdialog = 2131492899;
        @SuppressWarnings("unused")
        public static final int rating_edit = 2131492893;
        @SuppressWarnings("unused")
        public static final int rating_show = 2131492888;
        @SuppressWarnings("unused")
        public static final int shurukuang = 2131492923;
        @SuppressWarnings("unused")
        public static final int transDialog = 2131492876;
        @SuppressWarnings("unused")
        public static final int translucent = 2131492875;
        @SuppressWarnings("unused")
        public static final int transparentFrameWindowStyle = 2131492872;
        @SuppressWarnings("unused")
        public static final int updatedialog = 2131492900;
        @SuppressWarnings("unused")
        public static final int confirmation_pay_btn = 2131492916;
        @SuppressWarnings("unused")
        public static final int confirmation_text_black = 2131492915;
	}

	public static final class styleable {

        @SuppressWarnings("unused")

        public static final int AbsSpinner_entries = 0;

        @SuppressWarnings("unused")

        public static final int[] AbsSpinner = {2130772042};

        @SuppressWarnings("unused")

        public static final int Gallery_animationDurations = 1;

        @SuppressWarnings("unused")

        public static final int Gallery_gravity = 0;

        @SuppressWarnings("unused")

        public static final int Gallery_spacing = 2;

        @SuppressWarnings("unused")

        public static final int Gallery_unselectedAlpha = 3;

        @SuppressWarnings("unused")

        public static final int[] Gallery = {2130772043, 2130772045, 2130772046, 2130772047};

        @SuppressWarnings("unused")

        public static final int Panel_animationDuration = 0;

        @SuppressWarnings("unused")

        public static final int Panel_closedHandle = 7;

        @SuppressWarnings("unused")

        public static final int Panel_content = 3;

        @SuppressWarnings("unused")

        public static final int Panel_handle = 2;

        @SuppressWarnings("unused")

        public static final int Panel_linearFlying = 4;

        @SuppressWarnings("unused")

        public static final int Panel_openedHandle = 6;

        @SuppressWarnings("unused")

        public static final int Panel_position = 1;

        @SuppressWarnings("unused")

        public static final int Panel_weight = 5;

        @SuppressWarnings("unused")

        public static final int[] Panel = {2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019};

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrAdapterViewBackground = 16;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrAnimationStyle = 12;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrDrawable = 6;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrDrawableBottom = 18;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrDrawableEnd = 8;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrDrawableStart = 7;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrDrawableTop = 17;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrHeaderBackground = 1;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrHeaderTextColor = 2;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrMode = 4;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrOverScroll = 9;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrShowIndicator = 5;

        @SuppressWarnings("unused")

        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

        @SuppressWarnings("unused")

        public static final int[] PullToRefresh = {2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011};

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrHeaderHeight = 0;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrHeaderTitleTextAppearance = 1;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrProgressBarColor = 2;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrProgressBarHeight = 4;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrProgressBarStyle = 3;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrPullText = 5;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrRefreshingText = 6;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrReleaseText = 7;

        @SuppressWarnings("unused")

        public static final int PullToRefreshHeader_ptrSmoothProgressBarStyle = 8;

        @SuppressWarnings("unused")

        public static final int[] PullToRefreshHeader = {2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058};

        @SuppressWarnings("unused")

        public static final int PullToRefreshView_ptrViewDelegateClass = 0;

        @SuppressWarnings("unused")

        public static final int[] PullToRefreshView = {2130772048};

        @SuppressWarnings("unused")

        public static final int SlidingMenu_behindFadeDegree = 10;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_behindFadeEnabled = 9;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_behindOffset = 3;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_behindScrollScale = 5;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_behindWidth = 4;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_mode = 0;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_selectorDrawable = 12;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_selectorEnabled = 11;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_shadowDrawable = 7;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_shadowWidth = 8;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_touchModeAbove = 6;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_viewAbove = 1;

        @SuppressWarnings("unused")

        public static final int SlidingMenu_viewBehind = 2;

        @SuppressWarnings("unused")

        public static final int[] SlidingMenu = {2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032};

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_dragView = 5;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_fadeColor = 3;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_flingVelocity = 4;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_overlay = 6;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_panelHeight = 0;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_paralaxOffset = 2;

        @SuppressWarnings("unused")

        public static final int SlidingUpPanelLayout_shadowHeight = 1;

        @SuppressWarnings("unused")

        public static final int[] SlidingUpPanelLayout = {2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};

        @SuppressWarnings("unused")

        public static final int SmoothButton_transitionDrawable = 0;

        @SuppressWarnings("unused")

        public static final int SmoothButton_transitionDrawableLength = 1;

        @SuppressWarnings("unused")

        public static final int SmoothButton_transitionTextColorDown = 3;

        @SuppressWarnings("unused")

        public static final int SmoothButton_transitionTextColorUp = 2;

        @SuppressWarnings("unused")

        public static final int[] SmoothButton = {2130771989, 2130771990, 2130771991, 2130771992};

        @SuppressWarnings("unused")

        public static final int SwipeLayout_drag_edge = 0;

        @SuppressWarnings("unused")

        public static final int SwipeLayout_show_mode = 1;

        @SuppressWarnings("unused")

        public static final int[] SwipeLayout = {2130772040, 2130772041};

        @SuppressWarnings("unused")

        public static final int Switch_Style_switchStyle = 0;

        @SuppressWarnings("unused")

        public static final int[] Switch_Style = {2130772059};

        @SuppressWarnings("unused")

        public static final int SwitchButton_switchMinWidth = 6;

        @SuppressWarnings("unused")

        public static final int SwitchButton_switchPadding = 7;

        @SuppressWarnings("unused")

        public static final int SwitchButton_switchTextAppearance = 5;

        @SuppressWarnings("unused")

        public static final int SwitchButton_textOff = 3;

        @SuppressWarnings("unused")

        public static final int SwitchButton_textOn = 2;

        @SuppressWarnings("unused")

        public static final int SwitchButton_thumb = 0;

        @SuppressWarnings("unused")

        public static final int SwitchButton_thumbTextPadding = 4;

        @SuppressWarnings("unused")

        public static final int SwitchButton_track = 1;

        @SuppressWarnings("unused")

        public static final int[] SwitchButton = {2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067};

        @SuppressWarnings("unused")

        public static final int TextAppearance_textAllCaps = 7;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textColor = 0;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textColorHighlight = 4;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textColorHint = 5;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textColorLink = 6;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textSize = 1;

        @SuppressWarnings("unused")

        public static final int TextAppearance_textStyle = 2;

        @SuppressWarnings("unused")

        public static final int TextAppearance_typeface = 3;

        @SuppressWarnings("unused")

        public static final int[] TextAppearance = {2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075};

        @SuppressWarnings("unused")

        public static final int ViewFlow_sidebuffer = 0;

        @SuppressWarnings("unused")

        public static final int[] ViewFlow = {2130771979};

        @SuppressWarnings("unused")

        public static final int roundedimageview1_border_inside_color1 = 1;

        @SuppressWarnings("unused")

        public static final int roundedimageview1_border_outside_color1 = 2;

        @SuppressWarnings("unused")

        public static final int roundedimageview1_border_thickness1 = 0;

        @SuppressWarnings("unused")

        public static final int[] roundedimageview1 = {2130771968, 2130771969, 2130771970};

        @SuppressWarnings("unused")

        public static final int swipelistviewstyle1_right_width1 = 0;

        @SuppressWarnings("unused")

        public static final int[] swipelistviewstyle1 = {2130771971};

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_activeColor = 0;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_activeRadius = 8;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_activeType = 6;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_centered = 3;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_circleSeparation = 7;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_fadeOut = 4;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_inactiveColor = 1;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_inactiveType = 5;

        @SuppressWarnings("unused")

        public static final int CircleFlowIndicator_radius = 2;

        @SuppressWarnings("unused")

        public static final int[] CircleFlowIndicator = {2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};

        @SuppressWarnings("unused")

        public static final int FlipImageView_flipDrawable = 2;

        @SuppressWarnings("unused")

        public static final int FlipImageView_flipDuration = 3;

        @SuppressWarnings("unused")

        public static final int FlipImageView_flipInterpolator = 4;

        @SuppressWarnings("unused")

        public static final int FlipImageView_flipRotations = 5;

        @SuppressWarnings("unused")

        public static final int FlipImageView_isAnimated = 0;

        @SuppressWarnings("unused")

        public static final int FlipImageView_isFlipped = 1;

        @SuppressWarnings("unused")

        public static final int FlipImageView_reverseRotation = 6;

        @SuppressWarnings("unused")

        public static final int[] FlipImageView = {2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039};
	}
}
