package com.velnovex.xiangji;

public final class R$mipmap {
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

  private R$mipmap() {}
}
