package com.lordator.cat;

public final class R {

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
}
