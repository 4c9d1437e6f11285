/*
 * Adapts Hadoop's FileSystem API to a native file-system engine. Every operation is built from one
 * shared JindoCoreContext, which initialize fills in and which holds the native handle, the URI,
 * the working directory and the config flags. Most operations create a call object and run it as
 * start, then execute, then end in a finally block. Storage-policy and capability queries encode a
 * request, send it to coreContext.nativeSystem and decode the reply. Optional features are gated
 * by hasCapOf, and an unsupported one falls back to the base FileSystem, throws, or does nothing.
 * initialize must run before any other method, and close first closes the output streams still
 * registered as being written.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.JindoCommonApis;
import org.apache.hadoop.util.StopWatch;
import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoLoginUserInfo;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetStoragePolicyReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoHasCapOfRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoInitFileSystemRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnsetStoragePolicyRequestEncoder;
import com.aliyun.jindodata.auth.UserLoginInfo;
import com.aliyun.jindodata.call.JindoAppendCall;
import com.aliyun.jindodata.call.JindoCheckPermissionCall;
import com.aliyun.jindodata.call.JindoConcatCall;
import com.aliyun.jindodata.call.JindoCreateCall;
import com.aliyun.jindodata.call.JindoCreateSymlinkCall;
import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.call.JindoGetAclCall;
import com.aliyun.jindodata.call.JindoGetContentSummaryCall;
import com.aliyun.jindodata.call.JindoGetFileBlockLocations;
import com.aliyun.jindodata.call.JindoGetFileLinkStatusCall;
import com.aliyun.jindodata.call.JindoGetFileStatusCall;
import com.aliyun.jindodata.call.JindoGetHadoopChecksumCall;
import com.aliyun.jindodata.call.JindoGetLinkTargetCall;
import com.aliyun.jindodata.call.JindoGetServerDefaultsCall;
import com.aliyun.jindodata.call.JindoGetXAttrCall;
import com.aliyun.jindodata.call.JindoGetXAttrsCall;
import com.aliyun.jindodata.call.JindoIterativeListCall;
import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.call.JindoListLocatedStatusCall;
import com.aliyun.jindodata.call.JindoListXAttrsCall;
import com.aliyun.jindodata.call.JindoMkdirCall;
import com.aliyun.jindodata.call.JindoModifyAclEntriesCall;
import com.aliyun.jindodata.call.JindoOpenCall;
import com.aliyun.jindodata.call.JindoRemoveAclCall;
import com.aliyun.jindodata.call.JindoRemoveAclEntriesCall;
import com.aliyun.jindodata.call.JindoRemoveDefaultAclCall;
import com.aliyun.jindodata.call.JindoRemoveXAttrCall;
import com.aliyun.jindodata.call.JindoRenameCall;
import com.aliyun.jindodata.call.JindoSetAclCall;
import com.aliyun.jindodata.call.JindoSetOwnerCall;
import com.aliyun.jindodata.call.JindoSetPermissionCall;
import com.aliyun.jindodata.call.JindoSetTimesCall;
import com.aliyun.jindodata.call.JindoSetXAttrCall;
import com.aliyun.jindodata.call.JindoTruncateCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.JindoArchiveStoreImpl;
import com.aliyun.jindodata.impl.store.JindoChecksum2StoreImpl;
import com.aliyun.jindodata.impl.store.JindoChecksumStoreImpl;
import com.aliyun.jindodata.impl.store.JindoHsmStoreImpl;
import com.aliyun.jindodata.impl.store.JindoLeaseStoreImpl;
import com.aliyun.jindodata.impl.store.JindoMpuStoreImpl;
import com.aliyun.jindodata.impl.store.JindoRename2StoreImpl;
import com.aliyun.jindodata.impl.store.JindoSetMetaStoreImpl;
import com.aliyun.jindodata.impl.store.JindoSnapshotStoreImpl;
import com.aliyun.jindodata.impl.store.JindoTaggingStoreImpl;
import com.aliyun.jindodata.impl.store.JindoVersionStoreImpl;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNative;
import com.aliyun.jindodata.jnative.JindoNativeReader;
import com.aliyun.jindodata.jnative.JindoNativeSystem;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.oss.auth.DelegationTokenService;
import com.aliyun.jindodata.oss.auth.HadoopLoginUserInfo;
import com.aliyun.jindodata.oss.call.JindoAtomicRenameCall;
import com.aliyun.jindodata.oss.call.JindoRenameWithPrefixCall;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.google.gson.JsonObject;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.store.JindoChecksum2Store;
import com.aliyun.jindodata.store.JindoChecksumStore;
import com.aliyun.jindodata.store.JindoHsmStore;
import com.aliyun.jindodata.store.JindoLeaseStore;
import com.aliyun.jindodata.store.JindoMpuStore;
import com.aliyun.jindodata.store.JindoRename2Store;
import com.aliyun.jindodata.store.JindoSetMetaStore;
import com.aliyun.jindodata.store.JindoSnapshotStore;
import com.aliyun.jindodata.store.JindoStores;
import com.aliyun.jindodata.store.JindoTaggingStore;
import com.aliyun.jindodata.store.JindoVersionStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.security.Security;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.CreateFlag;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.FsUtils;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.ParentNotDirectoryException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.ipc.CallerContext;
import org.apache.hadoop.security.AccessControlException;
import org.apache.hadoop.security.SaslPlainServer;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.util.DataChecksum;
import org.apache.hadoop.util.Progressable;
import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract because getScheme is left to subclasses. Subclasses can also override
 * initializeCredential to change the configuration handed to the native engine. The JindoStores
 * getters below return a new store object on each call, or null when the path lacks the needed
 * capability, so callers must check for null.
 */
public abstract class JindoHadoopSystem extends FileSystem implements JindoStores {
    public static final Logger LOG = LoggerFactory.getLogger(JindoHadoopSystem.class);
    /**
     * Starts empty. Only the test getter below reads it in this class, so any value comes from a
     * subclass.
     */
    protected Optional<DelegationTokenService> delegationTokens = Optional.empty();

    static {
        // Runs once when the class is loaded, before any instance exists. This prepares the native
        // system, reader and writer classes before initializeCore creates a JindoNativeSystem.
        JindoNative.initOnceNativeClass(JindoNativeSystem.class);
        JindoNative.initOnceNativeClass(JindoNativeReader.class);
        JindoNative.initOnceNativeClass(JindoNativeWriter.class);
    }

    /**
     * Computed once per class load and shared by all instances. initializeCore copies it into the
     * configuration only when no extended user-agent value is configured.
     */
    protected static final String _EXTENDED = GET_EXTENDED();

