package com.velnovex.xiangji;

public final class R {
  public static final class anim {
    public static final int bottom_in = 0x7f02000c;

    public static final int bottom_out = 0x7f02000d;

    public static final int bottom_silent = 0x7f02000e;

    public static final int popup_anim_enter = 0x7f020033;

    public static final int popup_anim_exit = 0x7f020034;

    public static final int popup_bottom_in = 0x7f020035;

    public static final int popup_bottom_out = 0x7f020036;

    public static final int popup_top_in = 0x7f020037;

    public static final int popup_top_out = 0x7f020038;

    private anim() {}
  }

  public static final class attr {
    public static final int border_color = 0x7f010072;

    public static final int border_width = 0x7f010073;

    public static final int bounceDelay = 0x7f010079;

    public static final int corner_radius = 0x7f01015a;

    public static final int damping = 0x7f01016e;

    public static final int disableBounce = 0x7f010180;

    public static final int first_ratio_height = 0x7f0101d4;

    public static final int first_ratio_width = 0x7f0101d5;

    public static final int incrementalDamping = 0x7f010222;

    public static final int is_circle = 0x7f01022f;

    public static final int is_oval = 0x7f010230;

    public static final int is_touch_select_mode_enabled = 0x7f010231;

    public static final int left_bottom_radius = 0x7f01029e;

    public static final int left_top_radius = 0x7f01029f;

    public static final int max_height = 0x7f0102dc;

    public static final int max_height_ratio = 0x7f0102dd;

    public static final int max_width = 0x7f0102de;

    public static final int max_width_ratio = 0x7f0102df;

    public static final int nestedScrollingEnabled = 0x7f010324;

    public static final int radius = 0x7f010473;

    public static final int right_bottom_radius = 0x7f010482;

    public static final int right_top_radius = 0x7f010483;

    public static final int scrollOrientation = 0x7f01049b;

    public static final int selected_border_color = 0x7f0104b7;

    public static final int selected_border_width = 0x7f0104b8;

    public static final int selected_mask_color = 0x7f0104b9;

    public static final int triggerOverScrollThreshold = 0x7f0105ce;

    private attr() {}
  }

  public static final class color {
    public static final int bg_color = 0x7f050028;

    public static final int black = 0x7f050029;

    public static final int color_000000_30 = 0x7f050041;

    public static final int color_000000_60 = 0x7f050042;

    public static final int color_000000_70 = 0x7f050043;

    public static final int color_0A62D0 = 0x7f050044;

    public static final int color_1D1E22 = 0x7f050045;

    public static final int color_285185 = 0x7f050046;

    public static final int color_333333 = 0x7f050047;

    public static final int color_46bb36 = 0x7f050048;

    public static final int color_666666 = 0x7f050049;

    public static final int color_858585 = 0x7f05004a;

    public static final int color_8CA9D3 = 0x7f05004b;

    public static final int color_929292 = 0x7f05004c;

    public static final int color_999999 = 0x7f05004d;

    public static final int color_999999_30 = 0x7f05004e;

    public static final int color_9B9B9B = 0x7f05004f;

    public static final int color_B5BFCD = 0x7f050050;

    public static final int color_CCCCCC = 0x7f050051;

    public static final int color_D3D3D3 = 0x7f050052;

    public static final int color_E59560 = 0x7f050053;

    public static final int color_EBC999 = 0x7f050054;

    public static final int color_EBEBEB = 0x7f050055;

    public static final int color_F5B617 = 0x7f050056;

    public static final int color_FCA3B9 = 0x7f050057;

    public static final int color_FDC032 = 0x7f050058;

    public static final int color_FF4C47 = 0x7f050059;

    public static final int color_FFFFFF_60 = 0x7f05005a;

    public static final int color_ff4c47_50 = 0x7f05005b;

    public static final int home_bg_color = 0x7f05008e;

    public static final int main_color = 0x7f05008f;

    public static final int main_color_30 = 0x7f050090;

    public static final int nav_color = 0x7f0500e6;

    public static final int sel_color_333333 = 0x7f05015c;

    public static final int sel_color_999999 = 0x7f05015d;

    public static final int sel_color_white = 0x7f05015e;

    public static final int sel_main = 0x7f05015f;

    public static final int white = 0x7f050187;

    private color() {}
  }

  public static final class dimen {
    public static final int design_fab_image_size = 0x7f060075;

    public static final int design_fab_size_normal = 0x7f060077;

    private dimen() {}
  }

  public static final class drawable {
    public static final int circle_000000_40 = 0x7f070064;

    public static final int circle_48 = 0x7f070065;

    public static final int circle_main_color_200 = 0x7f070066;

    public static final int circle_main_color_selcected = 0x7f070067;

    public static final int circle_main_color_unselected = 0x7f070068;

    public static final int gradient_2c4b8e_to_0f1b27 = 0x7f07009b;

    public static final int horizontal_progress_drawable = 0x7f07009c;

