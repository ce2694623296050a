package com.zendetor.auth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zendetor.auth";
  public static final String BUILD_TYPE = "release";
  public static final String CORE = "https://core.particle.network";
  public static final String BASIC_USERNAME = "YOUR_BASIC_USERNAME";
  public static final String BASIC_PASSWORD = "YOUR_BASIC_PASSWORD";
  public static final String PN_RPC_BASE_URL = "https://rpc.particle.network";
  public static final String PN_API_BASE_URL = "https://api.particle.network";
  public static final String PN_WEB_AUTH_DOMAIN = "https://auth.particle.network";
  public static final String PN_SDK_VERSION = "2.1.10.78";
  public static final String PN_AUTH_CORE_VERSION = "2.1.10.78";
}
