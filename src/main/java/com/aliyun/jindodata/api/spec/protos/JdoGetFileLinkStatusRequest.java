package com.aliyun.jindodata.api.spec.protos;

/**
 * Plain request holder; null fields are left out when packed and come back null.
 */
public class JdoGetFileLinkStatusRequest {

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
