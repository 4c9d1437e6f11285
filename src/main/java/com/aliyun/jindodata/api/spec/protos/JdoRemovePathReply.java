/*
 * Mutable holder for a single ret string, null until set, that JdoRemovePathReplyProto packs and
 * unpacks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemovePathReply {

  public String getRet() {
    return ret;
  }

  public void setRet(String ret) {
    this.ret = ret;
  }

  private String ret = null;
}
