/*
 * Mutable holder for one block's id, generation stamp, start offset, byte count, backend type code
 * and backend location, filled by JdoFileLocatedBlockProto.unpackTo and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileLocatedBlock {

  public long getBlockId() {
    return blockId;
  }

  public void setBlockId(long blockId) {
    this.blockId = blockId;
  }

  public long getGenerationStamp() {
    return generationStamp;
  }

  public void setGenerationStamp(long generationStamp) {
    this.generationStamp = generationStamp;
  }

  public long getStartOffset() {
    return startOffset;
  }

  public void setStartOffset(long startOffset) {
    this.startOffset = startOffset;
  }

  public long getNumBytes() {
    return numBytes;
  }

  public void setNumBytes(long numBytes) {
    this.numBytes = numBytes;
  }

  public short getBackendType() {
    return backendType;
  }

  public void setBackendType(short backendType) {
    this.backendType = backendType;
  }

  public String getBackendLocation() {
    return backendLocation;
  }

  public void setBackendLocation(String backendLocation) {
    this.backendLocation = backendLocation;
  }

  /**
   * These defaults match what the proto accessors return for absent fields, so a zero or null
   * survives a pack and unpack round trip.
   */
  private long blockId = 0;
  private long generationStamp = 0;
  private long startOffset = 0;
  private long numBytes = 0;
  private short backendType = 0;
  private String backendLocation = null;
}
