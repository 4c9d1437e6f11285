/*
 * Holds the configuration key names and default values for the dls scheme: endpoint and credential
 * keys, flush and buffer tuning, assume-role settings, user-agent parts, temporary directories and
 * listing limits. Most keys are plain strings under "fs.dls."; the assume-role keys use
 * "assume.role." and a few use "fs.jindo.". Each default sits next to its key and carries a
 * _DEFAULT suffix.
 */
package com.aliyun.jindodata.dls;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoDlsConstant extends JindoConstant
{
  public static final String FS_DLS_SCHEME = "dls";
  /**
   * DLS_CONF_PREFIX_KEY and FS_DLS_PREFIX hold the same string, "fs.dls.".
   */
  public static final String DLS_CONF_PREFIX_KEY = "fs.dls.";
  public static final String DLS_ENDPOINT = "fs.dls.endpoint";
  public static final String DLS_ACCESS_KEY_ID = "fs.dls.accessKeyId";
  public static final String DLS_ACCESS_KEY_SECRET = "fs.dls.accessKeySecret";
  public static final String DLS_SECURITY_TOKEN = "fs.dls.securityToken";
  public static final String DLS_CREDENTIALS_PROVIDER = "fs.dls.credentials.provider";
  public static final String DLS_CREDENTIAL_PROVIDER_ENDPOINT = "fs.dls.provider.endpoint";
  public static final String DLS_CREDENTIAL_PROVIDER_FORMAT = "fs.dls.provider.format";
  public static final String DLS_IS_FROM_CMD = "fs.dls.isCmd";
  public static final boolean DLS_IS_FROM_CMD_DEFAULT = false;
  /**
   * Flush and hflush are both on by default, and the two hflush thresholds default to 0.
   */
  public static final String DLS_ENABLE_FLUSH = "fs.dls.flush.enable";
  public static final boolean DLS_ENABLE_FLUSH_DEFAULT = true;
  public static final String DLS_ENABLE_HFLUSH = "fs.dls.hflush.enable";
  public static final boolean DLS_ENABLE_HFLUSH_DEFAULT = true;
  public static final String DLS_ENABLE_HFLUSH_INTERVAL_COUNT = "fs.dls.hflush.interval.count";
  public static final int DLS_ENABLE_HFLUSH_INTERVAL_COUNT_DEFAULT = 0;
  public static final String DLS_ENABLE_HFLUSH_BUFFER_SIZE = "fs.dls.hflush.buffer.size";
  public static final int DLS_ENABLE_HFLUSH_BUFFER_SIZE_DEFAULT = 0;

  public static final String FS_DLS_PREFIX = "fs.dls.";

  // Use a custom encryptionProvider with fs.dls.security.credential.provider.path
  public static final String DLS_SECURITY_CREDENTIAL_PROVIDER_PATH =
      "fs.dls.security.credential.provider.path";

  /**
   * Prefix for per-namespace settings, the dls counterpart of COS's per-bucket prefix.
   */
  public static final String FS_DLS_NAMESPACE_PREFIX = "fs.dls.namespace.";
  public static final int DLS_DEFAULT_PORT = -1;
  public static final String DLS_WRITE_BUFFER_SIZE = "fs.dls.write.buffer.size";
  /**
   * 128 * 1024 is 131072, the same default as the read buffer.
   */
  public static final int DLS_WRITE_BUFFER_SIZE_DEFAULT = 128 * 1024;
  public static final String DLS_READ_BUFFER_SIZE = "fs.dls.read.buffer.size";
  public static final int DLS_READ_BUFFER_SIZE_DEFAULT = 128 * 1024;
  public static final String DLS_READ_MAX_POS_BUFFER_SIZE = "fs.dls.read.position.buffer.size";
  /**
   * 1024 * 1024 is 1048576, eight times the plain read buffer default.
   */
  public static final int DLS_READ_MAX_POS_BUFFER_SIZE_DEFAULT = 1024 * 1024;
  public static final String DLS_PREAD_LOCKFREE = "fs.dls.pread.lock-free";
  /**
   * Positional reads are lock-free by default, while the buffer pool is off by default.
   */
  public static final boolean DLS_PREAD_LOCKFREE_DEFAULT = true;
  public static final String DLS_BUFFER_POOL = "fs.dls.buffer.pool";
  public static final boolean DLS_BUFFER_POOL_DEFAULT = false;
  public static final String DLS_BUFFER_STALE_TIMEOUT = "fs.dls.buffer.stale.timeout";
  public static final long DLS_BUFFER_STALE_TIMEOUT_DEFAULT = 1800000;

  /**
   * Role, uid and policy keys for dls, separate from the assume-role keys below.
   */
  public static final String ROLE = "fs.dls.role";
  public static final String UID = "fs.dls.uid";
  public static final String POLICY = "fs.dls.policy";
  
  /**
   * These keys sit outside the "fs.dls." namespace, all sharing the "assume.role." prefix.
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

  /**
   * Temporary data dirs.
   */
  public static final String DLS_TMP_DATA_DIR = "fs.dls.tmp.data.dirs";
  /**
   * User name.
   */
  public static final String DLS_USER_NAME = "fs.dls.user.name";
  /**
   * User extra info put into user agent.
   */
  public static final String DLS_USER_AGENT_MODULE = "fs.dls.user.agent.module";

  /**
   * User extra info put into user agent.
   */
  public static final String DLS_USER_AGENT_FEATURES = "fs.dls.user.agent.features";

  /**
   * User extra info put into user agent.
   */
  public static final String DLS_USER_AGENT_EXTENDED = "fs.dls.user.agent.extended";

  public static final String DLS_USER_AGENT_MODULE_DEFAULT = "JindoSDK/6.5.6-nextarch";
  public static final String DLS_USER_AGENT_FEATURES_DEFAULT = "OSS-HDFS";

  public static final String FS_JINDO_DIRS = "fs.jindo.tmp-dirs";
  /**
   * Four directory names are listed by default.
   */
  public static final String[] FS_JINDO_DIRS_DEFAULT = new String[]{"_temporary", ".staging", ".hive-staging", "__magic"};
  public static final String FS_JINDO_ALLOW_FILE_OVERWRITE_DIR = "fs.jindo.allow-file-overwrite-dir";
  /**
   * Allowing a file to overwrite a directory is on by default.
   */
  public static final boolean FS_JINDO_ALLOW_FILE_OVERWRITE_DIR_DEFAULT = true;

  // control list object count
  public static final String DLS_LIST_MAX_KEYS = "fs.dls.max.keys";
  /**
   * At most 100 objects per listing unless configured otherwise.
   */
  public static final int DLS_LIST_MAX_KEYS_DEFAULT = 100;
  /**
   * whether to accept URIs containing AccessKeyId and AccessKeySecret
   */
  public static final String DLS_URI_WITH_SECRETS_ENABLE = "fs.dls.uri-with-secrets.enable";
  /**
   * Off by default, so URIs carrying secrets are not accepted unless this key is set.
   */
  public static final boolean DLS_URI_WITH_SECRETS_ENABLE_DEFAULT = false;
}
