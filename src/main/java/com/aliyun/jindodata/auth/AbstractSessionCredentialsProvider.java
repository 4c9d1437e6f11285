/*
 * Caches credentials that subclasses build from the configuration: the first getCredentials call
 * creates them, and every later call returns that same object.
 */
package com.aliyun.jindodata.auth;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Base for providers of session credentials, which are created once, on first use.
 */
public abstract class AbstractSessionCredentialsProvider implements JindoCredentialsProvider {

  private final URI uri;
  private final Configuration conf;
  private JindoCloudCredentials credentials;

  public AbstractSessionCredentialsProvider(URI uri, Configuration conf) {
    this.uri = uri;
    this.conf = conf;
  }

  protected abstract JindoCloudCredentials createCredentials(Configuration config)
      throws IOException;

  @Override
  public synchronized JindoCloudCredentials getCredentials() {
    if (credentials == null) {
      try {
        credentials = createCredentials(conf);
      } catch (IOException e) {
        throw new CredentialInitializationException(e.toString(), e);
      }
    }
    return credentials;
  }

  @Override
  public void refresh() {
  }

  public URI getUri() {
    return uri;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
