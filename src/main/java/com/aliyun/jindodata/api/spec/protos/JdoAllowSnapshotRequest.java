/*
 * Mutable holder for an allow-snapshot request: a path and an optional extra options list, both
 * null until set. JdoAllowSnapshotRequestProto.pack reads it and unpack fills it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Request to allow snapshots on a directory.
 */
public class JdoAllowSnapshotRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
