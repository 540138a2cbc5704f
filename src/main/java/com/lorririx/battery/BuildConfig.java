package com.lorririx.battery;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.skyrc.battery.sense";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 20240712;

  public static final String VERSION_NAME = "1.8.4";
}
