package com.melrazo.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.melrazo.core";

    public static final String MIDDLE_API_URL = "https://mobile-api.jobportal.example";

    public static final String AUTH_API_URL = "https://auth.jobportal.example";

    public static final String WEB_URL = "https://jobportal.example";

    public static final String SOCIAL_API_URL = "https://backend.socialnet.example";

    public static final String SOCIAL_API_HOST = "backend.socialnet.example";

    public static final String SOCIAL_GROUPS_WEB_URL = "https://socialnet.example/groups/";

    public static final String STATEMENTS_URL = "https://jobportal.example/auth/candidate/services/applications";

    public static final String DEVELOPER_MODE_MIDDLE_API_URL = "https://bff-service-dev01.test.jobportal.example";

    public static final String DEVELOPER_MODE_AUTH_API_URL = "https://auth.test.jobportal.example";

    public static final String DEVELOPER_MODE_AUTH_API_NAMESPACE = "mbl-dev01";

    public static final String DEVELOPER_MODE_AUTH_API_CALLBACK_URL = "https://auth.test.jobportal.example/auth/esia/callback";

    public static final String SYSTEM_ID = "mbl";

    public static final String PUSH_API_URL = "https://push.vendor.example";

    public static final String PUSH_API_KEY = "PUSH_API_KEY_PLACEHOLDER";

    public static final String PUSH_API_SECRET = "PUSH_API_SECRET_PLACEHOLDER";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "production";

    public static final String SKILLSNET_CLIENT_ID = "default";

    public static final String SKILLSNET_CLIENT_SECRET = "default";

    public static final String REDIRECT_URL = "https://jobportal.example/about";

    public static final String EXPERIENCED_STAFF_ID = "beb53920-77e3-11e9-9586-5d9e90ab9534";

    public static final String YANDEX_MAP_KIT_API_KEY = "YANDEX_MAP_KIT_API_KEY_PLACEHOLDER";
}
