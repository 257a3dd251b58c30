/*
 * Holds the Getui service permission string, which embeds this app's package name.
 */
package com.galtadex.huanghk;

public final class PushConfig {
  public static final class Permissions {
    public static final String getuiPermission = "getui.permission.GetuiService.com.galtadex.huanghk";
  }
}
