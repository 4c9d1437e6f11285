/*
 * Holds configuration key names and their defaults for the OSS filesystem. Most keys are formed by
 * appending a suffix to the fs.oss. prefix, so OSS_ENDPOINT resolves to fs.oss.endpoint.
 * JindoOssFileSystem reads the buffer, buffer-pool, credential and legacy-version keys from a
 * Hadoop Configuration and falls back to the matching _DEFAULT constant when a key is absent. Each
 * deprecated-key array holds one spelling per older prefix, in the same order as
 * DEPRECATED_FS_OSS_PREFIX.
 */
package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * The class is final and holds only static constants. Because it extends JindoConstant, the
 * inherited constants can also be reached through this class name.
 */
public final class JindoOssConstant extends JindoConstant {
  /**
   * JindoOssFileSystem.getScheme returns this value.
   */
  public static final String FS_OSS_SCHEME = "oss";

  //
  // OSS SDK related configurations.
  //
  // Prefix for OSS configuration entries.
  public static final String OSS_CONF_PREFIX_KEY = "fs.oss.";

  // OSS Endpoint
  public static final String OSS_ENDPOINT = OSS_CONF_PREFIX_KEY + "endpoint";

  // OSS access key ID: used to identify a user
  public static final String OSS_ACCESS_KEY_ID = OSS_CONF_PREFIX_KEY + "accessKeyId";

  // OSS access key secret: used to authenticate a user
  public static final String OSS_ACCESS_KEY_SECRET = OSS_CONF_PREFIX_KEY + "accessKeySecret";

  //
  // Deprecated prefixed keys
  //
  public static final String[] DEPRECATED_FS_OSS_PREFIX = {
      "fs.jfs.cache.oss.", "fs.jfs.cache.oss-"
  };

  /**
   * Index 0 uses the dotted prefix and index 1 the hyphenated one, giving
   * fs.jfs.cache.oss.accessKeyId and fs.jfs.cache.oss-accessKeyId. The secret, token and endpoint
   * arrays below follow the same index order.
   */
  public static final String[] DEPRECATED_OSS_ACCESS_KEY_ID = {
      DEPRECATED_FS_OSS_PREFIX[0] + "accessKeyId",
      DEPRECATED_FS_OSS_PREFIX[1] + "accessKeyId",
  };

  public static final String[] DEPRECATED_OSS_ACCESS_KEY_SECRET = {
      DEPRECATED_FS_OSS_PREFIX[0] + "accessKeySecret",
      DEPRECATED_FS_OSS_PREFIX[1] + "accessKeySecret",
  };

  public static final String[] DEPRECATED_OSS_SECURITY_TOKEN = {
      DEPRECATED_FS_OSS_PREFIX[0] + "securityToken",
      DEPRECATED_FS_OSS_PREFIX[1] + "securityToken"
  };

  public static final String[] DEPRECATED_OSS_ENDPOINT = {
      DEPRECATED_FS_OSS_PREFIX[0] + "endpoint",
      DEPRECATED_FS_OSS_PREFIX[1] + "endpoint",
  };

  //
  // OSS additional configurations.
  //

  public static final String OSS_SECURITY_TOKEN = OSS_CONF_PREFIX_KEY + "securityToken";

  // OSS credentials provider class names
  public static final String OSS_CREDENTIALS_PROVIDER = OSS_CONF_PREFIX_KEY + "credentials.provider";

  // OSS endpoint provider entry
  public static final String OSS_CREDENTIAL_PROVIDER_ENDPOINT = OSS_CONF_PREFIX_KEY + "provider.endpoint";

  // OSS credential provider format
  public static final String OSS_CREDENTIAL_PROVIDER_FORMAT = OSS_CONF_PREFIX_KEY + "provider.format";

  // Whether the request comes from a command
  public static final String DLS_IS_FROM_CMD = OSS_CONF_PREFIX_KEY + "isCmd";
  public static final boolean DLS_IS_FROM_CMD_DEFAULT = false;

  // Enable flush.
  public static final String DLS_ENABLE_FLUSH = OSS_CONF_PREFIX_KEY + "flush.enable";
  public static final boolean DLS_ENABLE_FLUSH_DEFAULT = true;

  /**
   * The hflush keys share the fs.oss. prefix, so this key is fs.oss.hflush.enable.
   */
  public static final String DLS_ENABLE_HFLUSH = OSS_CONF_PREFIX_KEY + "hflush.enable";
  public static final boolean DLS_ENABLE_HFLUSH_DEFAULT = true;

