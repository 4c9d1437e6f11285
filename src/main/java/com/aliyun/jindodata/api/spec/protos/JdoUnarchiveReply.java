/*
 * Mutable holder for an unarchive reply. Its fields start as false or null, and the setters and
 * getters pass around the same array and list references rather than copies.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoUnarchiveReply {
  private boolean isAsync = false;
  private String requestId = null;
  private String[] unArchiveItems = null;
  private JdoErrorPathList skipList = null;

  public boolean getIsAsync() { return isAsync; }
  public void setIsAsync(boolean isAsync) { this.isAsync = isAsync; }

  public String getRequestId() { return requestId; }
  public void setRequestId(String requestId) { this.requestId = requestId; }

  public String[] getUnArchiveItems() { return unArchiveItems; }
  public void setUnArchiveItems(String[] unArchiveItems) { this.unArchiveItems = unArchiveItems; }

  public JdoErrorPathList getSkipList() { return skipList; }
  public void setSkipList(JdoErrorPathList skipList) { this.skipList = skipList; }

}
