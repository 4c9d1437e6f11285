package com.aliyun.jindodata.types;

import org.apache.hadoop.util.DataChecksum;

/**
 * Hadoop's composite CRC checksum, built from the store's numeric CRC type id.
 */
public class CompositeCrcFileChecksum extends org.apache.hadoop.fs.CompositeCrcFileChecksum {

  public CompositeCrcFileChecksum(int crc, int crcType, int bytesPerCrc) {
    super(crc, DataChecksum.Type.valueOf(crcType), bytesPerCrc);
  }
}
