package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.oss.auth.NoOssCredentialsException;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to bridge from the serializable/marshallable
 * {@link JindoMarshalledCredentials} class
 * to {@link JindoCloudCredentials}.
 */
public final class JindoMarshalledCredentialBinding {

  private static final Logger LOG =
      LoggerFactory.getLogger(JindoMarshalledCredentialBinding.class);

  @VisibleForTesting
  public static final String NO_ALIYUN_CREDENTIALS =
      "No ALIYUN credentials";

  private JindoMarshalledCredentialBinding() {
  }

  /**
   * Create from a credential.
   * @param credentials JindoCloudCredentials object
   * @return a set of marshalled credentials.
   */
  public static JindoMarshalledCredentials fromAliyunCredentials(
      final JindoCloudCredentials credentials) {

    // The token is carried over as is, including null when there is none.
    return new JindoMarshalledCredentials(
        credentials.getAccessKeyId(),
        credentials.getAccessKeySecret(),
        credentials.getSecurityToken());

  }

  /**
   * Build a set of credentials from the environment.
   * @param env environment.
   * @return a JindoMarshalledCredentials object
   */
  public static JindoMarshalledCredentials fromEnvironment(final Map<String, String> env) {

    // Missing environment variables become empty strings rather than null.
    String key = nullToEmptyString(env.get("ALIYUN_ACCESS_KEY_ID"));
    String secret = nullToEmptyString(env.get("ALIYUN_ACCESS_KEY_SECRET"));
    String token = nullToEmptyString(env.get("ALIYUN_SECURITY_TOKEN"));

    return new JindoMarshalledCredentials(key, secret, token);
  }

  private static String nullToEmptyString(String src) {
    return src == null ? "" : src;
  }

  /**
   * Convert to a JindoCloudCredentials, verifying
   * that the marshalled credentials are non-empty.
   * @param marshalled marshalled credentials
   * @param typeRequired credential type required.
   * @param component component name for exception messages.
   * @return a JindoCloudCredentials object
   * @throws NoOssCredentialsException missing credentials
   * @throws NoCredentialProviderException invalid credential type
   * @throws NullPointerException null arguments.
   */
  public static JindoCloudCredentials toAliyunCredentials(
      final JindoMarshalledCredentials marshalled,
      final JindoMarshalledCredentials.CredentialTypeRequired typeRequired,
      final String component)
      throws NoOssCredentialsException {

    // Emptiness is checked before type validity. A wholly absent set therefore raises
    // NoOssCredentialsException, not NoCredentialProviderException.
    if (marshalled.isEmpty()) {
      throw new NoOssCredentialsException(component,
          NO_ALIYUN_CREDENTIALS);
    }

    // The message is the component, a colon, then the marshalled set's own description of the
    // error.
    if (!marshalled.isValid(typeRequired)) {
      throw new NoCredentialProviderException(component +
          ":" + marshalled.buildInvalidCredentialsError(
              typeRequired));
    }

    String accessKey = marshalled.getAccessKeyId();
    String secretKey = marshalled.getAccessKeySecret();

    // Without a token the two-argument constructor is used, so the token stays null and
    // useSecurityToken() returns false.
    if (marshalled.hasSecurityToken()) {
      return new JindoCloudCredentials(accessKey,
          secretKey,
          marshalled.getSecurityToken());

    } else {
      return new JindoCloudCredentials(accessKey, secretKey);
    }
  }

}
