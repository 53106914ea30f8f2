package com.melrazo.onboarding;

public final class R {

  private R() {}

  public static final class drawable {

    public static int post_auth_page_1 = 0x7f070242;

    public static int post_auth_page_2 = 0x7f070243;

    public static int post_auth_page_3 = 0x7f070244;

    public static int post_auth_page_4 = 0x7f070245;

    private drawable() {}
  }

  public static final class id {

    public static int dialogFragmentPostAuthOnboarding = 0x7f0902b2;

    public static int graphPostAuthOnboarding = 0x7f0905b6;

    private id() {}
  }

  public static final class navigation {

    public static int post_auth_onboarding = 0x7f10003c;

    private navigation() {}
  }
}
