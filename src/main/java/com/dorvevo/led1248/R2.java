/*
 * Supplies named integer ids for an Android app's resources, sorted into eight nested holder
 * classes by kind: styleable, id, integer, dimen, color, array, anim and attr. Nothing runs here.
 * Each member is a public static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into any class that reads it. The shown blocks of numbers never
 * overlap: anim 1–46, array 47–72, attr 584–781, color 785–1032, dimen 3038–3258, id 4220–4747,
 * integer 4936–4950, styleable 6971–7332. A changed number takes effect elsewhere only after the
 * reading classes are recompiled.
 */
package com.dorvevo.led1248;

/**
 * Holds the nested styleable resource-id constants.
 */
public final class R2 {
    /**
     * Holds ids whose names join a component name and an attribute name with an underscore, as in
     * RoundImageView_rRadius. These are the highest numbers in the outer class. Within this holder
     * the line order does not always match the value order, so go by name, not by position.
     * Because the members are constant expressions, Java also lets them serve as switch case
     * labels or annotation element values, where a field read at run time could not.
     */
    public static final class styleable {
        /**
         * The three RoundCornerIndicator ids, 6988 to 6990, are written above the RoundCorner
         * block but numbered above it too. RoundCorner runs from 6971 to 6981, so the first lines
         * of this holder do not carry its lowest values.
         */
        public static final int RoundCornerIndicator_rci_strokeWidth = 6988;
        public static final int RoundCornerIndicator_rci_unselectColor = 6989;
        public static final int RoundCornerIndicator_rci_width = 6990;
        /**
         * RoundCorner has eleven members, numbered 6971 to 6981 in the order written here, from
         * the bottom-left radius up to the top-right radius. The same eleven suffixes recur in six
         * later groups, so the suffix alone does not identify an id and the group prefix is
         * needed. For instance, rRadius is the fifth entry and gets 6971 + 4 = 6975.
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
         * RoundFrameLayout opens six groups (RoundFrameLayout, RoundImageView, RoundLinearLayout,
         * RoundRelativeLayout, RoundTextView and RoundView). Each repeats RoundCorner's eleven
         * suffixes in the same order, and every block is eleven ids long and follows straight on
         * from the one before: 6991–7001 here, then 7002–7012, 7013–7023, 7024–7034, 7035–7045 and
         * 7046–7056. Together they form one unbroken run of 66 numbers. rRadius, fifth again, is
         * 6991 + 4 = 6995 here.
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
         * Each RoundImageView id is the RoundFrameLayout id with the same suffix plus 11, because
         * both blocks list the same eleven suffixes in the same order; for example, rStrokeWidth
         * is 6998 + 11 = 7009. That relation holds only while both blocks keep exactly eleven
         * members in that order, so code should still name the constant rather than add offsets.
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
        /**
         * RoundLinearLayout sits two blocks after RoundFrameLayout, so the same suffix is 22
         * higher. For example, rTopRightRadius goes from 7001 to 7001 + 22 = 7023, the last id of
         * this block.
         */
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
        /**
         * RoundRelativeLayout starts at 7024, and rLeftRadius, its fourth suffix, takes 7024 + 3 =
         * 7027. A value read through one Round group's constant belongs to that group's list
         * alone, even though the suffix text is shared.
         */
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
        /**
         * RoundTextView covers 7035 to 7045. rStrokeColor, the seventh suffix, is 7035 + 6 = 7041,
         * matching the position it holds in RoundCorner at 6977 (6971 + 6).
         */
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
        /**
         * RoundView closes the run of six eleven-member groups at 7056. The next entry,
         * RoundedImageView_android_scaleType, continues directly at 7057, so nothing separates the
         * two groups numerically despite their near-identical names.
         */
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
         * RoundedImageView is a separate group from RoundImageView and from the r-prefixed groups:
         * thirteen ids, 7057 to 7069, with one android_ entry first and twelve riv_ entries after
         * it. Its corner values are distinct numbers, so riv_corner_radius (7060) and
         * RoundImageView_rRadius (7006) are not interchangeable.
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
        /**
         * riv_tile_mode (7067), riv_tile_mode_x (7068) and riv_tile_mode_y (7069) are three
         * separate ids, and reading one does not give the others.
         */
        public static final int RoundedImageView_riv_tile_mode = 7067;
        public static final int RoundedImageView_riv_tile_mode_x = 7068;
        public static final int RoundedImageView_riv_tile_mode_y = 7069;
        /**
         * These are two one-member groups, numbered 7070 and 7071, and no other member shares
         * either prefix.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 7070;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7071;
        /**
         * SearchBar has three ids, 7072 to 7074, and is a different group from SearchView below.
         * Its android_hint (7072) is a different id from TextInputLayout_android_hint (7236) even
         * though the suffix text matches, and SearchBar_type (7074) likewise differs from
         * attr.type (762).
         */
        public static final int SearchBar_android_hint = 7072;
        public static final int SearchBar_fillSearchContent = 7073;
        public static final int SearchBar_type = 7074;
        /**
         * SearchView holds 17 ids, 7075 to 7091. Its four android_ entries are not in value order:
         * focusable is 7075, but the next three lines read 7078, 7077 and 7076, so imeOptions has
         * the highest value and maxWidth the lowest of the three. From closeIcon at 7079, the
         * remaining thirteen go up by one per line to voiceIcon at 7091.
         */
        public static final int SearchView_android_focusable = 7075;
        public static final int SearchView_android_imeOptions = 7078;
        public static final int SearchView_android_inputType = 7077;
        /**
         * SearchView_android_maxWidth (7076) and SnackbarLayout_android_maxWidth (7143) share a
         * suffix but not a value, so neither can stand in for the other.
         */
        public static final int SearchView_android_maxWidth = 7076;
        public static final int SearchView_closeIcon = 7079;
        public static final int SearchView_commitIcon = 7080;
        public static final int SearchView_defaultQueryHint = 7081;
        public static final int SearchView_goIcon = 7082;
        public static final int SearchView_iconifiedByDefault = 7083;
        /**
         * SearchView_layout (7084) is unrelated by value to TabItem_android_layout (7180) and
         * ViewStubCompat_android_layout (7305); each layout suffix has its own number in its own
         * group.
         */
        public static final int SearchView_layout = 7084;
        public static final int SearchView_queryBackground = 7085;
        public static final int SearchView_queryHint = 7086;
        public static final int SearchView_searchHintIcon = 7087;
        public static final int SearchView_searchIcon = 7088;
        public static final int SearchView_submitBackground = 7089;
        public static final int SearchView_suggestionRowLayout = 7090;
        public static final int SearchView_voiceIcon = 7091;
        /**
         * SegmentTabLayout has 24 ids, 7092 to 7115, one higher per line. Its tl_ suffixes overlap
         * with SlidingTabLayout's, but the two groups number them independently. For example,
         * tl_divider_color is 7095 here and 7116 there, and the attr holder gives the bare suffix
         * a third value, 719. The bar colour, bar stroke, indicator animation and bounce entries
         * appear here and not in the sliding group.
         */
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
        /**
         * SlidingTabLayout has 25 ids, 7116 to 7140. Because its suffix list differs from
         * SegmentTabLayout's, no single offset maps one group onto the other. tl_divider_color
         * differs by 7116 − 7095 = 21, but tl_textsize differs by 7137 − 7115 = 22. The reason is
         * that between those two suffixes the sliding group lists four indicator entries the
         * segment group lacks, while the segment group lists three of its own. Look ids up by full
         * name rather than by arithmetic.
         */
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
        /**
         * The three underline entries, 7138 to 7140, close SlidingTabLayout. SegmentTabLayout has
         * none, and the attr holder numbers the same suffixes 749 to 751.
         */
        public static final int SlidingTabLayout_tl_underline_color = 7138;
        public static final int SlidingTabLayout_tl_underline_gravity = 7139;
        public static final int SlidingTabLayout_tl_underline_height = 7140;
        /**
         * Snackbar (7141, 7142) and SnackbarLayout (7143–7145) are two groups. The suffixes
         * snackbarButtonStyle and snackbarStyle reappear in the attr holder at 590 and 591, 6551
         * lower in both cases. That gap does not carry over to other groups: SwipeRefreshLayout's
         * single id, 7164, sits 6548 above attr's 616.
         */
        public static final int Snackbar_snackbarButtonStyle = 7141;
        public static final int Snackbar_snackbarStyle = 7142;
        public static final int SnackbarLayout_android_maxWidth = 7143;
        public static final int SnackbarLayout_elevation = 7144;
        public static final int SnackbarLayout_maxActionInlineWidth = 7145;
        /**
         * Spinner has five ids, 7146 to 7150, but dropDownWidth is written first with 7149. In
         * value order the group reads entries 7146, popupBackground 7147, prompt 7148,
         * dropDownWidth 7149 and popupTheme 7150. Spinner_popupTheme and Toolbar_popupTheme (7283)
         * are different ids.
         */
        public static final int Spinner_android_dropDownWidth = 7149;
        public static final int Spinner_android_entries = 7146;
        public static final int Spinner_android_popupBackground = 7147;
        public static final int Spinner_android_prompt = 7148;
        public static final int Spinner_popupTheme = 7150;
        /**
         * StateListDrawableItem's single id, 7157, is written before StateListDrawable but
         * numbered after all six of that group's ids, 7151 to 7156. Within StateListDrawable the
         * lines are also out of value order: by number the sequence is dither, visible,
         * variablePadding, constantSize, enterFadeDuration, exitFadeDuration.
         */
        public static final int StateListDrawableItem_android_drawable = 7157;
        public static final int StateListDrawable_android_constantSize = 7154;
        public static final int StateListDrawable_android_dither = 7151;
        public static final int StateListDrawable_android_enterFadeDuration = 7155;
        public static final int StateListDrawable_android_exitFadeDuration = 7156;
        public static final int StateListDrawable_android_variablePadding = 7153;
        public static final int StateListDrawable_android_visible = 7152;
        /**
         * StateView has three ids, 7158 to 7160, rising in line order through its empty, error and
         * loading entries.
         */
        public static final int StateView_emptyResource = 7158;
        public static final int StateView_errorResource = 7159;
        public static final int StateView_loadingResource = 7160;
        /**
         * SwipeMenu's three ids, 7161 to 7163, share their suffixes with the attr holder's
         * sml_auto_open_percent, sml_scroller_duration and sml_scroller_interpolator at 587 to
         * 589. Subtracting 6574 links these three pairs, a gap that differs from, for instance,
         * Snackbar's 6551.
         */
        public static final int SwipeMenu_sml_auto_open_percent = 7161;
        public static final int SwipeMenu_sml_scroller_duration = 7162;
        public static final int SwipeMenu_sml_scroller_interpolator = 7163;
        /**
         * SwipeRefreshLayout has this single id, and the attr holder's entry with the same suffix
         * is 616.
         */
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 7164;
        /**
         * SwitchCompat holds 14 ids, 7165 to 7178. textOff is written first with 7166, yet textOn,
         * at 7165, is the lower. From thumb at 7167 the rest rise by one per line, and
         * SwitchCompat_splitTrack (7169) is distinct from attr.splitTrack (596).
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
        /**
         * TabItem has three android_ ids, 7179 to 7181, separate from the TabLayout and TabView
         * numbers below.
         */
        public static final int TabItem_android_icon = 7179;
        public static final int TabItem_android_layout = 7180;
        public static final int TabItem_android_text = 7181;
        /**
         * TabLayout holds 25 ids, 7182 to 7206, one higher per line. The attr holder lists most of
         * the same tab suffixes from 621 upward but mixes in tabIconNormal, tabIconSelected,
         * tabStyle, tabText and tabTextSize, so the distance between matching names shifts along
         * the list. For example, tabBackground is 7182 against 621, while tabUnboundedRipple is
         * 7206 against 650.
         */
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
        /**
         * TabView has seven ids, 7207 to 7213. tabIconNormal is 7208 here but 624 in the attr
         * holder, and TabView_tabTextSize (7211) differs from both attr.tabTextSize (649) and
         * attr.textSize (687).
         */
        public static final int TabView_badgeBackgroundColor = 7207;
        public static final int TabView_tabIconNormal = 7208;
        public static final int TabView_tabIconSelected = 7209;
        public static final int TabView_tabText = 7210;
        public static final int TabView_tabTextSize = 7211;
        public static final int TabView_textColorNormal = 7212;
        public static final int TabView_textColorSelected = 7213;
        /**
         * TextAppearance holds 16 ids, 7214 to 7229, and its twelve android_ entries are listed by
         * name but numbered in another order. By number they run textSize 7214, typeface 7215,
         * textStyle 7216, the three text colours 7217 to 7219, the four shadow entries 7220 to
         * 7223, fontFamily 7224 and textFontWeight 7225. Line order and value order agree only
         * from the unprefixed fontFamily at 7226 onward.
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
        /**
         * This group has two fontFamily ids: android_fontFamily is 7224 and this unprefixed one is
         * 7226, so reading one says nothing about the other. TextAppearance_textAllCaps (7228) is
         * likewise separate from attr.textAllCaps (652) and from the tl_textAllCaps entries of the
         * two tab groups.
         */
        public static final int TextAppearance_fontFamily = 7226;
        public static final int TextAppearance_fontVariationSettings = 7227;
        public static final int TextAppearance_textAllCaps = 7228;
        public static final int TextAppearance_textLocale = 7229;
        /**
         * TextDrawView has five ids, 7230 to 7234. The attr holder's same-named entries (679, 680,
         * 683, 685 and 686) are not contiguous, because other names such as textEndPadding and
         * textInputStyle sit between them there.
         */
        public static final int TextDrawView_textColumn = 7230;
        public static final int TextDrawView_textDisSelectedColor = 7231;
        public static final int TextDrawView_textIsForListItemShow = 7232;
        public static final int TextDrawView_textRow = 7233;
        public static final int TextDrawView_textSelectedColor = 7234;
        /**
         * TextInputLayout holds 28 ids, 7235 to 7262. Its first two lines are swapped against
         * their values: android_hint is 7236 and android_textColorHint is 7235. After that each
         * line is one higher, from boxBackgroundColor at 7237 to passwordToggleTintMode at 7262.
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
        /**
         * The five passwordToggle entries, 7258 to 7262, end the group. The integer holder's
         * show_password_duration (4949) and hide_password_duration (4944) belong to another kind
         * of id and share no numbers with them.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 7258;
        public static final int TextInputLayout_passwordToggleDrawable = 7259;
        public static final int TextInputLayout_passwordToggleEnabled = 7260;
        public static final int TextInputLayout_passwordToggleTint = 7261;
        public static final int TextInputLayout_passwordToggleTintMode = 7262;
        /**
         * ThemeEnforcement has three ids, 7263 to 7265. Its android_textAppearance is not the same
         * id as the TextAppearance entries or the attr entries that have textAppearance in their
         * names.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7263;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7264;
        public static final int ThemeEnforcement_enforceTextAppearance = 7265;
        /**
         * Toolbar holds 30 ids, 7266 to 7295, one higher per line, starting with its two android_
         * entries.
         */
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
        /**
         * Six title margin ids sit together: titleMargin 7288, then Bottom 7289, End 7290, Start
         * 7291, Top 7292 and the plural titleMargins 7293. titleMargin and titleMargins differ by
         * one letter and by five in value, so a slip in the name reads an unrelated entry without
         * any compile error.
         */
        public static final int Toolbar_titleMargin = 7288;
        public static final int Toolbar_titleMarginBottom = 7289;
        public static final int Toolbar_titleMarginEnd = 7290;
        public static final int Toolbar_titleMarginStart = 7291;
        public static final int Toolbar_titleMarginTop = 7292;
        public static final int Toolbar_titleMargins = 7293;
        public static final int Toolbar_titleTextAppearance = 7294;
        public static final int Toolbar_titleTextColor = 7295;
        /**
         * View has five ids, 7296 to 7300. Three theme ids must be kept apart: View_android_theme
         * 7296, View_theme 7300 and the attr holder's theme at 689. View_android_focusable (7297)
         * also differs from SearchView_android_focusable (7075).
         */
        public static final int View_android_theme = 7296;
        public static final int View_android_focusable = 7297;
        public static final int View_paddingEnd = 7298;
        public static final int View_paddingStart = 7299;
        public static final int View_theme = 7300;
        /**
         * ViewBackgroundHelper has three ids, 7301 to 7303, rising in line order.
         */
        public static final int ViewBackgroundHelper_android_background = 7301;
        public static final int ViewBackgroundHelper_backgroundTint = 7302;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7303;
        /**
         * ViewStubCompat has three ids, and its last two lines are swapped against their values:
         * android_id 7304, android_inflatedId 7306, android_layout 7305. This 7304 is a styleable
         * number, not an entry in the id holder, which ends at 4747.
         */
        public static final int ViewStubCompat_android_id = 7304;
        public static final int ViewStubCompat_android_inflatedId = 7306;
        public static final int ViewStubCompat_android_layout = 7305;
        /**
         * From here the group names start with lower-case letters. expandableLayout has six ids,
         * 7307 to 7312, one higher per line.
         */
        public static final int expandableLayout_ael_defaultChildIndex = 7307;
        public static final int expandableLayout_ael_defaultPosition = 7308;
        public static final int expandableLayout_ael_duration = 7309;
        public static final int expandableLayout_ael_expanded = 7310;
        public static final int expandableLayout_ael_interpolator = 7311;
        public static final int expandableLayout_ael_orientation = 7312;
        /**
         * progress has eight ids, 7313 to 7320. Its testHeight, unFinishColor and unFinishHeight
         * suffixes also appear in the attr holder at 651, 763 and 764. The gaps between matching
         * names are 6667 for the first and 6556 for the other two, so no single offset ties the
         * two holders.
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
         * scv_CropImageView has twelve ids, 7321 to 7332. Its last entry is the top of the
         * styleable block and the highest number in the outer class, and every member name carries
         * the scv_ prefix both before and after the group name.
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
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 7332;
    }

    /**
     * Holds ids from 4220 to 4747: 528 members written one per pair of lines, each exactly one
     * higher than the one before, so position in this list and value agree throughout. As
     * compile-time constants they can be case labels in a switch that tests an id, and such a
     * switch sees a changed number only after it is recompiled.
     */
    public static final class id {
        /**
         * The upper-case names from ALT to TRIANGLE, 4220 to 4235, come first. Java identifiers
         * are case-sensitive, so six of them have lower-case twins later with other values: BOTTOM
         * 4223 and bottom 4326, LEFT 4226 and left 4588, RIGHT 4230 and right 4699, NONE 4228 and
         * none 4647, NORMAL 4229 and normal 4648, SELECT 4231 and select 4746. Mixing up the case
         * compiles and silently yields the other id.
         */
        public static final int ALT = 4220;

