package com.lanvivio.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lanvivio.common";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.service.example/";
  public static final String ENV = "Prod";
}
