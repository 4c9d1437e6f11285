/*
 * Gathers the configuration key names and default values for the dlf filesystem scheme, on top of
 * the constants inherited from JindoConstant. Most keys sit under "fs.dlf.". Older spellings under
 * "fs.jfs.cache.dlf" are kept as string arrays, assume-role settings live under "assume.role.",
 * and a few shared keys use "fs.jindo.". The class is final and holds only static constants, so it
 * keeps no mutable state and needs no call order.
 */
package com.aliyun.jindodata.dlf;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoDlfConstant extends JindoConstant {
  public static final String FS_DLF_SCHEME = "dlf";
  /**
   * Same string as FS_DLF_PREFIX further down, so either name matches the same keys.
   */
  public static final String DLF_CONF_PREFIX_KEY = "fs.dlf.";
  public static final String DLF_ENDPOINT = "fs.dlf.endpoint";
  public static final String DLF_ACCESS_KEY_ID = "fs.dlf.accessKeyId";
  public static final String DLF_ACCESS_KEY_SECRET = "fs.dlf.accessKeySecret";

  /**
   * Each DEPRECATED_ array holds two legacy spellings of one setting, one with a dot and one with
   * a dash after "fs.jfs.cache.dlf". This one lists just the two prefixes; the others list full
   * keys such as the endpoint or credential fields.
   */
  public static final String[] DEPRECATED_FS_DLF_PREFIX =  {
          "fs.jfs.cache.dlf.", "fs.jfs.cache.dlf-"};
  public static final String[] DEPRECATED_DLF_ACCESS_KEY_ID = {
          "fs.jfs.cache.dlf.accessKeyId", "fs.jfs.cache.dlf-accessKeyId"};
  public static final String[] DEPRECATED_DLF_ACCESS_KEY_SECRET = {
          "fs.jfs.cache.dlf.accessKeySecret", "fs.jfs.cache.dlf-accessKeySecret"};
  public static final String[] DEPRECATED_DLF_SECURITY_TOKEN = {
          "fs.jfs.cache.dlf.securityToken", "fs.jfs.cache.dlf-securityToken"};
  public static final String[] DEPRECATED_DLF_ENDPOINT = {
          "fs.jfs.cache.dlf.endpoint", "fs.jfs.cache.dlf-endpoint"};
  /**
   * The current security-token key; its legacy spellings are in DEPRECATED_DLF_SECURITY_TOKEN
   * above.
   */
  public static final String DLF_SECURITY_TOKEN = "fs.dlf.securityToken";
  public static final String DLF_CREDENTIALS_PROVIDER = "fs.dlf.credentials.provider";
  public static final String DLF_CREDENTIAL_PROVIDER_ENDPOINT = "fs.dlf.provider.endpoint";
  public static final String DLF_CREDENTIAL_PROVIDER_FORMAT = "fs.dlf.provider.format";

  /**
   * Keys named DLS_ still use the "fs.dlf." prefix, and each one is paired with a _DEFAULT
   * constant of the matching type.
   */
  public static final String DLS_IS_FROM_CMD = "fs.dlf.isCmd";
  public static final boolean DLS_IS_FROM_CMD_DEFAULT = false;

  public static final String DLS_ENABLE_FLUSH =  "fs.dlf.flush.enable";
  public static final boolean DLS_ENABLE_FLUSH_DEFAULT = true;

  public static final String DLS_ENABLE_HFLUSH =  "fs.dlf.hflush.enable";
  public static final boolean DLS_ENABLE_HFLUSH_DEFAULT = true;

  public static final String DLS_ENABLE_HFLUSH_INTERVAL_COUNT = "fs.dlf.hflush.interval.count";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_COUNT_DEFAULT = 0;

  public static final String DLS_ENABLE_HFLUSH_INTERVAL_SIZE = "fs.dlf.hflush.interval.size";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_SIZE_DEFAULT = 0;

  public static final String DLS_ENABLE_HFLUSH_BUFFER_SIZE = "fs.dlf.hflush.buffer.size";
  public static final int DLS_ENABLE_HFLUSH_BUFFER_SIZE_DEFAULT = 0;

  public static final String FS_DLF_PREFIX = "fs.dlf.";
  public static final String DLF_SECURITY_CREDENTIAL_PROVIDER_PATH =
          "fs.dlf.security.credential.provider.path";

  public static final String FS_DLF_BUCKET_PREFIX = "fs.dlf.bucket.";
  /**
   * -1 is the value java.net.URI reports from getPort when a URI carries no port.
   */
  public static final int DLF_DEFAULT_PORT = -1;

  public static final String DLF_VIRTUAL_BLOCK_SIZE = "fs.dlf.blocksize";
  /**
   * 128 * 1024 * 1024 = 134,217,728 bytes (128 MiB). The product is computed in int and then
   * widened to long, which works because it stays below Integer.MAX_VALUE. A factor large enough
   * to pass 2^31 would overflow before widening unless one operand were made long.
   */
  public static final long DLF_VIRTUAL_BLOCK_SIZE_DEFAULT = 128 * 1024 * 1024;

  public static final String DLF_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE =
          "fs.dlf.hive-fast-move.enable";
  public static final boolean DLF_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT =
          false;

  public static final String DLF_SHOW_DIR_TIMESTAMP_ENABLE = "fs.dlf.show-dir-timestamp";
  public static final boolean DLF_SHOW_DIR_TIMESTAMP_DEFAULT = true;

  public static final String DLF_WRITE_BUFFER_SIZE = "fs.dlf.write.buffer.size";
  /**
   * 128 * 1024 = 131,072 bytes, the same default as the read buffer below.
   */
  public static final int DLF_WRITE_BUFFER_SIZE_DEFAULT = 128 * 1024;
  public static final String DLF_READ_BUFFER_SIZE = "fs.dlf.read.buffer.size";
  public static final int DLF_READ_BUFFER_SIZE_DEFAULT = 128 * 1024;
  public static final String DLF_READ_MAX_POS_BUFFER_SIZE = "fs.dlf.read.position.buffer.size";
  /**
   * 1024 * 1024 = 1,048,576 bytes, eight times the plain read buffer default.
   */
  public static final int DLF_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1024 * 1024;

  public static final String DLF_PREAD_LOCKFREE = "fs.dlf.pread.lock-free";
  public static final boolean DLF_PREAD_LOCKFREE_DEFAULT = true;

  public static final String DLF_BUFFER_POOL = "fs.dlf.buffer.pool";
  public static final boolean DLF_BUFFER_POOL_DEFAULT = false;
  public static final String DLF_BUFFER_STALE_TIMEOUT = "fs.dlf.buffer.stale.timeout";
  /**
   * 30 * 60 * 1000L = 1,800,000 milliseconds, i.e. 30 minutes; the L suffix makes the product a
   * long.
   */
  public static final long DLF_BUFFER_STALE_TIMEOUT_DEFAULT = 30 * 60 * 1000L;

  public static final String ROLE = "fs.dlf.role";
  public static final String UID = "fs.dlf.uid";
  public static final String POLICY = "fs.dlf.policy";

  public static final String DLF_BATCH_COPY_SIZE = "fs.dlf.batch-copy.size";
  public static final int DLF_BATCH_COPY_SIZE_DEFAULT = 0;

  public static final String DLF_RENAME_CLEAR_VERSIONS = "fs.dlf.rename.clear.versions";

  /**
   * The assume-role keys do not start with "fs.dlf.". AssumeRoleStsCredentialsProvider reads each
   * of them by full name and reads durationSeconds as a long with a fallback of 3600.
   */
  public static final String AR_CONF_PREFIX_KEY = "assume.role.";
  public static final String AR_STS_ACCESS_KEY_ID = "assume.role.sts.accessKeyId";
  public static final String AR_STS_ACCESS_KEY_SECRET = "assume.role.sts.accessKeySecret";
  public static final String AR_STS_ENDPOINT = "assume.role.sts.endpoint";
  public static final String AR_ROLE_ARN = "assume.role.roleArn";
  public static final String AR_ROLE_SESSION_NAME = "assume.role.roleSessionName";
  public static final String AR_POLICY = "assume.role.policy";
  public static final String AR_DURATION_SECONDS_NAME = "assume.role.durationSeconds";
  public static final String AR_ASSUME_ROLE_FOR = "assume.role.assumeRoleFor";

  public static final String DLF_TMP_DATA_DIR = "fs.dlf.tmp.data.dirs";

  public static final String DATA_LAKE_STORAGE_KEY_ENABLE_KEY = "data.lake.storage.enable";

  public static final String DLF_USER_AGENT_MODULE = "fs.dlf.user.agent.module";
  public static final String DLF_USER_AGENT_FEATURES = "fs.dlf.user.agent.features";
  public static final String DLF_USER_AGENT_EXTENDED = "fs.dlf.user.agent.extended";
  public static final String DLF_USER_AGENT_MODULE_DEFAULT = "JindoSDK/7.0.2-nextarch";
  public static final String DLF_HDFS_USER_AGENT_FEATURES_DEFAULT = "DLF-HDFS";

  public static final String DLF_SERVER_DEFAULTS_ENABLE = "fs.dlf.server.defaults.enable";

  /**
   * The atomic-rename keys, including the two OTS ones, all begin with the FS_ATOMIC_RENAME_PREFIX
   * string.
   */
  public static final String FS_ATOMIC_RENAME_PREFIX = "fs.dlf.atomic.rename.";
  public static final String DLF_ATOMIC_RENAME_ENABLE = "fs.dlf.atomic.rename.enable";
  public static final boolean DLF_ATOMIC_RENAME_DEFAULT = false;
  public static final String DLF_ATOMIC_RENAME_TYPE = "fs.dlf.atomic.rename.type";
  public static final String DLF_ATOMIC_RENAME_TYPE_DEFAULT = "DLF";
  public static final String OTS_ENDPOINT = "fs.dlf.atomic.rename.ots.endpoint";
  public static final String OTS_TABLE_NAME = "fs.dlf.atomic.rename.ots.tableName";

  /**
   * These two keys sit under "fs.jindo." rather than "fs.dlf.", so a prefix match on FS_DLF_PREFIX
   * does not cover them.
   */
  public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
  /**
   * Default list of four directory names, given as bare names without path separators.
   */
  public static final String[] FS_JINDO_DIRS_DEFAULT = {
          "_temporary", ".staging", ".hive-staging", "__magic"};

  public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR = "fs.jindo.allow-file-overwrite-dir";
  public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT = true;

  public static final String DLF_LIST_MAX_KEYS = "fs.dlf.max.keys";
  public static final int DLF_LIST_MAX_KEYS_DEFAULT = 100;

  public static final String DLF_URI_WITH_SECRETS_ENABLE = "fs.dlf.uri-with-secrets.enable";
  public static final boolean DLF_URI_WITH_SECRETS_ENABLE_DEFAULT = false;

  public static final String DLF_LEGACY_VERSION_ENABLE = "fs.dlf.legacy.version";
  public static final String DLF_LEGACY_VERSION_ENABLE_DEFAULT = "";
}
