/*
 * Wraps the store's CRC-64 checksum string as a Hadoop FileChecksum. The string is the only state:
 * getBytes and getLength read it as UTF-8, while write and readFields move it through Hadoop's
 * Text string encoding, so readFields replaces it in place.
 */
package com.aliyun.jindodata.store;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.io.Text;

/**
 * The CRC-64 (ECMA) of the whole object, as the store reports it.
 */
public class Crc64FileChecksum extends FileChecksum {

  private String checksum;

  public Crc64FileChecksum(String checksum) {
    this.checksum = checksum;
  }

  @Override
  public String getAlgorithmName() {
    return "CRC64";
  }

  @Override
  public int getLength() {
    // This counts UTF-8 bytes of the string, not checksum bits, and re-encodes on each call; a
    // 20-character ASCII string gives 20.
    return getBytes().length;
  }

  @Override
  public byte[] getBytes() {
    return checksum.getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public void write(DataOutput out) throws IOException {
    Text.writeString(out, checksum);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    checksum = Text.readString(in);
  }

  @Override
  public String toString() {
    return getAlgorithmName() + ":" + checksum;
  }
}
