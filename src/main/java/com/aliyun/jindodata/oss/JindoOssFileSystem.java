/*
 * Provides the OSS filesystem on top of JindoHadoopSystem by preparing the Hadoop configuration
 * before the base class initializes. initialize runs once per instance, in this order: it checks
 * that the URI has a scheme, sets up a delegation-token service when Kerberos is configured,
 * rewrites the configuration through a legacy shim and bucket-option propagation, and then hands
 * the result to super.initialize. The overridden initializeCore and initializeCredential hooks
 * write buffer sizes into coreContext and credential keys into the configuration. The
 * delegationTokens Optional drives getCanonicalServiceName and getDelegationToken, and close
 * empties it once the first close call has run.
 */
package com.aliyun.jindodata.oss;

import static com.aliyun.jindodata.oss.JindoOssConstant.FS_OSS_SCHEME;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_ACCESS_KEY_ID;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_ACCESS_KEY_SECRET;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_BUFFER_POOL;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_BUFFER_POOL_DEFAULT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_BUFFER_STALE_TIMEOUT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_BUFFER_STALE_TIMEOUT_DEFAULT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_CREDENTIAL_PROVIDER_ENDPOINT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_CREDENTIAL_PROVIDER_FORMAT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_LEGACY_VERSION_ENABLE;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_LEGACY_VERSION_ENABLE_DEFAULT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_READ_BUFFER_SIZE;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_READ_BUFFER_SIZE_DEFAULT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_READ_MAX_POS_BUFFER_SIZE;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_READ_MAX_POS_BUFFER_SIZE_DEFAULT;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_SECURITY_TOKEN;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_WRITE_BUFFER_SIZE;
import static com.aliyun.jindodata.oss.JindoOssConstant.OSS_WRITE_BUFFER_SIZE_DEFAULT;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.aliyun.jindodata.oss.legacy.AbstractLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.DefaultLegacyJavaShim;
import com.aliyun.jindodata.oss.legacy.V38LegacyJavaShim;
import com.google.common.collect.Lists;
import org.apache.hadoop.io.IOUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jindo OSS native filesystem implementation, for use with Aliyun Object Storage Service.
 */
public class JindoOssFileSystem extends JindoHadoopSystem {
  public static final Logger LOG = LoggerFactory.getLogger(JindoOssFileSystem.class);
  /**
   * This flag is set only after super.initialize returns. An initialization that throws therefore
   * leaves it false, and a later call starts over.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);

  protected URI uri;
  /**
   * In close, getAndSet on this flag lets only the first call go on to shut down. Repeated or
   * concurrent calls return early.
   */
  private final AtomicBoolean closed = new AtomicBoolean(false);
  private volatile boolean isClosed = false;

  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    // The method is synchronized, so this check turns any later call into a no-op, even when that
    // call passes a different URI or configuration.
    if (initialized.get()) {
      return;
    }

    // A URI such as /bucket/dir, which has no scheme, fails here. The scheme is not compared with
    // oss.
    if (StringUtils.isEmpty(uri.getScheme())) {
      throw new IOException("The scheme is empty: JindoOssFileSystem only support oss scheme, "
              + "please check your configuration files.");
    }

    // uri must be set before initDelegationTokenService runs, because that method binds tokens to
    // getCanonicalUri(), which returns this field.
    this.uri = uri;

    String bucket = OssAuthUtils.getBucketName(uri);
    LOG.debug("Initializing JindoOssFileSystem for {}", bucket);

    // This step receives the caller's original conf, before the legacy and bucket rewrites are
    // applied.
    initDelegationTokenService(conf);

    // Specific legacy option handling
    Configuration legacyConf = propagateLegacyOptions(uri, conf);

    // Update bucket related configs to global configs
    Configuration updateConf = OssAuthUtils.propagateBucketOptions(legacyConf, bucket);
    // The patched bucket-merged configuration becomes this instance's conf and is also the
    // configuration passed to the base class.
    OssAuthUtils.patchSecurityCredentialProviders(updateConf);

    setConf(updateConf);

