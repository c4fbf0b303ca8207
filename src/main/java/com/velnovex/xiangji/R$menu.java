package com.velnovex.xiangji;

public final class R$menu {
  public static final int camera_nav_menu = 2131492864;

  public static final int home_nav_menu = 2131492867;

  private R$menu() {}
}