        public static final int BLOCK = 4221;

        public static final int BOTH = 4222;

        public static final int BOTTOM = 4223;

        public static final int CTRL = 4224;

        public static final int FUNCTION = 4225;

        public static final int LEFT = 4226;

        public static final int META = 4227;

        public static final int NONE = 4228;

        public static final int NORMAL = 4229;

        public static final int RIGHT = 4230;

        public static final int SELECT = 4231;

        public static final int SHIFT = 4232;

        public static final int SYM = 4233;

        public static final int TOP = 4234;

        public static final int TRIANGLE = 4235;

        public static final int about_us_layout = 4236;

        public static final int accelerate = 4237;

        public static final int accelerateDecelerate = 4238;

        public static final int accessibility_action_clickable_span = 4239;

        /**
         * The 32 accessibility_custom_action ids, 4240 to 4271, follow the text of their suffix
         * rather than its number. _1 is 4241, then _10 to _19 take 4242 to 4251, and _2 comes only
         * after them at 4252. So the id for suffix n cannot be computed as 4240 + n; for n = 2
         * that gives 4242, which is _10.
         */
        public static final int accessibility_custom_action_0 = 4240;

        public static final int accessibility_custom_action_1 = 4241;

        public static final int accessibility_custom_action_10 = 4242;

