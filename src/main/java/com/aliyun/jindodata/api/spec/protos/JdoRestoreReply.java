/*
 * Holds a restore reply as plain values: a request id, the restored item strings and a skip list,
 * each null until set. JdoRestoreReplyProto.unpackTo fills it and pack reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRestoreReply {
  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String[] getRestoreItems() {
    return restoreItems;
  }

  public void setRestoreItems(String[] restoreItems) {
    this.restoreItems = restoreItems;
  }

  public JdoErrorPathList getSkipList() {
    return skipList;
  }

  public void setSkipList(JdoErrorPathList skipList) {
    this.skipList = skipList;
  }

  private String requestId = null;
  private String[] restoreItems = null;
  private JdoErrorPathList skipList = null;
}
