/*
 * A plain mutable holder for an array of user-to-groups mapping entries. It starts as null, and
 * the setter keeps the caller's array reference as given.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileUserGroupsMappingList {
  public JdoFileUserGroupsMapping[] getUserGroupsMappings() {
    return userGroupsMappings;
  }
  public void setUserGroupsMappings(JdoFileUserGroupsMapping[] userGroupsMappings) {
    this.userGroupsMappings = userGroupsMappings;
  }
  private JdoFileUserGroupsMapping[] userGroupsMappings = null;
}
