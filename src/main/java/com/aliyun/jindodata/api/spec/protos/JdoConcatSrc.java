package com.aliyun.jindodata.api.spec.protos;

/**
 * One source file of a concat request.
 */
public class JdoConcatSrc {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  private String path = null;
}
