/*
 * Implements a Hadoop file system for the dls scheme. initialize checks the URI, sets up Kerberos
 * delegation tokens if configured, applies namespace-specific options, and then calls the parent
 * initialize. initializeCore fills the shared coreContext: credentials come from
 * initializeCredential, user-agent strings and feature flags come from the configuration, and a
 * native system is started from an encoded request. The delegationTokens Optional is shared by
 * initialization, token lookups and close, and close empties it.
 */
package com.aliyun.jindodata.dls;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoLoginUserInfo;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.dls.auth.DlsAuthEssentials;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.jnative.JindoNativeSystem;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.google.common.collect.Lists;
import org.apache.hadoop.io.IOUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.ipc.CallerContext;
import org.apache.hadoop.security.SecurityUtil;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.util.DataChecksum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoDlsFileSystem extends JindoHadoopSystem {

  public static final Logger LOG = LoggerFactory.getLogger(JindoDlsFileSystem.class);

  /**
   * Set only after super.initialize returns, so repeated calls on an initialized instance return
   * at once, while a call that threw can be retried.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);
  protected URI uri;
  /**
   * Used through getAndSet in close, so only the first close does any work.
   */
  private final AtomicBoolean closed = new AtomicBoolean(false);

  /**
   * Flag to indicate that this has been closed; set in
   * {@link #close()}. */
  private volatile boolean isClosed = false;

  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    if (initialized.get()) {
      return;
    }
    // A null or empty scheme fails first; the match below is case-sensitive, so "DLS" is rejected.
    if (StringUtils.isEmpty(uri.getScheme())) {
      throw new IOException("The scheme is empty: JindoDlsFileSystem only"
              + " support dls scheme, please check your configuration"
              + " files.");
    } else if (!uri.getScheme().equals("dls")) {
      throw new IOException("Wrong scheme: JindoDlsFileSystem only"
              + " support dls scheme, please check your configuration files.");
    }
    this.uri = uri;
    // The namespace comes from the URI and selects which namespace-specific options are copied
    // into the configuration below.
    String namespace = DlsAuthUtils.getNamespaceName(uri);
    LOG.debug("Initializing JindoDlsFileSystem for {}", namespace);

    // delegation token support is initialized. bind it to this filesystem.
    initDelegationTokenService(conf);

    // update the conf to apply any namespace-specific options
    Configuration updateConf = DlsAuthUtils.propagateNamespaceOptions(conf, namespace);

    // patch the security credential providers in the updated conf
    DlsAuthUtils.patchSecurityCredentialProviders(updateConf);

    // The merged conf is set before super.initialize so the parent and its hooks see the
    // namespace-specific values.
    this.setConf(updateConf);
    
    super.initialize(uri, updateConf);
    initialized.set(true);
  }

  /**
   * Initialize DT support.
   * <p></p>
   * When Kerberos authentication is configured, this binds a delegation
   * token service to this filesystem instance and starts it.
   * @param conf configuration
   * @throws IOException if the current user cannot be determined
   */
  void initDelegationTokenService(Configuration conf) throws IOException {
    // The current user is read up front but is used only when Kerberos is configured.
    UserGroupInformation owner = UserGroupInformation.getCurrentUser();
    UserGroupInformation.AuthenticationMethod  authMethodConfigured =
            SecurityUtil.getAuthenticationMethod(conf);

    if (authMethodConfigured.equals(UserGroupInformation.AuthenticationMethod.KERBEROS)) {
      LOG.debug("Using delegation tokens");
      DelegationTokenService tokens = new DelegationTokenService();
      delegationTokens = Optional.of(tokens);
      // The service is bound to this URI and owner before init and start; isBoundToDT then reports
      // whether an existing token was found.
      tokens.bindToFileSystem(getCanonicalUri(), owner);
      tokens.init(conf);
      tokens.start();
      if (tokens.isBoundToDT()) {
        // a token was retrieved.
        LOG.debug("Using existing delegation token");
      } else {
        LOG.debug("No delegation token for this instance");
      }
    }
  }

  @Override
  protected void initializeCore(URI uri, Configuration conf) throws IOException {
    // A fresh context is created before initializeCredential, because that method writes
    // coreContext.endpoint.
    coreContext = new JindoCoreContext();
    coreContext.fsRef = this;
    Configuration updateConf = initializeCredential(uri, conf);
    coreContext.dataLakeStorage = true;
    // An authority starting with "clg-paimon-" turns off dataLakeStorage and also decides, below,
    // which user name is sent.
    if (uri.getAuthority().startsWith("clg-paimon-")) {
      coreContext.dataLakeStorage = false;
    }
    coreContext.uri = uri;
    // The effective module is written back, so the JSON config built from updateConf carries it.
    coreContext.userAgentModule = conf.get("fs.dls.user.agent.module", "JindoSDK/6.5.6-nextarch");
    conf.set("fs.dls.user.agent.module", coreContext.userAgentModule);
    coreContext.userAgentFeatures = conf.get("fs.dls.user.agent.features", "");
    // This is a substring check; an empty features value becomes " OSS-HDFS", with a leading
    // space.
    if (!coreContext.userAgentFeatures.contains("OSS-HDFS")) {
      coreContext.userAgentFeatures += " " + "OSS-HDFS";
    }
    String fsx = conf.get("fs.xengine");
    // Any non-empty fs.xengine value adds the JindoCache feature once.
    if (StringUtils.isNotEmpty(fsx)) {
      if (!coreContext.userAgentFeatures.contains("JindoCache")) {
        coreContext.userAgentFeatures += " " + "JindoCache";
      }
    }
    
    // add features from stack trace
    Set<String> featuresFromStack = getFeaturesFromStackTrace();
    if (featuresFromStack != null && !featuresFromStack.isEmpty()) {
      for (String featureStack : featuresFromStack) {
        if (!coreContext.userAgentFeatures.contains(featureStack)) {
          coreContext.userAgentFeatures += " " + featureStack;
        }
      }
    }
    conf.set("fs.dls.user.agent.features", coreContext.userAgentFeatures);
    coreContext.userAgentExtended = conf.get("fs.dls.user.agent.extended", "");
    // _EXTENDED is written only when the user gave no value; coreContext keeps the value read
    // above.
    if (StringUtils.isEmpty(coreContext.userAgentExtended) &&
            StringUtils.isNotEmpty(_EXTENDED)) {
      conf.set("fs.dls.user.agent.extended", _EXTENDED);
    }

    JindoNativeSystem nativeSystem = new JindoNativeSystem();
    JdoInitFileSystemRequest request = new JdoInitFileSystemRequest();
    request.setPath(uri.toString());
    // updateConf is the same object as conf, so the user-agent keys set above are part of this
    // JSON.
    request.setJsonConf(getInitConf(updateConf));
    JdoLoginUserInfo loginUserInfo = new JdoLoginUserInfo();
    String dlfUser = conf.get("fs.dls.user.name", "");
    // The configured user name is used only for "clg-paimon-" authorities; otherwise the owner's
    // short user name is sent.
    if (!dlfUser.isEmpty() && uri.getAuthority().startsWith("clg-paimon-")) {
      loginUserInfo.setUserName(dlfUser);
    } else {
      loginUserInfo.setUserName(getOwner().getShortUserName());
    }
    // Auth parameters are registered under the chosen user name before the native system is
    // initialized.
    DlsAuthEssentials.registerAuthParams(loginUserInfo.getUserName(), uri.getAuthority(), conf);
    loginUserInfo.setAuthenticationMethod(getOwner().getRealAuthenticationMethod());
    loginUserInfo.setAuthenticationToken(getOwner().getAuthToken());
    request.setLoginUserInfo(loginUserInfo);
    // The encoder stays open until initSystem has consumed its buffer; a decode failure is
    // rethrown as IOException.
    try (JdoInitFileSystemRequestEncoder encoder = new JdoInitFileSystemRequestEncoder(request)) {
      ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
      JdoNativeResult result = nativeSystem.initSystem(byteBuffer);
      try (JdoInitFileSystemReplyDecoder decoder = new JdoInitFileSystemReplyDecoder(result)) {
        LOG.info("Initialized native file system: " + decoder.decode().getRet()
            + ", userName: " + loginUserInfo.getUserName()
            + ", authMethod: " + loginUserInfo.getAuthenticationMethod());
      } catch (JdoException e) {
        throw new IOException(e);
      }
    }
    // Keys are built as "fs." + scheme + suffix; for scheme dls, ".max.keys" reads
    // "fs.dls.max.keys", with a default of 100.
    coreContext.lockFreePread = getBooleanConfForScheme(uri.getScheme(), conf,
        ".pread.lock-free", true);
    coreContext.enableHiveFastRename = getBooleanConfForScheme(uri.getScheme(), conf,
        ".hive-fast-move.enable", false);
    coreContext.atomicRename = getBooleanConfForScheme(uri.getScheme(), conf, ".atomic.rename.enable", false);
    coreContext.listIsCmd = getBooleanConfForScheme(uri.getScheme(), conf, ".isCmd",
        true);
    coreContext.listMaxKeys = getIntConfForScheme(uri.getScheme(), conf, ".max.keys", 100);
    coreContext.objDirTime = getBooleanConfForScheme(uri.getScheme(), conf, ".show-dir-timestamp", true);

    // If the enabled flag is on, the running Hadoop is probed for this ten-argument constructor; a
    // NoSuchMethodError turns the feature off.
    coreContext.serverDefaults = getBooleanConfForScheme(uri.getScheme(), conf, ".server.defaults.enable", true);
    if (coreContext.serverDefaults) {
      try {
        new FsServerDefaults(0L, 0, 0, (short) 0, 0, false, 0L, DataChecksum.Type.valueOf(0), "", (byte) 0);
      } catch (NoSuchMethodError nsme) {
        coreContext.serverDefaults = false;
      }
    }

    coreContext.callerContext = getBooleanConfForScheme(uri.getScheme(), conf, ".caller.context.enable", true);
    if (coreContext.callerContext) {
      try {
        // Calling CallerContext.getCurrent checks that the class can be loaded.
        CallerContext.getCurrent();
      } catch (NoClassDefFoundError ncdfe) {
        // CallerContext is not available in this Hadoop version
        coreContext.callerContext = false;
      }
    }

    coreContext.nativeSystem = nativeSystem;
    coreContext.statistics = statistics;
    coreContext.conf = conf;
    coreContext.uMask = FsPermission.getUMask(conf);
    // The working directory is /user/ followed by the JVM user.name property, qualified against
    // the file system URI.
    coreContext.workingDir = new Path("/user", System.getProperty("user.name"))
            .makeQualified(uri, getWorkingDirectory());
    // Reads default to 128 KiB (131072 bytes) for write and read and 1 MiB for positional reads;
    // each value is passed through alignBufferSize before it is stored.
    int writeBufferSize = conf.getInt("fs.dls.write.buffer.size", 1024 * 128);
    int readBufferSize = conf.getInt("fs.dls.read.buffer.size", 1024 * 128);
    int maxPositionBufferSize = conf.getInt("fs.dls.read.position.buffer.size", 1024 * 1024);
    coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
    coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);
    coreContext.maxPositionBufferSize = JindoCoreContext.alignBufferSize(maxPositionBufferSize);


    // The pool settings are static calls on JindoBufferFactory, not fields of coreContext.
    boolean useBufferPool = conf.getBoolean("fs.dls.buffer.pool", false);
    JindoBufferFactory.setUsePool(useBufferPool);
    // The default is 30 × 60 × 1000 = 1,800,000 ms.
    long staleTimeout = conf.getLong("fs.dls.buffer.stale.timeout", 30 * 60 * 1000l); //default 30mins
    JindoBufferFactory.setStaleTimeout(staleTimeout);

  }

  private boolean getBooleanConfForScheme(String scheme, Configuration conf,
      String key, boolean defaultValue) {
    return conf.getBoolean("fs." + scheme + key, defaultValue);
  }

  private int getIntConfForScheme(String scheme, Configuration conf,
                                  String key, int defaultValue) {
    return conf.getInt("fs." + scheme + key, defaultValue);
  }

  @Override
  protected Configuration initializeCredential(
          URI uri,
          Configuration conf) throws IOException {
    CredentialContext credentialContext = DlsAuthUtils.createCredentialContext(uri, conf);

    coreContext.endpoint = DlsAuthUtils.getEndpoint(conf, uri);
    // A per-namespace authorization method overrides the global one; the default is empty.
    String authorizationMethod =
        conf.get("fs.dls.namespace." + uri.getAuthority() + ".authorization.method",
        conf.get("fs.dls.authorization.method", ""));
    // An access key pair wins. If there is none, a method not starting with "java-" (including
    // empty) uses the context's provider endpoint and format. A method such as "java-x" is itself
    // stored as the provider endpoint.
    if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId) &&
        !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
      conf.set("fs.dls.accessKeyId", credentialContext.accessKeyId);
      conf.set("fs.dls.accessKeySecret", credentialContext.accessKeySecret);
      // The security token is copied only together with a complete key pair.
      if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
        conf.set("fs.dls.securityToken", credentialContext.securityToken);
      }
    } else if (!authorizationMethod.startsWith("java-")) {
      conf.set("fs.dls.provider.endpoint", credentialContext.providerEndpoint);
      conf.set("fs.dls.provider.format", credentialContext.providerTokenFormat);
    } else {
      conf.set("fs.dls.provider.endpoint", authorizationMethod);
    }

    // The same conf object, mutated in place, is returned.
    return conf;
  }

  @Override
  public String getScheme() {
    return "dls";
  }


  @Override
  public URI getCanonicalUri() {
    // Returns the URI from initialize, which is null before initialization.
    return this.uri;
  }

  @Override
  public String getCanonicalServiceName() {
    // Does not support Token
    if (!delegationTokens.isPresent()) {
      return null;
    }
    final DelegationTokenService dt = delegationTokens.get();
    return dt.getTokenIssuingPolicy() != DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable
            ? dt.getCanonicalServiceName()
            : null;
  }

  public Token<AbstractTokenIdentifier> getDelegationToken(String renewer)
          throws IOException {
    LOG.debug("Delegation token requested");
    if (delegationTokens.isPresent()) {
      // A null renewer is passed as an empty Text.
      return delegationTokens.get().getBoundOrNewDT(
              renewer != null ? new Text(renewer) : new Text());
    } else {
      // Delegation token support is not set up
      LOG.debug("Token support is not enabled");
      return null;
    }
  }

  @Override
  public Collection<? extends BlockStoragePolicySpi> getAllStoragePolicies() throws IOException {
    // capability code for storage policy support
    if (!hasCapOf(new Path(uri), JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
      return super.getAllStoragePolicies();
    }
    // The four cloud policies are returned in this fixed order, from cold archive to standard.
    List<JindoBlockStoragePolicy> list = Lists.newArrayList();
    list.add(JindoBlockStoragePolicy.CLOUD_COLD_AR);
    list.add(JindoBlockStoragePolicy.CLOUD_AR);
    list.add(JindoBlockStoragePolicy.CLOUD_IA);
    list.add(JindoBlockStoragePolicy.CLOUD_STD);
    return list;
  }

  @Override
  public void close() throws IOException {
    // getAndSet makes close idempotent under concurrent calls.
    if (closed.getAndSet(true)) {
      return;
    }
    isClosed = true;
    LOG.debug("JindoDlsFilesystem {} is closed", uri);
    try {
      super.close();
    } finally {
      // Services are stopped in finally, so they stop even if super.close throws.
      stopAllServices();
    }
  }

  /**
   * Stop all services
   */
  protected synchronized void stopAllServices() {
    // cleanupWithLogger logs close failures instead of throwing; if no service is present, null is
    // passed.
    IOUtils.cleanupWithLogger(LOG,
            (Closeable) delegationTokens.orElse(null));
    // Once this is emptied, getDelegationToken and getCanonicalServiceName return null.
    delegationTokens = Optional.empty();
  }

  /**
   * Delegates to the parent finalizer.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    super.finalize();
  }
}
