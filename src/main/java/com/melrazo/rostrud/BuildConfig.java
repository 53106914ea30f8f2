package com.melrazo.rostrud;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String REVIEW_MANAGER = "com.melrazo.googleplay.data.review.ReviewManager";

  public static final String APPLICATION_ID = "ru.trudvsem.mobile";

  public static final String FLAVOR = "productionGplay";

  public static final String FLAVOR_store = "gplay";

  public static final int VERSION_CODE = 1578;

  public static final String APP_UPDATE_MANAGER = "com.melrazo.googleplay.data.appupdate.AppUpdateManager";

  public static final String FLAVOR_apiEndpoint = "production";

  public static final String VERSION_NAME = "1.3.0 (1578)";
}
