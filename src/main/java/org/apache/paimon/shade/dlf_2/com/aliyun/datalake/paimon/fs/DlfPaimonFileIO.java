/*
 * Provides a Paimon file IO over Hadoop file systems that confines the path operations it
 * overrides to a base path and builds, configures and caches those file systems itself. Each
 * operation first runs checkPathAccess, then getOrCreateFileSystem, which looks in a per-instance
 * Guava cache (schema paths use a separate one). On a miss it builds a configuration from
 * dlsFileSystemConf and either asks Hadoop's shared cache or instantiates and initializes the
 * implementation class directly. That configuration combines the constructor properties, catalog
 * access info fetched lazily through the catalog client, an endpoint resolved once at
 * construction, and credential keys chosen by the configured provider. Cache setup, access-info
 * loading and file-system creation all synchronize on the instance.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.fs;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.io.IOUtils;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.fs.FileStatus;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.PositionOutputStream;
import org.apache.paimon.fs.SeekableInputStream;
import org.apache.paimon.fs.hadoop.HadoopFileIO;
import org.apache.paimon.hadoop.SerializableConfiguration;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogAccessInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfManagedCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfTokenCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.DlfPaimonGlobalConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 实现FileIO，输入、解析和要管理路径，有以下几个要点:
 * 1. 在访问任何路径之前进行 check 确保路径在允许范围内
 */
public class DlfPaimonFileIO extends HadoopFileIO {
    private static final Logger LOG = LoggerFactory.getLogger(DlfPaimonFileIO.class);
    /**
     * Suffix ignored when a user endpoint is compared with the storage endpoint; in the daily
     * environment it is also stripped from the storage endpoint itself.
     */
    public final static String INTERNAL = "-internal";
    private final DlfCredentialsProvider<DlfDataToken> dlfDataCredentialProvider;
    private final DlfAuthContext dlfAuthContext;
    private final Properties properties;
    private final String dlfAuthConfigPrefix;
    /**
     * Shared across instances: once one instance finds the external authorization class, later
     * instances skip the Class.forName probe. A miss is not remembered, so each new instance
     * probes again.
     */
    private static boolean isDlfProviderPresentedStatic = false;
    /**
     * Gates the managed-credential branch of dlsFileSystemConf; dlsFileSystemOptions does not
     * consult it.
     */
    private boolean isDlfProviderPresented = false;
    // 最终存放fs的地方
    protected transient volatile Cache<String, FileSystem> dlfFsMap = null;
    /**
     * Holds file systems for paths whose path part contains "/schema". Both caches are transient
     * and created lazily in getOrCreateFileSystem, so after deserialization they are rebuilt on
     * first use when cacheSize is positive.
     */
    protected transient volatile Cache<String, FileSystem> dlfFsSchemaMap = null;
    /**
     * Maximum entries per cache, read from dlf.paimon.fileio.fs.cache.size (default 1000); zero or
     * less leaves both caches null, so every lookup builds a new file system.
     */
    private final int cacheSize;
    private final Path basePath;
    /**
     * Transient; getAccessInfo recreates it from the properties whenever it is null, for example
     * after deserialization.
     */
    private transient CatalogClient client;
    /**
     * Filled once by getAccessInfo under the instance lock; it stays null after a failed fetch, so
     * the next call tries again.
     */
    private volatile CatalogAccessInfo accessInfo;
    /**
     * Own Hadoop configuration, also handed to the parent; dlsFileSystemConf copies it for each
     * file system, so those copies never write back into it.
     */
    private SerializableConfiguration hadoopConf = new SerializableConfiguration(new Configuration());


