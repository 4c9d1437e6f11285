/*
 * Holds the fields of a file-checksum request as a plain mutable object: path, an algorithm code,
 * a block size and an extra-options list. JdoGetFileChecksumRequestProto packs and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksumRequest {
  public String getPath() {
    return path;
  }
  public void setPath(String path) {
    this.path = path;
  }
  public int getChecksumAlgorithm() {
    return checksumAlgorithm;
  }
  public void setChecksumAlgorithm(int checksumAlgorithm) {
    this.checksumAlgorithm = checksumAlgorithm;
  }
  public long getBlockSize() {
    return blockSize;
  }
  public void setBlockSize(long blockSize) {
    this.blockSize = blockSize;
  }
  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }
  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private int checksumAlgorithm =  0 ;
  /**
   * -1 matches the FlatBuffers default, so an unchanged value is omitted when packed and reads
   * back as -1.
   */
  private long blockSize = -1L;
  private JdoExtraOptionsList extraOptionsList = null;
}
