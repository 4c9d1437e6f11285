/*
 * Holds the hdfs scheme name, the fs.hdfs. key prefix and the keys for the read and write buffer
 * sizes. Both buffer sizes default to 128 KiB (131072 bytes).
 */
package com.aliyun.jindodata.hdfs;

import com.aliyun.jindodata.common.JindoConstant;

public final class JindoHdfsConstant extends JindoConstant {
  public static final String FS_HDFS_SCHEME = "hdfs";
  public static final String HDFS_CONF_PREFIX_KEY = "fs.hdfs.";

  public static final String JINDO_HDFS_WRITER_BUFFER_SIZE = "fs.hdfs.write.buffer.size";
  public static final int JINDO_HDFS_WRITER_BUFFER_SIZE_DEFAULT = 128 * 1024;

  public static final String JINDO_HDFS_READER_BUFFER_SIZE = "fs.hdfs.read.buffer.size";
  public static final int JINDO_HDFS_READER_BUFFER_SIZE_DEFAULT = 128 * 1024;
}