    public static final int ic_about_us_account_circle_24 = 0x7f07009d;

    public static final int ic_about_us_info_24 = 0x7f07009e;

    public static final int ic_about_us_warning_24 = 0x7f07009f;

    public static final int ic_close_black = 0x7f0700a1;

    public static final int ic_item_delete_forever_24 = 0x7f0700a2;

    public static final int ic_item_play_circle_24 = 0x7f0700a3;

    public static final int ic_me_contact_page_24 = 0x7f0700a5;

    public static final int ic_me_content_paste_24 = 0x7f0700a6;

    public static final int ic_me_image_24 = 0x7f0700a7;

    public static final int ic_me_insert_emoticon_24 = 0x7f0700a8;

    public static final int ic_me_perm_device_information_24 = 0x7f0700a9;

    public static final int ic_me_text_snippet_24 = 0x7f0700aa;

    public static final int ic_me_work_save_24 = 0x7f0700ab;

    public static final int ic_nav_edit_note_24 = 0x7f0700b0;

    public static final int ic_nav_home_24 = 0x7f0700b1;

    public static final int ic_nav_linked_camera_24 = 0x7f0700b2;

    public static final int ic_nav_person_outline_24 = 0x7f0700b3;

    public static final int ic_nav_videocam_24 = 0x7f0700b4;

    public static final int rb_clear = 0x7f07014b;

    public static final int rb_watermark_brush = 0x7f07014c;

    public static final int rb_watermark_tab = 0x7f07014d;

    public static final int rect_0a62d0_4 = 0x7f07014e;

    public static final int rect_333333_8 = 0x7f07014f;

    public static final int rect_46bb36_25 = 0x7f070150;

    public static final int rect_4d000000_4 = 0x7f070151;

    public static final int rect_4d999999_4 = 0x7f070152;

    public static final int rect_80ff4c47_4 = 0x7f070153;

    public static final int rect_80ff4c47_8 = 0x7f070154;

    public static final int rect_858585_4 = 0x7f070155;

    public static final int rect_black_40_8 = 0x7f070156;

    public static final int rect_e59560_4 = 0x7f070157;

    public static final int rect_ebc999_4 = 0x7f070158;

    public static final int rect_f96060_4 = 0x7f070159;

    public static final int rect_fdc032_8 = 0x7f07015a;

    public static final int rect_ffffff_16 = 0x7f07015b;

    public static final int rect_ffffff_4 = 0x7f07015c;

    public static final int rect_ffffff_60_4 = 0x7f07015d;

    public static final int rect_ffffff_8 = 0x7f07015e;

    public static final int rect_ffffff_stork_2 = 0x7f07015f;

    public static final int rect_ffffff_top_16 = 0x7f070160;

    public static final int rect_ffffff_top_8 = 0x7f070161;

    public static final int rect_main_color_4 = 0x7f070162;

    public static final int rect_main_color_8 = 0x7f070163;

    public static final int rect_setting_progress = 0x7f070164;

    public static final int rect_setting_thumb = 0x7f070165;

    public static final int rect_setting_thumb_normal = 0x7f070166;

    public static final int rect_setting_thumb_pressed = 0x7f070167;

    public static final int rect_stork_333333_4 = 0x7f070168;

    public static final int rect_stork_main_color_4 = 0x7f070169;

    public static final int seekbar_bg = 0x7f07016b;

    public static final int sel_checkbox = 0x7f07016c;

    public static final int sel_filter_text_color = 0x7f07016d;

    public static final int selector_watermark_text_color = 0x7f07016f;

    public static final int shape_3478f5_4 = 0x7f070170;

    public static final int shape_8660f9_4 = 0x7f070171;

    public static final int shape_bg_corner_25 = 0x7f070172;

    public static final int shape_dash_primary_8 = 0x7f070173;

    public static final int shape_f3f5f8_4 = 0x7f070174;

    public static final int shape_f3f5f8_8 = 0x7f070175;

    public static final int shape_ver_line = 0x7f070176;

    public static final int shape_vip_menu_nor = 0x7f070177;

    public static final int shape_vip_menu_sel = 0x7f070178;

    private drawable() {}
  }

  public static final class id {
    public static final int agree = 0x7f08005b;

    public static final int arrowView = 0x7f08006b;

    public static final int backTv = 0x7f080077;

    public static final int btn_back = 0x7f080099;

    public static final int btn_close = 0x7f08009c;

    public static final int btn_comp = 0x7f08009e;

    public static final int btn_login = 0x7f0800a6;

    public static final int btn_ok = 0x7f0800a7;

    public static final int btn_pay = 0x7f0800a8;

    public static final int btn_privacy2 = 0x7f0800ae;

    public static final int btn_privacy4 = 0x7f0800af;

    public static final int cameraView = 0x7f0800b9;

    public static final int cb_agree = 0x7f0800be;

    public static final int cb_ali_pay = 0x7f0800bf;

    public static final int cb_wx_pay = 0x7f0800c1;

