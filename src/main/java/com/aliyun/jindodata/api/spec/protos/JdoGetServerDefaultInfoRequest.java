package com.aliyun.jindodata.api.spec.protos;

/**
 * Request for the server defaults that apply to a path.
 */
public class JdoGetServerDefaultInfoRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  private String path = null;
}