  public static final String DLS_ENABLE_HFLUSH_INTERVAL_COUNT = OSS_CONF_PREFIX_KEY + "hflush.interval.count";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_COUNT_DEFAULT = 0;

  public static final String DLS_ENABLE_HFLUSH_INTERVAL_SIZE = OSS_CONF_PREFIX_KEY + "hflush.interval.size";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_SIZE_DEFAULT = 0;

  public static final String DLS_ENABLE_HFLUSH_BUFFER_SIZE = OSS_CONF_PREFIX_KEY + "hflush.buffer.size";
  public static final int DLS_ENABLE_HFLUSH_BUFFER_SIZE_DEFAULT = 0;

  /**
   * This is the same string as OSS_CONF_PREFIX_KEY, so keys built from either constant are
   * identical.
   */
  public static final String FS_OSS_PREFIX = "fs.oss.";

  // Security Key
  public static final String OSS_SECURITY_CREDENTIAL_PROVIDER_PATH =
      "fs.oss.security.credential.provider.path";

  public static final String FS_OSS_BUCKET_PREFIX = "fs.oss.bucket.";

  /**
   * This matches the -1 that JindoOSS.getUriDefaultPort returns.
   */
  public static final int OSS_DEFAULT_PORT = -1;


  // Virtual block size, 128MB by default
  public static final String OSS_VIRTUAL_BLOCK_SIZE = OSS_CONF_PREFIX_KEY + "blocksize";
  /**
   * 128 * 1024 * 1024 is evaluated in int arithmetic as 134,217,728 and then widened to long. It
   * fits in an int, but a product past 2,147,483,647 would overflow before the widening.
   */
  public static final long OSS_VIRTUAL_BLOCK_SIZE_DEFAULT = 128 * 1024 * 1024;

  // Hive fast move feature
  public static final String OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE = "fs.oss.hive-fast-move.enable";
  public static final boolean OSS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT = false;

  // enable show-dir-timestamp
  public static final String OSS_SHOW_DIR_TIMESTAMP_ENABLE = "fs.oss.show-dir-timestamp";
  public static final boolean OSS_SHOW_DIR_TIMESTAMP_DEFAULT = true;


  // write buffer size for jindo native-fs
  public static final String OSS_WRITE_BUFFER_SIZE = "fs.oss.write.buffer.size";
  /**
   * 131072 bytes is 128 KiB. JindoOssFileSystem.initializeCore passes this value and the two read
   * sizes through JindoCoreContext.alignBufferSize before storing them on coreContext.
   */
  public static final int OSS_WRITE_BUFFER_SIZE_DEFAULT = 131072;

  public static final String OSS_READ_BUFFER_SIZE = "fs.oss.read.buffer.size";
  public static final int OSS_READ_BUFFER_SIZE_DEFAULT = 131072;

  public static final String OSS_READ_MAX_POS_BUFFER_SIZE = "fs.oss.read.position.buffer.size";
  /**
   * 1048576 bytes is 1 MiB, eight times the default read buffer size.
   */
  public static final int OSS_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1048576;

  public static final String OSS_PREAD_LOCKFREE = "fs.oss.pread.lock-free";
  public static final boolean OSS_PREAD_LOCKFREE_DEFAULT = true;

  // enable buffer pool
  public static final String OSS_BUFFER_POOL = "fs.oss.buffer.pool";
  /**
   * initializeCore hands this flag to the static JindoBufferFactory.setUsePool, not to
   * coreContext.
   */
  public static final boolean OSS_BUFFER_POOL_DEFAULT = false;

  // buffer stale after 30 min default
  public static final String OSS_BUFFER_STALE_TIMEOUT = "fs.oss.buffer.stale.timeout";
  /**
   * The 30L literal makes the product long: 30 * 60 * 1000 = 1,800,000, the 30 minutes in
   * milliseconds. The value is passed to JindoBufferFactory.setStaleTimeout.
   */
  public static final long OSS_BUFFER_STALE_TIMEOUT_DEFAULT = 30L * 60 * 1000;

  // role configs
  public static final String ROLE = "fs.oss.role";
  public static final String UID = "fs.oss.uid";
  public static final String POLICY = "fs.oss.policy";

  //config for distcp+ server side copy.
  public static final String OSS_BATCH_COPY_SIZE = OSS_CONF_PREFIX_KEY + "batch-copy.size";
  public static final int OSS_BATCH_COPY_SIZE_DEFAULT = 0;

