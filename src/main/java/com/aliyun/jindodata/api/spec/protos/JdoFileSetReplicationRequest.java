/*
 * Mutable request holder that carries a path, a replication count and an optional extra-options
 * list through plain getters and setters, storing each value as given with no range check.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoFileSetReplicationRequestProto; fields unset keep the table's defaults.
 */
public class JdoFileSetReplicationRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getReplication() {
    return replication;
  }

  public void setReplication(int replication) {
    this.replication = replication;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Starts at -1 rather than 0, so a request whose count was never set can be told apart from one
   * explicitly set to zero.
   */
  private int replication = -1;
  private JdoExtraOptionsList extraOptionsList = null;
}
