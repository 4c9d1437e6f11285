/*
 * Plain holder for a storage-policy request, pairing the target path with optional extra options;
 * both fields are null until their setters are called.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetStoragePolicyRequest {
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
