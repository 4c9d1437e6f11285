/*
 * Mutable holder for a single ret string, null until set, that JdoRecoverLeaseReplyProto packs and
 * unpacks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRecoverLeaseReply {

  public String getRet() {
    return ret;
  }

  public void setRet(String ret) {
    this.ret = ret;
  }

  private String ret = null;
}
