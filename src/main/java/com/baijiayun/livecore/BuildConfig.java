package com.baijiayun.livecore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.baijiayun.livecore";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_ENABLED = true;
  public static final int VERSION_MAJOR = 1;
  public static final int VERSION_CODE = 20230626;
  public static final String VERSION_NAME = "4.0.0-alpha";
  public static final int VERSION_MINOR = 0;
  public static final int VERSION_PATCH = 1;
  public static final int VERSION_SUFFIX = 4;
}
