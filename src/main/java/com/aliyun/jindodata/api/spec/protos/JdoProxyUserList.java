/*
 * Mutable holder for an array of proxy users, null until set, packed and unpacked by
 * JdoProxyUserListProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoProxyUserList {
  public JdoProxyUser[] getProxyUsers() {
    return proxyUsers;
  }

  public void setProxyUsers(JdoProxyUser[] proxyUsers) {
    this.proxyUsers = proxyUsers;
  }

  private JdoProxyUser[] proxyUsers = null;
}
