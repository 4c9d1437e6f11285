package com.aliyun.jindodata.thirdparty.util;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.context.CredentialContext;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.alias.CredentialProviderFactory;
import org.slf4j.Logger;

/**
 * Configuration, password and credential-provider helpers shared by the per-scheme AuthUtils
 * classes. Per-bucket settings live under &lt;prefix&gt;bucket.&lt;bucket&gt;.&lt;name&gt;.
 */
public class AuthUtils {

  /**
   * The bucket is the URI host up to its first dot; the rest of the host, if any, is the endpoint.
   */
  public static String getBucketName(URI uri) {
    String host = uri.getHost();
    if (host == null) {
      return "";
    }
    int dot = host.indexOf('.');
    return dot < 0 ? host : host.substring(0, dot);
  }

  public static String lookupPassword(String bucket, Configuration conf, String key, String prefix)
      throws IOException {
    return lookupPassword(bucket, conf, key, new String[0], prefix, new String[0]);
  }

  /**
   * Looks a secret up under the per-bucket key (current prefix first, then the deprecated ones),
   * then the key itself, then the deprecated keys. Returns null when none is set.
   */
  public static String lookupPassword(String bucket, Configuration conf, String key,
      String[] deprecatedKeys, String prefix, String[] deprecatedPrefixes) throws IOException {
    List<String> keys = new ArrayList<>();
    if (StringUtils.isNotEmpty(bucket)) {
      String name = key.startsWith(prefix) ? key.substring(prefix.length()) : key;
      keys.add(prefix + "bucket." + bucket + "." + name);
      for (String deprecatedPrefix : deprecatedPrefixes) {
        keys.add(deprecatedPrefix + "bucket." + bucket + "." + name);
      }
    }
    keys.add(key);
    keys.addAll(Arrays.asList(deprecatedKeys));
    for (String k : keys) {
      String value = getPassword(conf, k, null, null);
      if (StringUtils.isNotEmpty(value)) {
        return value;
      }
    }
    return null;
  }

  /**
   * Returns val if it is non-empty; otherwise the key's value from the configuration or its
   * credential providers, trimmed, or defVal when unset.
   */
  public static String getPassword(Configuration conf, String key, String val, String defVal)
      throws IOException {
    if (StringUtils.isNotEmpty(val)) {
      return val;
    }
    char[] pass = conf.getPassword(key);
    return pass != null ? new String(pass).trim() : defVal;
  }

  public static String getConfig(Configuration conf, String key) {
    return getConfig(conf, key, new String[0]);
  }

  public static String getConfig(Configuration conf, String key, String[] deprecatedKeys) {
    String value = conf.getTrimmed(key);
    for (int i = 0; StringUtils.isEmpty(value) && i < deprecatedKeys.length; i++) {
      value = conf.getTrimmed(deprecatedKeys[i]);
    }
    return value;
  }

  /**
   * Returns a copy of source in which every &lt;bucketPrefix&gt;&lt;bucket&gt;.&lt;name&gt; value
   * is also set as &lt;prefix&gt;&lt;name&gt;.
   */
  public static Configuration propagateBucketOptions(Configuration source, String bucket,
      String prefix, String bucketPrefix) {
    String thisBucket = bucketPrefix + bucket + '.';
    Configuration dest = new Configuration(source);
    for (Map.Entry<String, String> entry : source) {
      String key = entry.getKey();
      if (key.startsWith(thisBucket) && key.length() > thisBucket.length()) {
        dest.set(prefix + key.substring(thisBucket.length()), entry.getValue(), key);
      }
    }
    return dest;
  }

  /**
   * Puts the credential stores named under key in front of hadoop.security.credential.provider.path.
   */
  public static void patchSecurityCredentialProviders(Configuration conf, String key) {
    Collection<String> custom = conf.getStringCollection(key);
    if (!custom.isEmpty()) {
      List<String> all = new ArrayList<>(custom);
      all.addAll(conf.getStringCollection(CredentialProviderFactory.CREDENTIAL_PROVIDER_PATH));
      conf.set(CredentialProviderFactory.CREDENTIAL_PROVIDER_PATH, StringUtils.join(all, ","),
          "patch of " + key);
    }
  }

