/*
 * Base for credential providers tied to a storage URI and a Hadoop Configuration. It keeps the
 * bucket name parsed from that URI and a replaceable map of string properties. Subclasses must
 * supply an STS provider URL and a token format, such as PLAIN or JSON. By default getCredentials
 * throws and refresh does nothing, so subclasses override them as needed.
 */
package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.thirdparty.util.AuthUtils;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

public abstract class AbstractCredentialsProvider implements JindoCredentialsProvider {

  public interface CredentialsTokenFormat {
    String PLAIN = "PLAIN";
    String JSON = "JSON";
  }

  private final URI binding;
  private final Configuration conf;
  private final String bucket;
  private Map<String, String> properties = new LinkedHashMap<>();

  public AbstractCredentialsProvider(URI uri, Configuration conf) {
    this.binding = uri;
    this.conf = conf;
    // A null URI gives an empty bucket name instead of being parsed.
    this.bucket = uri != null ? AuthUtils.getBucketName(uri) : "";
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    throw new NoCredentialProviderException("No credentials in the configuration");
  }

  @Override
  public void refresh() {
  }

  public Configuration getConf() {
    return conf;
  }

  public URI getUri() {
    return binding;
  }

  public String getBucket() {
    return bucket;
  }

  public abstract String getStsProviderUrl() throws IOException;

  public abstract String getTokenFormat();

  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }
}
