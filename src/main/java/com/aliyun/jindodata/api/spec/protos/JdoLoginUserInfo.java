/*
 * Mutable bean carrying a user name, an authentication method and an authentication token as plain
 * strings. Each starts as null, and each setter stores its argument as given without any check.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoLoginUserInfoProto; fields unset keep the table's defaults.
 */
public class JdoLoginUserInfo {
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getAuthenticationMethod() {
    return authenticationMethod;
  }

  public void setAuthenticationMethod(String authenticationMethod) {
    this.authenticationMethod = authenticationMethod;
  }

  public String getAuthenticationToken() {
    return authenticationToken;
  }

  public void setAuthenticationToken(String authenticationToken) {
    this.authenticationToken = authenticationToken;
  }

  private String userName = null;
  private String authenticationMethod = null;
  private String authenticationToken = null;
}
