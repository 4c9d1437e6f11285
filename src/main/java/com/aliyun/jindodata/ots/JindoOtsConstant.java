/*
 * Holds the configuration key names for OTS, each formed by appending a suffix to fs.ots. They
 * cover static access keys and a security token, a credential provider endpoint and format, the
 * provider class setting, and the role, uid and policy values.
 */
package com.aliyun.jindodata.ots;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * This class contains constants for configuration keys used in OTS.
 */
public final class JindoOtsConstant extends JindoConstant {
  /**
   * This is the prefix for all configuration keys used by OTS.
   */
  public final static String OTS_CONF_PREFIX_KEY = "fs.ots.";

  /**
   * For example, this resolves to fs.ots.accessKeyId. Configuration keys are case-sensitive, so
   * the camel case must match exactly.
   */
  public static final String OTS_ACCESS_KEY_ID = OTS_CONF_PREFIX_KEY + "accessKeyId";
  public static final String OTS_ACCESS_KEY_SECRET = OTS_CONF_PREFIX_KEY + "accessKeySecret";
  public static final String OTS_SECURITY_TOKEN = OTS_CONF_PREFIX_KEY + "securityToken";

  public static final String OTS_CREDENTIAL_PROVIDER_ENDPOINT =
      OTS_CONF_PREFIX_KEY + "provider.endpoint";
  public static final String OTS_CREDENTIAL_PROVIDER_FORMAT =
      OTS_CONF_PREFIX_KEY + "provider.format";
  public static final String OTS_CREDENTIALS_PROVIDER =
      OTS_CONF_PREFIX_KEY + "credentials.provider";

  /**
   * These three are read by OtsRenameCredentialsProvider to build its token request query.
   */
  public static final String OTS_ROLE = OTS_CONF_PREFIX_KEY + "role";
  public static final String OTS_UID = OTS_CONF_PREFIX_KEY + "uid";
  public static final String OTS_POLICY = OTS_CONF_PREFIX_KEY + "policy";
}
