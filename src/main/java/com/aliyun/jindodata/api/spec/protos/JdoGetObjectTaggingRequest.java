/*
 * Plain holder for a tagging request: the object path and optional extra options, null until set,
 * and read and filled by JdoGetObjectTaggingRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetObjectTaggingRequest {
  private String path = null;
  public String getPath() { return path; }
  public void setPath(String path) { this.path = path; }

  private JdoExtraOptionsList extraOptionsList = null;
  public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

}
