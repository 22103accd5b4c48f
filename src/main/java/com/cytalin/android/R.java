package com.cytalin.android;

public final class R {

    public static final class anim {
        public static final int appear_bottom_right_in = 2130968577;
        public static final int appear_bottom_right_out = 2130968578;
        public static final int appear_top_left_in = 2130968579;
        public static final int appear_top_left_out = 2130968580;
        public static final int cycle_7 = 2130968584;
        public static final int disappear_bottom_right_in = 2130968587;
        public static final int disappear_bottom_right_out = 2130968588;
        public static final int disappear_top_left_in = 2130968589;
        public static final int disappear_top_left_out = 2130968590;
        public static final int fade_in = 2130968597;
        public static final int fade_out = 2130968599;
        public static final int flip_horizontal_in = 2130968600;
        public static final int flip_horizontal_out = 2130968601;
        public static final int flip_vertical_in = 2130968602;
        public static final int flip_vertical_out = 2130968603;
        public static final int grow_larger_anim = 2130968604;
        public static final int loading = 2130968609;
        public static final int my_alpha_action = 2130968616;
        public static final int my_scale_action = 2130968617;
        public static final int my_translate_action = 2130968618;
        public static final int pro = 2130968628;
        public static final int search_anim_in = 2130968634;
        public static final int search_anim_out = 2130968635;
        public static final int shake = 2130968638;
        public static final int slide_down_out = 2130968639;
        public static final int slide_in_from_bottom = 2130968640;
        public static final int slide_in_from_top = 2130968641;
        public static final int slide_out_to_bottom = 2130968646;
        public static final int slide_out_to_top = 2130968647;
        public static final int slide_up_in = 2130968648;
        public static final int toastbg = 2130968649;
        public static final int unzoom_in = 2130968651;
        public static final int unzoom_out = 2130968652;
    }

    public static final class array {
        public static final int array_menus_unit = 2131099649;
        public static final int time_passeds_string = 2131099648;
    }

    public static final class attr {
        public static final int activeColor = 2130771980;
        public static final int activeRadius = 2130771988;
        public static final int activeType = 2130771986;
        public static final int animationDuration = 2130772012;
        public static final int behindFadeDegree = 2130772030;
        public static final int behindFadeEnabled = 2130772029;
        public static final int behindOffset = 2130772023;
        public static final int behindScrollScale = 2130772025;
        public static final int behindWidth = 2130772024;
        public static final int border_inside_color1 = 2130771969;
        public static final int border_outside_color1 = 2130771970;
        public static final int border_thickness1 = 2130771968;
        public static final int centered = 2130771983;
        public static final int circleSeparation = 2130771987;
        public static final int closedHandle = 2130772019;
        public static final int content = 2130772015;
        public static final int dragView = 2130771977;
        public static final int fadeColor = 2130771975;
        public static final int fadeOut = 2130771984;
        public static final int flingVelocity = 2130771976;
        public static final int flipDrawable = 2130772035;
        public static final int flipDuration = 2130772036;
        public static final int flipInterpolator = 2130772037;
        public static final int flipRotations = 2130772038;
        public static final int handle = 2130772014;
        public static final int inactiveColor = 2130771981;
        public static final int inactiveType = 2130771985;
        public static final int isAnimated = 2130772033;
        public static final int isFlipped = 2130772034;
        public static final int linearFlying = 2130772016;
        public static final int mode = 2130772020;
        public static final int openedHandle = 2130772018;
        public static final int overlay = 2130771978;
        public static final int panelHeight = 2130771972;
        public static final int paralaxOffset = 2130771974;
        public static final int position = 2130772013;
        public static final int ptrAdapterViewBackground = 2130772009;
        public static final int ptrAnimationStyle = 2130772005;
        public static final int ptrDrawable = 2130771999;
        public static final int ptrDrawableBottom = 2130772011;
        public static final int ptrDrawableEnd = 2130772001;
        public static final int ptrDrawableStart = 2130772000;
        public static final int ptrDrawableTop = 2130772010;
        public static final int ptrHeaderBackground = 2130771994;
        public static final int ptrHeaderSubTextColor = 2130771996;
        public static final int ptrHeaderTextAppearance = 2130772003;
        public static final int ptrHeaderTextColor = 2130771995;
        public static final int ptrListViewExtrasEnabled = 2130772007;
        public static final int ptrMode = 2130771997;
        public static final int ptrOverScroll = 2130772002;
        public static final int ptrRefreshableViewBackground = 2130771993;
        public static final int ptrRotateDrawableWhilePulling = 2130772008;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772006;
        public static final int ptrShowIndicator = 2130771998;
        public static final int ptrSubHeaderTextAppearance = 2130772004;
        public static final int radius = 2130771982;
        public static final int reverseRotation = 2130772039;
        public static final int right_width1 = 2130771971;
        public static final int selectorDrawable = 2130772032;
        public static final int selectorEnabled = 2130772031;
        public static final int shadowDrawable = 2130772027;
        public static final int shadowHeight = 2130771973;
        public static final int shadowWidth = 2130772028;
        public static final int sidebuffer = 2130771979;
        public static final int touchModeAbove = 2130772026;
        public static final int transitionDrawable = 2130771989;
        public static final int transitionDrawableLength = 2130771990;
        public static final int transitionTextColorDown = 2130771992;
        public static final int transitionTextColorUp = 2130771991;
        public static final int viewAbove = 2130772021;
        public static final int viewBehind = 2130772022;
        public static final int weight = 2130772017;
    }

