/*
 * Holds the arguments of a snapshot diff call: the path, the from and to snapshot names and an
 * optional extra options list. The setters store each value as given, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoSnapshotDiffRequestProto; fields unset keep the table's defaults.
 */
public class JdoSnapshotDiffRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getFromSnapshot() {
    return fromSnapshot;
  }

  public void setFromSnapshot(String fromSnapshot) {
    this.fromSnapshot = fromSnapshot;
  }

  public String getToSnapshot() {
    return toSnapshot;
  }

  public void setToSnapshot(String toSnapshot) {
    this.toSnapshot = toSnapshot;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String fromSnapshot = null;
  private String toSnapshot = null;
  /**
   * Stays null unless a caller sets options; the other fields also start null.
   */
  private JdoExtraOptionsList extraOptionsList = null;
}
