/*
 * Plain mutable holder for one mount point: its path and the underlying path it maps to, both null
 * until set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 表示一个挂载点
 */
public class JdoMountPointInfo {
  private String mountPoint = null;

  /**
   * 挂载点路径
   */
  public String getMountPoint() {
    return mountPoint;
  }
  public void setMountPoint(String mountPoint) {
    this.mountPoint = mountPoint;
  }

  private String underPath = null;
  /**
   * 挂载点对应的底层路径
   */
  public String getUnderPath() {
    return underPath;
  }
  public void setUnderPath(String underPath) {
    this.underPath = underPath;
  }
}
