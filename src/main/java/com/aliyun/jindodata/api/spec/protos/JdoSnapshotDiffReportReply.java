/*
 * Holds the unpacked result of a snapshot diff: the snapshot root, the names of the two snapshots
 * compared and the list of diff entries, each set and read through plain accessors.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoSnapshotDiffReportReplyProto; fields unset keep the table's defaults.
 */
public class JdoSnapshotDiffReportReply {
  public String getSnapshotRoot() {
    return snapshotRoot;
  }

  public void setSnapshotRoot(String snapshotRoot) {
    this.snapshotRoot = snapshotRoot;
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

  public JdoDiffReportList getDiffList() {
    return diffList;
  }

  public void setDiffList(JdoDiffReportList diffList) {
    this.diffList = diffList;
  }

  private String snapshotRoot = null;
  private String fromSnapshot = null;
  private String toSnapshot = null;
  /**
   * Null until set, so a reader must check it before walking the entries.
   */
  private JdoDiffReportList diffList = null;
}
