/*
 * Plain holder for a link-target request: the path and optional extra options, both null until
 * set, which JdoGetLinkTargetRequestProto packs and fills.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetLinkTargetRequest {
  private String path = null;
  public String getPath() { return path; }
  public void setPath(String path) { this.path = path; }

  private JdoExtraOptionsList extraOptionsList = null;
  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

}
