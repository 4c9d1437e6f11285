/*
 * Plain mutable holder for a create-snapshot request's path, snapshot name and extra options;
 * JdoCreateSnapshotRequestProto fills it in unpackTo and reads it in pack, where each null field
 * is left out of the buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateSnapshotRequest {
  public String getPath() { return path; }
  public void setPath(String v) { this.path = v; }

  public String getSnapshotName() { return snapshotName; }
  public void setSnapshotName(String v) { this.snapshotName = v; }

  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }
  public void setExtraOptionsList(JdoExtraOptionsList v) { this.extraOptionsList = v; }

  private String path;
  private String snapshotName;
  private JdoExtraOptionsList extraOptionsList;

  public JdoCreateSnapshotRequest() {
    this.path = null;
    this.snapshotName = null;
    this.extraOptionsList = null;
  }

}
