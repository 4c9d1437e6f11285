/*
 * Configuration keys, token kind names and a default binding class name for OSS delegation tokens.
 * Token kinds share a prefix, so SESSION_TOKEN_KIND is "OssDelegationToken/Session" and
 * AUTH_TOKEN_KIND is "OssDelegationToken/Auth".
 */
package com.aliyun.jindodata.auth;

import org.apache.hadoop.io.Text;

/**
 * JindoOss configuration constants.
 */
public class JindoAuthConstant {

  /**
   * The credentials for the service binding.
   * Value {@value}.
   */
  public static final String DELEGATION_TOKEN_CREDENTIALS_PROVIDER =
      "fs.oss.credentials.provider";

  /**
   * The declared delegation token binding.
   * Value {@value}.
   */
  public static final String DELEGATION_TOKEN_BINDING =
      "fs.delegation.token.binding";

  public static final String DELEGATION_TOKEN_AUTH_BINDING =
      "com.aliyun.jindodata.oss.auth.AuthTokenBinding";

  /**
   * Unless configured otherwise, the binding is the auth-token binding class named above.
   */
  public static final String DEFAULT_DELEGATION_TOKEN_BINDING = DELEGATION_TOKEN_AUTH_BINDING;

  public static final String TOKEN_NAME_PREFIX = "OssDelegationToken/";

  public static final String SESSION_TOKEN_NAME =
      TOKEN_NAME_PREFIX + "Session";

  public static final Text SESSION_TOKEN_KIND = new Text(SESSION_TOKEN_NAME);

  public static final String AUTH_TOKEN_NAME =
      TOKEN_NAME_PREFIX + "Auth";

  public static final Text AUTH_TOKEN_KIND = new Text(AUTH_TOKEN_NAME);

  public static final Text HDFS_DELEGATION_KIND = new Text("HDFS_DELEGATION_TOKEN");

  public static final boolean DURATION_LOG_AT_INFO = true;

  /**
   * Private constructor, so this holder of static constants is never instantiated.
   */
  private JindoAuthConstant() {
  }
}