        public static final int accessibility_custom_action_11 = 4243;

        public static final int accessibility_custom_action_12 = 4244;

        public static final int accessibility_custom_action_13 = 4245;

        public static final int accessibility_custom_action_14 = 4246;

        public static final int accessibility_custom_action_15 = 4247;

        public static final int accessibility_custom_action_16 = 4248;

        public static final int accessibility_custom_action_17 = 4249;

        public static final int accessibility_custom_action_18 = 4250;

        public static final int accessibility_custom_action_19 = 4251;

        public static final int accessibility_custom_action_2 = 4252;

        public static final int accessibility_custom_action_20 = 4253;

        public static final int accessibility_custom_action_21 = 4254;

        public static final int accessibility_custom_action_22 = 4255;

        public static final int accessibility_custom_action_23 = 4256;

        public static final int accessibility_custom_action_24 = 4257;

        public static final int accessibility_custom_action_25 = 4258;

        public static final int accessibility_custom_action_26 = 4259;

        public static final int accessibility_custom_action_27 = 4260;

        public static final int accessibility_custom_action_28 = 4261;

        public static final int accessibility_custom_action_29 = 4262;

        public static final int accessibility_custom_action_3 = 4263;

        public static final int accessibility_custom_action_30 = 4264;

        public static final int accessibility_custom_action_31 = 4265;

        public static final int accessibility_custom_action_4 = 4266;

        public static final int accessibility_custom_action_5 = 4267;

        public static final int accessibility_custom_action_6 = 4268;

        public static final int accessibility_custom_action_7 = 4269;

        public static final int accessibility_custom_action_8 = 4270;

        public static final int accessibility_custom_action_9 = 4271;

        /**
         * The action_ names from 4272 to 4289 share one sequence with the differently styled names
         * that follow, such as add_btn at 4292. No gap in the numbers marks where one naming style
         * ends and another begins.
         */
        public static final int action_bar = 4272;

        public static final int action_bar_activity_content = 4273;

        public static final int action_bar_container = 4274;

        public static final int action_bar_root = 4275;

        public static final int action_bar_spinner = 4276;

        public static final int action_bar_subtitle = 4277;

        public static final int action_bar_title = 4278;

        public static final int action_container = 4279;

        public static final int action_context_bar = 4280;

        public static final int action_divider = 4281;

        public static final int action_image = 4282;

        public static final int action_menu_divider = 4283;

        public static final int action_menu_presenter = 4284;

        public static final int action_mode_bar = 4285;

        public static final int action_mode_bar_stub = 4286;

        public static final int action_mode_close_button = 4287;

        public static final int action_text = 4288;

        public static final int actions = 4289;

        public static final int activity_chooser_view_content = 4290;

        public static final int add = 4291;

        /**
         * add_btn 4292, add_ibt 4293, add_iv 4294 and add_tv 4295 differ only in their last
         * segment, and each is a separate id. The same pattern recurs for the cancel, confirm,
         * copy, delete, edit and save names further down.
         */
        public static final int add_btn = 4292;

        public static final int add_ibt = 4293;

        public static final int add_iv = 4294;

        public static final int add_tv = 4295;

        public static final int alertTitle = 4296;

        public static final int all = 4297;

        public static final int all_select_tv = 4298;

        public static final int always = 4299;

        public static final int amount = 4300;

        public static final int animation_layout = 4301;

        public static final int anticipate = 4302;

        public static final int anticipateOvershoot = 4303;

        public static final int app_update_layout = 4304;

        public static final int appbar = 4305;

        public static final int ask_tv = 4306;

        public static final int async = 4307;

        public static final int auto = 4308;

        public static final int auto_color_img = 4309;

        public static final int auto_color_rv = 4310;

        public static final int back_btn = 4311;

        public static final int back_iv = 4312;

        public static final int background = 4313;

        public static final int bankCard = 4314;

        public static final int banner = 4315;

        public static final int bannerArcView = 4316;

        public static final int bannerContainer = 4317;

        public static final int bannerDefaultImage = 4318;

        public static final int bannerTitle = 4319;

        public static final int bannerViewPager = 4320;

        public static final int beginning = 4321;

        public static final int blocking = 4322;

        public static final int bold_cb = 4323;

        public static final int bold_iv = 4324;

        public static final int bold_layout = 4325;

        public static final int bottom = 4326;

        public static final int bottom_imageview_item = 4327;

        public static final int bottom_layout = 4328;

        public static final int bottom_recycleview = 4329;

        public static final int bottom_to_top = 4330;

        public static final int bounce = 4331;

        public static final int bright_decrease_iv = 4332;

        public static final int bright_increase_iv = 4333;

        public static final int bright_layout = 4334;

        public static final int bright_seek_bar = 4335;

        public static final int brightness_tv = 4336;

        /**
         * The bt-prefixed ids, btCopy at 4337 through btToTop at 4342, are separate from copy_iv
         * (4432), delete_iv (4448) and edit_iv (4492), even though the words overlap.
         */
        public static final int btCopy = 4337;

        public static final int btDelete = 4338;

        public static final int btDrag = 4339;

        public static final int btEdit = 4340;

        public static final int btToBottom = 4341;

        public static final int btToTop = 4342;

        public static final int btn_back = 4343;

        public static final int btn_confirm = 4344;

        public static final int btn_folder = 4345;

        public static final int btn_preview = 4346;

        public static final int btn_retry_content = 4347;

        public static final int btn_retry_network = 4348;

        public static final int buttonPanel = 4349;

        public static final int cancel_btn = 4350;

        public static final int cancel_iv = 4351;

        public static final int cancel_tv = 4352;

        public static final int cb = 4353;

        public static final int cb_show = 4354;

        public static final int center = 4355;

        public static final int center_horizontal = 4356;

        public static final int center_vertical = 4357;

        public static final int checkbox = 4358;

        public static final int checked = 4359;

        public static final int choose_all_cb = 4360;

        public static final int choose_cb = 4361;

        public static final int choose_edit_layout = 4362;

        public static final int chronometer = 4363;

        public static final int circle = 4364;

        public static final int circleIndicator = 4365;

        public static final int circle_image = 4366;

        public static final int circle_layout = 4367;

        public static final int circle_square = 4368;

        public static final int clamp = 4369;

        public static final int clip_horizontal = 4370;

        public static final int clip_vertical = 4371;

        public static final int code_line = 4372;

        public static final int code_line2 = 4373;

        public static final int collapseActionView = 4374;

        public static final int color_bar_view = 4375;

        public static final int color_choose_iv = 4376;

        public static final int color_choose_layout = 4377;

        public static final int color_choose_rv = 4378;

        public static final int color_edit_layout = 4379;

        public static final int color_info_tv = 4380;

        public static final int color_iv = 4381;

        public static final int color_orientation_rv = 4382;

        public static final int color_rv = 4383;

        public static final int color_type_rv = 4384;

        public static final int colorful_btn = 4385;

        public static final int colorful_layout = 4386;

        public static final int colorful_rv = 4387;

        public static final int colorful_set_layout = 4388;

        public static final int comPhone = 4389;

        public static final int com_area_code = 4390;

        public static final int com_extension = 4391;

        public static final int com_phone = 4392;