    public static final int cl_vip_feature = 0x7f0800d5;

    public static final int container = 0x7f0800e2;

    public static final int dataTv = 0x7f0800f4;

    public static final int dialog_bt_dis = 0x7f080106;

    public static final int dialog_bt_ok = 0x7f080107;

    public static final int dialog_loading_view = 0x7f08010d;

    public static final int dialog_tv_text = 0x7f08010f;

    public static final int dialog_tv_title = 0x7f080110;

    public static final int disagree = 0x7f080118;

    public static final int doodle_container = 0x7f080123;

    public static final int et_content = 0x7f080154;

    public static final int et_input = 0x7f080155;

    public static final int et_name = 0x7f080156;

    public static final int et_title = 0x7f080157;

    public static final int fab_btn = 0x7f08015c;

    public static final int fl_ad = 0x7f080167;

    public static final int fl_watermark_dialog = 0x7f080168;

    public static final int gsy_video = 0x7f080190;

    public static final int guideline = 0x7f080191;

    public static final int horizontal = 0x7f08019a;

    public static final int imageView = 0x7f0801a3;

    public static final int include_brush = 0x7f0801ad;

    public static final int include_text = 0x7f0801ae;

    public static final int iv1 = 0x7f0801ba;

    public static final int iv_album = 0x7f0801bf;

    public static final int iv_animate = 0x7f0801c0;

    public static final int iv_avatar = 0x7f0801c1;

    public static final int iv_back = 0x7f0801c2;

    public static final int iv_banner = 0x7f0801c3;

    public static final int iv_bg = 0x7f0801c4;

    public static final int iv_camera_flash = 0x7f0801c5;

    public static final int iv_camera_scale = 0x7f0801c6;

    public static final int iv_camera_switch = 0x7f0801c7;

    public static final int iv_choice = 0x7f0801c8;

    public static final int iv_clear_info = 0x7f0801c9;

    public static final int iv_close = 0x7f0801ca;

    public static final int iv_comp = 0x7f0801cb;

    public static final int iv_compTextInput = 0x7f0801cc;

    public static final int iv_del_info = 0x7f0801cd;

    public static final int iv_delete = 0x7f0801ce;

    public static final int iv_filter = 0x7f0801cf;

    public static final int iv_filter_icon = 0x7f0801d0;

    public static final int iv_icon = 0x7f0801d1;

    public static final int iv_loading = 0x7f0801d3;

    public static final int iv_location = 0x7f0801d4;

    public static final int iv_logo = 0x7f0801d5;

    public static final int iv_music = 0x7f0801d6;

    public static final int iv_new = 0x7f0801d7;

    public static final int iv_pic = 0x7f0801d9;

    public static final int iv_play_video = 0x7f0801dc;

    public static final int iv_redo = 0x7f0801dd;

    public static final int iv_round = 0x7f0801de;

    public static final int iv_select_btn = 0x7f0801df;

    public static final int iv_share = 0x7f0801e0;

    public static final int iv_state_ic = 0x7f0801e1;

    public static final int iv_take_photo = 0x7f0801e3;

    public static final int iv_temp_01 = 0x7f0801e4;

    public static final int iv_toolbar_back = 0x7f0801e5;

    public static final int iv_undo = 0x7f0801e6;

    public static final int iv_vip_status = 0x7f0801e7;

    public static final int iv_watermark = 0x7f0801e8;

    public static final int iv_watermark_icon = 0x7f0801e9;

    public static final int iv_wm_item_icon = 0x7f0801ea;

    public static final int iv_wx = 0x7f0801eb;

    public static final int ll_about_us = 0x7f080209;

    public static final int ll_add_custom_item = 0x7f08020a;

    public static final int ll_add_watermark = 0x7f08020b;

    public static final int ll_album = 0x7f08020c;

    public static final int ll_ali_pay = 0x7f08020d;

    public static final int ll_bottom_tool = 0x7f08020e;

    public static final int ll_bottom_tools = 0x7f08020f;

    public static final int ll_brush = 0x7f080210;

    public static final int ll_camera_filter = 0x7f080211;

    public static final int ll_connect_us = 0x7f080212;

    public static final int ll_del = 0x7f080213;

    public static final int ll_edit = 0x7f080214;

    public static final int ll_filter = 0x7f080215;

    public static final int ll_icon_stork = 0x7f080216;

    public static final int ll_location = 0x7f080217;

    public static final int ll_login = 0x7f080218;

    public static final int ll_logoff = 0x7f080219;

    public static final int ll_member_center = 0x7f08021a;

    public static final int ll_menu = 0x7f08021b;

    public static final int ll_navigation = 0x7f08021c;

    public static final int ll_pay = 0x7f08021d;

    public static final int ll_pic_edit = 0x7f08021e;

    public static final int ll_placeholder = 0x7f08021f;

    public static final int ll_preview = 0x7f080221;

    public static final int ll_privacy = 0x7f080222;

    public static final int ll_recording_history = 0x7f080223;

