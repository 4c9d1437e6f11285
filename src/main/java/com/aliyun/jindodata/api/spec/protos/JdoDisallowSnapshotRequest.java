/*
 * Mutable holder for a path and an extra-options list. Both start as null, and a null makes
 * JdoDisallowSnapshotRequestProto.pack leave that field out of the buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDisallowSnapshotRequest {
  private String path = null;
  public String getPath() {
    return path;
  }
  public void setPath(String path) {
    this.path = path;
  }

  private JdoExtraOptionsList extraOptionsList = null;
  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }
  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

}