    // The base class receives the rewritten configuration, not the conf argument given to
    // initialize.
    super.initialize(uri, updateConf);
    initialized.set(true);
  }

  public Configuration propagateLegacyOptions(URI uri, Configuration source) throws IOException {
    String legacyVersion = source.get(OSS_LEGACY_VERSION_ENABLE, OSS_LEGACY_VERSION_ENABLE_DEFAULT);

    // With no legacy version set, the same source object is returned unchanged.
    if ("".equals(legacyVersion)) {
      return source;
    }

    AbstractLegacyJavaShim shimClass = new DefaultLegacyJavaShim();

    // every legacy version is currently handled by V38LegacyJavaShim
    if (!legacyVersion.startsWith("3.8") && !legacyVersion.startsWith("3.7")) {
      LOG.debug("shimClass make up by V38LegacyJavaShim");
      shimClass = new V38LegacyJavaShim();
    } else {
      LOG.debug("shimClass make up by V38LegacyJavaShim");
      shimClass = new V38LegacyJavaShim();
    }

    // The shim receives the URI as well as the configuration. Its result replaces the source for
    // every later initialization step.
    return shimClass.updateConf(uri, source);
  }

  void initDelegationTokenService(Configuration conf) throws IOException {
    // Get the user information:
    // this is needed to determine if the user
    // is using kerberos or not.
    UserGroupInformation owner = UserGroupInformation.getCurrentUser();
    // Only the configured authentication method decides whether tokens are set up. The current
    // user is needed only for the token binding.
    UserGroupInformation.AuthenticationMethod authMethodConfigured =
            SecurityUtil.getAuthenticationMethod(conf);
    // Is Delegation Token support enabled?
    if (authMethodConfigured.equals(UserGroupInformation.AuthenticationMethod.KERBEROS)) {
      LOG.debug("Using delegation tokens");
      DelegationTokenService tokens = new DelegationTokenService();
      delegationTokens = Optional.of(tokens);
      // add a DT binding for this FS
      tokens.bindToFileSystem(getCanonicalUri(), owner);
      tokens.init(conf);
      tokens.start();
      // check whether an existing DT is bound
      if (tokens.isBoundToDT()) {
        LOG.debug("Using existing delegation token");
      } else {
        LOG.debug("No delegation token for this instance");
      }
    }
  }

  @Override
  protected void initializeCore(URI uri, Configuration conf) throws IOException {
    // Base setup runs first. The OSS buffer sizes are written onto coreContext afterwards, so they
    // replace any values the base step set.
    super.initializeCore(uri, conf);
    // All three sizes are read as ints and aligned before being stored. The defaults are 131072,
    // 131072 and 1048576 bytes.
    int writeBufferSize = conf.getInt(OSS_WRITE_BUFFER_SIZE, OSS_WRITE_BUFFER_SIZE_DEFAULT);
    int readBufferSize = conf.getInt(OSS_READ_BUFFER_SIZE, OSS_READ_BUFFER_SIZE_DEFAULT);
    int maxPositionBufferSize = conf.getInt(OSS_READ_MAX_POS_BUFFER_SIZE, OSS_READ_MAX_POS_BUFFER_SIZE_DEFAULT);
    coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
    coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);
    coreContext.maxPositionBufferSize = JindoCoreContext.alignBufferSize(maxPositionBufferSize);

    boolean useBufferPool = conf.getBoolean(OSS_BUFFER_POOL, OSS_BUFFER_POOL_DEFAULT);
    JindoBufferFactory.setUsePool(useBufferPool);

    long staleTimeout = conf.getLong(OSS_BUFFER_STALE_TIMEOUT, OSS_BUFFER_STALE_TIMEOUT_DEFAULT);
    // The timeout is in milliseconds; the default 1,800,000 ms is 30 minutes.
    JindoBufferFactory.setStaleTimeout(staleTimeout);
  }

  @Override
  protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
    // The credential context decides which branch below runs: an access key pair, or a provider
    // endpoint and token format.
    CredentialContext credentialContext = OssAuthUtils.createCredentialContext(uri, conf);

    coreContext.endpoint = OssAuthUtils.getEndpoint(conf, uri);

    // Both the id and the secret must be non-empty. If only one is set, the provider branch runs
    // instead. The security token is copied only together with a key pair.
    if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId)
            && !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
      // get the ak/sk credential
      conf.set(OSS_ACCESS_KEY_ID, credentialContext.accessKeyId);
      conf.set(OSS_ACCESS_KEY_SECRET, credentialContext.accessKeySecret);
      if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
        conf.set(OSS_SECURITY_TOKEN, credentialContext.securityToken);
      }
    } else {
      // token provider
      conf.set(OSS_CREDENTIAL_PROVIDER_ENDPOINT,
              credentialContext.providerEndpoint);
      conf.set(OSS_CREDENTIAL_PROVIDER_FORMAT,
              credentialContext.providerTokenFormat);
    }
    // The same conf object is modified in place and returned.
    return conf;
  }

  @Override
  public String getScheme() {
    return FS_OSS_SCHEME;
  }

  @Override
  public URI getCanonicalUri() {
    // This is null until initialize has stored the URI.
    return uri;
  }

  @Override
  public String getCanonicalServiceName() {
    // Does the OSS FS support DTs?
    if (!delegationTokens.isPresent()) {
      return null;
    }
    // Does the FS have a valid DT?
    DelegationTokenService dt = delegationTokens.get();
    // The result is non-null only when a token service exists and its issuing policy is not
    // NoTokensAvailable. Hadoop's FileSystem.addDelegationTokens treats a null service name as
    // "this filesystem issues no tokens".
    return dt.getTokenIssuingPolicy() != DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable
            ? dt.getCanonicalServiceName()
            : null;
  }

  /**
   * Get a delegation token.
   * If one is not available, attempt to create/renew one if this
   * filesystem has the token renewer set.
   *
   * @param renewer the account name of the token renewer
   * @return a token or null if no token could be allocated
   * @throws IOException if token creation/renewal failed.
   */
  public Token<AbstractTokenIdentifier> getDelegationToken(
          String renewer) throws IOException {
    LOG.debug("Delegation token requested");
    if (delegationTokens.isPresent()) {
      // A null renewer is replaced by an empty Text before the service returns its bound token or
      // creates a new one.
      return delegationTokens.get().getBoundOrNewDT(
              renewer != null ? new Text(renewer) : new Text());
    } else {
      // Delegation token support is not set up
      LOG.debug("Token support is not enabled");
      return null;
    }
  }


  @Override
  public Collection<? extends BlockStoragePolicySpi> getAllStoragePolicies()
          throws IOException {
    // check the storage policy capability of the root path
    if (!hasCapOf(new Path(uri), JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
      return super.getAllStoragePolicies();
    }
    // A new list is built on each call, so changes a caller makes to it do not affect later
    // results.
    List<JindoBlockStoragePolicy> list = Lists.newArrayList();
    list.add(JindoBlockStoragePolicy.CLOUD_COLD_AR);
    list.add(JindoBlockStoragePolicy.CLOUD_AR);
    list.add(JindoBlockStoragePolicy.CLOUD_IA);
    list.add(JindoBlockStoragePolicy.CLOUD_STD);
    return list;
  }

  @Override
  public void close() throws IOException {
    // getAndSet lets only the first close reach the shutdown code below.
    if (closed.getAndSet(true)) {
      return;
    }

    isClosed = true;

    LOG.debug("JindoOssFilesystem {} is closed", uri);
    try {
      super.close();
    } finally {
      // stopAllServices runs in finally, so the token service is closed and the Optional emptied
      // even when super.close throws.
      stopAllServices();
    }
  }

  /**
   * This closes all the services in the service start/stop list.
   */
  protected synchronized void stopAllServices() {
    // stop all services, even in the failure condition
    IOUtils.cleanupWithLogger(LOG, (Closeable) delegationTokens.orElse(null));

    // and set the service options to empty
    delegationTokens = Optional.empty();
  }

  @Override
  public void finalize() {
    super.finalize();
  }

}
