/*
 * Plain holder for one result string, which stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMkdirReply {
  public String getRet() { return ret; }

  public void setRet(String ret) { this.ret = ret; }

  private String ret = null;
}
