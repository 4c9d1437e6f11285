/*
 * Plain mutable record of one file's status: identity (fileId, parentId, path), size, ownership,
 * access and modification times, etag and version data, storage and replication settings, ACL data
 * and extended attributes. Each field has one getter and one setter that read or replace it with
 * no checks or conversions, so callers may fill it field by field in any order. Every numeric
 * field starts at 0, every boolean at false and every reference at null, so a value of 0 read back
 * cannot by itself show whether it was ever set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoFileStatusResultProto; fields unset keep the table's defaults.
 */
public class JdoFileStatusResult {
  /**
   * Held as a short, so a caller with an int code must cast it down; values outside -32768..32767
   * would wrap rather than be rejected.
   */
  public short getFileType() {
    return fileType;
  }

  public void setFileType(short fileType) {
    this.fileType = fileType;
  }

  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public long getLength() {
    return length;
  }

  public void setLength(long length) {
    this.length = length;
  }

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

  /**
   * Held as a long with no unit conversion here; whatever the producer stored is returned
   * unchanged, and the same holds for atime.
   */
  public long getMtime() {
    return mtime;
  }

  public void setMtime(long mtime) {
    this.mtime = mtime;
  }

  public long getAtime() {
    return atime;
  }

  public void setAtime(long atime) {
    this.atime = atime;
  }

  public String getEtag() {
    return etag;
  }

  public void setEtag(String etag) {
    this.etag = etag;
  }

  public int getStorageState() {
    return storageState;
  }

  public void setStorageState(int storageState) {
    this.storageState = storageState;
  }

  public boolean getIsPin() {
    return isPin;
  }

  public void setIsPin(boolean isPin) {
    this.isPin = isPin;
  }

  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public String getSymlink() {
    return symlink;
  }

  public void setSymlink(String symlink) {
    this.symlink = symlink;
  }

  public long getBlocksSize() {
    return blocksSize;
  }

  public void setBlocksSize(long blocksSize) {
    this.blocksSize = blocksSize;
  }

  public int getStorageClass() {
    return storageClass;
  }

  public void setStorageClass(int storageClass) {
    this.storageClass = storageClass;
  }

  public short getRestoreStatus() {
    return restoreStatus;
  }

  public void setRestoreStatus(short restoreStatus) {
    this.restoreStatus = restoreStatus;
  }

  /**
   * Permission shares the short width of fileType and restoreStatus, so only 16 bits of permission
   * data fit.
   */
  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public int getStoragePolicy() {
    return storagePolicy;
  }

  public void setStoragePolicy(int storagePolicy) {
    this.storagePolicy = storagePolicy;
  }

  public int getFsState() {
    return fsState;
  }

  public void setFsState(int fsState) {
    this.fsState = fsState;
  }

  /**
   * Replication is a short here, while the request holder that sets replication carries an int; a
   * caller moving a value between them must narrow it.
   */
  public short getBlockReplication() {
    return blockReplication;
  }

  public void setBlockReplication(short blockReplication) {
    this.blockReplication = blockReplication;
  }

  public int getVersionState() {
    return versionState;
  }

  public void setVersionState(int versionState) {
    this.versionState = versionState;
  }

  public boolean getAclBit() {
    return aclBit;
  }

  public void setAclBit(boolean aclBit) {
    this.aclBit = aclBit;
  }

  public String getAclSpec() {
    return aclSpec;
  }

  public void setAclSpec(String aclSpec) {
    this.aclSpec = aclSpec;
  }

  /**
   * Returns the stored list reference itself, so any change made to that list through the returned
   * object is seen by this record too.
   */
  public JdoFileXattrList getXAttrs() {
    return xAttrs;
  }

  /**
   * Stores the given reference as is; null is accepted and is also the initial value.
   */
  public void setXAttrs(JdoFileXattrList xAttrs) {
    this.xAttrs = xAttrs;
  }

  private short fileType = 0;
  private String fileId = null;
  private String parentId = null;
  private long length = 0L;
  private String path = null;
  private String owner = null;
  private String group = null;
  private long mtime = 0L;
  private long atime = 0L;
  private String etag = null;
  private int storageState = 0;
  private boolean isPin = false;
  private String versionId = null;
  private String symlink = null;
  private long blocksSize = 0L;
  private int storageClass = 0;
  private short restoreStatus = 0;
  private short permission = 0;
  private int storagePolicy = 0;
  private int fsState = 0;
  private short blockReplication = 0;
  private int versionState = 0;
  private boolean aclBit = false;
  private String aclSpec = null;
  private JdoFileXattrList xAttrs = null;
}