        public static final int com_phone_stub = 4393;

        public static final int common_dialog_alert_title = 4394;

        public static final int common_dialog_btn_bar = 4395;

        public static final int common_dialog_btn_bar_divider = 4396;

        public static final int common_dialog_btn_dismiss = 4397;

        public static final int common_dialog_btn_left = 4398;

        public static final int common_dialog_btn_right = 4399;

        public static final int common_dialog_btn_split_divider = 4400;

        public static final int common_dialog_content_panel = 4401;

        public static final int common_dialog_custom_panel = 4402;

        public static final int common_dialog_icon = 4403;

        public static final int common_dialog_main = 4404;

        public static final int common_dialog_message = 4405;

        public static final int common_dialog_parent_panel = 4406;

        public static final int common_dialog_title_divider = 4407;

        public static final int common_dialog_title_template = 4408;

        public static final int common_dialog_top_panel = 4409;

        public static final int complexType = 4410;

        public static final int confirm_btn = 4411;

        public static final int confirm_iv = 4412;

        public static final int confirm_tv = 4413;

        public static final int connect_layout = 4414;

        public static final int connect_success_img = 4415;

        public static final int connecting_img = 4416;

        public static final int contact_us_btn = 4417;

        public static final int container = 4418;

        public static final int container_layout = 4419;

        public static final int content = 4420;

        public static final int contentPanel = 4421;

        public static final int content_btn = 4422;

        public static final int content_container = 4423;

        public static final int content_err_container = 4424;

        public static final int content_layout = 4425;

        public static final int content_login_container = 4426;

        public static final int content_tv = 4427;

        public static final int content_view = 4428;

        public static final int continue_drive_iv = 4429;

        public static final int control_layout = 4430;

        public static final int coordinator = 4431;

        public static final int copy_iv = 4432;

        public static final int copy_tv = 4433;

        public static final int count_tv = 4434;

        public static final int crop_image_view = 4435;

        public static final int current_language = 4436;

        public static final int current_play_tv = 4437;

        public static final int custom = 4438;

        public static final int customPanel = 4439;

        public static final int custom_color_btn = 4440;

        public static final int custom_color_layout = 4441;

        public static final int decelerate = 4442;

        public static final int decor_content_parent = 4443;

        public static final int decrease_iv = 4444;

        public static final int default_activity_button = 4445;

        public static final int delete_cb = 4446;

        public static final int delete_ibt = 4447;

        public static final int delete_iv = 4448;

        public static final int delete_tv = 4449;

        public static final int design_bottom_sheet = 4450;

        public static final int design_menu_item_action_area = 4451;

        public static final int design_menu_item_action_area_stub = 4452;

        public static final int design_menu_item_text = 4453;

        public static final int design_navigation_view = 4454;

        public static final int details_label = 4455;

        public static final int device_address_tv = 4456;

        public static final int device_ibt = 4457;

        public static final int device_layout = 4458;

        public static final int device_name_tv = 4459;

        public static final int dialog_button = 4460;

        public static final int disableHome = 4461;

        public static final int disconnect_img = 4462;

        public static final int distance_tv = 4463;

        public static final int divider_view = 4464;

        public static final int done_btn = 4465;

        public static final int down = 4466;

        public static final int drag_cb = 4467;

        public static final int drag_layout = 4468;

        public static final int draw_cb = 4469;

        public static final int draw_layout = 4470;

        /**
         * draw_view is 4471, and its six variants follow at 4472 to 4477 in name order: emergency,
         * go_straight, layout, parking, turn_left, turn_right.
         */
        public static final int draw_view = 4471;

        public static final int draw_view_emergency = 4472;

        public static final int draw_view_go_straight = 4473;

        public static final int draw_view_layout = 4474;

        public static final int draw_view_parking = 4475;

        public static final int draw_view_turn_left = 4476;

        public static final int draw_view_turn_right = 4477;

        public static final int drawer_layout = 4478;

        public static final int drive_btn = 4479;

        public static final int drive_control_layout = 4480;

        /**
         * The ten drive_ state ids, 4481 to 4490, come in default and selected pairs, each
         * selected id one above its default: emergency 4481/4482, forward 4483/4484, left
         * 4485/4486, park 4487/4488, right 4489/4490. The iv_edit_ ids at 4570 to 4574 use other
         * words and are unrelated numbers.
         */
        public static final int drive_emergency_default = 4481;

        public static final int drive_emergency_selected = 4482;

        public static final int drive_forward_default = 4483;

        public static final int drive_forward_selected = 4484;

        public static final int drive_left_default = 4485;

        public static final int drive_left_selected = 4486;

        public static final int drive_park_default = 4487;

        public static final int drive_park_selected = 4488;

        public static final int drive_right_default = 4489;

        public static final int drive_right_selected = 4490;

        public static final int edit_ibt = 4491;

        public static final int edit_iv = 4492;

        public static final int edit_layout = 4493;

        public static final int edit_query = 4494;

        public static final int edit_text = 4495;

        public static final int edit_tv = 4496;

        public static final int email_layout = 4497;

        public static final int emoji_gv = 4498;

        public static final int emoji_text_cb = 4499;

        public static final int emoji_text_gv = 4500;

        public static final int emoji_text_tv = 4501;

        public static final int empty_layout = 4502;

        public static final int end = 4503;

        public static final int enterAlways = 4504;

        public static final int enterAlwaysCollapsed = 4505;

        public static final int eraser_cb = 4506;

        public static final int errorView = 4507;

        public static final int exitUntilCollapsed = 4508;

        public static final int exit_btn = 4509;

        public static final int expand_activities_button = 4510;

        public static final int expanded_menu = 4511;

        public static final int fastOutLinearIn = 4512;

        public static final int fastOutSlowIn = 4513;

        public static final int feed_back_tv = 4514;

        public static final int fill = 4515;

        public static final int fill_horizontal = 4516;

        public static final int fill_vertical = 4517;

        public static final int filled = 4518;

        public static final int filter_right_text = 4519;

        public static final int fit_image = 4520;

        public static final int fixed = 4521;

        public static final int fl_folder = 4522;

        public static final int font_cb = 4523;

        public static final int forever = 4524;

        public static final int fragment_container_view_tag = 4525;

        public static final int frame_choose_iv = 4526;

        public static final int frame_choose_layout = 4527;

        public static final int frame_info_tv = 4528;

        public static final int frame_iv = 4529;

        public static final int frame_layout = 4530;

        public static final int frame_mode_rv = 4531;

        public static final int frame_rv = 4532;

        public static final int frame_type_rv = 4533;

        public static final int frame_view = 4534;

        public static final int frame_view_one = 4535;

        public static final int frame_view_two = 4536;

        public static final int free = 4537;

        public static final int ghost_view = 4538;

        public static final int glide_custom_view_target_tag = 4539;

        public static final int graffiti_layout = 4540;

        public static final int group_divider = 4541;

        public static final int hardware_notice_iv = 4542;

        public static final int hardware_update_layout = 4543;

        public static final int help_layout = 4544;

        public static final int hidden_layout = 4545;

        public static final int hide_all_color_iv = 4546;

        public static final int home = 4547;

        public static final int homeAsUp = 4548;

        public static final int horizontal = 4549;

        public static final int icon = 4550;

        public static final int icon_group = 4551;

        public static final int idCard = 4552;

        public static final int id_card_edit_text = 4553;

        public static final int id_card_ib = 4554;

        public static final int id_card_stub = 4555;

        public static final int ifRoom = 4556;

        public static final int image = 4557;

        public static final int import_ibt = 4558;

        public static final int increase_iv = 4559;

        public static final int index_tv = 4560;

        public static final int indicatorInside = 4561;

        public static final int info = 4562;

        public static final int inner_view = 4563;

        public static final int input_et = 4564;

        public static final int input_layout = 4565;

        public static final int italic = 4566;

        public static final int item_touch_helper_previous_elevation = 4567;

        public static final int iv = 4568;

        public static final int iv_camera = 4569;

        public static final int iv_edit_drive_left = 4570;

        public static final int iv_edit_drive_right = 4571;

        public static final int iv_edit_emergency = 4572;

        public static final int iv_edit_go_straight = 4573;

        public static final int iv_edit_parking = 4574;

        public static final int iv_image = 4575;

        public static final int iv_itemimg = 4576;

        public static final int iv_masking = 4577;

        public static final int iv_pager = 4578;

        public static final int iv_select = 4579;

        public static final int iv_selected = 4580;

        public static final int iv_tab_icon = 4581;

        public static final int label = 4582;

        public static final int labeled = 4583;

        public static final int language_layout = 4584;

        public static final int language_tv = 4585;

        public static final int largeLabel = 4586;

        public static final int layout_root = 4587;

        public static final int left = 4588;

        public static final int left_content_layout = 4589;

        public static final int left_layout = 4590;

        public static final int left_to_right = 4591;

        public static final int light_btn = 4592;

        public static final int line = 4593;

        public static final int line1 = 4594;

        public static final int line3 = 4595;

        public static final int linear = 4596;

        public static final int linearOutSlowIn = 4597;

        public static final int listMode = 4598;

        public static final int list_item = 4599;

        public static final int list_play_btn = 4600;

