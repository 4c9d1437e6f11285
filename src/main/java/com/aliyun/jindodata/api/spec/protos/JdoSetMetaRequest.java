/*
 * Mutable bean gathering metadata for one path: owner and group strings, a short permission, atime
 * and mtime, a short replication, a block size, an ACL spec string, an xattr list and extra
 * options. Setters store values with no range checks. The two list fields are held by reference,
 * so later edits to those objects show through.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoSetMetaRequestProto; fields unset keep the table's defaults.
 */
public class JdoSetMetaRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public long getAtime() {
    return atime;
  }

  public void setAtime(long atime) {
    this.atime = atime;
  }

  public long getMtime() {
    return mtime;
  }

  public void setMtime(long mtime) {
    this.mtime = mtime;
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

  public String getAclSpec() {
    return aclSpec;
  }

  public void setAclSpec(String aclSpec) {
    this.aclSpec = aclSpec;
  }

  public JdoFileXattrList getXAttrs() {
    return xAttrs;
  }

  public void setXAttrs(JdoFileXattrList xAttrs) {
    this.xAttrs = xAttrs;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String owner = null;
  private String group = null;
  private short permission = 0;
  /**
   * The two times start at -1 while every other number starts at 0, so an untouched time stays
   * distinct from an explicit 0 set by a caller.
   */
  private long atime = -1L;
  private long mtime = -1L;
  private short replication = 0;
  private long blockSize = 0L;
  private String aclSpec = null;
  private JdoFileXattrList xAttrs = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
