/*
 * Mutable holder for the two strings of a scheme-adding permission request, both null until set,
 * converted to and from JdoPermAddSchemeRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoPermAddSchemeRequest {
  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public String getAuthMethod() {
    return authMethod;
  }

  public void setAuthMethod(String authMethod) {
    this.authMethod = authMethod;
  }

  private String scheme = null;
  private String authMethod = null;
}