  public static final String OSS_RENAME_CLEAR_VERSIONS = "fs.oss.rename.clear.versions";

  //
  // assume.role.* related for jindosdk distcp
  //
  public static final String AR_CONF_PREFIX_KEY = "assume.role.";
  public static final String AR_STS_ACCESS_KEY_ID = AR_CONF_PREFIX_KEY + "sts.accessKeyId";
  public static final String AR_STS_ACCESS_KEY_SECRET = AR_CONF_PREFIX_KEY + "sts.accessKeySecret";
  public static final String AR_STS_ENDPOINT = AR_CONF_PREFIX_KEY + "sts.endpoint";
  public static final String AR_ROLE_ARN = AR_CONF_PREFIX_KEY + "roleArn";
  public static final String AR_ROLE_SESSION_NAME = AR_CONF_PREFIX_KEY + "roleSessionName";
  public static final String AR_POLICY = AR_CONF_PREFIX_KEY + "policy";
  public static final String AR_DURATION_SECONDS_NAME = AR_CONF_PREFIX_KEY + "durationSeconds";

  // JindoSDK setting to specify which assume role is used for.
  public static final String AR_ASSUME_ROLE_FOR = AR_CONF_PREFIX_KEY + "assumeRoleFor";

  // oss tmp data dir
  public static final String OSS_TMP_DATA_DIR = "fs.oss.tmp.data.dirs";

  /**
   * Configuration key to enable Data Lake Storage(OSS-HDFS).
   */
  public static final String DATA_LAKE_STORAGE_KEY_ENABLE_KEY = "data.lake.storage.enable";

  public static final String OSS_USER_AGENT_MODULE = "fs.oss.user.agent.module";
  public static final String OSS_USER_AGENT_FEATURES = "fs.oss.user.agent.features";
  public static final String OSS_USER_AGENT_EXTENDED = "fs.oss.user.agent.extended";
  public static final String OSS_USER_AGENT_MODULE_DEFAULT = "JindoSDK/6.5.6-nextarch";
  public static final String OSS_HDFS_USER_AGENT_FEATURES_DEFAULT = "OSS-HDFS";
  public static final String OSS_SERVER_DEFAULTS_ENABLE = "fs.oss.server.defaults.enable";

  // atomic rename configs
  public static final String FS_ATOMIC_RENAME_PREFIX = "fs.oss.atomic.rename.";
  /**
   * Built from FS_ATOMIC_RENAME_PREFIX, this key is fs.oss.atomic.rename.enable, and the type key
   * is fs.oss.atomic.rename.type.
   */
  public static final String OSS_ATOMIC_RENAME_ENABLE = FS_ATOMIC_RENAME_PREFIX + "enable";
  public static final boolean OSS_ATOMIC_RENAME_DEFAULT = false;
  public static final String OSS_ATOMIC_RENAME_TYPE = FS_ATOMIC_RENAME_PREFIX + "type";
  public static final String OSS_ATOMIC_RENAME_TYPE_DEFAULT = "OSS";

  // ots server configs for atomic rename
  public static final String OTS_ENDPOINT = FS_ATOMIC_RENAME_PREFIX + "ots.endpoint";
  public static final String OTS_TABLE_NAME = FS_ATOMIC_RENAME_PREFIX + "ots.tableName";

  // jindo dir and support api
  public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
  public static final String[] FS_JINDO_DIRS_DEFAULT = {"_temporary", ".staging", ".hive-staging", "__magic"};
  public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR = "fs.jindo.allow-file-overwrite-dir";
  public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT = true;

  // list status max keys
  public static final String OSS_LIST_MAX_KEYS = OSS_CONF_PREFIX_KEY + "max.keys";
  public static final int OSS_LIST_MAX_KEYS_DEFAULT = 100;

  // enable AK/SK in uri
  public static final String OSS_URI_WITH_SECRETS_ENABLE = OSS_CONF_PREFIX_KEY + "uri-with-secrets.enable";
  public static final boolean OSS_URI_WITH_SECRETS_ENABLE_DEFAULT = false;

  // legacy version config, e.g. 3.8 or 3.7
  public static final String OSS_LEGACY_VERSION_ENABLE = "fs.oss.legacy.version";
  /**
   * JindoOssFileSystem.propagateLegacyOptions treats this default as having no legacy version and
   * returns the configuration untouched. Any other value sends the configuration through a legacy
   * shim.
   */
  public static final String OSS_LEGACY_VERSION_ENABLE_DEFAULT = "";
}
