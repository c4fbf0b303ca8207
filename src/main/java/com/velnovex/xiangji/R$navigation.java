package com.velnovex.xiangji;

public final class R$navigation {
  public static final int camera_navigation = 2131623936;

  public static final int home_navigation = 2131623937;

  private R$navigation() {}
}
