package com.aliyun.jindodata.cos;

import com.aliyun.jindodata.common.JindoConstant;

/**
 * Configuration keys of the cos store that CosAuthUtils reads besides its fs.cos. keys.
 */
public final class JindoCosConstant extends JindoConstant {

  public static final String[] DEPRECATED_FS_COS_PREFIX = {
      "fs.jfs.cache.cos.", "fs.jfs.cache.cos-"
  };

  /**
   * Each array is built from DEPRECATED_FS_COS_PREFIX in the same order, so index 0 pairs with the
   * dotted prefix and index 1 with the dashed one. For example, the key id names are
   * fs.jfs.cache.cos.accessKeyId and fs.jfs.cache.cos-accessKeyId, and the other three arrays
   * follow the same pattern.
   */
  public static final String[] DEPRECATED_COS_ACCESS_KEY_ID = {
      DEPRECATED_FS_COS_PREFIX[0] + "accessKeyId",
      DEPRECATED_FS_COS_PREFIX[1] + "accessKeyId",
  };

  public static final String[] DEPRECATED_COS_ACCESS_KEY_SECRET = {
      DEPRECATED_FS_COS_PREFIX[0] + "accessKeySecret",
      DEPRECATED_FS_COS_PREFIX[1] + "accessKeySecret",
  };

  public static final String[] DEPRECATED_COS_SECURITY_TOKEN = {
      DEPRECATED_FS_COS_PREFIX[0] + "securityToken",
      DEPRECATED_FS_COS_PREFIX[1] + "securityToken"
  };

  public static final String[] DEPRECATED_COS_ENDPOINT = {
      DEPRECATED_FS_COS_PREFIX[0] + "endpoint",
      DEPRECATED_FS_COS_PREFIX[1] + "endpoint",
  };
}