    public static final int ll_shape = 0x7f080224;

    public static final int ll_share = 0x7f080225;

    public static final int ll_text = 0x7f080227;

    public static final int ll_time_root = 0x7f080228;

    public static final int ll_toolbar = 0x7f080229;

    public static final int ll_user_agreement = 0x7f08022a;

    public static final int ll_verify = 0x7f08022b;

    public static final int ll_version_info = 0x7f08022c;

    public static final int ll_waterTrans = 0x7f08022d;

    public static final int ll_water_size = 0x7f08022e;

    public static final int ll_watermark = 0x7f08022f;

    public static final int ll_wm_save = 0x7f080230;

    public static final int ll_works = 0x7f080231;

    public static final int ll_wx_pay = 0x7f080232;

    public static final int map_view = 0x7f08023c;

    public static final int mobile_navigation = 0x7f08025b;

    public static final int nav_host_fragment_activity_main = 0x7f08027f;

    public static final int nav_host_fragment_camera = 0x7f080280;

    public static final int nav_view = 0x7f080282;

    public static final int navigation = 0x7f080283;

    public static final int navigation_camera = 0x7f080288;

    public static final int navigation_empty = 0x7f080289;

    public static final int navigation_home = 0x7f08028b;

    public static final int navigation_me = 0x7f08028c;

    public static final int navigation_video = 0x7f08028d;

    public static final int numberTv = 0x7f080299;

    public static final int photoEditorView = 0x7f0802b6;

    public static final int picIv = 0x7f0802b8;

    public static final int picPreviewVp = 0x7f0802b9;

    public static final int picRv = 0x7f0802ba;

    public static final int placeholderIv = 0x7f0802bd;

    public static final int progress = 0x7f0802c3;

    public static final int progressBar1 = 0x7f0802c4;

    public static final int pv_preview = 0x7f0802d7;

    public static final int rb_brush = 0x7f0802e0;

    public static final int rb_brushSize1 = 0x7f0802e1;

    public static final int rb_brushSize2 = 0x7f0802e2;

    public static final int rb_brushSize3 = 0x7f0802e3;

    public static final int rb_brushSize4 = 0x7f0802e4;

    public static final int rb_brushSize5 = 0x7f0802e5;

    public static final int rb_brushSize6 = 0x7f0802e6;

    public static final int rb_brushSize7 = 0x7f0802e7;

    public static final int rb_crop = 0x7f0802e8;

    public static final int rb_filter = 0x7f0802e9;

    public static final int rb_mosaic = 0x7f0802ea;

    public static final int rb_shape = 0x7f0802eb;

    public static final int rb_text = 0x7f0802ec;

    public static final int rg_brush = 0x7f0802f3;

    public static final int rg_tools = 0x7f0802f4;

    public static final int rl_back = 0x7f0802fa;

    public static final int rl_bg = 0x7f0802fb;

    public static final int rl_choice = 0x7f0802fc;

    public static final int rl_icon_stork = 0x7f0802fd;

    public static final int rl_img = 0x7f0802fe;

    public static final int rl_permission_request = 0x7f0802ff;

    public static final int rl_pic = 0x7f080300;

    public static final int rl_placeholder = 0x7f080301;

    public static final int rl_toolbar = 0x7f080303;

    public static final int rl_top_tool = 0x7f080304;

    public static final int rl_wm_item = 0x7f080305;

    public static final int rv_album = 0x7f08030d;

    public static final int rv_baby_info = 0x7f08030e;

    public static final int rv_brushColor = 0x7f08030f;

    public static final int rv_camera_filter = 0x7f080310;

    public static final int rv_color = 0x7f080311;

    public static final int rv_filter = 0x7f080312;

    public static final int rv_format = 0x7f080313;

    public static final int rv_location = 0x7f080314;

    public static final int rv_menu = 0x7f080315;

    public static final int rv_shape = 0x7f080316;

    public static final int rv_shapeColor = 0x7f080317;

    public static final int rv_watermark = 0x7f080319;

    public static final int rv_wm_item = 0x7f08031a;

    public static final int rv_wm_item_1 = 0x7f08031b;

    public static final int rv_wm_item_2 = 0x7f08031c;

    public static final int sb_paint_trans = 0x7f080320;

    public static final int sb_text_size = 0x7f080321;

    public static final int sb_waterTrans = 0x7f080322;

    public static final int scrollView = 0x7f080329;

    public static final int seekbar_pic_alpha = 0x7f080336;

    public static final int seekbar_pic_position = 0x7f080337;

    public static final int seekbar_pic_size = 0x7f080338;

    public static final int selectIv = 0x7f080339;

    public static final int shapeView = 0x7f08033e;

    public static final int sliding_tab_Layout = 0x7f08034a;

    public static final int subview = 0x7f08036d;

    public static final int tipTextView = 0x7f0803a2;

    public static final int tv1 = 0x7f0803ba;

    public static final int tv2 = 0x7f0803bb;

