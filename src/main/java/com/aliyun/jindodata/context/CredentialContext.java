/*
 * Mutable holder of credentials and connection settings for an object store client; objectType
 * takes one of the two ObjectType constants declared at the end.
 */
package com.aliyun.jindodata.context;

import java.util.Map;

public class CredentialContext {
  public String accessKeyId;
  public String accessKeySecret;
  public String securityToken; // for sts
  public String providerEndpoint;
  public String providerTokenFormat;
  public String endpoint;
  public boolean useSLD; // use Second level domain
  public boolean enableHttps;
  public byte objectType;
  public int retryCount;
  public long timeout = 30000L;
  public long connectionTimeout = 5000L;
  public boolean enableHiveFastRename;
  public Map<String, String> providerProperties;

  public static final byte ObjectType_OSS = 0;
  public static final byte ObjectType_S3 = 1;
}
