package com.dorvevo.led1248;

/**
 * Every field below is a static final int set from a literal, so the Java compiler copies the
 * number into each class that reads it. Changing a value here does not reach callers that are
 * already compiled until they are rebuilt as well. Because these are constant expressions they can
 * serve as switch case labels, and two fields with the same value in one switch would not compile.
 */
public final class R2 {
    /**
     * Values in this class rise by exactly one from 4220 to 4747, with no gaps and no repeats, in
     * the order the names are listed. Names are ordered as text by character code, so all
     * upper-case names (ALT to TRIANGLE) come before the lower-case ones. Inserting a name between
     * two others while keeping the run contiguous would shift every later value by one, and stale
     * callers would then read the wrong number.
     */
    public static final class id {
        /**
         * ALT holds the lowest value, 4220, because upper-case letters have smaller character
         * codes than lower-case ones and so sort first.
         */
        public static final int ALT = 4220;

        public static final int BLOCK = 4221;

        public static final int BOTH = 4222;

        public static final int BOTTOM = 4223;

        public static final int CTRL = 4224;

        public static final int FUNCTION = 4225;

        public static final int LEFT = 4226;

        public static final int META = 4227;

        /**
         * NONE (4228) and none (4647) are separate fields because Java names are case-sensitive.
         * The same holds for NORMAL and normal (4229 and 4648), LEFT and left (4226 and 4588),
         * RIGHT and right (4230 and 4699), BOTTOM and bottom (4223 and 4326), and SELECT and
         * select (4231 and 4746). Using the wrong case still compiles but gives a different
         * number.
         */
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

        public static final int accessibility_custom_action_0 = 4240;

        public static final int accessibility_custom_action_1 = 4241;

        /**
         * accessibility_custom_action_10 (4242) follows _1 (4241), and _2 only gets 4252, right
         * after _19 at 4251, because digits in the names are compared as characters. The number at
         * the end of a name can't be added to a base like 4240 to find its field.
         */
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
         * ratio_16_9 (4691) comes before ratio_3_4 (4692) only because of text order. The
         * proportions named here do not show up in the values, so no ratio can be worked out from
         * the number.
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
         * rotate_180_rbtn (4705) comes before rotate_90_rbtn (4708) by text order. The angle
         * appears only in the name and never in the value.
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
         * This is the highest value in the class. A field appended after it would take 4748 to
         * keep the step of one, which stays below the 4936 where the next class starts.
         */
        public static final int select_dialog_listview = 4747;
    }

    /**
     * Values here rise by one from 4936 to 4950 in name order. They start well above the last
     * value in id (4747), so no number is shared between the two nested classes, and a switch
     * mixing fields of both cannot get duplicate labels.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 4936;

        public static final int abc_config_activityShortDur = 4937;

        public static final int app_bar_elevation_anim_duration = 4938;

        public static final int bottom_sheet_slide_duration = 4939;

        public static final int cancel_button_image_alpha = 4940;

        public static final int config_tooltipAnimTime = 4941;

        public static final int design_snackbar_text_max_lines = 4942;

        /**
         * Despite the _ms suffix, 4943 is just the number after 4942. It is this field's place in
         * the run, not a time, so using it as milliseconds would mean about five seconds, whatever
         * the name suggests.
         */
        public static final int design_tab_indicator_anim_duration_ms = 4943;

        public static final int hide_password_duration = 4944;

        public static final int mtrl_btn_anim_delay_ms = 4945;

        public static final int mtrl_btn_anim_duration_ms = 4946;

        public static final int mtrl_chip_anim_duration = 4947;

        public static final int mtrl_tab_indicator_anim_duration_ms = 4948;

        public static final int show_password_duration = 4949;

        /**
         * At 4950 this is the last field in the run. The value does not act as a maximum or a
         * count, even though the name ends in maxnum.
         */
        public static final int status_bar_notification_info_maxnum = 4950;
    }
}