    /**
     * Order matters: client, properties and auth context must be set before getFinalOssEndpoint
     * runs, because it may call getAccessInfo, which can contact the catalog during construction.
     */
    public DlfPaimonFileIO(CatalogClient client, DlfCredentialsProvider<DlfDataToken> dlfDataCredentialProvider,
                           DlfAuthContext dlfAuthContext, Properties properties, String dlfAuthConfigPrefix,
                           Path basePath) {
        super(basePath);
        // Field initializers have already run after super, so the parent and this instance share
        // the same configuration object.
        super.hadoopConf = hadoopConf;
        this.client = client;
        this.dlfDataCredentialProvider = dlfDataCredentialProvider;
        this.dlfAuthContext = dlfAuthContext;
        this.properties = properties;

        // Every property is copied into the Hadoop configuration; keys and values are cast to
        // String, so a non-String entry throws ClassCastException.
        for (Map.Entry<Object, Object> kv : properties.entrySet()) {
            hadoopConf.get().set((String) kv.getKey(), (String) kv.getValue());
        }

        this.dlfAuthConfigPrefix = dlfAuthConfigPrefix;
        this.basePath = basePath;
        this.finalOssEndPoint = getFinalOssEndpoint();
        // Integer.valueOf throws NumberFormatException for a non-numeric setting.
        this.cacheSize = Integer.valueOf(properties.getProperty("dlf.paimon.fileio.fs.cache.size", "1000"));

        // Probes for the external authorization provider class; its presence enables the
        // managed-credential branch in dlsFileSystemConf.
        if (!isDlfProviderPresentedStatic) {
            try {
                Class.forName("org.apache.paimon.shade.dlf_2.com.aliyun.datalake.storage.ext.DlfExternalAuthorizationProvider");
                isDlfProviderPresented = true;
                isDlfProviderPresentedStatic = true;
            } catch (ClassNotFoundException e) {
                // Only logged; construction continues without the managed-credential branch.
                LOG.info("DlfExternalAuthorizationProvider not presented, not enabling dlf data token provider.");
            }
        } else {
            isDlfProviderPresented = true;
        }
    }

    // 接管 configure 方法
    @Override
    public void configure(CatalogContext context) {
        // Adds the catalog's configuration as a resource rather than replacing the own one. Values
        // set with set() in the constructor live in Hadoop's overlay, which is reapplied after
        // resources reload, so they keep priority.
        if (context.hadoopConf() != null) {
            this.hadoopConf.get().addResource(context.hadoopConf());
        }
    }

    protected static boolean isEqualOrChildOf(Path parent, Path child) {
        Path curr = child;
        while (curr != null) {
            if (parent.equals(curr)) {
                return true;
            }
            // Also accepts an ancestor whose string is parent plus a trailing slash, when parent
            // itself has none.
            if (!parent.toString().endsWith("/") && (parent.toString() + "/").equals(curr.toString())) {
                return true;
            }
            curr = curr.getParent();
        }
        return false;
    }


    /**
     * Double-checked lazy load under the instance lock. Exceptions are logged and swallowed, so
     * callers must handle a null result.
     */
    private CatalogAccessInfo getAccessInfo() {
        if (this.accessInfo == null) {
            synchronized (this) {
                if (this.accessInfo == null) {
                    try {
                        if (client == null) {
                            // Builds a client from the properties when none was passed in or the
                            // transient field was lost.
                            client = new CatalogClientFactory().getCatalogClient(properties, null);
                        }
                        this.accessInfo = client.getCatalogAccessInfo(
                                dlfAuthContext.getDlfInnerResource().getCatalogUuid());
                    } catch (Exception e) {
                        LOG.warn("getCatalogAccessInfo error", e);
                        e.printStackTrace();
                    }
                }
            }
        }
        return this.accessInfo;
    }


    /**
     * Form without the general cache, so token URLs get the per-user suffix.
     */
    public Configuration dlsFileSystemConf() {
        return dlsFileSystemConf(false);
    }