        public static final int ll_tap = 4601;

        public static final int loadingView = 4602;

        public static final int loading_layout = 4603;

        public static final int location = 4604;

        public static final int login = 4605;

        public static final int lv = 4606;

        public static final int masked = 4607;

        public static final int masking = 4608;

        public static final int material_btn = 4609;

        public static final int material_layout = 4610;

        public static final int menu_btn = 4611;

        public static final int menu_group = 4612;

        public static final int message = 4613;

        public static final int micro_phone_btn = 4614;

        public static final int micro_phone_switch = 4615;

        public static final int middle = 4616;

        public static final int mini = 4617;

        public static final int mirror = 4618;

        public static final int mirror_cb = 4619;

        public static final int mirror_layout = 4620;

        public static final int mirror_switch_cb = 4621;

        public static final int mode_choose_iv = 4622;

        public static final int mode_info_tv = 4623;

        public static final int mode_iv = 4624;

        public static final int mode_layout = 4625;

        public static final int mode_left_iv = 4626;

        public static final int mode_right_iv = 4627;

        public static final int mode_rv = 4628;

        public static final int mode_tv = 4629;

        public static final int mtrl_child_content_container = 4630;

        public static final int mtrl_internal_children_alpha_tag = 4631;

        public static final int multiply = 4632;

        public static final int music_btn = 4633;

        public static final int music_list_ibt = 4634;

        public static final int music_name = 4635;

        public static final int music_rhythm_checkbox = 4636;

        public static final int music_setting = 4637;

        public static final int music_setting_dialog_colse_bt = 4638;

        public static final int name_layout = 4639;

        public static final int navigation_header_container = 4640;

        public static final int network_err_container = 4641;

        public static final int never = 4642;

        public static final int next_play_btn = 4643;

        public static final int next_step = 4644;

        public static final int no_data_layout = 4645;

        public static final int no_network_layout = 4646;

        public static final int none = 4647;

        public static final int normal = 4648;

        public static final int normal_edit_text = 4649;

        public static final int normal_stub = 4650;

        public static final int not_show = 4651;

        public static final int not_support_tv = 4652;

        public static final int notification_background = 4653;

        public static final int notification_main_column = 4654;

        public static final int notification_main_column_container = 4655;

        public static final int numIndicator = 4656;

        public static final int numIndicatorInside = 4657;

        public static final int number_layout = 4658;

        public static final int number_tv = 4659;

        /**
         * off (4660) is listed before on (4661) and is the lower of the two. They are adjacent but
         * distinct ids, as are checkbox (4358) and checked (4359) earlier.
         */
        public static final int off = 4660;

        public static final int on = 4661;

        public static final int out_layout = 4662;

        public static final int outer_view = 4663;

        public static final int outline = 4664;

        public static final int overshoot = 4665;

        public static final int parallax = 4666;

        public static final int parentPanel = 4667;

        public static final int parent_matrix = 4668;

        public static final int password = 4669;

        public static final int password_iv = 4670;

        public static final int pause_drive_iv = 4671;

        public static final int phone = 4672;

        public static final int pin = 4673;

        public static final int play_control_layout = 4674;

        public static final int play_last_btn = 4675;

        public static final int play_next_btn = 4676;

        public static final int play_progress_bar = 4677;

        public static final int pre_play_btn = 4678;

        public static final int product_iv = 4679;

        public static final int program_tv = 4680;

        public static final int progressBar = 4681;

        public static final int progress_circular = 4682;

        public static final int progress_container = 4683;

        public static final int progress_horizontal = 4684;

        public static final int progress_layout = 4685;

        public static final int progress_tv = 4686;

        public static final int pull_refresh_layout = 4687;

        public static final int qq_layout = 4688;

        public static final int radio = 4689;

        public static final int random_play_btn = 4690;

        /**
         * The four ratio ids follow the text of their names, not the size of the ratios: 16_9 is
         * 4691, 3_4 is 4692, 4_3 is 4693 and 9_16 is 4694.
         */
        public static final int ratio_16_9 = 4691;

        public static final int ratio_3_4 = 4692;

        public static final int ratio_4_3 = 4693;

        public static final int ratio_9_16 = 4694;

        public static final int reload_tv = 4695;

        public static final int repeat = 4696;

        public static final int retry_image = 4697;

        public static final int retry_tv = 4698;

        public static final int right = 4699;

        public static final int right_icon = 4700;

        public static final int right_side = 4701;

        public static final int right_to_left = 4702;

        public static final int rl_bottom_bar = 4703;

        public static final int rl_top_bar = 4704;

        /**
         * The rotate_ ids run 180 at 4705, 270 at 4706, 360 at 4707 and 90 at 4708, so the angle
         * in a name cannot be turned into its id by arithmetic. rotate_group (4709), rotate_iv,
         * rotate_left, rotate_right and rotate_rv continue the run to 4713.
         */
        public static final int rotate_180_rbtn = 4705;

        public static final int rotate_270_rbtn = 4706;

        public static final int rotate_360_rbtn = 4707;

        public static final int rotate_90_rbtn = 4708;

        public static final int rotate_group = 4709;

        public static final int rotate_iv = 4710;

        public static final int rotate_left = 4711;

        public static final int rotate_right = 4712;

        public static final int rotate_rv = 4713;

        public static final int round_image = 4714;

        public static final int rtv_msg_tip = 4715;

        public static final int rv = 4716;

        public static final int rv_folder = 4717;

        public static final int rv_image = 4718;

        public static final int rv_preview = 4719;

        public static final int save_btn = 4720;

        public static final int save_image_matrix = 4721;

        public static final int save_input_iv = 4722;

        public static final int save_iv = 4723;

        public static final int save_non_transition_alpha = 4724;

        public static final int save_scale_type = 4725;

        public static final int screen = 4726;

        public static final int scroll = 4727;

        public static final int scrollIndicatorDown = 4728;

        public static final int scrollIndicatorUp = 4729;

        public static final int scrollView = 4730;

        public static final int scrollable = 4731;

        public static final int search_badge = 4732;

        public static final int search_bar = 4733;

        public static final int search_btn = 4734;

        public static final int search_button = 4735;

        public static final int search_close_btn = 4736;

        public static final int search_container = 4737;

        public static final int search_content_et = 4738;

        public static final int search_edit_frame = 4739;

        public static final int search_go_btn = 4740;

        public static final int search_mag_icon = 4741;

        public static final int search_plate = 4742;

        public static final int search_src_text = 4743;

        public static final int search_type_btn = 4744;

        public static final int search_voice_btn = 4745;

        public static final int select = 4746;

