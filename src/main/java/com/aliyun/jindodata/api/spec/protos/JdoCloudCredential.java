/*
 * Mutable holder for an access key id, secret and optional token, all null until set. Setters
 * store the strings as given, and nothing here checks that they form a valid set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoCloudCredentialProto; fields unset keep the table's defaults.
 */
public class JdoCloudCredential {
  public String getAccessKeyId() {
    return accessKeyId;
  }

  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
  }

  public String getAccessKeyToken() {
    return accessKeyToken;
  }

  public void setAccessKeyToken(String accessKeyToken) {
    this.accessKeyToken = accessKeyToken;
  }

  private String accessKeyId = null;
  private String accessKeySecret = null;
  private String accessKeyToken = null;
}
