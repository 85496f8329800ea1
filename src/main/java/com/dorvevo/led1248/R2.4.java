package com.dorvevo.led1248;

// Resource ID constants grouped by resource type.
public final class R2 {

    /**
     * Values in this group run from 47 to 72, directly after the last anim value of 46. No value
     * here repeats one from anim or attr. These are compile-time constants, so Java copies the
     * literal into every class that reads them. Changing a number only takes effect in callers
     * that are recompiled.
     */
    public static final class array {
        /**
         * Within each group, entries are in name order and numbered consecutively. An entry added
         * in the middle needs a number that no other entry in any group uses. Two equal values
         * would clash as case labels in the same switch statement and fail to compile.
         */
        public static final int auto_color_type_string = 47;
        public static final int colorful_32_center_left_right = 48;
        public static final int colorful_32_left_right = 49;
        public static final int colorful_32_string = 50;
        public static final int colorful_32_up_down = 51;
        public static final int coolledu_frame_string = 52;
        public static final int coolledu_frame_type_string = 53;
        public static final int coolledu_mode_string = 54;
        public static final int drive_state = 55;
        public static final int frame_32_string = 56;
        public static final int frame_32_type_string = 57;
        public static final int help_content = 58;
        public static final int help_content_32 = 59;
        public static final int help_titles = 60;
        public static final int help_titles_32 = 61;
        public static final int language_array = 62;
        public static final int material_title = 63;
        public static final int mode_32_string = 64;
        public static final int mode_string = 65;
        public static final int mode_title_string = 66;
        public static final int mode_title_string_for16192 = 67;
        public static final int mode_title_string_for536 = 68;
        public static final int pattern_title = 69;
        public static final int rhythm_mode_one_title = 70;
        public static final int rhythm_mode_two_title = 71;
        public static final int rotate_angle = 72;
    }

