/*
 * Pluggable source of credentials for a given path and user, selected by its identifier.
 */
package com.aliyun.jindodata.auth;

public interface ExternalAuthorizationProvider {
  String identifier();

  JindoCloudCredentials getCredentials(String path, String user);
}