    public static final int tv3 = 0x7f0803bc;

    public static final int tv_add_baby_info = 0x7f0803c1;

    public static final int tv_agree = 0x7f0803c2;

    public static final int tv_baby_age = 0x7f0803c4;

    public static final int tv_baby_name = 0x7f0803c5;

    public static final int tv_back = 0x7f0803c6;

    public static final int tv_birthday = 0x7f0803c7;

    public static final int tv_cancel = 0x7f0803c8;

    public static final int tv_cancel_btn = 0x7f0803c9;

    public static final int tv_confirm = 0x7f0803ca;

    public static final int tv_confirm_btn = 0x7f0803cb;

    public static final int tv_content = 0x7f0803cc;

    public static final int tv_cur_date = 0x7f0803cd;

    public static final int tv_cur_time = 0x7f0803ce;

    public static final int tv_del = 0x7f0803d3;

    public static final int tv_del_wm_btn = 0x7f0803d4;

    public static final int tv_edit = 0x7f0803d6;

    public static final int tv_exit = 0x7f0803d7;

    public static final int tv_filter_title = 0x7f0803d8;

    public static final int tv_format = 0x7f0803da;

    public static final int tv_hint = 0x7f0803db;

    public static final int tv_i_know = 0x7f0803dc;

    public static final int tv_info = 0x7f0803dd;

    public static final int tv_login_status = 0x7f0803de;

    public static final int tv_no_data = 0x7f0803e0;

    public static final int tv_other_info = 0x7f0803e1;

    public static final int tv_photography_info = 0x7f0803e3;

    public static final int tv_price = 0x7f0803e4;

    public static final int tv_price1 = 0x7f0803e5;

    public static final int tv_privacy1 = 0x7f0803e6;

    public static final int tv_privacy3 = 0x7f0803e7;

    public static final int tv_refuse = 0x7f0803e9;

    public static final int tv_req_permission = 0x7f0803ea;

    public static final int tv_save = 0x7f0803eb;

    public static final int tv_save_wm_btn = 0x7f0803ec;

    public static final int tv_setting_info = 0x7f0803ee;

    public static final int tv_shape = 0x7f0803ef;

    public static final int tv_shapeHint = 0x7f0803f0;

    public static final int tv_share = 0x7f0803f1;

    public static final int tv_temp_01 = 0x7f0803f3;

    public static final int tv_time = 0x7f0803f5;

    public static final int tv_title = 0x7f0803f6;

    public static final int tv_title1 = 0x7f0803f7;

    public static final int tv_title2 = 0x7f0803f8;

    public static final int tv_title3 = 0x7f0803f9;

    public static final int tv_title4 = 0x7f0803fa;

    public static final int tv_title5 = 0x7f0803fb;

    public static final int tv_title6 = 0x7f0803fc;

    public static final int tv_toolbar_back = 0x7f0803fd;

    public static final int tv_toolbar_right = 0x7f0803fe;

    public static final int tv_toolbar_title = 0x7f0803ff;

    public static final int tv_username = 0x7f080401;

    public static final int tv_verify = 0x7f080402;

    public static final int tv_vip_info = 0x7f080403;

    public static final int tv_water = 0x7f080404;

    public static final int tv_watermark_title = 0x7f080405;

    public static final int tv_wm_item_content = 0x7f080406;

    public static final int tv_wm_item_title = 0x7f080407;

    public static final int tv_wm_title = 0x7f080408;

    public static final int tv_yuan = 0x7f080409;

    public static final int vertical = 0x7f080419;

    public static final int view = 0x7f08041d;

    public static final int view_cut = 0x7f080420;

    public static final int view_divide = 0x7f080421;

    public static final int vp_search = 0x7f08042b;

    public static final int webView = 0x7f08042c;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about_us = 2131427372;

    public static final int activity_add_watermark = 2131427373;

    public static final int activity_album = 2131427374;

    public static final int activity_camera = 2131427375;

    public static final int activity_crop = 2131427376;

    public static final int activity_custom_watermark = 2131427377;

    public static final int activity_edit_baby_info = 2131427378;

    public static final int activity_edit_watermark = 2131427379;

    public static final int activity_location_list = 2131427380;

    public static final int activity_login = 2131427381;

    public static final int activity_main = 2131427382;

    public static final int activity_mosaic = 2131427383;

    public static final int activity_pic_preview = 2131427384;

    public static final int activity_shape = 2131427385;

    public static final int activity_splash = 2131427386;

    public static final int activity_user_agreement = 2131427387;

    public static final int activity_video_play = 2131427388;

    public static final int activity_vip = 2131427389;

    public static final int activity_watermark_edit = 2131427390;

    public static final int dialog_agreement = 2131427412;

    public static final int dialog_bottom_format_list = 2131427413;

    public static final int dialog_loading = 2131427414;

    public static final int dialog_show_tip = 2131427415;

    public static final int dialog_top_item_content = 2131427416;

    public static final int dialog_vip = 2131427417;