    public static final class bool {
        public static final int default_fiv_isAnimated = 2131296256;
        public static final int default_fiv_isFlipped = 2131296257;
        public static final int default_fiv_isRotationReversed = 2131296258;
    }

    public static final class dimen {
        public static final int indicator_corner_radius = 2131230721;
        public static final int indicator_internal_padding = 2131230722;
        public static final int indicator_right_padding = 2131230720;
        public static final int header_footer_top_bottom_padding = 2131230724;
        public static final int header_footer_left_right_padding = 2131230723;
    }

    public static final class drawable {
        public static final int above_shadow = 2130837507;
        public static final int below_shadow = 2130837529;
        public static final int default_ptr_flip = 2130837604;
        public static final int default_ptr_flip1 = 2130837605;
        public static final int default_ptr_rotate = 2130837606;
        public static final int indicator_arrow = 2130837743;
        public static final int indicator_bg_bottom = 2130837745;
        public static final int indicator_bg_top = 2130837746;
        public static final int layout_bg = 2130837753;
        public static final int loading_01 = 2130837758;
        public static final int loading_02 = 2130837759;
        public static final int loading_03 = 2130837760;
        public static final int loading_04 = 2130837761;
        public static final int loading_05 = 2130837762;
        public static final int loading_06 = 2130837763;
        public static final int loading_07 = 2130837764;
        public static final int shape_indicator_selected_oval = 2130838128;
        public static final int shape_indicator_selected_rect = 2130838129;
        public static final int shape_indicator_unselected_oval = 2130838130;
        public static final int shape_indicator_unselected_rect = 2130838131;
        public static final int toast = 2130838222;
        public static final int wheel_bg = 2130838248;
        public static final int wheel_val = 2130838249;
    }

    public static final class id {
        public static final int both = 2131165189;
        public static final int bottom = 2131165196;
        public static final int btn_mix = 2131166434;
        public static final int city = 2131166114;
        public static final int country = 2131166113;
        public static final int disabled = 2131165186;
        public static final int empty = 2131165372;
        public static final int fill = 2131165185;
        public static final int fl_inner = 2131166508;
        public static final int flip = 2131165194;
        public static final int fullscreen = 2131165200;
        public static final int gridview = 2131165205;
        public static final int hour = 2131166634;
        public static final int img_toast = 2131166638;
        public static final int indicatorGroup_lib = 2131166673;
        public static final int left = 2131165197;
        public static final int loading_process_dialog_progressBar = 2131166290;
        public static final int manualOnly = 2131165190;
        public static final int margin = 2131165199;
        public static final int mins = 2131166635;
        public static final int none = 2131165201;
        public static final int passw_1 = 2131166429;
        public static final int passw_2 = 2131166430;
        public static final int passw_3 = 2131166431;
        public static final int passw_4 = 2131166432;
        public static final int pullDownFromTop = 2131165191;
        public static final int pullFromEnd = 2131165188;
        public static final int pullFromStart = 2131165187;
        public static final int pullUpFromBottom = 2131165192;
        public static final int pull_to_refresh_image = 2131166509;
        public static final int pull_to_refresh_progress = 2131166510;
        public static final int pull_to_refresh_sub_text = 2131166512;
        public static final int pull_to_refresh_text = 2131166511;
        public static final int pwd_status = 2131166433;
        public static final int realayout_id = 2131166636;
        public static final int right = 2131165198;
        public static final int rotate = 2131165193;
        public static final int scrollview = 2131165207;
        public static final int selected_view = 2131165209;
        public static final int stroke = 2131165184;
        public static final int time = 2131166018;
        public static final int toastid = 2131166637;
        public static final int top = 2131165195;
        public static final int viewPager_lib = 2131166672;
        public static final int viewpager = 2131165208;
        public static final int webview = 2131165206;
        public static final int x = 2131165202;
        public static final int y = 2131165203;
        public static final int z = 2131165204;
    }

    public static final class integer {
        public static final int default_fiv_duration = 2131361792;
        public static final int default_fiv_rotations = 2131361793;
    }

