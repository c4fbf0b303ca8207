package com.velnovex.xiangji;

public final class R$styleable {
  public static final int[] BounceScrollView = new int[] {
    0x7f030079, 0x7f03016e, 0x7f030180, 0x7f030222, 0x7f030324,
    0x7f03049b, 0x7f0305ce
  };

  public static final int BounceScrollView_bounceDelay = 0;

  public static final int BounceScrollView_damping = 1;

  public static final int BounceScrollView_disableBounce = 2;

  public static final int BounceScrollView_incrementalDamping = 3;

  public static final int BounceScrollView_nestedScrollingEnabled = 4;

  public static final int BounceScrollView_scrollOrientation = 5;

  public static final int BounceScrollView_triggerOverScrollThreshold = 6;

  public static final int[] Custom_Round_Image_View = new int[] {
    0x7f03029e, 0x7f03029f, 0x7f030473, 0x7f030482, 0x7f030483
  };

  public static final int Custom_Round_Image_View_left_bottom_radius = 0;

  public static final int Custom_Round_Image_View_left_top_radius = 1;

  public static final int Custom_Round_Image_View_radius = 2;

  public static final int Custom_Round_Image_View_right_bottom_radius = 3;

  public static final int Custom_Round_Image_View_right_top_radius = 4;

  public static final int[] MaxLayout = new int[] {
    0x7f0301d4, 0x7f0301d5, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df
  };

  public static final int MaxLayout_first_ratio_height = 0;

  public static final int MaxLayout_first_ratio_width = 1;

  public static final int MaxLayout_max_height = 2;

  public static final int MaxLayout_max_height_ratio = 3;

  public static final int MaxLayout_max_width = 4;

  public static final int MaxLayout_max_width_ratio = 5;

  public static final int[] ShapeImageView = new int[] {
    0x7f030072, 0x7f030073, 0x7f03015a, 0x7f03022f, 0x7f030230, 0x7f030231,
    0x7f0304b7, 0x7f0304b8, 0x7f0304b9, 0x7f0304d2, 0x7f0304d3, 0x7f0304d4,
    0x7f0304d5, 0x7f0304d6, 0x7f0304d7, 0x7f0304d8, 0x7f0304d9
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

  private R$styleable() {}
}
