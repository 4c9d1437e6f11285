/*
 * Holds configuration key strings and their defaults as compile-time constants. Several keys are
 * fragments rather than full names. Some begin with a dot. The magic in-memory keys are joined by
 * JindoInMemoryMagicTracker as "fs." + scheme + "." + key, giving
 * fs.oss.magic.inmem.tracker.enable for an oss path. Others are complete keys, such as the
 * fs.oss.* labels and the fs.jdo.* committer and plugin keys.
 */
package com.aliyun.jindodata.common;

public class JindoConstant {
  public static final String FS_CONF_PREFIX_KEY = "fs.";
  /**
   * Begins with a dot, so it is not a complete key on its own. The same holds for the other
   * dot-prefixed keys in this group.
   */
  public static final String FS_PREAD_LOCKFREE = ".pread.lock-free";
  public static final boolean FS_PREAD_LOCKFREE_DEFAULT = true;
  public static final String FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE =
      ".hive-fast-move.enable";
  public static final boolean FS_PREFIX_LINK_WITH_HIVE_FAST_MOVE_ENABLE_DEFAULT =
      false;
  public static final String FS_ATOMIC_RENAME_ENABLE =
      ".atomic.rename.enable";
  public static final boolean FS_ATOMIC_RENAME_DEFAULT =
      false;
  public static final String FS_SHOW_OBJ_DIR_TIMESTAMP_ENABLE = ".show-dir-timestamp";
  public static final boolean FS_SHOW_OBJ_DIR_TIMESTAMP_DEFAULT = true;
  public static final String FS_LIST_MAX_KEYS = ".max.keys";
  public static final int FS_LIST_MAX_KEYS_DEFAULT = 100;
  public static final String FS_SERVER_DEFAULTS_ENABLE = ".server.defaults.enable";
  public static final String FS_CALLER_CONTEXT_ENABLE = ".caller.context.enable";

  public static final String FS_IS_FROM_CMD = ".isCmd";

  public static final String FS_REGISTER_SASL_PROVIDER = ".register.sasl.provider";

  /**
   * Full keys formed by concatenation. For example, JINDO_COMMON_ACCESS_KEY_ID evaluates to
   * jindo.common.accessKeyId and the secret key to jindo.common.accessKeySecret.
   */
  public static final String JINDO_COMMON_CONF_PREFIX_KEY = "jindo.common.";
  public static final String JINDO_COMMON_ACCESS_KEY_ID =
      JINDO_COMMON_CONF_PREFIX_KEY + "accessKeyId";
  public static final String JINDO_COMMON_ACCESS_KEY_SECRET =
      JINDO_COMMON_CONF_PREFIX_KEY + "accessKeySecret";
  public static final String JINDO_COMMON_SECURITY_TOKEN =
      JINDO_COMMON_CONF_PREFIX_KEY + "securityToken";

  public static final String JINDO_COMMON_OSS_CONF_PREFIX_KEY = "jindo.common.oss.";
  /**
   * Evaluates to jindo.common.oss.endpoint. The s3 endpoint below follows the same pattern, giving
   * jindo.common.s3.endpoint.
   */
  public static final String JINDO_COMMON_OSS_ENDPOINT =
      JINDO_COMMON_OSS_CONF_PREFIX_KEY + "endpoint";
  public static final String JINDO_COMMON_S3_CONF_PREFIX_KEY = "jindo.common.s3.";
  public static final String JINDO_COMMON_S3_ENDPOINT =
      JINDO_COMMON_S3_CONF_PREFIX_KEY + "endpoint";
  /**
   * Bare names with no prefix. The jindo.common keys above end with these same names, and the oss
   * and s3 endpoint keys end with endpoint.
   */
  public static final String OBJECT_ENDPOINT = "endpoint";
  public static final String OBJECT_ACCESS_KEY_ID = "accessKeyId";
  public static final String OBJECT_ACCESS_KEY_SECRET = "accessKeySecret";
  public static final String OBJECT_SECURITY_TOKEN = "securityToken";

  public static final String OBJECT_PROVIDER_ENDPOINT = "provider.endpoint";
  public static final String OBJECT_PROVIDER_FORMAT = "provider.format";

  /**
   * Complete keys that already carry the fs.oss. prefix, so they need no joining before lookup.
   */
  public static final String CONF_LABEL_OSS_KEY_ID = "fs.oss.accessKeyId";
  public static final String CONF_LABEL_OSS_KEY_SECRET = "fs.oss.accessKeySecret";
  public static final String CONF_LABEL_OSS_ENDPOINT = "fs.oss.endpoint";

  // magic committer
  public static final String MAGIC = "__magic";
  public static final String ATTEMPT_PREFIX = "attempt_";
  // Marker of the start of a directory tree for calculating
  // the final path names.
  public static final String BASE = "__base";
  // Suffix applied to files on the magic commit listing
  public static final String PENDING_SUFFIX = ".pending";
  /**
   * Although it begins with PENDING_SUFFIX, a name ending in .pendingset does not end in .pending,
   * so endsWith tells the two suffixes apart.
   */
  public static final String PENDINGSET_SUFFIX = ".pendingset";
  // Prefix for magic committer xattr
  public static final String MAGIC_COMMITTER_PREFIX = "fs.jdo.committer.magic";
  // Xattr for data length at time of writer close()
  public static final String MAGIC_COMMITTER_DATA_LENGTH_ATTR = "magic-data-length";
  // Whether to verify checksum before committing the magic file
  public static final String MAGIC_COMMITTER_VERIFY_CHECKSUM_ENABLED =
      "fs.jdo.committer.magicverify.checksum.enabled";
  // In-Memory magic committer related configs
  public static final String MAGIC_IN_MEM_TRACKER_ENABLED = "magic.inmem.tracker.enable";
  /**
   * Like the tracker key above, these lack the fs. and scheme parts. The tracker's enabled method
   * shows the joined form "fs." + scheme + "." + key.
   */
  public static final String MAGIC_IN_MEM_COMMIT_ENABLED = "magic.inmem.commit.enable";
  public static final String MAGIC_IN_MEM_COMPAT_CHECKER_ENABLED = "magic.inmem.compat.checker.enable";

  /**
   * A complete key under fs.jdo., like the two magic committer keys above.
   */
  public static final String FS_PLUGIN_DIR = "fs.jdo.plugin.dir";
}