    public static final class layout {
        public static final int cities_layout = 2130903167;
        public static final int empty_layout = 2130903206;
        public static final int loading_process_dialog_anim = 2130903248;
        public static final int passw_layout = 2130903294;
        public static final int pull_to_refresh_header_horizontal = 2130903306;
        public static final int pull_to_refresh_header_vertical = 2130903307;
        public static final int time_layout = 2130903350;
        public static final int toast = 2130903351;
        public static final int toastright = 2130903352;
        public static final int viewpager_main = 2130903361;
    }

    public static final class string {
        public static final int app_name = 2131427328;
        public static final int pull_to_refresh_from_bottom_go_label = 2131427336;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131427333;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131427335;
        public static final int pull_to_refresh_from_bottom_release_label = 2131427334;
        public static final int pull_to_refresh_go_label = 2131427330;
        public static final int pull_to_refresh_pull_label = 2131427329;
        public static final int pull_to_refresh_refreshing_label = 2131427332;
        public static final int pull_to_refresh_release_label = 2131427331;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492864;
        public static final int AppTheme = 2131492865;
    }

    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 8;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 7;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int FlipImageView_flipDrawable = 2;
        public static final int FlipImageView_flipDuration = 3;
        public static final int FlipImageView_flipInterpolator = 4;
        public static final int FlipImageView_flipRotations = 5;
        public static final int FlipImageView_isAnimated = 0;
        public static final int FlipImageView_isFlipped = 1;
        public static final int FlipImageView_reverseRotation = 6;
        public static final int Panel_animationDuration = 0;
        public static final int Panel_closedHandle = 7;
        public static final int Panel_content = 3;
        public static final int Panel_handle = 2;
        public static final int Panel_linearFlying = 4;
        public static final int Panel_openedHandle = 6;
        public static final int Panel_position = 1;
        public static final int Panel_weight = 5;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int SlidingMenu_behindFadeDegree = 10;
        public static final int SlidingMenu_behindFadeEnabled = 9;
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 12;
        public static final int SlidingMenu_selectorEnabled = 11;
        public static final int SlidingMenu_shadowDrawable = 7;
        public static final int SlidingMenu_shadowWidth = 8;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int SlidingUpPanelLayout_dragView = 5;
        public static final int SlidingUpPanelLayout_fadeColor = 3;
        public static final int SlidingUpPanelLayout_flingVelocity = 4;
        public static final int SlidingUpPanelLayout_overlay = 6;
        public static final int SlidingUpPanelLayout_panelHeight = 0;
        public static final int SlidingUpPanelLayout_paralaxOffset = 2;
        public static final int SlidingUpPanelLayout_shadowHeight = 1;
        public static final int SmoothButton_transitionDrawable = 0;
        public static final int SmoothButton_transitionDrawableLength = 1;
        public static final int SmoothButton_transitionTextColorDown = 3;
        public static final int SmoothButton_transitionTextColorUp = 2;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] Panel = {R.attr.animationDuration, R.attr.position, R.attr.handle, R.attr.content, R.attr.linearFlying, R.attr.weight, R.attr.openedHandle, R.attr.closedHandle};
        public static final int roundedimageview1_border_thickness1 = 0;
        public static final int roundedimageview1_border_inside_color1 = 1;
        public static final int roundedimageview1_border_outside_color1 = 2;
        public static final int[] roundedimageview1 = {R.attr.border_thickness1, R.attr.border_inside_color1, R.attr.border_outside_color1};
        public static final int[] ViewFlow = {R.attr.sidebuffer};
        public static final int[] SlidingUpPanelLayout = {R.attr.panelHeight, R.attr.shadowHeight, R.attr.paralaxOffset, R.attr.fadeColor, R.attr.flingVelocity, R.attr.dragView, R.attr.overlay};
        public static final int swipelistviewstyle1_right_width1 = 0;
        public static final int[] swipelistviewstyle1 = {R.attr.right_width1};
        public static final int[] CircleFlowIndicator = {R.attr.activeColor, R.attr.inactiveColor, R.attr.radius, R.attr.centered, R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType, R.attr.circleSeparation, R.attr.activeRadius};
        public static final int[] SlidingMenu = {R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset, R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove, R.attr.shadowDrawable, R.attr.shadowWidth, R.attr.behindFadeEnabled, R.attr.behindFadeDegree, R.attr.selectorEnabled, R.attr.selectorDrawable};
        public static final int[] PullToRefresh = {R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor, R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator, R.attr.ptrDrawable, R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll, R.attr.ptrHeaderTextAppearance, R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle, R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrListViewExtrasEnabled, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop, R.attr.ptrDrawableBottom};
        public static final int[] SmoothButton = {R.attr.transitionDrawable, R.attr.transitionDrawableLength, R.attr.transitionTextColorUp, R.attr.transitionTextColorDown};
        public static final int[] FlipImageView = {R.attr.isAnimated, R.attr.isFlipped, R.attr.flipDrawable, R.attr.flipDuration, R.attr.flipInterpolator, R.attr.flipRotations, R.attr.reverseRotation};
    }
}