        /**
         * select_dialog_listview, at 4747, is the last and highest id in this holder.
         */
        public static final int select_dialog_listview = 4747;
    }
    /**
     * Holds 15 ids, 4936 to 4950, one higher per entry. Each constant's value is only its id
     * number, so hide_password_duration holds 4944 and show_password_duration holds 4949, and
     * neither number gives a duration.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 4936;

        public static final int abc_config_activityShortDur = 4937;

        public static final int app_bar_elevation_anim_duration = 4938;

        public static final int bottom_sheet_slide_duration = 4939;

        public static final int cancel_button_image_alpha = 4940;

        public static final int config_tooltipAnimTime = 4941;

        public static final int design_snackbar_text_max_lines = 4942;

        public static final int design_tab_indicator_anim_duration_ms = 4943;

        public static final int hide_password_duration = 4944;

        public static final int mtrl_btn_anim_delay_ms = 4945;

        public static final int mtrl_btn_anim_duration_ms = 4946;

        public static final int mtrl_chip_anim_duration = 4947;

        public static final int mtrl_tab_indicator_anim_duration_ms = 4948;

        public static final int show_password_duration = 4949;

        public static final int status_bar_notification_info_maxnum = 4950;
    }
	/**
	 * Holds ids from 3038 to 3258, written in an order that does not follow the values. The
	 * fastscroll entries at 3174 to 3176 come first, though fastscroll_margin (3175) is written
	 * before fastscroll_default_thickness (3174). The named entries continue to
	 * tooltip_y_offset_touch at 3258, and the dp_y run that follows them (3038 to 3173) lies below
	 * all of them in value.
	 */
	public static final class dimen {
		public static final int fastscroll_margin=3175;
		public static final int fastscroll_default_thickness=3174;
		public static final int fastscroll_minimum_range=3176;
		public static final int highlight_alpha_material_colored=3177;
		public static final int highlight_alpha_material_dark=3178;
		public static final int highlight_alpha_material_light=3179;
		public static final int hint_alpha_material_dark=3180;
		public static final int hint_alpha_material_light=3181;
		public static final int hint_pressed_alpha_material_dark=3182;
		public static final int hint_pressed_alpha_material_light=3183;
		public static final int item_touch_helper_max_drag_scroll_per_frame=3184;
		/**
		 * The two swipe_escape entries are swapped against their values: swipe_escape_velocity is
		 * 3186 and swipe_escape_max_velocity is 3185.
		 */
		public static final int item_touch_helper_swipe_escape_velocity=3186;
		public static final int item_touch_helper_swipe_escape_max_velocity=3185;
		public static final int mtrl_bottomappbar_fabOffsetEndMode=3187;
		public static final int mtrl_bottomappbar_fab_cradle_margin=3188;
		public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=3189;
		public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=3190;
		public static final int mtrl_bottomappbar_height=3191;
		public static final int mtrl_btn_corner_radius=3192;
		public static final int mtrl_btn_dialog_btn_min_width=3193;
		public static final int mtrl_btn_disabled_elevation=3194;
		public static final int mtrl_btn_disabled_z=3195;
		public static final int mtrl_btn_elevation=3196;
		public static final int mtrl_btn_focused_z=3197;
		public static final int mtrl_btn_hovered_z=3198;
		public static final int mtrl_btn_icon_btn_padding_left=3199;
		public static final int mtrl_btn_icon_padding=3200;
		public static final int mtrl_btn_inset=3201;
		public static final int mtrl_btn_letter_spacing=3202;
		public static final int mtrl_btn_padding_bottom=3203;
		public static final int mtrl_btn_padding_left=3204;
		public static final int mtrl_btn_padding_right=3205;
		public static final int mtrl_btn_padding_top=3206;
		public static final int mtrl_btn_pressed_z=3207;
		public static final int mtrl_btn_stroke_size=3208;
		public static final int mtrl_btn_text_btn_icon_padding=3209;
		public static final int mtrl_btn_text_btn_padding_left=3210;
		public static final int mtrl_btn_text_btn_padding_right=3211;
		public static final int mtrl_btn_text_size=3212;
		public static final int mtrl_btn_z=3213;
		public static final int mtrl_card_elevation=3214;
		public static final int mtrl_card_spacing=3215;
		public static final int mtrl_chip_pressed_translation_z=3216;
		public static final int mtrl_chip_text_size=3217;
		public static final int mtrl_fab_elevation=3218;
		public static final int mtrl_fab_translation_z_hovered_focused=3219;
		public static final int mtrl_fab_translation_z_pressed=3220;
		public static final int mtrl_navigation_elevation=3221;
		public static final int mtrl_navigation_item_horizontal_padding=3222;
		public static final int mtrl_navigation_item_icon_padding=3223;
		public static final int mtrl_snackbar_background_corner_radius=3224;
		public static final int mtrl_snackbar_margin=3225;
		public static final int mtrl_textinput_box_bottom_offset=3226;
		public static final int mtrl_textinput_box_corner_radius_medium=3227;
		public static final int mtrl_textinput_box_corner_radius_small=3228;
		public static final int mtrl_textinput_box_label_cutout_padding=3229;
		public static final int mtrl_textinput_box_padding_end=3230;
		public static final int mtrl_textinput_box_stroke_width_default=3231;
		public static final int mtrl_textinput_box_stroke_width_focused=3232;
		public static final int mtrl_textinput_outline_box_expanded_padding=3233;
		public static final int mtrl_toolbar_default_height=3234;
		public static final int notification_action_icon_size=3235;
		public static final int notification_action_text_size=3236;
		public static final int notification_big_circle_margin=3237;
		public static final int notification_content_margin_start=3238;
		public static final int notification_large_icon_height=3239;
		public static final int notification_large_icon_width=3240;
		public static final int notification_main_column_padding_top=3241;
		public static final int notification_media_narrow_margin=3242;
		public static final int notification_right_icon_size=3243;
		public static final int notification_right_side_padding_top=3244;
		public static final int notification_small_icon_background_padding=3245;
		public static final int notification_small_icon_size_as_large=3246;
		public static final int notification_subtext_size=3247;
		public static final int notification_top_pad=3248;
		public static final int notification_top_pad_large_text=3249;
		public static final int tooltip_corner_radius=3251;
		public static final int tooltip_horizontal_padding=3252;
		public static final int tooltip_margin=3253;
		public static final int tooltip_precise_anchor_extra_offset=3254;
		public static final int tooltip_precise_anchor_threshold=3255;
		public static final int tooltip_vertical_padding=3256;
		public static final int tooltip_y_offset_non_touch=3257;
		public static final int tooltip_y_offset_touch=3258;
		/**
		 * The dp_y entries follow the text of their suffix, not its numeric size, so the suffix
		 * cannot be turned into an id by arithmetic. dp_y877 is 3038, dp_y878 is 3039 and dp_y879
		 * is 3040, but the next id, 3041, is dp_y88, and dp_y880 follows only at 3042. The run
		 * ends with dp_y999 at 3173, just below fastscroll_default_thickness at 3174.
		 */
		public static final int dp_y877=3038;
		public static final int dp_y878=3039;
		public static final int dp_y879=3040;
		public static final int dp_y88=3041;
		public static final int dp_y880=3042;
		public static final int dp_y881=3043;
		public static final int dp_y882=3044;
		public static final int dp_y883=3045;
		public static final int dp_y884=3046;
		public static final int dp_y885=3047;
		public static final int dp_y886=3048;
		public static final int dp_y887=3049;
		public static final int dp_y888=3050;
		public static final int dp_y889=3051;
		/**
		 * In the same way, dp_y89 (3052) sits between dp_y889 (3051) and dp_y890 (3053).
		 */
		public static final int dp_y89=3052;
		public static final int dp_y890=3053;
		public static final int dp_y891=3054;
		public static final int dp_y892=3055;
		public static final int dp_y893=3056;
		public static final int dp_y894=3057;
		public static final int dp_y895=3058;
		public static final int dp_y896=3059;
		public static final int dp_y897=3060;
		public static final int dp_y898=3061;
		public static final int dp_y899=3062;
		/**
		 * dp_y9 (3063) falls after dp_y899 (3062) and before dp_y90 (3064), because a single-digit
		 * suffix is placed by its text rather than ahead of the longer ones.
		 */
		public static final int dp_y9=3063;
		public static final int dp_y90=3064;
		public static final int dp_y900=3065;
		public static final int dp_y901=3066;
		public static final int dp_y902=3067;
		public static final int dp_y903=3068;
		public static final int dp_y904=3069;
		public static final int dp_y905=3070;
		public static final int dp_y906=3071;
		public static final int dp_y907=3072;
		public static final int dp_y908=3073;
		public static final int dp_y909=3074;
		public static final int dp_y91=3075;
		public static final int dp_y910=3076;
		public static final int dp_y911=3077;
		public static final int dp_y912=3078;
		public static final int dp_y913=3079;
		public static final int dp_y914=3080;
		public static final int dp_y915=3081;
		public static final int dp_y916=3082;
		public static final int dp_y917=3083;
		public static final int dp_y918=3084;
		public static final int dp_y919=3085;
		public static final int dp_y92=3086;
		public static final int dp_y920=3087;
		public static final int dp_y921=3088;
		public static final int dp_y922=3089;
		public static final int dp_y923=3090;
		public static final int dp_y924=3091;
		public static final int dp_y925=3092;
		public static final int dp_y926=3093;
		public static final int dp_y927=3094;
		public static final int dp_y928=3095;
		public static final int dp_y929=3096;
		public static final int dp_y93=3097;
		public static final int dp_y930=3098;
		public static final int dp_y931=3099;
		public static final int dp_y932=3100;
		public static final int dp_y933=3101;
		public static final int dp_y934=3102;
		public static final int dp_y935=3103;
		public static final int dp_y936=3104;
		public static final int dp_y937=3105;
		public static final int dp_y938=3106;
		public static final int dp_y939=3107;
		public static final int dp_y94=3108;
		public static final int dp_y940=3109;
		public static final int dp_y941=3110;
		public static final int dp_y942=3111;
		public static final int dp_y943=3112;
		public static final int dp_y944=3113;
		public static final int dp_y945=3114;
		public static final int dp_y946=3115;
		public static final int dp_y947=3116;
		public static final int dp_y948=3117;
		public static final int dp_y949=3118;
		public static final int dp_y95=3119;
		public static final int dp_y950=3120;
		public static final int dp_y951=3121;
		public static final int dp_y952=3122;
		public static final int dp_y953=3123;
		public static final int dp_y954=3124;
		public static final int dp_y955=3125;
		public static final int dp_y956=3126;
		public static final int dp_y957=3127;
		public static final int dp_y958=3128;
		public static final int dp_y959=3129;
		public static final int dp_y96=3130;
		public static final int dp_y960=3131;
		public static final int dp_y961=3132;
		public static final int dp_y962=3133;
		public static final int dp_y963=3134;
		public static final int dp_y964=3135;
		public static final int dp_y965=3136;
		public static final int dp_y966=3137;
		public static final int dp_y967=3138;
		public static final int dp_y968=3139;
		public static final int dp_y969=3140;
		public static final int dp_y97=3141;
		public static final int dp_y970=3142;
		public static final int dp_y971=3143;
		public static final int dp_y972=3144;
		public static final int dp_y973=3145;
		public static final int dp_y974=3146;
		public static final int dp_y975=3147;
		public static final int dp_y976=3148;
		public static final int dp_y977=3149;
		public static final int dp_y978=3150;
		public static final int dp_y979=3151;
		public static final int dp_y98=3152;
		public static final int dp_y980=3153;
		public static final int dp_y981=3154;
		public static final int dp_y982=3155;
		public static final int dp_y983=3156;
		public static final int dp_y984=3157;
		public static final int dp_y985=3158;
		public static final int dp_y986=3159;
		public static final int dp_y987=3160;
		public static final int dp_y988=3161;
		public static final int dp_y989=3162;
		/**
		 * dp_y99 (3163) sits between dp_y989 (3162) and dp_y990 (3164); it is the last two-digit
		 * suffix in the run.
		 */
		public static final int dp_y99=3163;
		public static final int dp_y990=3164;
		public static final int dp_y991=3165;
		public static final int dp_y992=3166;
		public static final int dp_y993=3167;
		public static final int dp_y994=3168;
		public static final int dp_y995=3169;
		public static final int dp_y996=3170;
		public static final int dp_y997=3171;
		public static final int dp_y998=3172;
		public static final int dp_y999=3173;
		/**
		 * sp_13 is written last but falls numerically between notification_top_pad_large_text
		 * (3249) and tooltip_corner_radius (3251).
		 */
		public static final int sp_13=3250;
	}
	/**
	 * Holds 248 ids within 785 to 1032. Each value is an id number, not the hex characters in its
	 * name: color_ffffff holds 926. The first stretch, up to windowBackground at 1032, is listed
	 * by name. The entries after it are appended in no value order, so a search by number has to
	 * scan the whole holder.
	 */
	public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark=785;
		public static final int abc_background_cache_hint_selector_material_light=786;
		public static final int abc_btn_colored_borderless_text_material=787;
		public static final int abc_btn_colored_text_material=788;
		public static final int abc_color_highlight_material=789;
		public static final int abc_decor_view_status_guard=790;
		public static final int abc_decor_view_status_guard_light=791;
		public static final int abc_hint_foreground_material_dark=792;
		public static final int abc_hint_foreground_material_light=793;
		public static final int abc_primary_text_disable_only_material_dark=794;
		public static final int abc_primary_text_disable_only_material_light=795;
		public static final int abc_primary_text_material_dark=796;
		public static final int abc_primary_text_material_light=797;
		public static final int abc_search_url_text=798;
		public static final int abc_search_url_text_normal=799;
		public static final int abc_search_url_text_pressed=800;
		public static final int abc_search_url_text_selected=801;
		public static final int abc_secondary_text_material_dark=802;
		public static final int abc_secondary_text_material_light=803;
		public static final int abc_tint_btn_checkable=804;
		public static final int abc_tint_default=805;
		public static final int abc_tint_edittext=806;
		public static final int abc_tint_seek_thumb=807;
		public static final int abc_tint_spinner=808;
		public static final int abc_tint_switch_track=809;
		public static final int accent_material_dark=810;
		public static final int accent_material_light=811;
		public static final int androidx_core_ripple_material_light=812;
		public static final int androidx_core_secondary_text_default_material_light=813;
		public static final int background_floating_material_dark=814;
		public static final int background_floating_material_light=815;
		public static final int background_material_dark=816;
		public static final int background_material_light=817;
		public static final int base_text_color_base_hint=818;
		/**
		 * blue, at 819, and the three blue_ entries at 820 to 822 form their own run. blue_33a3ff
		 * (821) and color_33a3ff (865) end in the same six characters but are two distinct ids.
		 */
		public static final int blue_3300c9ff=820;
		public static final int blue_33a3ff=821;
		public static final int blue_78d2f6=822;
		public static final int bright_foreground_disabled_material_dark=823;
		public static final int bright_foreground_disabled_material_light=824;
		public static final int bright_foreground_inverse_material_dark=825;
		public static final int bright_foreground_inverse_material_light=826;
		public static final int bright_foreground_material_dark=827;
		public static final int bright_foreground_material_light=828;
		public static final int button_material_dark=829;
		public static final int button_material_light=830;
		public static final int cardview_dark_background=831;
		public static final int cardview_light_background=832;
		public static final int cardview_shadow_end_color=833;
		public static final int cardview_shadow_start_color=834;
		/**
		 * colorAccent, colorPrimary and colorPrimaryDark take 835 to 837, just below color_000000
		 * at 838, which is written much later in this holder.
		 */
		public static final int colorAccent=835;
		public static final int colorPrimary=836;
		public static final int colorPrimaryDark=837;
		public static final int color_0000ff=839;
		public static final int color_00ff00=841;
		public static final int color_00ffff=842;
		public static final int color_050505=843;
		public static final int color_121316=845;
		public static final int color_19ffffff=848;
		public static final int color_202020=849;
		public static final int color_202b92ec=850;
		public static final int color_20ffffff=851;
		public static final int color_212121=852;
		public static final int color_22000000=853;
		/**
		 * color_2b92ec (856) and color_2b93ec (857) differ by one character in their names and by
		 * one in value. color_202b92ec (850) carries the same six characters after an extra
		 * prefix, so a one-character slip compiles and reads a neighbouring id.
		 */
		public static final int color_2b92ec=856;
		public static final int color_2e70d9=860;
		public static final int color_332b6c=863;
		public static final int color_333333=864;
		public static final int color_33a3ff=865;
		public static final int color_4c000000=870;
		public static final int color_50ffffff=872;
		public static final int color_66000000=873;
		public static final int color_797979=875;
		public static final int color_828282=880;
		public static final int color_8d8d8d=881;
		public static final int color_92000000=882;
		public static final int color_FFD700=885;
		public static final int color_btn_border=889;
		public static final int color_btn_normal=890;
		public static final int color_btn_pressed=891;
		public static final int color_btn_text=892;
		public static final int color_cccccc=895;
		public static final int color_control_bg=896;
		public static final int color_dcdcdc=898;
		public static final int color_dialog_btn=900;
		public static final int color_dialog_split=901;
		public static final int color_dialog_text=902;
		public static final int color_e6e6e6=904;
		public static final int color_edit_text_bg=905;
		public static final int color_emotion_list=906;
		public static final int color_f5fbff=910;
		public static final int color_fafafa=912;
		/**
		 * color_ff0000 (914) and color_ffff0000 (925) are different ids, even though the longer
		 * name only adds two characters in front. The same holds for color_151515 (847) and
		 * color_ff151515 (916), color_2e2b2b (858) and color_ff2e2b2b (918), color_303137 (862)
		 * and color_ff303137 (919), and color_c9c9c9 (894) and color_ffc9c9c9 (923).
		 */
		public static final int color_ff0000=914;
		public static final int color_ff151515=916;
		public static final int color_ff1d1e25=917;
		public static final int color_ff2e2b2b=918;
		public static final int color_ff303137=919;
		public static final int color_msg_list_bg=927;
		public static final int color_msg_text=928;
		public static final int color_top_bg_blue=929;
		public static final int color_top_bg_login=930;
		public static final int color_top_bg_register=931;
		public static final int color_top_bg_white=932;
		public static final int color_transparent=933;
		/**
		 * Three similar-looking names carry three distinct ids: color_white here at 934, white at
		 * 1031 and color_ffffff at 926 further down.
		 */
		public static final int color_white=934;
		public static final int dark_gray=935;
		public static final int design_bottom_navigation_shadow_color=936;
		public static final int design_default_color_primary=937;
		public static final int design_default_color_primary_dark=938;
		public static final int design_error=939;
		public static final int design_fab_shadow_end_color=940;
		public static final int design_fab_shadow_mid_color=941;
		public static final int design_fab_shadow_start_color=942;
		public static final int design_fab_stroke_end_inner_color=943;
		public static final int design_fab_stroke_end_outer_color=944;
		public static final int design_fab_stroke_top_inner_color=945;
		public static final int design_fab_stroke_top_outer_color=946;
		public static final int design_snackbar_background_color=947;
		public static final int design_tint_password_toggle=948;
		public static final int dim_foreground_disabled_material_dark=949;
		public static final int dim_foreground_disabled_material_light=950;
		public static final int dim_foreground_material_dark=951;
		public static final int dim_foreground_material_light=952;
		public static final int error_color_material_dark=953;
		public static final int error_color_material_light=954;
		public static final int foreground_material_dark=955;
		public static final int foreground_material_light=956;
		public static final int highlighted_text_material_dark=959;
		public static final int highlighted_text_material_light=960;
		public static final int kprogresshud_default_color=961;
		public static final int kprogresshud_grey_color=962;
		public static final int material_blue_grey_800=965;
		public static final int material_blue_grey_900=966;
		public static final int material_blue_grey_950=967;
		public static final int material_deep_teal_200=968;
		public static final int material_deep_teal_500=969;
		public static final int material_grey_100=970;
		public static final int material_grey_300=971;
		public static final int material_grey_50=972;
		public static final int material_grey_600=973;
		public static final int material_grey_800=974;
		public static final int material_grey_850=975;
		public static final int material_grey_900=976;
		public static final int mtrl_bottom_nav_colored_item_tint=977;
		public static final int mtrl_bottom_nav_item_tint=978;
		public static final int mtrl_btn_bg_color_disabled=979;
		public static final int mtrl_btn_bg_color_selector=980;
		public static final int mtrl_btn_ripple_color=981;
		public static final int mtrl_btn_stroke_color_selector=982;
		public static final int mtrl_btn_text_btn_ripple_color=983;
		public static final int mtrl_btn_text_color_disabled=984;
		public static final int mtrl_btn_text_color_selector=985;
		public static final int mtrl_btn_transparent_bg_color=986;
		public static final int mtrl_chip_background_color=987;
		public static final int mtrl_chip_close_icon_tint=988;
		public static final int mtrl_chip_ripple_color=989;
		public static final int mtrl_chip_text_color=990;
		public static final int mtrl_fab_ripple_color=991;
		public static final int mtrl_scrim_color=992;
		public static final int mtrl_tabs_colored_ripple_color=993;
		public static final int mtrl_tabs_icon_color_selector=994;
		public static final int mtrl_tabs_icon_color_selector_colored=995;
		public static final int mtrl_tabs_legacy_text_color_selector=996;
		public static final int mtrl_tabs_ripple_color=997;
		public static final int mtrl_text_btn_text_color_selector=998;
		public static final int mtrl_textinput_default_box_stroke_color=999;
		public static final int mtrl_textinput_disabled_color=1000;
		public static final int mtrl_textinput_filled_box_default_background_color=1001;
		public static final int mtrl_textinput_hovered_box_stroke_color=1002;
		public static final int notification_action_color_filter=1003;
		public static final int notification_icon_bg_color=1004;
		public static final int overlay=1005;
		public static final int pressed=1006;
		public static final int primary_dark_material_dark=1007;
		public static final int primary_dark_material_light=1008;
		public static final int primary_material_dark=1009;
		public static final int primary_material_light=1010;
		public static final int primary_text_default_material_dark=1011;
		public static final int primary_text_default_material_light=1012;
		public static final int primary_text_disabled_material_dark=1013;
		public static final int primary_text_disabled_material_light=1014;
		public static final int ripple_material_dark=1016;
		public static final int ripple_material_light=1017;
		public static final int secondary_text_default_material_dark=1018;
		public static final int secondary_text_default_material_light=1019;
		public static final int secondary_text_disabled_material_dark=1020;
		public static final int secondary_text_disabled_material_light=1021;
		public static final int switch_thumb_disabled_material_dark=1022;
		public static final int switch_thumb_disabled_material_light=1023;
		public static final int switch_thumb_material_dark=1024;
		public static final int switch_thumb_material_light=1025;
		public static final int switch_thumb_normal_material_dark=1026;
		public static final int switch_thumb_normal_material_light=1027;
		public static final int text_color_gray_selector=1028;
		public static final int tooltip_background_dark=1029;
		public static final int tooltip_background_light=1030;
		public static final int white=1031;
		public static final int windowBackground=1032;
		/**
		 * From main_menu_selected_color at 963 onward, entries are in neither name nor value
		 * order. 963 and 964 are followed by 846, 819, 1015 and so on, numbers that fill the gaps
		 * left in the sorted list above.
		 */
		public static final int main_menu_selected_color=963;
		public static final int main_menu_un_selected_color=964;
		public static final int color_12131e=846;
		/**
		 * blue, at 819, is the lowest of the blue-named ids, yet it is declared after the blue_
		 * entries (820 to 822) that follow it numerically.
		 */
		public static final int blue=819;
		public static final int red_f3323b=1015;
		public static final int color_bb000000=887;
		public static final int color_999999=884;
		public static final int color_ffffff=926;
		public static final int color_a0a0a0=886;
		public static final int color_ffff00=924;
		public static final int color_000000=838;
		public static final int color_f9f9f9=911;
		public static final int color_ffc9c9c9=923;
		public static final int color_808080=879;
		/**
		 * #4f4f4f
		 */
		public static final int color_4f4f4f=871;
		public static final int color_151515=847;
		/**
		 * #929292
		 */
		public static final int color_929292=883;
		/**
		 * #3d3d3d
		 */
		public static final int color_3d3d3d=869;
		/**
		 * #e0e0e0
		 */
		public static final int color_e0e0e0=903;
		/**
		 * #c9c9c9
		 */
		public static final int color_c9c9c9=894;
		/**
		 * #666666
		 */
		public static final int color_666666=874;
		public static final int color_292929=855;
		public static final int color_2f2e2e=861;
		/**
		 * #2e2b2b
		 */
		public static final int color_2e2b2b=858;
		/**
		 * #2b93ec
		 */
		public static final int color_2b93ec=857;
		/**
		 * #f5f5f5
		 */
		public static final int color_f5f5f5=908;
		public static final int color_232323=854;
		public static final int color_2e2d2d=859;
		public static final int color_363636=866;
		/**
		 * #c4d2d6
		 */
		public static final int color_c4d2d6=893;
		/**
		 * #dfdfdf
		 */
		public static final int color_dfdfdf=899;
		/**
		 * #ff6c6c6c
		 */
		public static final int color_ff6c6c6c=922;
		/**
		 * ff3d71f3
		 */
		public static final int color_ff3d71f3=920;
		/**
		 * #ff414141
		 */
		public static final int color_ff414141=921;
		public static final int color_107bcaff=844;
		public static final int color_fc01c3=913;
		public static final int color_364866=867;
		public static final int color_f5f8ff=909;
		public static final int color_7a6bea=877;
		public static final int color_7d6cf9=878;
		public static final int color_7a6aee=876;
		public static final int color_3a3a3a=868;
		/**
		 * #00B9FF
		 */
		public static final int color_00B9FF=840;
		public static final int color_303137=862;
		/**
		 * grey_cbd2d9 (958), gray_light (957) and dark_gray (935) spell the word two ways, and
		 * each spelling is its own identifier.
		 */
		public static final int grey_cbd2d9=958;
		public static final int color_ffff0000=925;
		public static final int color_ff00ff=915;
		public static final int color_f2f2f2=907;
		public static final int color_bdbdbd=888;
		public static final int color_d9d9d9=897;
		/**
		 * gray_light closes the holder, though its value, 957, lies in the middle of the range.
		 */
		public static final int gray_light=957;
	}
    /**
     * Holds 26 ids, 47 to 72, one higher per line and continuing directly from anim's top value of
     * 46. As in the other holders, each member is an id number, not the array contents.
     */
    public static final class array {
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
        /**
         * help_content (58), help_content_32 (59), help_titles (60) and help_titles_32 (61) are
         * four separate ids, interleaved by name.
         */
        public static final int help_content = 58;
        public static final int help_content_32 = 59;
        public static final int help_titles = 60;
        public static final int help_titles_32 = 61;
        public static final int language_array = 62;
        public static final int material_title = 63;
        public static final int mode_32_string = 64;
        public static final int mode_string = 65;
        /**
         * mode_title_string (66), mode_title_string_for16192 (67) and mode_title_string_for536
         * (68) are three distinct ids in name order, following mode_32_string (64) and mode_string
         * (65).
         */
        public static final int mode_title_string = 66;
        public static final int mode_title_string_for16192 = 67;
        public static final int mode_title_string_for536 = 68;
        public static final int pattern_title = 69;
        public static final int rhythm_mode_one_title = 70;
        public static final int rhythm_mode_two_title = 71;
        public static final int rotate_angle = 72;
    }
    /**
     * Holds 46 ids, 1 to 46, one higher per line; these are the lowest numbers in the outer class.
     */
    public static final class anim {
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
        /**
         * anim_bottom_in through anim_top_out take 13 to 20 in in/out pairs, each out id one above
         * its in id. They differ from push_bottom_in and push_bottom_out (41, 42) and from the
         * slide_ ids (43 to 46).
         */
        public static final int anim_bottom_in = 13;
        public static final int anim_bottom_out = 14;
        public static final int anim_left_in = 15;
        public static final int anim_left_out = 16;
        public static final int anim_right_in = 17;
        public static final int anim_right_out = 18;
        public static final int anim_top_in = 19;
        public static final int anim_top_out = 20;
        /**
         * The twelve btn_ animation ids run from 21 to 32, with the checkbox ones first (21 to 26)
         * and the radio ones after (27 to 32).
         */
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
    /**
     * Holds 198 ids, 584 to 781, one higher per line. Names here carry no group prefix, so one
     * attr can match several styleable members: tl_textsize (748) corresponds by name to
     * SegmentTabLayout_tl_textsize (7115) and SlidingTabLayout_tl_textsize (7137). Matching names
     * differ by no fixed amount, so convert between the holders by name, not by offset.
     */
    public static final class attr {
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
        /**
         * testHeight (651) matches progress_testHeight (7318) by suffix, but it sits among the
         * text-prefixed names, far from unFinishColor and unFinishHeight at 763 and 764.
         */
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
        /**
         * The tl_ entries run from 716 to 751. tl_iconGravity, tl_iconHeight, tl_iconMargin,
         * tl_iconVisible and tl_iconWidth (722 to 726) have no counterpart in either tab group of
         * the styleable holder, and the bar entries (716 to 718) match only SegmentTabLayout.
         */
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
        /**
         * type (762) and SearchBar_type (7074) share only the suffix, not the value.
         */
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
         * windowNoTitle, at 781, is the last and highest attr id; the color holder's numbers start
         * just above, at 785.
         */
        public static final int windowNoTitle = 781;
    }
}