    /**
     * Builds a fresh configuration for one file system: a copy of hadoopConf plus the
     * implementation classes, catalog id, user names, access policies, the resolved endpoint and
     * at most one set of credential keys. generalCache true is used for file systems that go
     * through Hadoop's shared cache; it keeps the provider URL unsuffixed and sets the cachefile
     * authorization method.
     */
    public Configuration dlsFileSystemConf(boolean generalCache) {
        Configuration baseConf = new Configuration(hadoopConf.get());
        String dlfCredUrlKey = dlfAuthConfigPrefix + "credential.provider.url";
        baseConf.set("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
        baseConf.set("fs.AbstractFileSystem.dls.impl", "com.aliyun.jindodata.dls.DLS");
        baseConf.set("fs.dls.catalog.id", dlfAuthContext.getDlfInnerResource().getCatalogUuid());
        baseConf.set("fs.dls.user.name", dlfAuthContext.getUserName());
        baseConf.set("fs.dlf.user.name", dlfAuthContext.getUserName());
        // Root and discovery policies need the storage name; without access info they are left
        // unset and only a warning is logged.
        if (getAccessInfo() != null && getAccessInfo().getStorageName() != null) {
            // A dls base path qualifies only when its authority starts with clg-paimon-; a dlf
            // base path qualifies with any authority.
            if (basePath.toUri().getScheme().equals("dls") &&
                    basePath.toUri().getAuthority().startsWith("clg-paimon-")) {
                baseConf.set("fs.oss.bucket." + getAccessInfo().getStorageName() + ".rootPolicies",
                        "dls://" + basePath.toUri().getAuthority() + "/");
                baseConf.set("fs.accessPolicies.discovery", "oss://" + getAccessInfo().getStorageName() + "/");
            } else if (basePath.toUri().getScheme().equals("dlf")) {
                baseConf.set("fs.oss.bucket." + getAccessInfo().getStorageName() + ".rootPolicies",
                        "dlf://" + basePath.toUri().getAuthority() + "/");
                baseConf.set("fs.accessPolicies.discovery", "oss://" + getAccessInfo().getStorageName() + "/");
            }
        } else {
            LOG.warn("Access info invalid!");
        }
        // Both endpoint keys get the same value, computed once in the constructor.
        baseConf.set("fs.oss.endpoint", finalOssEndPoint);
        baseConf.set("fs.dls.endpoint", finalOssEndPoint);

        // The provider setting picks one credential branch of the else-if chain; when none
        // matches, no credential keys are added.
        String provider = properties.getProperty("dlf.tokenCache.data.credential.provider");
        if (StringUtils.equalsIgnoreCase(provider, DlfTokenCredentialsProvider.class.getCanonicalName())
                && properties.containsKey(dlfCredUrlKey)) {
            String dlfAuthUrl = properties.getProperty(dlfCredUrlKey);
            if (!generalCache) {
                // Without the general cache the URL is suffixed with an identifier for this user
                // and resource, so the file system reads that specific token.
                dlfAuthUrl = dlfAuthUrl + IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(),
                        dlfAuthContext.getDlfInnerResource());    // get specific data token cache
            }else {
                baseConf.set("fs.dls.authorization.method", "cachefile");
            }
            baseConf.set("fs.oss.credentials.provider",
                    "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider");
            baseConf.set("aliyun.oss.provider.url", dlfAuthUrl);
            baseConf.set("fs.dls.credentials.provider",
                    "com.aliyun.jindodata.dls.auth.CustomCredentialsProvider");
            baseConf.set("aliyun.dls.provider.url", dlfAuthUrl);
        } else if (StringUtils.equalsIgnoreCase(provider, DlfManagedCredentialsProvider.class.getCanonicalName())
                && isDlfProviderPresented) {
            // Managed credentials: the namespace named by the base path's authority is switched to
            // the java-dlf method, and every property is copied under a dlf.catalog.<authority>.
            // prefix for that namespace.
            baseConf.set("fs.dls.namespace."
                    + basePath.toUri().getAuthority()
                    + ".authorization.method", "java-dlf");
            for (String key : properties.stringPropertyNames()) {
                baseConf.set("dlf.catalog."
                                + basePath.toUri().getAuthority()
                                + "." + key,
                        properties.getProperty(key)
                );
            }
        } else if (Objects.nonNull(dlfDataCredentialProvider)) {
            // Fetches a token now, so the keys carry fixed credentials. A null security token
            // selects the static-key providers; otherwise the temporary providers are used and
            // also receive the token.
            DlfDataToken dataToken = dlfDataCredentialProvider.getCredentials(dlfAuthContext);
            if (dataToken.getSecurityToken() == null) {
                baseConf.set("fs.oss.credentials.provider", "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider");
                baseConf.set("fs.oss.accessKeyId", dataToken.getAccessKeyId());
                baseConf.set("fs.oss.accessKeySecret", dataToken.getAccessKeySecret());
                baseConf.set("fs.dls.credentials.provider", "com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider");
                baseConf.set("fs.dls.accessKeyId", dataToken.getAccessKeyId());
                baseConf.set("fs.dls.accessKeySecret", dataToken.getAccessKeySecret());
            } else {
                baseConf.set("fs.oss.credentials.provider", "com.aliyun.jindodata.oss.auth.TemporaryCredentialsProvider");
                baseConf.set("fs.oss.accessKeyId", dataToken.getAccessKeyId());
                baseConf.set("fs.oss.accessKeySecret", dataToken.getAccessKeySecret());
                baseConf.set("fs.oss.securityToken", dataToken.getSecurityToken());
                baseConf.set("fs.dls.credentials.provider", "com.aliyun.jindodata.dls.auth.TemporaryCredentialsProvider");
                baseConf.set("fs.dls.accessKeyId", dataToken.getAccessKeyId());
                baseConf.set("fs.dls.accessKeySecret", dataToken.getAccessKeySecret());
                baseConf.set("fs.dls.securityToken", dataToken.getSecurityToken());
            }
        }
        return baseConf;
    }

