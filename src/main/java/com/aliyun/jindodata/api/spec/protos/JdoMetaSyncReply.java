/*
 * Plain holder for one result string, null until setRet is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMetaSyncReply {
  public String getRet() { return ret; }

  public void setRet(String ret) { this.ret = ret; }

  private String ret = null;
}