    public static final int fragment_camera = 2131427426;

    public static final int fragment_home = 2131427427;

    public static final int fragment_mine = 2131427428;

    public static final int fragment_pic_slide = 2131427429;

    public static final int fragment_video = 2131427430;

    public static final int fragment_watermark_dialog = 2131427431;

    public static final int fragment_watermark_type = 2131427432;

    public static final int include_brush = 2131427433;

    public static final int include_text = 2131427435;

    public static final int item_album = 2131427436;

    public static final int item_baby_info = 2131427437;

    public static final int item_camera_filter = 2131427438;

    public static final int item_home_watermark = 2131427439;

    public static final int item_picture = 2131427440;

    public static final int item_poi = 2131427441;

    public static final int item_text_color = 2131427442;

    public static final int item_vip_menu = 2131427443;

    public static final int item_water_filter = 2131427444;

    public static final int item_water_shape = 2131427445;

    public static final int item_watermark = 2131427446;

    public static final int popup_baby_info = 2131427514;

    public static final int popup_camera_filter = 2131427515;

    public static final int popup_contact_us = 2131427516;

    public static final int popup_custom_complete = 2131427517;

    public static final int popup_custom_watermark = 2131427518;

    public static final int popup_loading = 2131427519;

    public static final int popup_login_tip = 2131427520;

    public static final int popup_logo_setting = 2131427521;

    public static final int popup_permission_tip = 2131427522;

    public static final int popup_watermark_list = 2131427523;

    public static final int rv_item_format = 2131427559;

    public static final int rv_item_wm_item = 2131427560;

    public static final int wm_baby_1_item = 2131427601;

    public static final int wm_baby_1_template = 2131427602;

    public static final int wm_custom_item = 2131427603;

    public static final int wm_custom_template = 2131427604;

    public static final int wm_engineering_1_item = 2131427605;

    public static final int wm_engineering_1_item_2 = 2131427606;

    public static final int wm_engineering_1_template = 2131427607;

    public static final int wm_engineering_2_item = 2131427608;

    public static final int wm_engineering_2_item_2 = 2131427609;

    public static final int wm_engineering_2_template = 2131427610;

    public static final int wm_generic_1_item = 2131427611;

    public static final int wm_generic_1_template = 2131427612;

    public static final int wm_generic_2_item = 2131427613;

    public static final int wm_generic_2_template = 2131427614;

    public static final int wm_generic_3_item = 2131427615;

    public static final int wm_generic_3_template = 2131427616;

    public static final int wm_generic_4_item = 2131427617;

    public static final int wm_generic_4_template = 2131427618;

    public static final int wm_property_1_item = 2131427619;

    public static final int wm_property_1_template = 2131427620;

    public static final int wm_property_2_item = 2131427621;

    public static final int wm_property_2_item_2 = 2131427622;

    public static final int wm_property_2_template = 2131427623;

    public static final int wm_scene_1_item = 2131427624;

    public static final int wm_scene_1_template = 2131427625;

    public static final int wm_work_1_item = 2131427626;

    public static final int wm_work_1_template = 2131427627;

    private layout() {}
  }

  public static final class menu {
    public static final int camera_nav_menu = 2131492864;

    public static final int home_nav_menu = 2131492867;

    private menu() {}
  }

  public static final class mipmap {
    public static final int album_permission_tip = 2131558400;

    public static final int alipay = 2131558401;

    public static final int baby_watermark_item_top_icon = 2131558402;

    public static final int back_black = 2131558403;

    public static final int back_white = 2131558404;

    public static final int btn_bg = 2131558405;

    public static final int camera_back = 2131558406;

    public static final int camera_filter = 2131558407;

    public static final int camera_location = 2131558408;

    public static final int camera_scale_3_4 = 2131558409;

    public static final int camera_scale_full = 2131558410;

    public static final int camera_switch = 2131558411;

    public static final int camera_switch_sel = 2131558412;

    public static final int camera_take_photo = 2131558413;

    public static final int camera_watermark = 2131558414;

    public static final int checkbox_choose = 2131558415;

    public static final int choice_color = 2131558416;

    public static final int choice_white = 2131558417;

    public static final int complete = 2131558418;

    public static final int custom_logo = 2131558419;

    public static final int custom_logo_new = 2131558420;

    public static final int custom_watermark_add = 2131558421;

    public static final int del_2 = 2131558422;

    public static final int edit_01 = 2131558423;

    public static final int empty_album = 2131558424;

    public static final int filter_1 = 2131558425;

    public static final int filter_10 = 2131558426;

    public static final int filter_2 = 2131558427;

    public static final int filter_3 = 2131558428;

    public static final int filter_4 = 2131558429;

    public static final int filter_5 = 2131558430;

    public static final int filter_6 = 2131558431;

    public static final int filter_7 = 2131558432;

    public static final int filter_9 = 2131558433;

    public static final int filter_auto_fit = 2131558434;

    public static final int filter_black_white = 2131558435;

