/*
 * Plain holder for an array of mount points; the array stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * 表示一组挂载点
 */
public class JdoMountPointInfoList {
  public JdoMountPointInfo[] getMountPoints() {
    return mountPoints;
  }

  public void setMountPoints(JdoMountPointInfo[] mountPoints) {
    this.mountPoints = mountPoints;
  }

  private JdoMountPointInfo[] mountPoints =null;
}
