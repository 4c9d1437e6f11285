/*
 * Holds ten server default settings (sizes, counts, a flag, ids and a URI) as plain mutable
 * values. Every setter stores its argument unchanged, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoServerDefaultInfo {
  public long getBlockSize() {
    return blockSize;
  }

  public void setBlockSize(long blockSize) {
    this.blockSize = blockSize;
  }

  public int getBytesPerCheckSum() {
    return bytesPerCheckSum;
  }

  public void setBytesPerCheckSum(int bytesPerCheckSum) {
    this.bytesPerCheckSum = bytesPerCheckSum;
  }

  public int getWritePacketSize() {
    return writePacketSize;
  }

  public void setWritePacketSize(int writePacketSize) {
    this.writePacketSize = writePacketSize;
  }

  public short getReplication() {
    return replication;
  }

  public void setReplication(short replication) {
    this.replication = replication;
  }

  public int getFileBufferSize() {
    return fileBufferSize;
  }

  public void setFileBufferSize(int fileBufferSize) {
    this.fileBufferSize = fileBufferSize;
  }

  public boolean getEntryptDataTransfer() {
    return entryptDataTransfer;
  }

  public void setEntryptDataTransfer(boolean entryptDataTransfer) {
    this.entryptDataTransfer = entryptDataTransfer;
  }

  public long getTrashInterval() {
    return trashInterval;
  }

  public void setTrashInterval(long trashInterval) {
    this.trashInterval = trashInterval;
  }

  public int getChecksumType() {
    return checksumType;
  }

  public void setChecksumType(int checksumType) {
    this.checksumType = checksumType;
  }

  public String getKeyProviderUri() {
    return keyProviderUri;
  }

  public void setKeyProviderUri(String keyProviderUri) {
    this.keyProviderUri = keyProviderUri;
  }

  public int getStoragePolicyId() {
    return storagePolicyId;
  }

  public void setStoragePolicyId(int storagePolicyId) {
    this.storagePolicyId = storagePolicyId;
  }

  /**
   * Every number starts at 0, the boolean at false and keyProviderUri at null. An instance whose
   * values were never set therefore cannot be told apart from one set explicitly to those values.
   */
  private long blockSize = 0;
  private int bytesPerCheckSum = 0;
  private int writePacketSize = 0;
  /**
   * replication is a short, so it holds only -32768 to 32767, and callers holding an int must
   * cast.
   */
  private short replication = 0;
  private int fileBufferSize = 0;
  private boolean entryptDataTransfer = false;
  private long trashInterval = 0;
  private int checksumType = 0;
  private String keyProviderUri = null;
  private int storagePolicyId = 0;

}