    private static String GET_EXTENDED() {
        try {
            // the second label of the local host name is taken as the cluster id, when it starts with "c-"
            String hostname = InetAddress.getLocalHost().getHostName();
            // For example, the host name "node1.c-abc.local" splits into three labels; "c-abc" has
            // the required prefix, so the result is the fixed prefix plus "/c-abc". A single-label
            // host name makes index 1 throw, and that error, like any failure of getLocalHost,
            // falls into the catch and yields "".
            String clusterId = hostname.split("\\.")[1];
            if (!clusterId.startsWith("c-") && !clusterId.startsWith("C-")) {
                return "";
            }
            return "EMR/" + clusterId;
        } catch (Throwable t) {
            //ignore
        }
        return "";
    }

    /**
     * Set only after initializeCore succeeds. A second initialize on the same instance therefore
     * skips setup and only logs, while a failed first attempt leaves the flag false so the next
     * call runs setup again.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until initialize has run. Every call object and native request reads this context, so
     * any operation before initialize fails.
     */
    public JindoCoreContext coreContext;
    /**
     * Static and shared by every instance, so the logger adjustment in initLogLevel happens at
     * most once per class loader.
     */
    private static boolean logLevelInitialized = false;

    /**
     * Output streams registered through putFileBeingWritten and removed through
     * removeFileBeingWritten. Each access synchronizes on the set itself. close drains it through
     * closeAllFilesBeingWritten.
     */
    private final Set<JindoOutputStream> filesBeingWritten = new HashSet<>();

    // cap is a capability code checked by the native system; any failure means "not supported"
    @Override
    public boolean hasCapOf(Path path, int cap) {
        // The path is qualified against this file system before it is turned into a request path,
        // so relative paths resolve against the working directory. The extra options for the same
        // path go along with the request.
        String requestPath = JindoUtils.getRequestPath(makeQualified(path));
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(requestPath);
        request.setCap(cap);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        try (JdoHasCapOfRequestEncoder encoder = new JdoHasCapOfRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.hasCapOf(requestBuffer);
            try (JdoHasCapOfReplyDecoder decoder = new JdoHasCapOfReplyDecoder(result)) {
                String capResult = decoder.decode().getRet();
                // Boolean.valueOf is true only for the text "true" in any letter case. Any other
                // reply, null included, means unsupported, as does an encoding or native error
                // caught below.
                return Boolean.valueOf(capResult);
            }
        } catch (JdoException | IOException e) {
            return false;
        }
    }

    @Override
    public JdoSysTypeInfo getRootSysType() {
        // Unlike getSysType, this asks about the file-system root URI itself and sends no per-path
        // extra options.
        String requestPath = coreContext.uri.toString();
        JdoGetSysTypeRequest request = new JdoGetSysTypeRequest();
        request.setPath(requestPath);
        return JindoCommonApis.getSysType(coreContext.nativeSystem, request);
    }

    @Override
    public JdoSysTypeInfo getSysType(Path path) {
        String requestPath = JindoUtils.getRequestPath(makeQualified(path));
        JdoGetSysTypeRequest request = new JdoGetSysTypeRequest();
        request.setPath(requestPath);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        return JindoCommonApis.getSysType(coreContext.nativeSystem, request);
    }

    @Override
    public Path getRealPath(Path path) {
        String requestPath = JindoUtils.getRequestPath(makeQualified(path));
        JdoGetRealPathRequest request = new JdoGetRealPathRequest();
        request.setPath(requestPath);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        // The native engine may give no real path; null is then passed on, and getTrashRoot treats
        // it as "use the original path".
        String realPathStr = JindoCommonApis.getRealPath(coreContext.nativeSystem, request);
        if (realPathStr != null) {
            return new Path(realPathStr);
        }
        return null;
    }

    @Override
    public void initialize(URI uri, org.apache.hadoop.conf.Configuration conf) throws IOException {
        if (!initialized.get()) {
            URI qualifiedUri = null;
            if (uri.getAuthority() != null) {
                qualifiedUri = URI.create(uri.getScheme() + "://" + uri.getAuthority());
            } else {
                qualifiedUri = URI.create(uri.getScheme() + ":///");
            }

            // The base initialize runs first because it sets up the inherited statistics, which
            // initializeCore copies into the context.
            super.initialize(qualifiedUri, conf);

            // The owner must exist before initializeCore, which sends its short name,
            // authentication method and token to the native engine.
            owner = new HadoopLoginUserInfo();
            initLogLevel();
            setConf(conf);
            initializeCore(qualifiedUri, conf);
            // The key is built from the scheme, for example "fs.oss.register.sasl.provider". It
            // defaults to true, but the provider is added only when Hadoop security is enabled.
            if (getBooleanConfForScheme(uri.getScheme(), conf, ".register.sasl.provider", true) && UserGroupInformation.isSecurityEnabled()) {
                // plainserver
                Security.addProvider(new SaslPlainServer.SecurityProvider());
            }
            initialized.set(true);
        }
        // This log runs on every initialize call, including repeated calls that skip setup.
        if (LOG.isDebugEnabled()) {
            debugLogJindoFileSystem("JindoFS init", coreContext, uri, "Cache UGI Hash" + FsUtils.getFsCachedUgiString(this));
        }
    }

    protected org.apache.hadoop.conf.Configuration initializeCredential(URI uri, org.apache.hadoop.conf.Configuration conf) throws IOException {
        // subclasses may override this to set up credentials;
        // the returned configuration is the one passed to the native system
        return conf;
    }

