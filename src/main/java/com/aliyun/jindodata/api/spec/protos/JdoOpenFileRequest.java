/*
 * Plain mutable holder for an open-file request, filled by JdoOpenFileRequestProto.unpackTo and
 * read by its pack method; every field starts null or zero except dataVerify, which starts true.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoOpenFileRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public boolean getDataVerify() {
    return dataVerify;
  }

  public void setDataVerify(boolean dataVerify) {
    this.dataVerify = dataVerify;
  }

  public String getInodeId() {
    return inodeId;
  }

  public void setInodeId(String inodeId) {
    this.inodeId = inodeId;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public int getBufferSize() {
    return bufferSize;
  }

  public void setBufferSize(int bufferSize) {
    this.bufferSize = bufferSize;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Starts true to match the default that JdoOpenFileRequestProto.dataVerify returns when the
   * field is absent, so a fresh object and an empty table agree.
   */
  private boolean dataVerify = true;
  private String inodeId = null;
  private long size = 0L;
  private int bufferSize = 0;
  private JdoExtraOptionsList extraOptionsList = null;
}
