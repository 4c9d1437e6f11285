/*
 * Exposes a "dlf" scheme URI through JindoHadoopSystem, layering bucket-specific configuration,
 * optional Kerberos delegation tokens and credential keys on top. initialize has to come first: it
 * records the URI the token service binds to, reshapes the configuration for the bucket and then
 * hands off to the superclass. initializeCore and initializeCredential populate the shared
 * coreContext and put fs.dlf.* credential and endpoint keys into the configuration. Token queries
 * read the delegationTokens field, and close clears it with a shutdown that happens once.
 */
package com.aliyun.jindodata.dlf;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.dlf.impl.DlfAuthUtils;
import com.aliyun.jindodata.impl.util.CollectionUtils;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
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

public class DlfStorageFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(DlfStorageFileSystem.class);
    /**
     * Becomes true only once initialize has finished every step, so a failed call leaves it false
     * and the next call repeats the whole sequence.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    protected URI uri;
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private volatile boolean isClosed = false;

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        // Later calls stop here, so the URI and configuration from the first successful call are
        // kept and new ones are ignored.
        if (initialized.get()) {
            return;
        }
        // Step 1: Get bucket name
        // fail if the scheme is empty or not dlf
        if (StringUtils.isEmpty(uri.getScheme())) {
            throw new IOException("The scheme is empty: JindoDlfFileSystem only support dlf scheme, please check your configuration files.");
        } else if (!uri.getScheme().equals("dlf")) {
            throw new IOException("Wrong scheme: JindoDlfFileSystem only support dlf scheme, please check your configuration files.");
        }
        // Must be set before the token service is created, since bindToFileSystem is given
        // getCanonicalUri(), which reads this field.
        this.uri = uri;
        String bucket = DlfAuthUtils.getBucketName(uri);
        LOG.debug("Initializing JindoDlfFileSystem for {}", bucket);

        // Step 2: Init DT service  if using DT
        initDelegationTokenService(conf);

        // Step 3: Get bucket configuration
        conf = DlfAuthUtils.propagateBucketOptions(conf, bucket);
        DlfAuthUtils.patchSecurityCredentialProviders(conf);
        setConf(conf);

        // Step 4: create file system
        super.initialize(uri, conf);
        initialized.set(true);
    }

    /**
     * Package-private; creates a token service only if the configuration's authentication method
     * is KERBEROS, and leaves delegationTokens untouched otherwise. Order is bind to URI and
     * current user, then init, then start; isBoundToDT afterwards tells whether an existing token
     * was picked up.
     */
    void initDelegationTokenService(Configuration conf) throws IOException {
        UserGroupInformation owner = UserGroupInformation.getCurrentUser();
        final UserGroupInformation.AuthenticationMethod authMethodConfigured = SecurityUtil.getAuthenticationMethod(conf);
        if (authMethodConfigured.equals(UserGroupInformation.AuthenticationMethod.KERBEROS)) {
            LOG.debug("Using delegation tokens");
            DelegationTokenService tokens = new DelegationTokenService();
            this.delegationTokens = Optional.of(tokens);
            tokens.bindToFileSystem(getCanonicalUri(), owner);
            tokens.init(conf);
            tokens.start();
            if (tokens.isBoundToDT()) {
                // a delegation token was found
                LOG.debug("Using existing delegation token");
            } else {
                LOG.debug("No delegation token for this instance");
            }
        }
    }

    /**
     * Runs the superclass setup, then reads buffer sizes from fs.dlf.* keys: 128 * 1024 = 131072
     * bytes by default for reading and writing, 1024 * 1024 = 1048576 bytes for positional reads,
     * each aligned by alignBufferSize.
     */
    @Override
    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        // 1. init core context, credential will be done inside
        super.initializeCore(uri, conf);

        // 2. init buffer context
        // set buffer size
        int writeBufferSize = conf.getInt("fs.dlf.write.buffer.size", 128 * 1024);
        int readBufferSize = conf.getInt("fs.dlf.read.buffer.size", 128 * 1024);
        int maxPositionBufferSize = conf.getInt("fs.dlf.read.position.buffer.size", 1024 * 1024);
        coreContext.writeBufferSize = JindoCoreContext.alignBufferSize(writeBufferSize);
        coreContext.readBufferSize = JindoCoreContext.alignBufferSize(readBufferSize);
        coreContext.maxPositionBufferSize = JindoCoreContext.alignBufferSize(maxPositionBufferSize);

        // use buffer pool
        boolean useBufferPool = conf.getBoolean("fs.dlf.buffer.pool", false);
        JindoBufferFactory.setUsePool(useBufferPool);
        // The default of 30 * 60 * 1000 is 1800000 ms, that is 30 minutes; this and the pool flag
        // are applied through static JindoBufferFactory calls.
        long staleTimeout = conf.getLong("fs.dlf.buffer.stale.timeout", 30 * 60 * 1000);
        JindoBufferFactory.setStaleTimeout(staleTimeout);
    }

    /**
     * Static keys are written only if access key id and secret are both non-empty; when either is
     * absent, for instance a secret that is empty, the provider endpoint and format are written
     * instead. The security token is only stored with static keys, while the endpoint is stored
     * either way.
     */
    @Override
    protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
        CredentialContext credentialContext = DlfAuthUtils.createCredentialContext(uri, conf);

        coreContext.endpoint = DlfAuthUtils.getEndpoint(conf, uri);

        // permanent access key/secret
        if (!CollectionUtils.isNullOrEmpty(credentialContext.accessKeyId) && !CollectionUtils.isNullOrEmpty(credentialContext.accessKeySecret)) {
            conf.set("fs.dlf.accessKeyId", credentialContext.accessKeyId);
            conf.set("fs.dlf.accessKeySecret", credentialContext.accessKeySecret);
            // permanent access key/secret with security token
            if (!CollectionUtils.isNullOrEmpty(credentialContext.securityToken)) {
                conf.set("fs.dlf.securityToken", credentialContext.securityToken);
            }
        }
        // credential provider
        else {
            conf.set("fs.dlf.provider.endpoint", credentialContext.providerEndpoint);
            conf.set("fs.dlf.provider.format", credentialContext.providerTokenFormat);
        }

        // store endpoint in conf
        conf.set("fs.dlf.endpoint", coreContext.endpoint);
        return conf;
    }

    @Override
    public String getScheme() {
        return "dlf";
    }

    @Override
    public URI getCanonicalUri() {
        return this.uri;
    }

    @Override
    public String getCanonicalServiceName() {
        // Gives null when there is no token service or its policy is NoTokensAvailable; otherwise
        // the name comes from the service.
        if (!delegationTokens.isPresent()) {
            return null;
        }
        DelegationTokenService dt = delegationTokens.get();
        return dt.getTokenIssuingPolicy() != DelegationTokenService.TokenIssuingPolicy.NoTokensAvailable ?
                dt.getCanonicalServiceName() : null;
    }

    public Token<AbstractTokenIdentifier> getDelegationToken(String renewer) throws IOException {
        LOG.debug("Delegation token requested");
        // A null renewer is turned into an empty Text; without a token service, as after close,
        // the method returns null.
        if (delegationTokens.isPresent()) {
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
        // The capability is tested on the URI's root path; if it is absent the superclass list is
        // returned, else the four fixed policies added below, in that order.
        if (!hasCapOf(new Path(uri), JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
            return super.getAllStoragePolicies();
        }
        List<JindoBlockStoragePolicy> list = Lists.newArrayList();
        list.add(JindoBlockStoragePolicy.CLOUD_COLD_AR);
        list.add(JindoBlockStoragePolicy.CLOUD_AR);
        list.add(JindoBlockStoragePolicy.CLOUD_IA);
        list.add(JindoBlockStoragePolicy.CLOUD_STD);
        return list;
    }

    @Override
    public void close() throws IOException {
        // The atomic getAndSet lets only the first close proceed, whether calls are repeated or
        // concurrent; finally ensures the token service is stopped even when super.close throws.
        if (closed.getAndSet(true)) {
            return;
        }
        this.isClosed = true;
        LOG.debug("JindoDlfFilesystem {} is closed", uri);
        try {
            super.close();
        } finally {
            stopAllServices();
        }
    }

    /**
     * Passing null when no service is present is accepted, since cleanupWithLogger ignores null
     * entries and logs close errors rather than throwing; clearing the field makes token queries
     * return null afterwards.
     */
    protected synchronized void stopAllServices() {
        // shut down all services
        IOUtils.cleanupWithLogger(LOG,
                (Closeable) delegationTokens.orElse(null));
        delegationTokens = Optional.empty();
    }
    @Override
    public void finalize() {
        super.finalize();
    }
}