  /**
   * Builds the chain from the classes named under bucketKey, else under key, else the defaults.
   */
  public static JindoCredentialProviderList buildProviderList(URI binding, Configuration conf,
      String key, String bucketKey, List<Class<?>> defaultValues, Set<Class<?>> forbidden)
      throws IOException {
    Class<?>[] classes = null;
    try {
      if (StringUtils.isNotEmpty(bucketKey)) {
        classes = conf.getClasses(bucketKey);
      }
      if (classes == null || classes.length == 0) {
        classes = conf.getClasses(key, defaultValues.toArray(new Class<?>[0]));
      }
    } catch (RuntimeException e) {
      Throwable c = e.getCause() != null ? e.getCause() : e;
      throw new IOException("From option " + key + ' ' + c, c);
    }
    return buildProviderList(binding, conf, key, Arrays.asList(classes), forbidden);
  }

  public static JindoCredentialProviderList buildProviderList(URI binding, Configuration conf,
      String key, List<Class<?>> classes, Set<Class<?>> forbidden) throws IOException {
    JindoCredentialProviderList providers = new JindoCredentialProviderList();
    if (classes != null) {
      for (Class<?> c : classes) {
        if (forbidden.contains(c)) {
          throw new IOException("Class " + c.getName() + " is not supported in option " + key);
        }
        providers.add(createCredentialProvider(binding, conf, key, c));
      }
    }
    return providers;
  }

  /**
   * Instantiates a provider through its (URI, Configuration), (Configuration) or no-argument
   * constructor, in that order.
   */
  private static JindoCredentialsProvider createCredentialProvider(URI binding,
      Configuration conf, String key, Class<?> c) throws IOException {
    if (!JindoCredentialsProvider.class.isAssignableFrom(c)) {
      throw new IOException("Class " + c.getName() + " in option " + key
          + " does not implement " + JindoCredentialsProvider.class.getName());
    }
    if (Modifier.isAbstract(c.getModifiers())) {
      throw new IOException("Class " + c.getName() + " in option " + key + " is abstract");
    }
    try {
      Constructor<?> cons = findConstructor(c, URI.class, Configuration.class);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance(binding, conf);
      }
      cons = findConstructor(c, Configuration.class);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance(conf);
      }
      cons = findConstructor(c);
      if (cons != null) {
        return (JindoCredentialsProvider) cons.newInstance();
      }
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof IOException) {
        throw (IOException) t;
      }
      if (t instanceof RuntimeException) {
        throw (RuntimeException) t;
      }
      throw new IOException(c.getName() + " failed to initialize: " + t, t);
    } catch (ReflectiveOperationException e) {
      throw new IOException(c.getName() + " failed to initialize: " + e, e);
    }
    throw new IOException("Class " + c.getName() + " in option " + key
        + " has no public constructor (URI, Configuration), (Configuration) or ()");
  }

  private static Constructor<?> findConstructor(Class<?> c, Class<?>... types) {
    try {
      return c.getConstructor(types);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Keys from the first provider that yields them; otherwise the endpoint and token format of the
   * chain's password-less provider (which must be the last one, and is required unless
   * ignoreNonAK is set).
   */
  public static CredentialContext createCredentialContext(JindoCredentialProviderList providers,
      boolean ignoreNonAK) throws IOException {
    CredentialContext context = new CredentialContext();
    JindoCloudCredentials credentials = providers.getCredentials();
    if (credentials != null) {
      context.accessKeyId = credentials.getAccessKeyId();
      context.accessKeySecret = credentials.getAccessKeySecret();
      if (credentials.useSecurityToken()) {
        context.securityToken = credentials.getSecurityToken();
      }
    } else {
      AbstractCredentialsProvider provider = providers.getJindoCredentialsProvider(ignoreNonAK);
      if (provider != null) {
        context.providerEndpoint = getProviderEndpoint(provider);
        context.providerTokenFormat = provider.getTokenFormat();
        context.providerProperties = provider.getProperties();
      }
    }
    return context;
  }

  public static String getProviderEndpoint(AbstractCredentialsProvider provider)
      throws IOException {
    return provider.getStsProviderUrl();
  }

  public static void closeAutocloseables(Logger log, AutoCloseable... closeables) {
    for (AutoCloseable closeable : closeables) {
      if (closeable != null) {
        try {
          closeable.close();
        } catch (Exception e) {
          log.debug("Exception in closing {}", closeable, e);
        }
      }
    }
  }
}