    /**
     * Resolved once in the constructor; later changes to the access info do not alter it.
     */
    private final String finalOssEndPoint;

    /**
     * Resolves the endpoint in order: a user dls endpoint that matches the storage endpoint, then
     * a user oss endpoint that matches it, then the storage endpoint from the access info, and
     * finally getDefaultOssEndpoint when no access info is available. Matching ignores case and
     * the -internal suffix. Example: user oss-r1-internal.x and storage oss-r1.x both reduce to
     * oss-r1.x, so the user value oss-r1-internal.x is returned unchanged.
     */
    private String getFinalOssEndpoint() {

        /**
         * 用户指定的dls endpoint与存储endpoint一致时直接使用
         */
        if (Objects.nonNull(properties.get("fs.dls.endpoint"))
                && Objects.nonNull(getAccessInfo()) && Objects.nonNull(getAccessInfo().getStorageEndpoint())
                && StringUtils.equalsIgnoreCase(
                        properties.getProperty("fs.dls.endpoint").replace(INTERNAL, ""),
                        getAccessInfo().getStorageEndpoint().replace(INTERNAL, ""))) {
            return properties.getProperty("fs.dls.endpoint");
        }

        /**
         * 用户指定的oss endpoint与存储endpoint一致时直接使用
         */
        if (Objects.nonNull(properties.get("fs.oss.endpoint"))
                && Objects.nonNull(getAccessInfo()) && Objects.nonNull(getAccessInfo().getStorageEndpoint())
                && StringUtils.equalsIgnoreCase(
                properties.getProperty("fs.oss.endpoint").replace(INTERNAL, ""),
                getAccessInfo().getStorageEndpoint().replace(INTERNAL, ""))) {
            return properties.getProperty("fs.oss.endpoint");
        }

        boolean isDaily = "daily".equals(properties.get("ali.env"));

        String finalEndPoint;
        // In the daily environment the storage endpoint is used with -internal removed; elsewhere
        // it is used exactly as returned.
        if (Objects.nonNull(getAccessInfo())) {
            finalEndPoint = isDaily ?
                    StringUtils.replace(getAccessInfo().getStorageEndpoint(), INTERNAL, "")
                    : getAccessInfo().getStorageEndpoint();
        } else {
            finalEndPoint = getDefaultOssEndpoint();
        }
        return finalEndPoint;
    }