    public static final int filter_brightness = 2131558436;

    public static final int filter_contrast = 2131558437;

    public static final int filter_cross_process = 2131558438;

    public static final int filter_documentary = 2131558439;

    public static final int filter_due_tone = 2131558440;

    public static final int filter_fill_light = 2131558441;

    public static final int filter_fish_eye = 2131558442;

    public static final int filter_flip_horizontal = 2131558443;

    public static final int filter_flip_vertical = 2131558444;

    public static final int filter_grain = 2131558445;

    public static final int filter_gray_scale = 2131558446;

    public static final int filter_lomish = 2131558447;

    public static final int filter_negative = 2131558448;

    public static final int filter_none = 2131558449;

    public static final int filter_posterize = 2131558450;

    public static final int filter_rotate = 2131558451;

    public static final int filter_saturate = 2131558452;

    public static final int filter_sepia = 2131558453;

    public static final int filter_sharpen = 2131558454;

    public static final int filter_temperature = 2131558455;

    public static final int filter_tint = 2131558456;

    public static final int filter_vignette = 2131558457;

    public static final int flash_off = 2131558458;

    public static final int flash_off_sel = 2131558459;

    public static final int flash_open = 2131558460;

    public static final int flash_open_sel = 2131558461;

    public static final int grid_right_arrow = 2131558462;

    public static final int home_add_watermark = 2131558463;

    public static final int home_banner_new = 2131558464;

    public static final int home_banner_old = 2131558465;

    public static final int home_pic_edit = 2131558466;

    public static final int ic_bg_vip = 2131558467;

    public static final int ic_cb_nor = 2131558468;

    public static final int ic_cb_sel = 2131558469;

    public static final int ic_close_circle = 2131558470;

    public static final int ic_default_avatar = 2131558471;

    public static final int ic_delete = 2131558472;

    public static final int ic_jiaobiao = 2131558473;

    public static final int ic_logo = 2131558474;

    public static final int ic_me_share = 2131558475;

    public static final int ic_pay_tui = 2131558476;

    public static final int ic_play_music = 2131558477;

    public static final int ic_vip_ads = 2131558478;

    public static final int ic_vip_gcbc = 2131558479;

    public static final int ic_vip_limit = 2131558480;

    public static final int ic_vip_req = 2131558481;

    public static final int ic_vip_unlock = 2131558482;

    public static final int ic_vip_zsbz = 2131558483;

    public static final int ic_vip_zskf = 2131558484;

    public static final int ic_wx_login = 2131558485;

    public static final int icon_back_black = 2131558486;

    public static final int icon_back_white = 2131558487;

    public static final int item_right = 2131558488;

    public static final int load = 2131558489;

    public static final int member = 2131558490;

    public static final int model_pre = 2131558491;

    public static final int nav_icon_back = 2131558492;

    public static final int no_select_clear = 2131558493;

    public static final int non_members = 2131558494;

    public static final int photo_tip = 2131558495;

    public static final int pic_del = 2131558496;

    public static final int pic_edit = 2131558497;

    public static final int pic_share = 2131558498;

    public static final int pic_watermark = 2131558499;

    public static final int redo_2 = 2131558500;

    public static final int s5 = 2131558501;

    public static final int select_clear = 2131558502;

    public static final int select_ic_02 = 2131558503;

    public static final int select_ic_03 = 2131558504;

    public static final int select_ic_05 = 2131558505;

    public static final int shape_1 = 2131558506;

    public static final int shape_2 = 2131558507;

    public static final int shape_3 = 2131558508;

    public static final int shape_4 = 2131558509;

    public static final int shape_5 = 2131558510;

    public static final int undo_2 = 2131558511;

    public static final int video_record = 2131558512;

    public static final int video_stop = 2131558513;

    public static final int watermark_add_icon = 2131558514;

    public static final int watermark_icon = 2131558515;

    public static final int watermark_item_safe = 2131558516;

    public static final int wm_baby_1_icon = 2131558517;

    public static final int wm_card_logo = 2131558518;

    public static final int wm_custom_1_icon = 2131558519;

    public static final int wm_custom_icon = 2131558520;

    public static final int wm_engineering_1_icon = 2131558521;

    public static final int wm_engineering_2_icon = 2131558522;

    public static final int wm_generic_1_icon = 2131558523;

    public static final int wm_generic_2_icon = 2131558524;

    public static final int wm_generic_3_icon = 2131558525;

    public static final int wm_generic_4_icon = 2131558526;

    public static final int wm_property_1_icon = 2131558527;

    public static final int wm_property_2_icon = 2131558528;

    public static final int wm_scene_1_icon = 2131558529;

    public static final int wm_work_1_icon = 2131558530;

    public static final int works_delete = 2131558531;

    public static final int works_share = 2131558532;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int camera_navigation = 2131623936;

    public static final int home_navigation = 2131623937;

    private navigation() {}
  }

  public static final class string {
    public static final int about_us_agreement = 2131820571;

    public static final int about_us_login = 2131820572;

