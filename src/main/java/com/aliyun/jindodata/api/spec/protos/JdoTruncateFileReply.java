/*
 * Mutable holder for the reply string that JdoTruncateFileReplyProto packs and unpacks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoTruncateFileReply {
  private String ret = null;

  public String getRet() { return ret; }
  public void setRet(String ret) { this.ret = ret; }

}