    public Map<String, String> dlsFileSystemOptions(boolean generalCache) {
        Map<String, String> initOpts = new HashMap<>();
        String dlfCredUrlKey = dlfAuthConfigPrefix + "credential.provider.url";
        initOpts.put("fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem");
        initOpts.put("fs.AbstractFileSystem.dls.impl", "com.aliyun.jindodata.dls.DLS");
        initOpts.put("fs.dls.catalog.id", dlfAuthContext.getDlfInnerResource().getCatalogUuid());
        initOpts.put("fs.dls.user.name", dlfAuthContext.getUserName());
        if (getAccessInfo() != null && getAccessInfo().getStorageName() != null &&
                basePath.toUri().getAuthority().startsWith("clg-paimon-")) {
            initOpts.put("fs.accessPolicies.discovery", "oss://" + getAccessInfo().getStorageName() + "/");
            initOpts.put("fs.oss.bucket." + getAccessInfo().getStorageName() + ".rootPolicies",
                    "dls://" + basePath.toUri().getAuthority() + "/");
        } else {
            LOG.warn("Access info invalid!");
        }
        initOpts.put("fs.oss.endpoint", finalOssEndPoint);
        initOpts.put("fs.dls.endpoint", finalOssEndPoint);

        String provider = properties.getProperty("dlf.tokenCache.data.credential.provider");
        if (StringUtils.equalsIgnoreCase(provider, DlfTokenCredentialsProvider.class.getCanonicalName())
                && properties.containsKey(dlfCredUrlKey)) {
            String dlfAuthUrl = properties.getProperty(dlfCredUrlKey);
            if (!generalCache) {
                dlfAuthUrl = dlfAuthUrl + IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(),
                        dlfAuthContext.getDlfInnerResource());    // get specific data token cache
            }else {
                initOpts.put("fs.dls.authorization.method", "cachefile");
            }
            initOpts.put("fs.oss.credentials.provider",
                    "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider");
            initOpts.put("aliyun.oss.provider.url", dlfAuthUrl);
            initOpts.put("fs.dls.credentials.provider",
                    "com.aliyun.jindodata.dls.auth.CustomCredentialsProvider");
            initOpts.put("aliyun.dls.provider.url", dlfAuthUrl);
        } else if (StringUtils.equalsIgnoreCase(provider, DlfManagedCredentialsProvider.class.getCanonicalName())) {
            initOpts.put("fs.dls.namespace."
                    + basePath.toUri().getAuthority()
                    + ".authorization.method", "java-dlf");
            for (String key : properties.stringPropertyNames()) {
                initOpts.put("dlf.catalog."
                                + basePath.toUri().getAuthority()
                                + "." + key,
                        properties.getProperty(key)
                );
            }
        } else if (Objects.nonNull(dlfDataCredentialProvider)) {
            DlfDataToken dataToken = dlfDataCredentialProvider.getCredentials(dlfAuthContext);
            if (dataToken.getSecurityToken() == null) {
                initOpts.put("fs.oss.credentials.provider", "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider");
                initOpts.put("fs.oss.accessKeyId", dataToken.getAccessKeyId());
                initOpts.put("fs.oss.accessKeySecret", dataToken.getAccessKeySecret());
                initOpts.put("fs.dls.credentials.provider", "com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider");
                initOpts.put("fs.dls.accessKeyId", dataToken.getAccessKeyId());
                initOpts.put("fs.dls.accessKeySecret", dataToken.getAccessKeySecret());
            } else {
                initOpts.put("fs.oss.credentials.provider", "com.aliyun.jindodata.oss.auth.TemporaryCredentialsProvider");
                initOpts.put("fs.oss.accessKeyId", dataToken.getAccessKeyId());
                initOpts.put("fs.oss.accessKeySecret", dataToken.getAccessKeySecret());
                initOpts.put("fs.oss.securityToken", dataToken.getSecurityToken());
                initOpts.put("fs.dls.credentials.provider", "com.aliyun.jindodata.dls.auth.TemporaryCredentialsProvider");
                initOpts.put("fs.dls.accessKeyId", dataToken.getAccessKeyId());
                initOpts.put("fs.dls.accessKeySecret", dataToken.getAccessKeySecret());
                initOpts.put("fs.dls.securityToken", dataToken.getSecurityToken());
            }
        }
        return initOpts;
    }

    // 检查路径访问权限
    protected void checkPathAccess(Path path) throws IOException {
        // Any path equal to or under basePath passes; anything else, including a path on another
        // scheme or authority, fails with an IOException.
        if (isEqualOrChildOf(basePath, path)) {
            return;
        }
        throw new IOException("Path " + path + " is not accessible.");
    }

    public FileSystem getOrCreateFileSystem(Path path) throws IOException {
        // Double-checked creation of both caches; skipped entirely when cacheSize is zero or less.
        if (dlfFsMap == null && cacheSize > 0) {
            synchronized (this) {
                if (dlfFsMap == null) {
                    LOG.info("FileIO level fs map max size:" + cacheSize);
                    dlfFsMap = CacheBuilder.newBuilder().maximumSize(cacheSize)
                            .<String, FileSystem>removalListener(n -> {
                                // only file systems this FileIO created itself are closed; shared ones stay open
                                if (!DlfPaimonGlobalConfig.getOrCreate(hadoopConf.get()).getPaimonFsCacheEnabled()) {
                                    IOUtils.closeStream(n.getValue());
                                }
                            }).build();
                    // file systems of schema paths are always this FileIO's own: closed when evicted
                    dlfFsSchemaMap = CacheBuilder.newBuilder().maximumSize(cacheSize)
                            .<String, FileSystem>removalListener(n -> IOUtils.closeStream(n.getValue())).build();
                }
            }
        }

        Cache<String, FileSystem> map;
        // Paths whose path part contains /schema go to the schema cache and never use Hadoop's
        // shared cache, so their file systems are always built by this instance.
        if (path.toUri().getPath().contains("/schema")) {
            map = dlfFsSchemaMap;
        } else {
            map = dlfFsMap;
        }

        URI uri = path.toUri();
        DlfFileSystemKey key = DlfFileSystemKey.fromFullPath(uri);

        FileSystem fs = null;
        // 先去查fs
        // map不为空，先去按地址查一下
        if (map != null) {
            fs = map.getIfPresent(key.toString());
        }
        // 为空的话
        if (fs == null) {
            // A second lookup under the lock means two threads that miss at once build only one
            // file system; creation runs under the same lock as getAccessInfo.
            synchronized (this) {
                if (map != null) {
                    fs = map.getIfPresent(key.toString());
                }
                if (fs == null) {
                    // The global setting is derived from this instance's Hadoop configuration and
                    // decides which route builds the file system.
                    DlfPaimonGlobalConfig dlfPaimonGlobalConfig = DlfPaimonGlobalConfig.getOrCreate(hadoopConf.get());
                    // 查一下是否开启了全局fs缓存
                    if (dlfPaimonGlobalConfig.getPaimonFsCacheEnabled() && !path.toUri().getPath().contains("/schema")) {
                        LOG.info("Global fs cache enabled for paimon fileio.");
                        // 开了全局缓存，就用hadoop的方式去获得
                        Configuration conf = dlsFileSystemConf(true);
                        // Path.getFileSystem goes through FileSystem.get, which uses Hadoop's
                        // process-wide cache unless it is disabled for the scheme, so the returned
                        // instance may be shared.
                        fs = new org.apache.hadoop.fs.Path(uri).getFileSystem(conf);
                    } else{
                        // 创建一个不使用全局缓存的新配置
                        Configuration conf = dlsFileSystemConf();
                        // 通过配置获取fs对应的实现类
                        String fsImpl = conf.get("fs." + uri.getScheme() + ".impl", null);
                        try {
                            // 使用反射的，这一步是检查，如果实现类为空就表示找不到对应类了
                            if (fsImpl == null) {
                                throw new IOException("fs." + uri.getScheme() + ".impl is not set.");
                            }
                            // 否则获得这个实现类对应的Class，创建这个fs
                            Class<?> cls = Class.forName(fsImpl);
                            // Class.newInstance needs an accessible no-argument constructor; its
                            // checked failures are wrapped in IOException below.
                            fs = (FileSystem) (cls.newInstance());
                        } catch (IllegalAccessException e) {
                            throw new IOException("Cannot instantiate " + fsImpl, e);
                        } catch (InstantiationException e) {
                            throw new IOException("Instantiate " + fsImpl + " failed", e);
                        } catch (ClassNotFoundException e) {
                            throw new IOException("No such class " + fsImpl, e);
                        }
                        LOG.info("Initialize file client for " + key.toString());
                        // Initialization happens before the put below, so entries are never cached
                        // uninitialized.
                        fs.initialize(uri, conf);
                    }
                    // 放到这个FileIO实例的fs缓存里，按地址对应
                    if (map != null) {
                        // With cacheSize zero or less, map is null and each call returns a newly
                        // built file system.
                        map.put(key.toString(), fs);
                    }
                }
            }
        }
        return fs;
    }

    // 重写这个方法用于直接让上级类找到不同路径对应的正确FS
    @Override
    protected FileSystem createFileSystem(org.apache.hadoop.fs.Path path) throws IOException {
        // Converts the Hadoop path to a Paimon path so the parent's lookups go through the same
        // caches.
        return getOrCreateFileSystem(new Path(path.toUri()));
    }

    /**
     * Requires a non-null credential provider; fetches a token on each call without touching the
     * file system caches.
     */
    public DlfDataToken getDataToken() throws IOException {
        return dlfDataCredentialProvider.getCredentials(dlfAuthContext);
    }

    @Override
    public boolean delete(Path path, boolean recursive) throws IOException {
        // 在删除之前进行路径检查
        checkPathAccess(path);
        FileSystem fs = getOrCreateFileSystem(path);
        return fs.delete(path(path), recursive);
    }

    // 返回这个路径的hadoop fs Path对象
    private org.apache.hadoop.fs.Path path(Path path) {
        return new org.apache.hadoop.fs.Path(path.toUri());
    }

    @Override
    public boolean exists(Path path) throws IOException {
        checkPathAccess(path);
        FileSystem fs = getOrCreateFileSystem(path);
        return fs.exists(path(path));
    }

    @Override
    public FileStatus getFileStatus(Path path) throws IOException {
        checkPathAccess(path);
        FileSystem fs = getOrCreateFileSystem(path);
        // 把hadoop的文件状态转换成自己的文件状态
        return new DlfPaimonFileStatus(fs.getFileStatus(path(path)));
    }

    @Override
    public boolean isObjectStore() {
        // Reported as an object store whatever the path scheme.
        return true;
    }

    @Override
    public FileStatus[] listStatus(Path path) throws IOException {
        checkPathAccess(path);
        FileSystem fs = getOrCreateFileSystem(path);
        // 用java8的流的方法将拿到的文件状态转换成自己的类并放到数组里
        return Arrays.stream(fs.listStatus(path(path))).map(DlfPaimonFileStatus::new).toArray(DlfPaimonFileStatus[]::new);
    }

    @Override
    public boolean mkdirs(Path path) throws IOException {
        checkPathAccess(path);
        FileSystem fs = getOrCreateFileSystem(path);
        return fs.mkdirs(path(path));
    }

    @Override
    public SeekableInputStream newInputStream(Path path) throws IOException {
        checkPathAccess(path);
        // Access is checked here; the stream's constructor fetches the file system and opens the
        // file at once, so a missing file fails on this call.
        return new DlfPaimonInputStream(this, path);
    }

    @Override
    public PositionOutputStream newOutputStream(Path path, boolean overwrite) throws IOException {
        checkPathAccess(path);
        // The file is created in the stream's constructor, with the overwrite flag passed to
        // Hadoop's create.
        return new DlfPaimonOutputStream(this, path, overwrite);
    }


    // 对于rename操作，分别检查源路径和目标路径
    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        // The base path itself can be neither source nor destination, even though checkPathAccess
        // alone would allow it.
        if (src.equals(this.basePath) || dst.equals(this.basePath)) {
            throw new IOException("Cannot rename on the base path.");
        }
        checkPathAccess(src);
        checkPathAccess(dst);
        FileSystem srcFs = getOrCreateFileSystem(src);
        // The destination's file system is fetched or created too, but the rename itself is issued
        // on the source's file system.
        getOrCreateFileSystem(dst);
        return srcFs.rename(path(src), path(dst));
    }

    /**
     * Adapts a Hadoop file status to Paimon's interface; the path is converted once at
     * construction, and the other getters read the wrapped status.
     */
    public static class DlfPaimonFileStatus implements FileStatus {
        private final org.apache.hadoop.fs.FileStatus file;
        private final Path path;

        public DlfPaimonFileStatus(org.apache.hadoop.fs.FileStatus file) {
            this.file = file;
            this.path = new Path(file.getPath().toUri());
        }

        @Override
        public long getLen() {
            return file.getLen();
        }

        @Override
        public boolean isDir() {
            return file.isDir();
        }

        @Override
        public Path getPath() {
            return path;
        }

        @Override
        public long getModificationTime() {
            return file.getModificationTime();
        }

        @Override
        public long getAccessTime() {
            return file.getAccessTime();
        }

        @Nullable
        @Override
        public String getOwner() {
            return file.getOwner();
        }
    }


    /**
     * Opens a Hadoop input stream on construction and forwards position, seek, reads and close to
     * it.
     */
    public static class DlfPaimonInputStream extends SeekableInputStream {
        private FSDataInputStream is;

        // 构造函数里打开输入流
        public DlfPaimonInputStream(DlfPaimonFileIO fio, Path path) throws IOException {
            FileSystem fs = fio.getOrCreateFileSystem(path);
            is = fs.open(new org.apache.hadoop.fs.Path(path.toUri()));
        }

        @Override
        public long getPos() throws IOException {
            return is.getPos();
        }

        // 直接用hadoop的fs的方法去定位
        @Override
        public void seek(long desired) throws IOException {
            is.seek(desired);
        }

        @Override
        public int read() throws IOException {
            return is.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Returns whatever the Hadoop stream returns, including -1 at end of stream.
            return is.read(b, off, len);
        }

        @Override
        public void close() throws IOException {
            is.close();
        }
    }

    /**
     * Writes, flushes and position queries go straight to the Hadoop stream created in the
     * constructor; closing this stream closes that one.
     */
    public static class DlfPaimonOutputStream extends PositionOutputStream {
        private FSDataOutputStream os;

        public DlfPaimonOutputStream(DlfPaimonFileIO fio, Path path, boolean overwrite) throws IOException {
            FileSystem fs = fio.getOrCreateFileSystem(path);
            os = fs.create(new org.apache.hadoop.fs.Path(path.toUri()), overwrite);
        }

        @Override
        public long getPos() throws IOException {
            return os.getPos();
        }

        @Override
        public void write(int b) throws IOException {
            os.write(b);
        }

        @Override
        public void write(byte[] b) throws IOException {
            os.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            os.write(b, off, len);
        }

        @Override
        public void flush() throws IOException {
            os.flush();
        }

        @Override
        public void close() throws IOException {
            os.close();
        }
    }

    /**
     * Fallback used only when no access info is available. An explicit dls endpoint wins over an
     * oss one; otherwise the endpoint is derived from a catalog endpoint property.
     */
    private String getDefaultOssEndpoint() {
        //  1. 如果 dls 的 endpoint 以及 oss 的 endpoint 存在，直接获取
        if (Objects.nonNull(properties.get("fs.dls.endpoint"))) {
            return properties.getProperty("fs.dls.endpoint");
        }

        if (Objects.nonNull(properties.get("fs.oss.endpoint"))) {
            return properties.getProperty("fs.oss.endpoint");
        }

        boolean isDaily = "daily".equals(properties.get("ali.env"));

        // 2. 通过 dlf 的 endpoint 推导 oss 的 endpoint，非 daily 环境使用 -internal 内网地址
        // 2.1 由 dlf.catalog.endpoint 推导
        if (Objects.nonNull(properties.get("dlf.catalog.endpoint"))) {
            // Each listed dlfnext prefix becomes oss-, and outside the daily environment the
            // matched domain suffix is also rewritten to its -internal form. Example: a host
            // starting dlfnext-vpc.r1. becomes oss-r1.
            String ossEndPointFromCatalog = isDaily ?
                    properties.getProperty("dlf.catalog.endpoint").replace("dlfnext-vpc-pre.", "oss-")
                            .replace("dlfnext-vpc.", "oss-")
                            .replace("dlfnext-pre.", "oss-")
                            .replace("dlfnext.", "oss-")
                    : properties.getProperty("dlf.catalog.endpoint").replace("dlfnext-vpc-pre.", "oss-")
                    .replace("dlfnext-vpc.", "oss-")
                    .replace("dlfnext-pre.", "oss-")
                    .replace("dlfnext.", "oss-")
                    .replace(".aliyuncs.com", "-internal.aliyuncs.com");
            return ossEndPointFromCatalog;
        }

        // 2.2 由 dlf.endpoint 推导
        if (Objects.nonNull(properties.get("dlf.endpoint"))) {
            // Same rewrite applied to dlf.endpoint; it is consulted only when dlf.catalog.endpoint
            // is absent.
            String ossEndPointFromDlf = isDaily ?
                    properties.getProperty("dlf.endpoint").replace("dlfnext-vpc-pre.", "oss-")
                            .replace("dlfnext-vpc.", "oss-")
                            .replace("dlfnext-pre.", "oss-")
                            .replace("dlfnext.", "oss-")
                    : properties.getProperty("dlf.endpoint").replace("dlfnext-vpc-pre.", "oss-")
                    .replace("dlfnext-vpc.", "oss-")
                    .replace("dlfnext-pre.", "oss-")
                    .replace("dlfnext.", "oss-")
                    .replace(".aliyuncs.com", "-internal.aliyuncs.com");

            return ossEndPointFromDlf;
        }

        // Null when none of the endpoint properties is set; getFinalOssEndpoint passes this value
        // on unchanged.
        return null;
    }
}