    /**
     * Each nested class only groups constants by resource type. It holds no state, and its members
     * are read straight off the class without creating an instance.
     */
    public static final class anim {
        /**
         * Anim values start at 1 and run without gaps to 46. This group is declared after array
         * but sits below it in number, so the declaration order does not give the numeric order.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_bottom_in = 13;
        public static final int anim_bottom_out = 14;
        public static final int anim_left_in = 15;
        public static final int anim_left_out = 16;
        public static final int anim_right_in = 17;
        public static final int anim_right_out = 18;
        public static final int anim_top_in = 19;
        public static final int anim_top_out = 20;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 21;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 22;
        public static final int btn_checkbox_to_checked_icon_null_animation = 23;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 24;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 25;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 26;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 27;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 28;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 29;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 30;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 31;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 32;
        public static final int connecting = 33;
        public static final int design_bottom_sheet_slide_in = 34;
        public static final int design_bottom_sheet_slide_out = 35;
        public static final int design_snackbar_in = 36;
        public static final int design_snackbar_out = 37;
        public static final int fragment_fast_out_extra_slow_in = 38;
        public static final int glide_anim = 39;
        public static final int playing = 40;
        public static final int push_bottom_in = 41;
        public static final int push_bottom_out = 42;
        public static final int slide_left_in = 43;
        public static final int slide_left_out = 44;
        public static final int slide_right_in = 45;
        public static final int slide_right_out = 46;
    }

    public static final class attr {
        /**
         * Attr values start at 584, well above the array range, and rise by one per entry through
         * 781. The numbers between 73 and 583 are not used by any group shown here.
         */
        public static final int singleChoiceItemLayout = 584;
        public static final int singleLine = 585;
        public static final int singleSelection = 586;
        public static final int sml_auto_open_percent = 587;
        public static final int sml_scroller_duration = 588;
        public static final int sml_scroller_interpolator = 589;
        public static final int snackbarButtonStyle = 590;
        public static final int snackbarStyle = 591;
        public static final int spanCount = 592;
        public static final int spinBars = 593;
        public static final int spinnerDropDownItemStyle = 594;
        public static final int spinnerStyle = 595;
        public static final int splitTrack = 596;
        public static final int srcCompat = 597;
        public static final int stackFromEnd = 598;
        public static final int state_above_anchor = 599;
        public static final int state_collapsed = 600;
        public static final int state_collapsible = 601;
        public static final int state_liftable = 602;
        public static final int state_lifted = 603;
        public static final int statusBarBackground = 604;
        public static final int statusBarScrim = 605;
        public static final int strokeColor = 606;
        public static final int strokeSize = 607;
        public static final int strokeWidth = 608;
        public static final int subMenuArrow = 609;
        public static final int submitBackground = 610;
        public static final int subtitle = 611;
        public static final int subtitleTextAppearance = 612;
        public static final int subtitleTextColor = 613;
        public static final int subtitleTextStyle = 614;
        public static final int suggestionRowLayout = 615;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 616;
        public static final int switchMinWidth = 617;
        public static final int switchPadding = 618;
        public static final int switchStyle = 619;
        public static final int switchTextAppearance = 620;
        public static final int tabBackground = 621;
        public static final int tabContentStart = 622;
        public static final int tabGravity = 623;
        public static final int tabIconNormal = 624;
        public static final int tabIconSelected = 625;
        public static final int tabIconTint = 626;
        public static final int tabIconTintMode = 627;
        public static final int tabIndicator = 628;
        public static final int tabIndicatorAnimationDuration = 629;
        public static final int tabIndicatorColor = 630;
        public static final int tabIndicatorFullWidth = 631;
        public static final int tabIndicatorGravity = 632;
        public static final int tabIndicatorHeight = 633;
        public static final int tabInlineLabel = 634;
        public static final int tabMaxWidth = 635;
        public static final int tabMinWidth = 636;
        public static final int tabMode = 637;
        public static final int tabPadding = 638;
        public static final int tabPaddingBottom = 639;
        public static final int tabPaddingEnd = 640;
        public static final int tabPaddingStart = 641;
        public static final int tabPaddingTop = 642;
        public static final int tabRippleColor = 643;
        public static final int tabSelectedTextColor = 644;
        public static final int tabStyle = 645;
        public static final int tabText = 646;
        public static final int tabTextAppearance = 647;
        public static final int tabTextColor = 648;
        public static final int tabTextSize = 649;
        public static final int tabUnboundedRipple = 650;
        public static final int testHeight = 651;
        public static final int textAllCaps = 652;
        public static final int textAppearanceBody1 = 653;
        public static final int textAppearanceBody2 = 654;
        public static final int textAppearanceButton = 655;
        public static final int textAppearanceCaption = 656;
        public static final int textAppearanceHeadline1 = 657;
        public static final int textAppearanceHeadline2 = 658;
        public static final int textAppearanceHeadline3 = 659;
        public static final int textAppearanceHeadline4 = 660;
        public static final int textAppearanceHeadline5 = 661;
        public static final int textAppearanceHeadline6 = 662;
        public static final int textAppearanceLargePopupMenu = 663;
        public static final int textAppearanceListItem = 664;
        public static final int textAppearanceListItemSecondary = 665;
        public static final int textAppearanceListItemSmall = 666;
        public static final int textAppearanceOverline = 667;
        public static final int textAppearancePopupMenuHeader = 668;
        public static final int textAppearanceSearchResultSubtitle = 669;
        public static final int textAppearanceSearchResultTitle = 670;
        public static final int textAppearanceSmallPopupMenu = 671;
        public static final int textAppearanceSubtitle1 = 672;
        public static final int textAppearanceSubtitle2 = 673;
        public static final int textColor = 674;
        public static final int textColorAlertDialogListItem = 675;
        public static final int textColorNormal = 676;
        public static final int textColorSearchUrl = 677;
        public static final int textColorSelected = 678;
        public static final int textColumn = 679;
        public static final int textDisSelectedColor = 680;
        public static final int textEndPadding = 681;
        public static final int textInputStyle = 682;
        public static final int textIsForListItemShow = 683;
        public static final int textLocale = 684;
        public static final int textRow = 685;
        public static final int textSelectedColor = 686;
        public static final int textSize = 687;
        public static final int textStartPadding = 688;
        public static final int theme = 689;
        public static final int thickness = 690;
        public static final int thumbDrawable = 691;
        public static final int thumbHeight = 692;
        public static final int thumbTextPadding = 693;
        public static final int thumbTint = 694;
        public static final int thumbTintMode = 695;
        public static final int tickMark = 696;
        public static final int tickMarkTint = 697;
        public static final int tickMarkTintMode = 698;
        public static final int tint = 699;
        public static final int tintMode = 700;
        public static final int title = 701;
        public static final int titleEnabled = 702;
        public static final int titleMargin = 703;
        public static final int titleMarginBottom = 704;
        public static final int titleMarginEnd = 705;
        public static final int titleMarginStart = 706;
        public static final int titleMarginTop = 707;
        public static final int titleMargins = 708;
        public static final int titleTextAppearance = 709;
        public static final int titleTextColor = 710;
        public static final int titleTextStyle = 711;
        public static final int title_background = 712;
        public static final int title_height = 713;
        public static final int title_textcolor = 714;
        public static final int title_textsize = 715;
        public static final int tl_bar_color = 716;
        public static final int tl_bar_stroke_color = 717;
        public static final int tl_bar_stroke_width = 718;
        public static final int tl_divider_color = 719;
        public static final int tl_divider_padding = 720;
        public static final int tl_divider_width = 721;
        public static final int tl_iconGravity = 722;
        public static final int tl_iconHeight = 723;
        public static final int tl_iconMargin = 724;
        public static final int tl_iconVisible = 725;
        public static final int tl_iconWidth = 726;
        public static final int tl_indicator_anim_duration = 727;
        public static final int tl_indicator_anim_enable = 728;
        public static final int tl_indicator_bounce_enable = 729;
        public static final int tl_indicator_color = 730;
        public static final int tl_indicator_corner_radius = 731;
        public static final int tl_indicator_gravity = 732;
        public static final int tl_indicator_height = 733;
        public static final int tl_indicator_margin_bottom = 734;
        public static final int tl_indicator_margin_left = 735;
        public static final int tl_indicator_margin_right = 736;
        public static final int tl_indicator_margin_top = 737;
        public static final int tl_indicator_style = 738;
        public static final int tl_indicator_width = 739;
        public static final int tl_indicator_width_equal_title = 740;
        public static final int tl_tab_padding = 741;
        public static final int tl_tab_space_equal = 742;
        public static final int tl_tab_width = 743;
        public static final int tl_textAllCaps = 744;
        public static final int tl_textBold = 745;
        public static final int tl_textSelectColor = 746;
        public static final int tl_textUnselectColor = 747;
        public static final int tl_textsize = 748;
        public static final int tl_underline_color = 749;
        public static final int tl_underline_gravity = 750;
        public static final int tl_underline_height = 751;
        public static final int toolbarId = 752;
        public static final int toolbarNavigationButtonStyle = 753;
        public static final int toolbarStyle = 754;
        public static final int tooltipForegroundColor = 755;
        public static final int tooltipFrameBackground = 756;
        public static final int tooltipText = 757;
        public static final int track = 758;
        public static final int trackTint = 759;
        public static final int trackTintMode = 760;
        public static final int ttcIndex = 761;
        public static final int type = 762;
        public static final int unFinishColor = 763;
        public static final int unFinishHeight = 764;
        public static final int upSpeed = 765;
        public static final int useCompatPadding = 766;
        public static final int viewInflaterClass = 767;
        public static final int voiceIcon = 768;
        public static final int waterColor = 769;
        public static final int waterSpeed = 770;
        public static final int waveColor = 771;
        public static final int windowActionBar = 772;
        public static final int windowActionBarOverlay = 773;
        public static final int windowActionModeOverlay = 774;
        public static final int windowFixedHeightMajor = 775;
        public static final int windowFixedHeightMinor = 776;
        public static final int windowFixedWidthMajor = 777;
        public static final int windowFixedWidthMinor = 778;
        public static final int windowMinWidthMajor = 779;
        public static final int windowMinWidthMinor = 780;
        /**
         * This is the highest attr value at 781 and the last entry of the group. A new entry
         * appended here would take 782 unless that number is already in use.
         */
        public static final int windowNoTitle = 781;
    }
}
