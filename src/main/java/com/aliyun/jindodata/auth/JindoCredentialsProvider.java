/*
 * Contract for any source that hands out credentials and can be asked to refresh them.
 */
package com.aliyun.jindodata.auth;

public interface JindoCredentialsProvider {
  JindoCloudCredentials getCredentials();

  void refresh();
}
