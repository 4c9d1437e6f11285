/*
 * Plain holder for one string result, which stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetMetaReply {

  public String getRet() {
    return ret;
  }

  public void setRet(String ret) {
    this.ret = ret;
  }

  private String ret = null;
}
