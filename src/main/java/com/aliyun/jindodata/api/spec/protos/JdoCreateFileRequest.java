/*
 * Mutable holder for a create-file request: path, permission as a short, createParent,
 * replication, block size, a flag int and extra options. Setters store values unchanged, and zero
 * and null defaults are what an untouched request carries.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoCreateFileRequestProto; fields unset keep the table's defaults.
 */
public class JdoCreateFileRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public boolean getCreateParent() {
    return createParent;
  }

  public void setCreateParent(boolean createParent) {
    this.createParent = createParent;
  }

  public short getReplication() {
    return replication;
  }

  public void setReplication(short replication) {
    this.replication = replication;
  }

  public long getBlockSize() {
    return blockSize;
  }

  public void setBlockSize(long blockSize) {
    this.blockSize = blockSize;
  }

  public int getFlag() {
    return flag;
  }

  public void setFlag(int flag) {
    this.flag = flag;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  /**
   * Numeric fields start at 0, and nothing here replaces a 0 with another value, so callers that
   * want a specific replication or block size must set it.
   */
  private String path = null;
  private short permission = 0;
  private boolean createParent = false;
  private short replication = 0;
  private long blockSize = 0L;
  private int flag = 0;
  private JdoExtraOptionsList extraOptionsList = null;
}