    public static final int about_us_logoff = 2131820573;

    public static final int about_us_privacy = 2131820574;

    public static final int about_us_title = 2131820575;

    public static final int about_us_version_info = 2131820576;

    public static final int app_name = 2131820578;

    public static final int app_name_watermark = 2131820579;

    public static final int camera_permission_tip = 2131820587;

    public static final int hello_blank_fragment = 2131820633;

    public static final int me_about_us = 2131820659;

    public static final int me_contact_us = 2131820660;

    public static final int me_login_in = 2131820661;

    public static final int me_login_out = 2131820662;

    public static final int me_member = 2131820663;

    public static final int me_privacy = 2131820664;

    public static final int me_user_agreement = 2131820665;

    public static final int me_works = 2131820666;

    public static final int mine_title = 2131820667;

    public static final int nav_camera = 2131820705;

    public static final int nav_home = 2131820706;

    public static final int nav_mine = 2131820707;

    public static final int nav_video = 2131820708;

    public static final int read_album_permission_tip = 2131820801;

    public static final int title_sign_out = 2131820807;

    public static final int video_permission_tip = 2131820818;

    public static final int watermark_safe_info = 2131820819;

    private string() {}
  }

  public static final class style {
    public static final int BottomInAndOutStyle = 2131886322;

    public static final int LaunchTheme = 2131886347;

    public static final int MyDialogStyle = 2131886362;

    public static final int PopInAnimal = 2131886384;

    public static final int Theme_WatermarkCamera = 2131886652;

    public static final int TopInAndOutStyle = 2131886703;

    public static final int picker_view_scale_anim = 2131886704;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BounceScrollView = new int[] {
      0x7f010079, 0x7f01016e, 0x7f010180, 0x7f010222, 0x7f010324,
      0x7f01049b, 0x7f0105ce
    };

    public static final int BounceScrollView_bounceDelay = 0;

    public static final int BounceScrollView_damping = 1;

    public static final int BounceScrollView_disableBounce = 2;

    public static final int BounceScrollView_incrementalDamping = 3;

    public static final int BounceScrollView_nestedScrollingEnabled = 4;

    public static final int BounceScrollView_scrollOrientation = 5;

    public static final int BounceScrollView_triggerOverScrollThreshold = 6;

    public static final int[] Custom_Round_Image_View = new int[] {
      0x7f01029e, 0x7f01029f, 0x7f010473, 0x7f010482, 0x7f010483
    };

    public static final int Custom_Round_Image_View_left_bottom_radius = 0;

    public static final int Custom_Round_Image_View_left_top_radius = 1;

    public static final int Custom_Round_Image_View_radius = 2;

    public static final int Custom_Round_Image_View_right_bottom_radius = 3;

    public static final int Custom_Round_Image_View_right_top_radius = 4;

    public static final int[] MaxLayout = new int[] {
      0x7f0101d4, 0x7f0101d5, 0x7f0102dc, 0x7f0102dd, 0x7f0102de, 0x7f0102df
    };

    public static final int MaxLayout_first_ratio_height = 0;

    public static final int MaxLayout_first_ratio_width = 1;

    public static final int MaxLayout_max_height = 2;

    public static final int MaxLayout_max_height_ratio = 3;

    public static final int MaxLayout_max_width = 4;

    public static final int MaxLayout_max_width_ratio = 5;

    public static final int[] ShapeImageView = new int[] {
      0x7f010072, 0x7f010073, 0x7f01015a, 0x7f01022f, 0x7f010230, 0x7f010231,
      0x7f0104b7, 0x7f0104b8, 0x7f0104b9, 0x7f0104d2, 0x7f0104d3, 0x7f0104d4,
      0x7f0104d5, 0x7f0104d6, 0x7f0104d7, 0x7f0104d8, 0x7f0104d9
    };

    public static final int ShapeImageView_border_color = 0;

    public static final int ShapeImageView_border_width = 1;

    public static final int ShapeImageView_corner_radius = 2;

    public static final int ShapeImageView_is_circle = 3;

    public static final int ShapeImageView_is_oval = 4;

    public static final int ShapeImageView_is_touch_select_mode_enabled = 5;

    public static final int ShapeImageView_selected_border_color = 6;

    public static final int ShapeImageView_selected_border_width = 7;

    public static final int ShapeImageView_selected_mask_color = 8;

    public static final int ShapeImageView_siv_border_color = 9;

    public static final int ShapeImageView_siv_border_size = 10;

    public static final int ShapeImageView_siv_round_radius = 11;

    public static final int ShapeImageView_siv_round_radius_leftBottom = 12;

    public static final int ShapeImageView_siv_round_radius_leftTop = 13;

    public static final int ShapeImageView_siv_round_radius_rightBottom = 14;

    public static final int ShapeImageView_siv_round_radius_rightTop = 15;

    public static final int ShapeImageView_siv_shape = 16;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_paths = 2132017154;

    private xml() {}
  }
}
