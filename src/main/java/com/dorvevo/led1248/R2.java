package com.dorvevo.led1248;

/**
 * Holds the nested styleable resource-id constants.
 */
public final class R2 {
    /**
     * Every field is a static final int with a literal initializer, so it is a compile-time
     * constant. The compiler copies the value into each class that reads it, which lets these
     * constants appear in annotations and switch case labels. Changing a value here therefore has
     * no effect on a using class until that class is recompiled too. Each value in this class is
     * distinct, and that matters wherever two of them meet as case labels in one switch: a
     * repeated value there is a compile error.
     */
    public static final class styleable {
        /**
         * The RoundCornerIndicator group is declared before RoundCorner but has higher values:
         * 6988 to 6990 against 6971 to 6981. Declaration order follows the names, not the numbers,
         * so a value cannot be worked out from its position in the list.
         */
        public static final int RoundCornerIndicator_rci_strokeWidth = 6988;
        public static final int RoundCornerIndicator_rci_unselectColor = 6989;
        public static final int RoundCornerIndicator_rci_width = 6990;
        /**
         * Each name has the form Group_attribute. The group part names the styleable set, so the
         * same attribute under two groups is two separate constants. For example,
         * RoundCorner_rRadius is 6975 while RoundFrameLayout_rRadius is 6995.
         */
        public static final int RoundCorner_rBottomLeftRadius = 6971;
        public static final int RoundCorner_rBottomRadius = 6972;
        public static final int RoundCorner_rBottomRightRadius = 6973;
        public static final int RoundCorner_rLeftRadius = 6974;
        public static final int RoundCorner_rRadius = 6975;
        public static final int RoundCorner_rRightRadius = 6976;
        public static final int RoundCorner_rStrokeColor = 6977;
        public static final int RoundCorner_rStrokeWidth = 6978;
        public static final int RoundCorner_rTopLeftRadius = 6979;
        public static final int RoundCorner_rTopRadius = 6980;
        public static final int RoundCorner_rTopRightRadius = 6981;
        /**
         * From here to the end of the class, the values run without gaps from 6991 to 7332. A
         * constant added inside that range would have to take a value no other field already uses.
         */
        public static final int RoundFrameLayout_rBottomLeftRadius = 6991;
        public static final int RoundFrameLayout_rBottomRadius = 6992;
        public static final int RoundFrameLayout_rBottomRightRadius = 6993;
        public static final int RoundFrameLayout_rLeftRadius = 6994;
        public static final int RoundFrameLayout_rRadius = 6995;
        public static final int RoundFrameLayout_rRightRadius = 6996;
        public static final int RoundFrameLayout_rStrokeColor = 6997;
        public static final int RoundFrameLayout_rStrokeWidth = 6998;
        public static final int RoundFrameLayout_rTopLeftRadius = 6999;
        public static final int RoundFrameLayout_rTopRadius = 7000;
        public static final int RoundFrameLayout_rTopRightRadius = 7001;
        /**
         * RoundImageView repeats the eleven attribute names of the other Round groups. Its values,
         * 7002 to 7012, overlap none of them, so the constants of one group cannot be passed where
         * another group's are expected.
         */
        public static final int RoundImageView_rBottomLeftRadius = 7002;
        public static final int RoundImageView_rBottomRadius = 7003;
        public static final int RoundImageView_rBottomRightRadius = 7004;
        public static final int RoundImageView_rLeftRadius = 7005;
        public static final int RoundImageView_rRadius = 7006;
        public static final int RoundImageView_rRightRadius = 7007;
        public static final int RoundImageView_rStrokeColor = 7008;
        public static final int RoundImageView_rStrokeWidth = 7009;
        public static final int RoundImageView_rTopLeftRadius = 7010;
        public static final int RoundImageView_rTopRadius = 7011;
        public static final int RoundImageView_rTopRightRadius = 7012;
        public static final int RoundLinearLayout_rBottomLeftRadius = 7013;
        public static final int RoundLinearLayout_rBottomRadius = 7014;
        public static final int RoundLinearLayout_rBottomRightRadius = 7015;
        public static final int RoundLinearLayout_rLeftRadius = 7016;
        public static final int RoundLinearLayout_rRadius = 7017;
        public static final int RoundLinearLayout_rRightRadius = 7018;
        public static final int RoundLinearLayout_rStrokeColor = 7019;
        public static final int RoundLinearLayout_rStrokeWidth = 7020;
        public static final int RoundLinearLayout_rTopLeftRadius = 7021;
        public static final int RoundLinearLayout_rTopRadius = 7022;
        public static final int RoundLinearLayout_rTopRightRadius = 7023;
        public static final int RoundRelativeLayout_rBottomLeftRadius = 7024;
        public static final int RoundRelativeLayout_rBottomRadius = 7025;
        public static final int RoundRelativeLayout_rBottomRightRadius = 7026;
        public static final int RoundRelativeLayout_rLeftRadius = 7027;
        public static final int RoundRelativeLayout_rRadius = 7028;
        public static final int RoundRelativeLayout_rRightRadius = 7029;
        public static final int RoundRelativeLayout_rStrokeColor = 7030;
        public static final int RoundRelativeLayout_rStrokeWidth = 7031;
        public static final int RoundRelativeLayout_rTopLeftRadius = 7032;
        public static final int RoundRelativeLayout_rTopRadius = 7033;
        public static final int RoundRelativeLayout_rTopRightRadius = 7034;
        public static final int RoundTextView_rBottomLeftRadius = 7035;
        public static final int RoundTextView_rBottomRadius = 7036;
        public static final int RoundTextView_rBottomRightRadius = 7037;
        public static final int RoundTextView_rLeftRadius = 7038;
        public static final int RoundTextView_rRadius = 7039;
        public static final int RoundTextView_rRightRadius = 7040;
        public static final int RoundTextView_rStrokeColor = 7041;
        public static final int RoundTextView_rStrokeWidth = 7042;
        public static final int RoundTextView_rTopLeftRadius = 7043;
        public static final int RoundTextView_rTopRadius = 7044;
        public static final int RoundTextView_rTopRightRadius = 7045;
        public static final int RoundView_rBottomLeftRadius = 7046;
        public static final int RoundView_rBottomRadius = 7047;
        public static final int RoundView_rBottomRightRadius = 7048;
        public static final int RoundView_rLeftRadius = 7049;
        public static final int RoundView_rRadius = 7050;
        public static final int RoundView_rRightRadius = 7051;
        public static final int RoundView_rStrokeColor = 7052;
        public static final int RoundView_rStrokeWidth = 7053;
        public static final int RoundView_rTopLeftRadius = 7054;
        public static final int RoundView_rTopRadius = 7055;
        public static final int RoundView_rTopRightRadius = 7056;
        /**
         * A name segment of android_ marks an attribute from the platform namespace. It sits
         * beside the library's own riv_ attributes in the same group and takes a value in the same
         * sequence.
         */
        public static final int RoundedImageView_android_scaleType = 7057;
        public static final int RoundedImageView_riv_border_color = 7058;
        public static final int RoundedImageView_riv_border_width = 7059;
        public static final int RoundedImageView_riv_corner_radius = 7060;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 7061;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 7062;
        public static final int RoundedImageView_riv_corner_radius_top_left = 7063;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7064;
        public static final int RoundedImageView_riv_mutate_background = 7065;
        public static final int RoundedImageView_riv_oval = 7066;
        public static final int RoundedImageView_riv_tile_mode = 7067;
        public static final int RoundedImageView_riv_tile_mode_x = 7068;
        public static final int RoundedImageView_riv_tile_mode_y = 7069;
        public static final int ScrimInsetsFrameLayout_insetForeground = 7070;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7071;
        public static final int SearchBar_android_hint = 7072;
        public static final int SearchBar_fillSearchContent = 7073;
        public static final int SearchBar_type = 7074;
        public static final int SearchView_android_focusable = 7075;
        /**
         * Within SearchView the platform attributes are not numbered in name order. focusable is
         * 7075, maxWidth 7076, inputType 7077 and imeOptions 7078, so sorting these names does not
         * sort their values.
         */
        public static final int SearchView_android_imeOptions = 7078;
        public static final int SearchView_android_inputType = 7077;
        public static final int SearchView_android_maxWidth = 7076;
        public static final int SearchView_closeIcon = 7079;
        public static final int SearchView_commitIcon = 7080;
        public static final int SearchView_defaultQueryHint = 7081;
        public static final int SearchView_goIcon = 7082;
        public static final int SearchView_iconifiedByDefault = 7083;
        public static final int SearchView_layout = 7084;
        public static final int SearchView_queryBackground = 7085;
        public static final int SearchView_queryHint = 7086;
        public static final int SearchView_searchHintIcon = 7087;
        public static final int SearchView_searchIcon = 7088;
        public static final int SearchView_submitBackground = 7089;
        public static final int SearchView_suggestionRowLayout = 7090;
        public static final int SearchView_voiceIcon = 7091;
        public static final int SegmentTabLayout_tl_bar_color = 7092;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 7093;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 7094;
        public static final int SegmentTabLayout_tl_divider_color = 7095;
        public static final int SegmentTabLayout_tl_divider_padding = 7096;
        public static final int SegmentTabLayout_tl_divider_width = 7097;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 7098;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 7099;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 7100;
        public static final int SegmentTabLayout_tl_indicator_color = 7101;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 7102;
        public static final int SegmentTabLayout_tl_indicator_height = 7103;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 7104;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 7105;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 7106;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 7107;
        public static final int SegmentTabLayout_tl_tab_padding = 7108;
        public static final int SegmentTabLayout_tl_tab_space_equal = 7109;
        public static final int SegmentTabLayout_tl_tab_width = 7110;
        public static final int SegmentTabLayout_tl_textAllCaps = 7111;
        public static final int SegmentTabLayout_tl_textBold = 7112;
        public static final int SegmentTabLayout_tl_textSelectColor = 7113;
        public static final int SegmentTabLayout_tl_textUnselectColor = 7114;
        public static final int SegmentTabLayout_tl_textsize = 7115;
        public static final int SlidingTabLayout_tl_divider_color = 7116;
        public static final int SlidingTabLayout_tl_divider_padding = 7117;
        public static final int SlidingTabLayout_tl_divider_width = 7118;
        public static final int SlidingTabLayout_tl_indicator_color = 7119;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 7120;
        public static final int SlidingTabLayout_tl_indicator_gravity = 7121;
        public static final int SlidingTabLayout_tl_indicator_height = 7122;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7123;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 7124;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 7125;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 7126;
        public static final int SlidingTabLayout_tl_indicator_style = 7127;
        public static final int SlidingTabLayout_tl_indicator_width = 7128;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 7129;
        public static final int SlidingTabLayout_tl_tab_padding = 7130;
        public static final int SlidingTabLayout_tl_tab_space_equal = 7131;
        public static final int SlidingTabLayout_tl_tab_width = 7132;
        public static final int SlidingTabLayout_tl_textAllCaps = 7133;
        public static final int SlidingTabLayout_tl_textBold = 7134;
        public static final int SlidingTabLayout_tl_textSelectColor = 7135;
        public static final int SlidingTabLayout_tl_textUnselectColor = 7136;
        public static final int SlidingTabLayout_tl_textsize = 7137;
        public static final int SlidingTabLayout_tl_underline_color = 7138;
        public static final int SlidingTabLayout_tl_underline_gravity = 7139;
        public static final int SlidingTabLayout_tl_underline_height = 7140;
        public static final int Snackbar_snackbarButtonStyle = 7141;
        public static final int Snackbar_snackbarStyle = 7142;
        public static final int SnackbarLayout_android_maxWidth = 7143;
        public static final int SnackbarLayout_elevation = 7144;
        public static final int SnackbarLayout_maxActionInlineWidth = 7145;
        /**
         * Spinner_android_dropDownWidth is declared first but holds the highest platform value in
         * its group, 7149. Its value follows entries, popupBackground and prompt (7146 to 7148),
         * and popupTheme comes after it at 7150.
         */
        public static final int Spinner_android_dropDownWidth = 7149;
        public static final int Spinner_android_entries = 7146;
        public static final int Spinner_android_popupBackground = 7147;
        public static final int Spinner_android_prompt = 7148;
        public static final int Spinner_popupTheme = 7150;
        /**
         * StateListDrawableItem is a separate group from StateListDrawable even though its name
         * sorts first. Its single constant, 7157, comes right after the last StateListDrawable
         * value, 7156.
         */
        public static final int StateListDrawableItem_android_drawable = 7157;
        /**
         * The StateListDrawable values are ordered differently from the names. dither is 7151,
         * visible 7152, variablePadding 7153, constantSize 7154, and the two fade durations are
         * 7155 and 7156.
         */
        public static final int StateListDrawable_android_constantSize = 7154;
        public static final int StateListDrawable_android_dither = 7151;
        public static final int StateListDrawable_android_enterFadeDuration = 7155;
        public static final int StateListDrawable_android_exitFadeDuration = 7156;
        public static final int StateListDrawable_android_variablePadding = 7153;
        public static final int StateListDrawable_android_visible = 7152;
        public static final int StateView_emptyResource = 7158;
        public static final int StateView_errorResource = 7159;
        public static final int StateView_loadingResource = 7160;
        public static final int SwipeMenu_sml_auto_open_percent = 7161;
        public static final int SwipeMenu_sml_scroller_duration = 7162;
        public static final int SwipeMenu_sml_scroller_interpolator = 7163;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 7164;
        /**
         * textOff is declared before textOn but has the higher value: 7166 against 7165.
         */
        public static final int SwitchCompat_android_textOff = 7166;
        public static final int SwitchCompat_android_textOn = 7165;
        public static final int SwitchCompat_android_thumb = 7167;
        public static final int SwitchCompat_showText = 7168;
        public static final int SwitchCompat_splitTrack = 7169;
        public static final int SwitchCompat_switchMinWidth = 7170;
        public static final int SwitchCompat_switchPadding = 7171;
        public static final int SwitchCompat_switchTextAppearance = 7172;
        public static final int SwitchCompat_thumbTextPadding = 7173;
        public static final int SwitchCompat_thumbTint = 7174;
        public static final int SwitchCompat_thumbTintMode = 7175;
        public static final int SwitchCompat_track = 7176;
        public static final int SwitchCompat_trackTint = 7177;
        public static final int SwitchCompat_trackTintMode = 7178;
        public static final int TabItem_android_icon = 7179;
        public static final int TabItem_android_layout = 7180;
        public static final int TabItem_android_text = 7181;
        public static final int TabLayout_tabBackground = 7182;
        public static final int TabLayout_tabContentStart = 7183;
        public static final int TabLayout_tabGravity = 7184;
        public static final int TabLayout_tabIconTint = 7185;
        public static final int TabLayout_tabIconTintMode = 7186;
        public static final int TabLayout_tabIndicator = 7187;
        public static final int TabLayout_tabIndicatorAnimationDuration = 7188;
        public static final int TabLayout_tabIndicatorColor = 7189;
        public static final int TabLayout_tabIndicatorFullWidth = 7190;
        public static final int TabLayout_tabIndicatorGravity = 7191;
        public static final int TabLayout_tabIndicatorHeight = 7192;
        public static final int TabLayout_tabInlineLabel = 7193;
        public static final int TabLayout_tabMaxWidth = 7194;
        public static final int TabLayout_tabMinWidth = 7195;
        public static final int TabLayout_tabMode = 7196;
        public static final int TabLayout_tabPadding = 7197;
        public static final int TabLayout_tabPaddingBottom = 7198;
        public static final int TabLayout_tabPaddingEnd = 7199;
        public static final int TabLayout_tabPaddingStart = 7200;
        public static final int TabLayout_tabPaddingTop = 7201;
        public static final int TabLayout_tabRippleColor = 7202;
        public static final int TabLayout_tabSelectedTextColor = 7203;
        public static final int TabLayout_tabTextAppearance = 7204;
        public static final int TabLayout_tabTextColor = 7205;
        public static final int TabLayout_tabUnboundedRipple = 7206;
        public static final int TabView_badgeBackgroundColor = 7207;
        public static final int TabView_tabIconNormal = 7208;
        public static final int TabView_tabIconSelected = 7209;
        public static final int TabView_tabText = 7210;
        public static final int TabView_tabTextSize = 7211;
        public static final int TabView_textColorNormal = 7212;
        public static final int TabView_textColorSelected = 7213;
        /**
         * TextAppearance holds both android_fontFamily (7224) and fontFamily (7226). These are two
         * distinct constants, one for each namespace, and neither stands in for the other. The
         * platform attributes take 7214 to 7225, with textSize lowest; the unprefixed ones follow
         * from 7226 to 7229.
         */
        public static final int TextAppearance_android_fontFamily = 7224;
        public static final int TextAppearance_android_shadowColor = 7220;
        public static final int TextAppearance_android_shadowDx = 7221;
        public static final int TextAppearance_android_shadowDy = 7222;
        public static final int TextAppearance_android_shadowRadius = 7223;
        public static final int TextAppearance_android_textColor = 7217;
        public static final int TextAppearance_android_textColorHint = 7218;
        public static final int TextAppearance_android_textColorLink = 7219;
        public static final int TextAppearance_android_textFontWeight = 7225;
        public static final int TextAppearance_android_textSize = 7214;
        public static final int TextAppearance_android_textStyle = 7216;
        public static final int TextAppearance_android_typeface = 7215;
        public static final int TextAppearance_fontFamily = 7226;
        public static final int TextAppearance_fontVariationSettings = 7227;
        public static final int TextAppearance_textAllCaps = 7228;
        public static final int TextAppearance_textLocale = 7229;
        /**
         * The TextDrawView names use row and column terms of their own. Only their values, 7230 to
         * 7234, follow from this class.
         */
        public static final int TextDrawView_textColumn = 7230;
        public static final int TextDrawView_textDisSelectedColor = 7231;
        public static final int TextDrawView_textIsForListItemShow = 7232;
        public static final int TextDrawView_textRow = 7233;
        public static final int TextDrawView_textSelectedColor = 7234;
        /**
         * android_hint (7236) is declared before android_textColorHint but is numbered after it,
         * at 7235. Both platform attributes come before the box, counter, error, helper, hint and
         * passwordToggle attributes, which run from 7237 to 7262.
         */
        public static final int TextInputLayout_android_hint = 7236;
        public static final int TextInputLayout_android_textColorHint = 7235;
        public static final int TextInputLayout_boxBackgroundColor = 7237;
        public static final int TextInputLayout_boxBackgroundMode = 7238;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 7239;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7240;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7241;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7242;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 7243;
        public static final int TextInputLayout_boxStrokeColor = 7244;
        public static final int TextInputLayout_boxStrokeWidth = 7245;
        public static final int TextInputLayout_counterEnabled = 7246;
        public static final int TextInputLayout_counterMaxLength = 7247;
        public static final int TextInputLayout_counterOverflowTextAppearance = 7248;
        public static final int TextInputLayout_counterTextAppearance = 7249;
        public static final int TextInputLayout_errorEnabled = 7250;
        public static final int TextInputLayout_errorTextAppearance = 7251;
        public static final int TextInputLayout_helperText = 7252;
        public static final int TextInputLayout_helperTextEnabled = 7253;
        public static final int TextInputLayout_helperTextTextAppearance = 7254;
        public static final int TextInputLayout_hintAnimationEnabled = 7255;
        public static final int TextInputLayout_hintEnabled = 7256;
        public static final int TextInputLayout_hintTextAppearance = 7257;
        public static final int TextInputLayout_passwordToggleContentDescription = 7258;
        public static final int TextInputLayout_passwordToggleDrawable = 7259;
        public static final int TextInputLayout_passwordToggleEnabled = 7260;
        public static final int TextInputLayout_passwordToggleTint = 7261;
        public static final int TextInputLayout_passwordToggleTintMode = 7262;
        /**
         * ThemeEnforcement has three constants: one platform attribute (7263) and two unprefixed
         * ones (7264 and 7265).
         */
        public static final int ThemeEnforcement_android_textAppearance = 7263;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7264;
        public static final int ThemeEnforcement_enforceTextAppearance = 7265;
        public static final int Toolbar_android_gravity = 7266;
        public static final int Toolbar_android_minHeight = 7267;
        public static final int Toolbar_buttonGravity = 7268;
        public static final int Toolbar_collapseContentDescription = 7269;
        public static final int Toolbar_collapseIcon = 7270;
        public static final int Toolbar_contentInsetEnd = 7271;
        public static final int Toolbar_contentInsetEndWithActions = 7272;
        public static final int Toolbar_contentInsetLeft = 7273;
        public static final int Toolbar_contentInsetRight = 7274;
        public static final int Toolbar_contentInsetStart = 7275;
        public static final int Toolbar_contentInsetStartWithNavigation = 7276;
        public static final int Toolbar_logo = 7277;
        public static final int Toolbar_logoDescription = 7278;
        public static final int Toolbar_maxButtonHeight = 7279;
        public static final int Toolbar_menu = 7280;
        public static final int Toolbar_navigationContentDescription = 7281;
        public static final int Toolbar_navigationIcon = 7282;
        public static final int Toolbar_popupTheme = 7283;
        public static final int Toolbar_subtitle = 7284;
        public static final int Toolbar_subtitleTextAppearance = 7285;
        public static final int Toolbar_subtitleTextColor = 7286;
        public static final int Toolbar_title = 7287;
        public static final int Toolbar_titleMargin = 7288;
        public static final int Toolbar_titleMarginBottom = 7289;
        public static final int Toolbar_titleMarginEnd = 7290;
        public static final int Toolbar_titleMarginStart = 7291;
        public static final int Toolbar_titleMarginTop = 7292;
        public static final int Toolbar_titleMargins = 7293;
        public static final int Toolbar_titleTextAppearance = 7294;
        public static final int Toolbar_titleTextColor = 7295;
        /**
         * View has two pairs of like-named attributes with different values. android_theme is 7296
         * and theme is 7300; android_focusable is 7297 and SearchView_android_focusable is 7075.
         * Each must be read under its own group.
         */
        public static final int View_android_theme = 7296;
        public static final int View_android_focusable = 7297;
        public static final int View_paddingEnd = 7298;
        public static final int View_paddingStart = 7299;
        public static final int View_theme = 7300;
        public static final int ViewBackgroundHelper_android_background = 7301;
        public static final int ViewBackgroundHelper_backgroundTint = 7302;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7303;
        /**
         * The ViewStubCompat values do not follow name order. id is 7304, layout 7305 and
         * inflatedId 7306.
         */
        public static final int ViewStubCompat_android_id = 7304;
        public static final int ViewStubCompat_android_inflatedId = 7306;
        public static final int ViewStubCompat_android_layout = 7305;
        /**
         * This group name starts with a lowercase letter, so it sorts after every capitalised
         * group and takes values above them, from 7307 to 7312.
         */
        public static final int expandableLayout_ael_defaultChildIndex = 7307;
        public static final int expandableLayout_ael_defaultPosition = 7308;
        public static final int expandableLayout_ael_duration = 7309;
        public static final int expandableLayout_ael_expanded = 7310;
        public static final int expandableLayout_ael_interpolator = 7311;
        public static final int expandableLayout_ael_orientation = 7312;
        /**
         * The progress group is also lowercase and comes after expandableLayout, at 7313 to 7320.
         * Attribute names such as offectWidth and testHeight are kept exactly as they are spelled,
         * because any code using these constants refers to those exact identifiers.
         */
        public static final int progress_finishColor = 7313;
        public static final int progress_finishHeight = 7314;
        public static final int progress_isHorizontalStyle = 7315;
        public static final int progress_offectWidth = 7316;
        public static final int progress_radius = 7317;
        public static final int progress_testHeight = 7318;
        public static final int progress_unFinishColor = 7319;
        public static final int progress_unFinishHeight = 7320;
        /**
         * In these names scv appears twice, once before the group name CropImageView and once as
         * the attribute prefix. Both are part of the identifier. Renaming either one changes the
         * constant name that other code compiles against.
         */
        public static final int scv_CropImageView_scv_animation_duration = 7321;
        public static final int scv_CropImageView_scv_animation_enabled = 7322;
        public static final int scv_CropImageView_scv_background_color = 7323;
        public static final int scv_CropImageView_scv_crop_enabled = 7324;
        public static final int scv_CropImageView_scv_crop_mode = 7325;
        public static final int scv_CropImageView_scv_frame_color = 7326;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 7327;
        public static final int scv_CropImageView_scv_guide_color = 7328;
        public static final int scv_CropImageView_scv_guide_show_mode = 7329;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 7330;
        public static final int scv_CropImageView_scv_handle_color = 7331;
        /**
         * 7332 is the highest value in the class. A new constant placed after this one without
         * clashing would need a value above it.
         */
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 7332;
    }
}
