/*
 * Plain mutable holder for a create-store-system request; JdoCreateStoreSystemRequestProto.pack
 * serialises its option and extra options, omitting any field left null, and unpackTo refills it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCreateStoreSystemRequest {
  public String getOption() { return option; }
  public void setOption(String v) { this.option = v; }

  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }
  public void setExtraOptionsList(JdoExtraOptionsList v) { this.extraOptionsList = v; }

  private String option;
  private JdoExtraOptionsList extraOptionsList;

  public JdoCreateStoreSystemRequest() {
    this.option = null;
    this.extraOptionsList = null;
  }

}
