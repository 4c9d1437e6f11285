/*
 * Plain holder for a resolved real path, null until setRealPath is called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetRealPathReply {
  private String realPath = null;
  public String getRealPath() { return realPath; }
  public void setRealPath(String realPath) { this.realPath = realPath; }

}
