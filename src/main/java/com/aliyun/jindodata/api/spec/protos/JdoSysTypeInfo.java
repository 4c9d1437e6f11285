/*
 * Mutable holder that JdoSysTypeInfoProto fills and reads; its defaults of false and null match
 * what an absent field decodes to.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSysTypeInfo {
  private boolean xengineEnabled = false;
  private String sysType = null;

  public boolean getXengineEnabled() { return xengineEnabled; }
  public void setXengineEnabled(boolean xengineEnabled) { this.xengineEnabled = xengineEnabled; }

  public String getSysType() { return sysType; }
  public void setSysType(String sysType) { this.sysType = sysType; }

}
