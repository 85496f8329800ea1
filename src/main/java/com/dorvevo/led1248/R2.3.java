package com.dorvevo.led1248;

/**
 * Holds named int ids grouped by kind in nested classes. Every field is a static final int set
 * from a literal, so it is a compile-time constant that Java copies into each class that reads it.
 * Changing a number here has no effect on classes already compiled against the old value until
 * they are rebuilt.
 */
public final class R2 {

	/**
	 * Dimension ids, all in the range 3038 to 3258 as declared. That range does not overlap the
	 * color ids below (785 to 1032), so a dimension id and a color id never share a number here.
	 * They are still both plain ints, so the compiler will not stop a dimension id being passed
	 * where a color id is expected.
	 */
	public static final class dimen {
		/**
		 * Within this class the numbers follow the names in string order, not declaration order.
		 * fastscroll_default_thickness is declared second but holds 3174, one below
		 * fastscroll_margin at 3175, because "d" sorts before "m". A new entry has to take the
		 * number its name sorts into, not the next free number.
		 */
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
		 * Same rule. swipe_escape_velocity is declared before swipe_escape_max_velocity but holds
		 * the higher id (3186 against 3185), because "max" sorts before "velocity".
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
		 * The dp_y series runs 3038 to 3173 in character order of the full name, not numeric order
		 * of the suffix. Names with shorter suffixes fall between longer ones that share their
		 * leading digits.
		 */
		public static final int dp_y877=3038;
		public static final int dp_y878=3039;
		public static final int dp_y879=3040;
		/**
		 * Worked case of the rule above: dp_y88 is 3041, between dp_y879 (3040) and dp_y880
		 * (3042). A suffix of 88 does not place it after dp_y877.
		 */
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
		 * dp_y9 sits at 3063, after dp_y899 (3062) and before dp_y90 (3064). The string "dp_y9"
		 * sorts after "dp_y899" and before "dp_y90".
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
		 * sp_13 is declared last but holds 3250. That fills the gap between
		 * notification_top_pad_large_text (3249) and tooltip_corner_radius (3251), because "sp"
		 * sorts after "notification" and before "tooltip".
		 */
		public static final int sp_13=3250;
	}

	/**
	 * Color ids, 785 to 1032 as declared. Each value is an id, not the color itself. color_ffffff
	 * holds 926, not 0xFFFFFF, so the hex in a name cannot be used as an ARGB value. Numbers
	 * follow the names in string order, the same as in dimen.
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
		 * base_text_color_base_hint is 818 and this entry is 820. The 819 between them belongs to
		 * blue, declared further down, because "blue" sorts before "blue_3300c9ff".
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
		public static final int colorAccent=835;
		public static final int colorPrimary=836;
		public static final int colorPrimaryDark=837;
		/**
		 * color_000000, declared much later, holds 838, just below this entry. "000000" sorts
		 * before "0000ff".
		 */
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
		/**
		 * The ordering is by character code, so uppercase letters sort before lowercase ones.
		 * color_FFD700 is 885, after color_999999 (884) and before color_a0a0a0 (886), since "F"
		 * falls between "9" and "a".
		 */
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
		 * color_ff0000 and color_ffff0000 (925) are separate entries with separate ids even though
		 * the names spell the same red, with and without an alpha prefix. Code must name the one
		 * it means.
		 */
		public static final int color_ff0000=914;
		/**
		 * Likewise color_ff2e2b2b (918) and color_2e2b2b (858) are distinct ids. The leading "ff"
		 * in the name moves the entry into the "f" range of numbers.
		 */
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
		 * Declared after windowBackground, but 963 and 964 place these two between
		 * kprogresshud_grey_color (962) and material_blue_grey_800 (965). "main" sorts before
		 * "material". Declaration order in this class carries no meaning; only the numbers matter.
		 */
		public static final int main_menu_selected_color=963;
		public static final int main_menu_un_selected_color=964;
		public static final int color_12131e=846;
		/**
		 * 819 sits between base_text_color_base_hint (818) and blue_3300c9ff (820). A name that is
		 * a prefix of another sorts first.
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
		/**
		 * Declared between entries in the 870s, this holds 847, between color_12131e (846) and
		 * color_19ffffff (848).
		 */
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
		/**
		 * color_107bcaff holds 844, between color_050505 (843) and color_121316 (845). The
		 * eight-digit name does not move it out of character order.
		 */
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
		/**
		 * color_303137 (862) and color_ff303137 (919) are separate ids for names that differ only
		 * by a leading "ff".
		 */
		public static final int color_303137=862;
		public static final int grey_cbd2d9=958;
		public static final int color_ffff0000=925;
		public static final int color_ff00ff=915;
		public static final int color_f2f2f2=907;
		public static final int color_bdbdbd=888;
		public static final int color_d9d9d9=897;
		/**
		 * gray_light holds 957 and grey_cbd2d9 holds 958, one apart. "gray" sorts before "grey".
		 * Both come after foreground_material_light (956) and before
		 * highlighted_text_material_dark (959).
		 */
		public static final int gray_light=957;
	}
}
