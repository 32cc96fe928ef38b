package com.tormevex.lib_gys;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final String LIBRARY_PACKAGE_NAME = "com.tormevex.lib_gys";
  public static final String BASE_API_URL = "";
  public static final String BASE_URL = "https://api.example:8081/";
}
