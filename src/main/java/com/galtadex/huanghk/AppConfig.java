/*
 * Build-time constants: application id, release build type, empty flavor, version 134 named 1.3.4,
 * the web base URL and a debug flag that is off.
 */
package com.galtadex.huanghk;

public final class AppConfig {
  public static final String applicationId = "com.galtadex.huanghk";

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final int versionCode = 134;

  public static final String versionName = "1.3.4";

  public static final String baseUrl = "http://wap.tour-site.example/#/";

  public static final boolean debug = false;
}
