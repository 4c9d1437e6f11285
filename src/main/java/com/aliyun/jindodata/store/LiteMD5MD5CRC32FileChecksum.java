/*
 * Wraps the store's MD5-of-MD5-of-CRC32 checksum string as a Hadoop FileChecksum. The string is
 * the only state: getBytes and getLength read it as UTF-8, while write and readFields move it
 * through Hadoop's Text string encoding, so readFields overwrites it.
 */
package com.aliyun.jindodata.store;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.io.Text;

/**
 * The MD5 of the block MD5s of the CRC-32s, as the store reports it.
 */
public class LiteMD5MD5CRC32FileChecksum extends FileChecksum {

  private String checksum;

  public LiteMD5MD5CRC32FileChecksum(String checksum) {
    this.checksum = checksum;
  }

  @Override
  public String getAlgorithmName() {
    return "MD5MD5CRC32";
  }

  @Override
  public int getLength() {
    // This counts UTF-8 bytes of the string, re-encoded on each call, rather than digest bits; a
    // 32-character hex string gives 32.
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
