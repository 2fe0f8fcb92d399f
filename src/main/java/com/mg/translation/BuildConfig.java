package com.mg.translation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mg.translation";
  public static final String BUILD_TYPE = "release";
}
