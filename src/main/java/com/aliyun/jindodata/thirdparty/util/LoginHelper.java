package com.aliyun.jindodata.thirdparty.util;

import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Login details (key id, secret, token) and the check that keeps secrets out of file system URIs.
 */
public final class LoginHelper {

  private LoginHelper() {
  }

  /**
   * Rejects a URI whose user info carries a secret ("id:secret@bucket"), unless
   * fs.&lt;scheme&gt;.uri-with-secrets.enable is true.
   */
  public static void rejectSecretsInURIs(URI uri, Configuration conf) {
    if (uri == null || uri.getUserInfo() == null || !uri.getUserInfo().contains(":")) {
      return;
    }
    String key = "fs." + uri.getScheme() + ".uri-with-secrets.enable";
    if (!conf.getBoolean(key, false)) {
      throw new IllegalArgumentException("The URI " + uri.getScheme() + "://" + uri.getHost()
          + " contains login secrets; configure the credentials instead, or set " + key
          + " to true.");
    }
  }

  public static class Login {
    private final String user;
    private final String password;
    private final String token;

    public Login(String user, String password, String token) {
      this.user = user;
      this.password = password;
      this.token = token;
    }

    public String getUser() {
      return user;
    }

    public String getPassword() {
      return password;
    }

    public String getToken() {
      return token;
    }
  }
}