    protected void initializeCore(URI uri, org.apache.hadoop.conf.Configuration conf) throws IOException {
        // A fresh context is created on each successful setup. fsRef lets call objects reach back
        // to this file system.
        coreContext = new JindoCoreContext();
        coreContext.fsRef = this;

        // The native engine is configured from updateConf (see getInitConf below), but the
        // user-agent keys below are written to conf. They reach the engine only when the hook
        // returns conf itself, as the default does.
        org.apache.hadoop.conf.Configuration updateConf = initializeCredential(uri, conf);

        // Decides whether the data-lake feature tag is added to the user-agent features below.
        coreContext.dataLakeStorage = OssAuthUtils.getOssDataLakeStorage(conf, uri);

        coreContext.uri = uri;
        // The built-in default applies only when the key is absent. It is written back so later
        // readers of this configuration see the same value.
        coreContext.userAgentModule = conf.get("fs.oss.user.agent.module", "JindoSDK/6.5.6-nextarch");
        conf.set("fs.oss.user.agent.module", coreContext.userAgentModule);
        coreContext.userAgentFeatures = conf.get("fs.oss.user.agent.features", "");
        // Tags are appended with a leading space. For example, empty features on data-lake storage
        // become " OSS-HDFS". The contains check stops the tag being added twice when the
        // configured text already has it.
        if (coreContext.dataLakeStorage && !coreContext.userAgentFeatures.contains(
                "OSS-HDFS")) {
            coreContext.userAgentFeatures = coreContext.userAgentFeatures + " " + "OSS-HDFS";
        }
        String fsx = conf.get("fs.xengine");
        // Any non-empty "fs.xengine" value adds the cache tag, unless the features already contain
        // it.
        if (StringUtils.isNotEmpty(fsx) && !coreContext.userAgentFeatures.contains("JindoCache")) {
            coreContext.userAgentFeatures = coreContext.userAgentFeatures + " JindoCache";
        }
        Set<String> featuresFromStack = getFeaturesFromStackTrace();
        // A null set means stack inspection failed. Features are then left as they are, with no
        // error.
        if (featuresFromStack != null && !featuresFromStack.isEmpty()) {
            for (String featureStack : featuresFromStack) {
                // contains is a substring test, so a tag already present as part of longer text is
                // not appended again.
                if (!coreContext.userAgentFeatures.contains(featureStack)) {
                    coreContext.userAgentFeatures = coreContext.userAgentFeatures + " " + featureStack;
                }
            }
        }
        // The combined feature string replaces the configured one, so a later initialize with this
        // configuration sees the tags already present and adds none twice.
        conf.set("fs.oss.user.agent.features", coreContext.userAgentFeatures);

        coreContext.userAgentExtended = conf.get("fs.oss.user.agent.extended", "");
        // Only the configuration is updated here; coreContext.userAgentExtended keeps the empty
        // value read from it.
        if (StringUtils.isEmpty(coreContext.userAgentExtended) && StringUtils.isNotEmpty(_EXTENDED)) {
            conf.set("fs.oss.user.agent.extended", _EXTENDED);
        }

        // Kept local and stored in the context only near the end of setup, so a failed native
        // initialisation leaves no native handle in the context.
        JindoNativeSystem nativeSystem = new JindoNativeSystem();
        JdoInitFileSystemRequest request = new JdoInitFileSystemRequest();
        request.setPath(uri.toString());
        request.setJsonConf(getInitConf(updateConf));
        // The login details come from the owner created in initialize.
        JdoLoginUserInfo loginUserInfo = new JdoLoginUserInfo();
        loginUserInfo.setUserName(owner.getShortUserName());
        loginUserInfo.setAuthenticationMethod(owner.getRealAuthenticationMethod());
        loginUserInfo.setAuthenticationToken(owner.getAuthToken());
        request.setLoginUserInfo(loginUserInfo);

        try (JdoInitFileSystemRequestEncoder encoder = new JdoInitFileSystemRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The encoded request holds the URI, the configuration as JSON and the login user. The
            // decoder reports the outcome, which is logged.
            JdoNativeResult result = nativeSystem.initSystem(byteBuffer);
            try (JdoInitFileSystemReplyDecoder decoder = new JdoInitFileSystemReplyDecoder(result)) {
                LOG.info("Initialized native file system: " + decoder.decode().getRet() + ", userName: " + loginUserInfo.getUserName() + ", authMethod: " + loginUserInfo.getAuthenticationMethod());
            } catch (JdoException e) {
                // A native error during decoding becomes an IOException, which aborts initialize
                // before the flags below are set.
                throw new IOException(e);
            }
        }

        // Each flag is read from a key built from the scheme, for example "fs.oss.pread.lock-free"
        // for scheme "oss", using the default shown when the key is absent.
        coreContext.lockFreePread = getBooleanConfForScheme(uri.getScheme(), conf, ".pread.lock-free", true);
        coreContext.enableHiveFastRename = getBooleanConfForScheme(uri.getScheme(), conf, ".hive-fast-move.enable", false);
        coreContext.atomicRename = getBooleanConfForScheme(uri.getScheme(), conf, ".atomic.rename.enable", false);
        coreContext.listIsCmd = getBooleanConfForScheme(uri.getScheme(), conf, ".isCmd", true);
        // Page size used by listStatusIterator when it creates its iterative list call.
        coreContext.listMaxKeys = getIntConfForScheme(uri.getScheme(), conf, ".max.keys", 100);
        coreContext.objDirTime = getBooleanConfForScheme(uri.getScheme(), conf, ".show-dir-timestamp", true);
        coreContext.serverDefaults = getBooleanConfForScheme(uri.getScheme(), conf, ".server.defaults.enable", true);
        if (coreContext.serverDefaults) {
            try {
                // A probe only: the object is discarded. If the running Hadoop lacks this
                // ten-argument FsServerDefaults constructor, NoSuchMethodError turns the feature
                // off, so getServerDefaults always uses the base implementation.
                FsServerDefaults defaults = new FsServerDefaults(0, 0, 0, (short) 0, 0, false, 0, DataChecksum.Type.valueOf(0), "", (byte) 0);
            } catch (NoSuchMethodError noMethod) {
                coreContext.serverDefaults = false;
            }
        }
        coreContext.callerContext = getBooleanConfForScheme(uri.getScheme(), conf, ".caller.context.enable", true);
        if (coreContext.callerContext) {
            try {
                // A probe: when the CallerContext class is missing from the classpath, the feature
                // is turned off instead of failing later.
                CallerContext.getCurrent();
            } catch (NoClassDefFoundError error) {
                coreContext.callerContext = false;
            }
        }
        coreContext.nativeSystem = nativeSystem;
        // The inherited statistics come from super.initialize. setStatistics can later replace the
        // copy held here.
        coreContext.statistics = statistics;
        coreContext.conf = conf;
        // The umask is read from the configuration once, at setup.
        coreContext.uMask = FsPermission.getUMask(conf);

        // The start directory uses the JVM's user.name property, not the owner's short name used
        // by getHomeDirectory. The path is absolute, so makeQualified only adds the scheme and
        // authority and never consults the working-directory argument.
        coreContext.workingDir = new Path("/user", System.getProperty("user.name")).makeQualified(uri,
                getWorkingDirectory());
    }

    /**
     * The suffix must begin with a dot, because the key is "fs." + scheme + suffix.
     */
    private boolean getBooleanConfForScheme(String scheme, org.apache.hadoop.conf.Configuration conf, String subfix, boolean defaultValue) {
        return conf.getBoolean("fs." + scheme + subfix, defaultValue);
    }

    private int getIntConfForScheme(String scheme, org.apache.hadoop.conf.Configuration conf, String subfix, int defaultValue) {
        return conf.getInt("fs." + scheme + subfix, defaultValue);
    }

