/*
 * Finds every ExternalAuthorizationProvider registered with Java's ServiceLoader once, when the
 * class is initialized, and indexes them by identifier. getCredentials picks a provider by that
 * identifier and turns its credentials into a colon-separated string. It returns an empty string
 * when the identifier is unknown or the provider returns null.
 */
package com.aliyun.jindodata.auth;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExternalAuthorizationProviderUtils {
  private static final Logger LOG = LoggerFactory.getLogger(
      ExternalAuthorizationProviderUtils.class);

  /**
   * Keyed by identifier(); if two providers share one, the one loaded later replaces the earlier.
   */
  private static Map<String, ExternalAuthorizationProvider> providerMap;

  static {
    loadExternalAuthorizationProviders();
  }

  private static void loadExternalAuthorizationProviders() {
    providerMap = new HashMap<>();

    ServiceLoader<ExternalAuthorizationProvider> providers =
        ServiceLoader.load(ExternalAuthorizationProvider.class);
    for (ExternalAuthorizationProvider provider : providers) {
      providerMap.put(provider.identifier(), provider);
    }
  }

  /**
   * The result is "id:secret", or "id:secret:token" when a security token is set; synchronized, so
   * calls into the providers run one at a time.
   */
  public static synchronized String getCredentials(String providerId, String path, String user) {
    LOG.debug("getCredentials for providerId: " + providerId
        + ", path: " + path + ", user: " + user);
    if (providerMap.containsKey(providerId)) {
      JindoCloudCredentials credentials =
          providerMap.get(providerId).getCredentials(path, user);
      if (credentials == null) {
        LOG.info("getCredentials for providerId: " + providerId
              + ", path: " + path + ", user: " + user + " is null");
        return "";
      }
      if (credentials.useSecurityToken()) {
        return credentials.getAccessKeyId() + ":" + credentials.getAccessKeySecret()
            + ":" + credentials.getSecurityToken();
      }

      return credentials.getAccessKeyId() + ":" + credentials.getAccessKeySecret();
    }

    LOG.error("Unable to find authorization provider with method java-" + providerId);

    return "";
  }
}
