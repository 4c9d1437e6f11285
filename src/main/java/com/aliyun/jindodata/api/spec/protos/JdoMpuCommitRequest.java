/*
 * Mutable bean with a path, an upload id, a JdoObjectPartList and an optional extra-options list,
 * all null until set. Both lists are kept by reference, so edits made to them after setting show
 * through. JdoObjectPartListProto.pack turns such a part list into its table.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMpuCommitRequestProto; fields unset keep the table's defaults.
 */
public class JdoMpuCommitRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUploadId() {
    return uploadId;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public JdoObjectPartList getObjectPartList() {
    return objectPartList;
  }

  public void setObjectPartList(JdoObjectPartList objectPartList) {
    this.objectPartList = objectPartList;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String uploadId = null;
  private JdoObjectPartList objectPartList = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