    /**
     * Joins every frame of the current thread's stack into one lower-case string and tests it for
     * substrings. The test matches any class, method or file name, so an unrelated frame
     * containing "delta" or "hive" also adds that tag. The result is a HashSet, so the order in
     * which tags are appended is not fixed. Any Throwable returns null.
     */
    protected static Set<String> getFeaturesFromStackTrace() {
        try {
            StringBuilder sb = new StringBuilder();
            Set<String> features = new HashSet<>();
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (int i = 0; i < stackTraceElements.length; i++) {
                sb.append(stackTraceElements[i]);
            }
            String fullStackTrace = sb.toString().toLowerCase();
            sb = new StringBuilder();
            if (fullStackTrace.contains("spark")) {
                features.add("Spark");
            }
            // "tez" frames are counted under the same Hive tag.
            if (fullStackTrace.contains("hive") || fullStackTrace.contains("tez")) {
                features.add("Hive");
            }
            if (fullStackTrace.contains("mapred")) {
                features.add("Hadoop");
            }
            // Both names map to the single Presto tag.
            if (fullStackTrace.contains("presto") || fullStackTrace.contains("trino")) {
                features.add("Presto");
            }
            if (fullStackTrace.contains("impala")) {
                features.add("Impala");
            }
            if (fullStackTrace.contains("flink")) {
                features.add("Flink");
            }
            if (fullStackTrace.contains("hudi")) {
                features.add("Hudi");
            }
            if (fullStackTrace.contains("delta")) {
                features.add("Delta");
            }
            if (fullStackTrace.contains("flume")) {
                features.add("Flume");
            }
            if (fullStackTrace.contains("sqoop")) {
                features.add("Sqoop");
            }
            if (fullStackTrace.contains("iceberg")) {
                features.add("Iceberg");
            }
            if (fullStackTrace.contains("hbase")) {
                features.add("HBase");
            }
            if (fullStackTrace.contains("ranger")) {
                features.add("Ranger");
            }
            return features;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JindoRename2Store getRename2Store(Path path) {
        // Each getter works the same way: a capability query on the path, then either a new store
        // bound to the shared context, or null.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_RENAME_GLOB);
        if (supportThisStore) {
            return new JindoRename2StoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoArchiveStore getArchiveStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_ARCHIVE);
        if (supportThisStore) {
            return new JindoArchiveStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoSnapshotStore getSnapshotStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_CREATE_SNAPSHOT);
        if (supportThisStore) {
            return new JindoSnapshotStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    /**
     * Unsupported paths raise the unchecked UnsupportedOperationException, not an IOException. The
     * write op is counted only after support is confirmed.
     */
    public void allowSnapshot(Path path) throws IOException {
        JindoSnapshotStore store = getSnapshotStore(path);
        if (store == null) {
            throw new UnsupportedOperationException("Path does not support allowSnapshot on " + this.getClass().getSimpleName());
        }
        statistics.incrementWriteOps(1);
        store.allowSnapshot(path);
    }

    public void disallowSnapshot(Path path) throws IOException {
        JindoSnapshotStore store = getSnapshotStore(path);
        if (store == null) {
            throw new UnsupportedOperationException("Path does not support disallowSnapshot on " + this.getClass().getSimpleName());
        }
        statistics.incrementWriteOps(1);
        store.disallowSnapshot(path);
    }

    /**
     * Same gate as allowSnapshot, with the check inverted: on success the path returned by the
     * snapshot store is passed back to the caller.
     */
    public Path createSnapshot(Path path, String snapshotName) throws IOException {
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            statistics.incrementWriteOps(1);
            return snapshotStore.createSnapshot(path, snapshotName);
        }
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support createSnapshot");
    }

    public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException {
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            statistics.incrementWriteOps(1);
            snapshotStore.renameSnapshot(path, snapshotOldName, snapshotNewName);
            return;
        }
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support renameSnapshot");
    }

    public void deleteSnapshot(Path path, String snapshotName) throws IOException {
        JindoSnapshotStore snapshotStore = getSnapshotStore(path);
        if (snapshotStore != null) {
            statistics.incrementWriteOps(1);
            snapshotStore.deleteSnapshot(path, snapshotName);
            return;
        }
        throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support deleteSnapshot");
    }

    @Override
    public JindoMpuStore getMpuStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_INITIATE_MULTIPART_UPLOAD);
        if (supportThisStore) {
            return new JindoMpuStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoChecksum2Store getChecksum2Store(Path path) {
        // Both checksum stores are gated by the same MD5-of-MD5-of-CRC32 capability, so one is
        // available exactly when the other is.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32);
        if (supportThisStore) {
            return new JindoChecksum2StoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoChecksumStore getChecksumStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32);
        if (supportThisStore) {
            return new JindoChecksumStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoVersionStore getVersionStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_LIST_OBJECT_VERSIONS);
        if (supportThisStore) {
            return new JindoVersionStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoSetMetaStore getSetMetaStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_META);
        if (supportThisStore) {
            return new JindoSetMetaStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoTaggingStore getTaggingStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_PUT_TAGGING);
        if (supportThisStore) {
            return new JindoTaggingStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoHsmStore getHsmStore(Path path) {
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY);
        if (supportThisStore) {
            return new JindoHsmStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    @Override
    public JindoLeaseStore getLeaseStore(Path path) {
        // Both capabilities are needed, so isFileClosed and recoverLease are available only
        // together. The second query is skipped when the first fails.
        boolean supportThisStore = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_RECOVER_LEASE)
                && hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_IS_FILE_CLOSED);
        if (supportThisStore) {
            return new JindoLeaseStoreImpl(coreContext);
        } else {
            return null;
        }
    }

    /**
     * Double-checked so that only the first caller in the class loader does the work. When the
     * stack shows a Hadoop FsShell command, two third-party loggers are lowered to WARN. The
     * finally block marks the work done even if it failed, so it is never retried and the error is
     * only printed.
     */
    private static void initLogLevel() {
        if (!logLevelInitialized) {
            synchronized (JindoHadoopSystem.class) {
                if (!logLevelInitialized) {
                    try {
                        boolean interactive = false;
                        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
                        for (StackTraceElement caller : stacks) {
                            if (caller.getClassName().equals("org.apache.hadoop.fs.FsShell")) {
                                interactive = true;
                                break;
                            }
                        }
                        if (interactive) {
                            org.apache.log4j.LogManager.getLogger("org.apache.paimon.shade.dlf_2.com.aliyun.emr").setLevel(Level.WARN);
                            org.apache.log4j.LogManager.getLogger("com.alibaba.jboot").setLevel(Level.WARN);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        logLevelInitialized = true;
                    }
                }
            }
        }
    }

    @Override
    public FSDataOutputStream create(Path f, FsPermission permission, boolean overwrite,
                                     int bufferSize, short replication, long blockSize, Progressable progress)
            throws IOException {
        // The write op is counted before the call runs, so failed creates are counted too. end
        // runs in finally whether create returns or throws.
        statistics.incrementWriteOps(1);
        JindoCreateCall call = new JindoCreateCall(coreContext, f, permission, overwrite, bufferSize,
                replication, blockSize, progress);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataOutputStream createNonRecursive(Path f, FsPermission permission,
                                                 EnumSet<CreateFlag> flags,
                                                 int bufferSize, short replication, long blockSize,
                                                 Progressable progress) throws IOException {
        statistics.incrementWriteOps(1);

        // Only OVERWRITE is read from the flags; no other CreateFlag value affects this path.
        boolean overwrite = flags.contains(CreateFlag.OVERWRITE);
        boolean createParent = false;

        // When the native engine cannot itself require an existing parent, the parent is checked
        // here. A missing parent fails inside getFileStatus, which also counts a read op. A parent
        // that is a file raises FileAlreadyExistsException. A root path has no parent and skips
        // the check.
        if (!hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_CREATE_ONLY_PARENT_EXIST)) {
            Path parent = f.getParent();
            if (parent != null) {
                FileStatus fileStat = getFileStatus(parent);
                if (!fileStat.isDirectory()) {
                    throw new FileAlreadyExistsException("Not a directory: " + parent);
                }
            }
        }

        JindoCreateCall call = new JindoCreateCall(coreContext, f, permission, overwrite, createParent,
                bufferSize, replication, blockSize, progress);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public void concat(Path trg, Path[] psrcs) throws IOException {
        // The capability is checked against the target path only. Unsupported concat throws before
        // any write op is counted.
        boolean enableConcat = hasCapOf(trg, JdoCapDef.JDO_OPERATION_CAP_CONCAT);
        if (!enableConcat) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support concat");
        }
        statistics.incrementWriteOps(1);
        JindoConcatCall call = new JindoConcatCall(coreContext, trg, psrcs);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataInputStream open(Path path, int bufferSize) throws IOException {
        // The stream comes from the call object; end runs once open returns, whether or not it
        // succeeded.
        statistics.incrementReadOps(1);
        JindoOpenCall call = new JindoOpenCall(coreContext, path, bufferSize);
        try {
            call.start();
            return call.open();
        } finally {
            call.end();
        }
    }

    @Override
    public FSDataOutputStream append(Path f, int bufferSize, Progressable progress) throws IOException {
        // Append is refused with an unchecked exception when the path lacks the capability, before
        // statistics change.
        boolean enableAppend = hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_APPEND);
        if (!enableAppend) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support append");
        }
        statistics.incrementWriteOps(1);
        JindoAppendCall call = new JindoAppendCall(coreContext, f, bufferSize, progress);
        try {
            call.start();
            return call.append();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        statistics.incrementWriteOps(1);
        // Three strategies, tried in order: a prefix-link rename, an atomic rename, then a plain
        // rename. The && chain checks the configuration flag first, so a disabled fast rename
        // never issues a native capability query. The destination must pass verifyDst after being
        // qualified against the URI and working directory.
        boolean prefixLink = coreContext.enableHiveFastRename
                && hasCapOf(src, JdoCapDef.JDO_OPERATION_CAP_RENAME_PREFIX_LINK)
                && JindoUtils.verifyDst(JindoUtils.qualifyPath(dst, coreContext.uri, coreContext.workingDir).toString());
        if (prefixLink) {
            JindoRenameWithPrefixCall call = new JindoRenameWithPrefixCall(coreContext, src, dst);
            try {
                call.start();
                return call.rename();
            } finally {
                call.end();
            }
        } else {
            // The atomic rename needs both the configuration flag, which defaults to false, and
            // the capability on the source path. Otherwise control falls through to the plain
            // rename.
            if (coreContext.atomicRename && (hasCapOf(src, JdoCapDef.JDO_OPERATION_CAP_RENAME_ATOMIC)
                    || hasCapOf(src, JdoCapDef.JDO_OPERATION_CAP_RENAME_ATOMIC))) {
                JindoAtomicRenameCall call = new JindoAtomicRenameCall(coreContext, src, dst);
                try {
                    call.start();
                    return call.rename();
                } finally {
                    call.end();
                }
            }
            JindoRenameCall call = new JindoRenameCall(coreContext, src, dst);
            try {
                call.start();
                return call.rename();
            } finally {
                call.end();
            }
        }
    }

    @Override
    public boolean delete(Path f, boolean recursive) throws IOException {
        statistics.incrementWriteOps(1);
        JindoDeleteCall call = new JindoDeleteCall(coreContext, f, recursive);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public JindoHadoopFileStatus[] listStatus(Path f) throws FileNotFoundException, IOException {
        statistics.incrementReadOps(1);
        // The flags are copied from the context at call time, so they reflect the configuration
        // read during initialize.
        boolean showDirTimestamp = coreContext.objDirTime;
        boolean isCmd = coreContext.listIsCmd;
        JindoListCall call = new JindoListCall(coreContext, f, false, showDirTimestamp);
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileStatus getFileStatus(Path f) throws IOException {
        statistics.incrementReadOps(1);
        // The third argument is false here and true in getJindoFileStatus below; that is the only
        // difference between the two methods.
        JindoGetFileStatusCall call = new JindoGetFileStatusCall(coreContext, f, false);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    public JindoHadoopFileStatus getJindoFileStatus(Path f) throws IOException {
        statistics.incrementReadOps(1);
        JindoGetFileStatusCall call = new JindoGetFileStatusCall(coreContext, f, true);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean mkdirs(Path f, FsPermission permission) throws IOException {
        statistics.incrementWriteOps(1);
        JindoMkdirCall call = new JindoMkdirCall(coreContext, f, permission);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public BlockLocation[] getFileBlockLocations(FileStatus file, long start, long len)
            throws IOException {
        statistics.incrementReadOps(1);
        JindoGetFileBlockLocations call = new JindoGetFileBlockLocations(coreContext, file, start, len);
        try {
            call.start();
            BlockLocation[] blockLocations = call.execute();
            // When the native call gives null, the base FileSystem's default locations for the
            // same range are returned, never null.
            return blockLocations != null ? blockLocations : super.getFileBlockLocations(file, start, len);
        } finally {
            call.end();
        }
    }

    @Override
    public void modifyAclEntries(Path path, List<AclEntry> aclSpec) throws IOException {
        statistics.incrementWriteOps(1);
        JindoModifyAclEntriesCall call = new JindoModifyAclEntriesCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void removeAclEntries(Path path, List<AclEntry> aclSpec) throws IOException {
        statistics.incrementWriteOps(1);
        JindoRemoveAclEntriesCall call = new JindoRemoveAclEntriesCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void removeDefaultAcl(Path path) throws IOException {
        statistics.incrementWriteOps(1);
        JindoRemoveDefaultAclCall call = new JindoRemoveDefaultAclCall(coreContext, path);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void removeAcl(Path path) throws IOException {
        statistics.incrementWriteOps(1);
        JindoRemoveAclCall call = new JindoRemoveAclCall(coreContext, path);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setAcl(Path path, List<AclEntry> aclSpec) throws IOException {
        statistics.incrementWriteOps(1);
        JindoSetAclCall call = new JindoSetAclCall(coreContext, path, aclSpec);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public AclStatus getAclStatus(Path path) throws IOException {
        // Unlike the ACL setters above, this read counts no statistics; the same holds for
        // getXAttrs, listXAttrs, access and both list iterators.
        JindoGetAclCall call = new JindoGetAclCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public byte[] getXAttr(Path path, String name) throws IOException {
        statistics.incrementReadOps(1);
        JindoGetXAttrCall call = new JindoGetXAttrCall(coreContext, path, name);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public Map<String, byte[]> getXAttrs(Path path) throws IOException {
        // A null name list is passed here, where the overload below passes the caller's list.
        JindoGetXAttrsCall call = new JindoGetXAttrsCall(coreContext, path, null);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public Map<String, byte[]> getXAttrs(Path path, List<String> names) throws IOException {
        JindoGetXAttrsCall call = new JindoGetXAttrsCall(coreContext, path, names);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setXAttr(Path path, String name, byte[] value) throws IOException {
        statistics.incrementWriteOps(1);
        JindoSetXAttrCall call = new JindoSetXAttrCall(coreContext, path, name, value);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public List<String> listXAttrs(Path path) throws IOException {
        JindoListXAttrsCall call = new JindoListXAttrsCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void removeXAttr(Path path, String name) throws IOException {
        statistics.incrementWriteOps(1);
        new StopWatch().start();
        JindoRemoveXAttrCall call = new JindoRemoveXAttrCall(coreContext, path, name);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public ContentSummary getContentSummary(Path path) throws IOException {
        statistics.incrementReadOps(1);
        JindoGetContentSummaryCall call = new JindoGetContentSummaryCall(coreContext, path);
        boolean isCmd = coreContext.listIsCmd;
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean truncate(Path path, long newLength) throws IOException {
        // Truncate is refused with an unchecked exception when unsupported. Otherwise the call's
        // own boolean result is returned.
        boolean supportTruncate = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_TRUNCATE);
        if (!supportTruncate) {
            throw new UnsupportedOperationException(this.getClass().getSimpleName() + " doesn't support truncate");
        }
        statistics.incrementWriteOps(1);
        JindoTruncateCall call = new JindoTruncateCall(coreContext, path, newLength);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setTimes(Path path, long mtime, long atime) throws IOException {
        // Without the capability this returns silently and counts no write op, so callers cannot
        // tell the times were not set.
        boolean supportSetTimes = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_TIMES);
        if (!supportSetTimes) {
            // do nothing if do not support setTimes
            return;
        }
        statistics.incrementWriteOps(1);
        JindoSetTimesCall call = new JindoSetTimesCall(coreContext, path, mtime, atime);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setOwner(Path path, String owner, String group) throws IOException {
        // Like setTimes, an unsupported owner change is a silent no-op with no statistics.
        boolean supportSetTimes = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_OWNER);
        if (!supportSetTimes) {
            // do nothing if do not support setOwner
            return;
        }
        statistics.incrementWriteOps(1);
        JindoSetOwnerCall call = new JindoSetOwnerCall(coreContext, path, owner, group);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void setPermission(Path path, FsPermission permission) throws IOException {
        // Gated by the same SET_OWNER capability as setOwner. The permission is sent as its short
        // form; for example rwxr-xr-x becomes octal 755, decimal 493.
        boolean supportSetPerm = hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_OWNER);
        if (!supportSetPerm) {
            // do nothing if do not support setPermission
            return;
        }
        statistics.incrementWriteOps(1);
        JindoSetPermissionCall call = new JindoSetPermissionCall(coreContext, path, permission.toShort());
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileChecksum getFileChecksum(Path path) throws IOException {
        // The first capability found wins, in this order: MD5, then MD5-of-MD5-of-CRC32, then
        // composite CRC. That capability constant itself is passed to the call as the checksum
        // type. With none of them, null is returned and no read op is counted.
        int checksumType = -1;
        if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5;
        } else if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32;
        } else if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_COMPOSITE_CRC)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_COMPOSITE_CRC;
        } else {
            return null;
        }
        statistics.incrementReadOps(1);
        JindoGetHadoopChecksumCall call = new JindoGetHadoopChecksumCall(coreContext, path, checksumType);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    /**
     * Selects the checksum type exactly as getFileChecksum(Path) does. The engine checksums whole
     * files only, so a length shorter than the file has no checksum and gives null.
     */
    public FileChecksum getFileChecksum(Path path, long length) throws IOException {
        // Long.MAX_VALUE means the whole file and skips the status lookup. Otherwise, for example,
        // length 100 on a 200-byte file returns null, while 200 or more gives the full checksum.
        // The lookup counts a read op and throws for a missing path.
        if (length < Long.MAX_VALUE && length < getFileStatus(path).getLen()) {
            return null;
        }
        int checksumType = -1;
        if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5;
        } else if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32;
        } else if (hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_COMPOSITE_CRC)) {
            checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_COMPOSITE_CRC;
        } else {
            return null;
        }
        statistics.incrementReadOps(1);
        JindoGetHadoopChecksumCall call = new JindoGetHadoopChecksumCall(coreContext, path, checksumType);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public void access(Path path, final FsAction mode) throws IOException {
        JindoCheckPermissionCall call = new JindoCheckPermissionCall(coreContext, path, mode);
        try {
            call.start();
            // A false result and a failing call both leave through this try, and end still runs.
            boolean hasAccess = call.checkPermission();
            // A denied check surfaces as an AccessControlException.
            if (!hasAccess) {
                throw new AccessControlException("Cannot access the path");
            }
        } finally {
            call.end();
        }
    }

    @Override
    public void createSymlink(Path target, Path link, boolean createParent) throws
            AccessControlException, FileAlreadyExistsException, FileNotFoundException,
            ParentNotDirectoryException, UnsupportedFileSystemException, IOException {
        // Unlike most unsupported operations here, symlink refusal throws
        // UnsupportedFileSystemException, which is an IOException.
        boolean enableSymlink = hasCapOf(link, JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        statistics.incrementWriteOps(1);
        JindoCreateSymlinkCall call = new JindoCreateSymlinkCall(coreContext, target, link, createParent);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FileStatus getFileLinkStatus(Path f) throws AccessControlException,
            FileNotFoundException, UnsupportedFileSystemException, IOException {
        // The read op is counted before the capability check. Without symlink support,
        // getFileStatus counts a second read op, so that path records two.
        statistics.incrementReadOps(1);
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK);
        if (!enableSymlink) {
            return getFileStatus(f);
        }
        JindoGetFileLinkStatusCall call = new JindoGetFileLinkStatusCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean supportsSymlinks() {
        // Only the working directory is asked about, so the answer stands for the whole file
        // system even if other paths differ.
        boolean enableSymlink = hasCapOf(getWorkingDirectory(), JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK);
        if (!enableSymlink) {
            return false;
        }
        return true;
    }

    @Override
    public Path getLinkTarget(Path f) throws IOException {
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        statistics.incrementReadOps(1);
        JindoGetLinkTargetCall call = new JindoGetLinkTargetCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    protected Path resolveLink(Path f) throws IOException {
        // Same steps as getLinkTarget. The base FileSystem uses this hook when following links.
        boolean enableSymlink = hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK);
        if (!enableSymlink) {
            throw new UnsupportedFileSystemException(this.getClass().getSimpleName() + " doesn't support symlinks");
        }
        statistics.incrementReadOps(1);
        JindoGetLinkTargetCall call = new JindoGetLinkTargetCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public RemoteIterator<LocatedFileStatus> listLocatedStatus(Path f,
                                                               PathFilter filter)
            throws IOException {
        // The filter is handed to the call, so filtering happens inside the returned iterator. end
        // runs as soon as the iterator is returned.
        JindoListLocatedStatusCall call = new JindoListLocatedStatusCall(coreContext, f, filter);
        try {
            call.start();
            return call.list();
        } finally {
            call.end();
        }
    }

    @Override
    public RemoteIterator<FileStatus> listStatusIterator(final Path p)
            throws IOException {
        // The page size comes from the ".max.keys" setting, 100 by default.
        int maxKeys = coreContext.listMaxKeys;
        JindoIterativeListCall call = new JindoIterativeListCall(coreContext, p, maxKeys, "", "", "");
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public Path getHomeDirectory() {
        try {
            // Built from the owner's short name. The owner may be null, and that failure, like any
            // other, is logged and answered with the base FileSystem home directory.
            return makeQualified(new Path("/user/" + owner.getShortUserName()));
        } catch (Throwable t) {
            LOG.warn(t.getMessage(), t);
            return super.getHomeDirectory();
        }
    }

    @Override
    public Path getTrashRoot(Path path) {
        Path realHome = null;
        // The trash root changes only when discovery endpoints are configured as a comma-separated
        // list. It also needs a real path that starts with "oss" and differs from the given path.
        String endpoints = getConf().get("fs.accessPolicies.discovery", null);
        if (endpoints != null) {
            String[] endpointsList = endpoints.split(",");
            Path resolvedPath = getRealPath(path);
            String realPath = resolvedPath != null ? resolvedPath.toString() : path.toString();
            if (realPath.startsWith("oss") && !realPath.equals(path.toString())) {
                String realRoot = Arrays.stream(endpointsList).filter(realPath::startsWith).findFirst().orElse(this.getUri().toString());
                URI uri = new Path(realRoot).toUri();
                String realRawPath = uri.getRawPath();
                // An endpoint with no path part gives an empty raw path; the root is used instead.
                if (realRawPath.isEmpty()) {
                    realRawPath = "/";
                }
                realHome = makeQualified(new Path(realRawPath, "user/" + owner.getShortUserName()));
            }
        }

        if (realHome == null) {
            // Both branches put ".Trash" under a home path, so the result differs only in which
            // home is used.
            return makeQualified(new Path(getHomeDirectory().toUri().getPath(), ".Trash"));
        } else {
            return makeQualified(new Path(realHome.toUri().getPath(), ".Trash"));
        }
    }

    /**
     * Config keys in initialize are built from the URI's scheme, not from this method.
     */
    @Override
    public abstract String getScheme();

    @Override
    public URI getUri() {
        // The scheme-and-authority URI that initialize produced, not the one the caller passed in.
        return coreContext.uri;
    }

    @Override
    public void setWorkingDirectory(Path newDir) {
        // Stored as given, without qualification. Calls that qualify relative paths use this value
        // afterwards.
        coreContext.workingDir = newDir;
    }

    @Override
    public Path getWorkingDirectory() {
        return coreContext.workingDir;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
        // Errors are swallowed, including the failure when initialize never created a context. The
        // closed flag is not checked here.
        try {
            if (LOG.isDebugEnabled()) {
                debugLogJindoFileSystem("JindoFS finalize", coreContext, getUri(), "Cache UGI Hash " + FsUtils.getFsCachedUgiString(this));
            }
            coreContext.nativeSystem.close();
        } catch (Throwable t) {
            // ignore
        }
    }

    @Override
    public void close() throws IOException {
        if (LOG.isDebugEnabled()) {
            debugLogJindoFileSystem("JindoFS close", coreContext, getUri(), "Cache UGI Hash " + FsUtils.getFsCachedUgiString(this));
        }
        // The closed flag makes close run its work once per context, so repeated calls only log.
        if (!coreContext.closed.get()) {
            try {
                // streams still open for writing are closed before the file system itself
                closeAllFilesBeingWritten();
                // The open streams are closed first while the native system is still open.
                // super.close then runs the base FileSystem's close steps.
                super.close();
            } finally {
                // These run even if closing the streams or super.close throws, so the native
                // system is released and later close calls do nothing.
                coreContext.closed.set(true);
                coreContext.nativeSystem.close();
            }
        }
    }

    @Override
    public FsServerDefaults getServerDefaults() throws IOException {
        // Two gates: the feature must survive the constructor probe and configuration in
        // initializeCore, and the working directory must have the capability. Otherwise the base
        // FileSystem defaults are returned.
        boolean serverDefaultEnable = coreContext.serverDefaults;
        if (!serverDefaultEnable) {
            return super.getServerDefaults();
        }
        if (!hasCapOf(getWorkingDirectory(), JdoCapDef.JDO_OPERATION_CAP_GET_SERVER_DEFAULTS)) {
            return super.getServerDefaults();
        }
        JindoGetServerDefaultsCall call = new JindoGetServerDefaultsCall(coreContext, getWorkingDirectory());
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public FsServerDefaults getServerDefaults(Path f) throws IOException {
        boolean serverDefaultEnable = coreContext.serverDefaults;
        if (!serverDefaultEnable) {
            return super.getServerDefaults(f);
        }
        // Same gates as the no-argument form, but the capability is checked on the given path.
        if (!hasCapOf(f, JdoCapDef.JDO_OPERATION_CAP_GET_SERVER_DEFAULTS)) {
            return super.getServerDefaults(f);
        }
        JindoGetServerDefaultsCall call = new JindoGetServerDefaultsCall(coreContext, f);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    public boolean isFileClosed(Path src) throws IOException {
        // Unsupported lease operations raise an unchecked exception, unlike the base FileSystem
        // convention of IOException.
        JindoLeaseStore store = this.getLeaseStore(src);
        if (store != null) {
            return store.isFileClosed(src);
        } else {
            throw new UnsupportedOperationException("Not support isFileClosed for " + src);
        }
    }

    public boolean recoverLease(Path f) throws IOException {
        JindoLeaseStore store = this.getLeaseStore(f);
        if (store != null) {
            return store.recoverLease(f);
        } else {
            throw new UnsupportedOperationException("Not support recoverLease for " + f);
        }
    }

    public static void debugLogJindoFileSystem(String methodName, JindoCoreContext coreContext, URI uri, String additionalInfo) {
        if (LOG.isDebugEnabled()) {
            // Frame 0 of this throwable is this method and frame 1 its caller, so index 3 is two
            // frames above that caller. A stack with fewer than four frames would throw here.
            Throwable throwable = new Throwable().fillInStackTrace();
            LOG.debug("FileSystem.{}() by method: {}); Key URI {}; CoreCtx Hash {}; current UGI {} ;" +
                            " {}", methodName, throwable.getStackTrace()[3], uri, coreContext, FsUtils.getCurrentUgiString(),
                    additionalInfo);
            if (LOG.isTraceEnabled()) {
                LOG.trace("FileSystem.{}() full stack trace:", methodName, throwable);
            }
        }
    }

    public void setStatistics(Statistics statistics) {
        // Only the context copy changes; the inherited statistics field that this class increments
        // stays as it was.
        coreContext.statistics = statistics;
    }

    private JindoHadoopFileStatus[] listStatus(Path path, boolean recursive) throws IOException {
        boolean isCmd = coreContext.listIsCmd;
        // This overload uses the list-call constructor without the directory-timestamp flag and
        // counts no read op.
        JindoListCall call = new JindoListCall(coreContext, path, recursive);
        call.isCmd = isCmd;
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    public URI getCanonicalUri() {
        // Same value as getUri.
        return coreContext.uri;
    }

    public String getCanonicalServiceName() {
        // In Hadoop, a null service name means no delegation token is collected for this file
        // system.
        return null;
    }

    protected static String getInitConf(org.apache.hadoop.conf.Configuration conf) {
        JsonObject confObj = new JsonObject();
        // Works on a copy, so the caller's configuration is only read. Each key becomes one string
        // property of a flat JSON object.
        org.apache.hadoop.conf.Configuration newConf = new org.apache.hadoop.conf.Configuration(conf);
        // convert Iterator<Entry<String, String>> into JsonObject
        Iterator<Map.Entry<String, String>> it = newConf.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            confObj.addProperty(entry.getKey(), entry.getValue());
        }
        return confObj.toString();
    }

    // owner: maybeNull
    private UserLoginInfo owner;

    public UserLoginInfo getOwner() {
        return this.owner;
    }

    @Override
    public void setStoragePolicy(Path src, String policyName) throws IOException {
        // The write op is counted before the capability check, so the fallback to the base
        // FileSystem is counted too.
        statistics.incrementWriteOps(1);

        if (!hasCapOf(src, JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
            super.setStoragePolicy(src, policyName);
            return;
        }
        // The capability query above has already used the path before this emptiness check.
        if (StringUtils.isEmpty(src.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Path qualifiedPath = JindoUtils.qualifyPath(src, coreContext.uri, coreContext.workingDir);
        JdoSetStoragePolicyRequest request = new JdoSetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // The name is mapped to a numeric id. A negative id means the name is unknown and is
        // rejected before any native request.
        int policyId = JindoBlockStoragePolicy.getIdFromName(policyName);
        if (policyId < 0) {
            throw new IllegalArgumentException("Unrecognized input policy " + policyName);
        }
        request.setStoragePolicy(policyId);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src);
        request.setExtraOptionsList(builder.build());
        try (JdoSetStoragePolicyRequestEncoder encoder = new JdoSetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.setStoragePolicy(requestBuffer);
            // get surfaces a native failure as JdoException, which becomes IOException below.
            result.get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void unsetStoragePolicy(Path path) throws IOException {
        statistics.incrementWriteOps(1);
        // Unsetting is gated by the same capability as setting. Without it, the base FileSystem
        // handles the request.
        if (!hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
            super.unsetStoragePolicy(path);
            return;
        }
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoUnsetStoragePolicyRequest request = new JdoUnsetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());
        try (JdoUnsetStoragePolicyRequestEncoder encoder = new JdoUnsetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.unsetStoragePolicy(requestBuffer);
            // As in setStoragePolicy, a native error from get ends as an IOException.
            result.get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    public BlockStoragePolicySpi getStoragePolicy(final Path src) throws IOException {
        statistics.incrementReadOps(1);
        // Also gated by the set capability; a read op is counted even on the fallback path.
        if (!hasCapOf(src, JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY)) {
            return super.getStoragePolicy(src);
        }
        if (StringUtils.isEmpty(src.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(src, coreContext.uri, coreContext.workingDir);
        JdoGetStoragePolicyRequest request = new JdoGetStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(src);
        request.setExtraOptionsList(builder.build());
        try (JdoGetStoragePolicyRequestEncoder encoder = new JdoGetStoragePolicyRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getStoragePolicy(requestBuffer);
            try (JdoGetStoragePolicyReplyDecoder decoder = new JdoGetStoragePolicyReplyDecoder(result)) {
                JdoGetStoragePolicyReply reply = decoder.decode();
                // Id 0 means no policy and gives null; every other id is wrapped as a
                // JindoBlockStoragePolicy.
                int id = reply.getStoragePolicyId();
                if (id > 64) {
                    return new JindoBlockStoragePolicy(id);
                } else if (id == 0) {
                    return null;
                } else {
                    return new JindoBlockStoragePolicy(id);
                }
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * whether this path is atomic rename
     *
     * @param path file path
     * @return atomic rename flag
     */
    public boolean supportAtomicRename(Path path) {
        // The same capability test rename uses, without the configuration flag that rename also
        // requires.
        return hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_RENAME_ATOMIC)
                || hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_RENAME_ATOMIC);
    }

    /**
     * whether this path supports flush
     *
     * @param path file path
     * @return flush support flag
     */
    public boolean supportFlush(Path path) {
        // A single capability query on the path; the answer is not cached.
        return hasCapOf(path, JdoCapDef.JDO_OPERATION_CAP_FLUSH);
    }

    @VisibleForTesting
    public Optional<DelegationTokenService> getDelegationTokens() {
        return this.delegationTokens;
    }

    /**
     * Streams register here while being written, so close can close them first.
     */
    public void putFileBeingWritten(JindoOutputStream out) {
        synchronized (filesBeingWritten) {
            filesBeingWritten.add(out);
        }
    }

    public void removeFileBeingWritten(JindoOutputStream out) {
        synchronized (filesBeingWritten) {
            filesBeingWritten.remove(out);
        }
    }

    public void closeAllFilesBeingWritten() {
        // Loops until the set is empty, so a stream registered while draining is also closed.
        for (;;) {
            JindoOutputStream out;
            synchronized (filesBeingWritten) {
                if (filesBeingWritten.isEmpty()) {
                    return;
                }
                out = filesBeingWritten.iterator().next();
                // The stream is removed under the lock but closed outside it. A slow close then
                // does not block other threads that register or remove streams.
                filesBeingWritten.remove(out);
            }
            if (out != null) {
                try {
                    // A failure is logged with the stream's path and the loop continues, so one
                    // bad stream does not stop the others from closing.
                    out.close();
                } catch (Exception ie) {
                    LOG.error("Failed to close file: " + out.context.path.toString(), ie);
                }
            }
        }
    }
}
