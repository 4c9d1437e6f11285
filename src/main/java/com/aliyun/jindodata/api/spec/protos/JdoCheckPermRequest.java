/*
 * Mutable holder for a permission-check request: four strings (username, scheme, path,
 * authMethod), a doCheckOwner flag and two short ACL action values. Each setter stores the value
 * as given with no checks, so null strings and any short value pass through.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoCheckPermRequestProto; fields unset keep the table's defaults.
 */
public class JdoCheckPermRequest {
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getAuthMethod() {
    return authMethod;
  }

  public void setAuthMethod(String authMethod) {
    this.authMethod = authMethod;
  }

  public boolean getDoCheckOwner() {
    return doCheckOwner;
  }

  public void setDoCheckOwner(boolean doCheckOwner) {
    this.doCheckOwner = doCheckOwner;
  }

  public short getParentAccessAclAction() {
    return parentAccessAclAction;
  }

  public void setParentAccessAclAction(short parentAccessAclAction) {
    this.parentAccessAclAction = parentAccessAclAction;
  }

  public short getAccessAclAction() {
    return accessAclAction;
  }

  public void setAccessAclAction(short accessAclAction) {
    this.accessAclAction = accessAclAction;
  }

  private String username = null;
  private String scheme = null;
  private String path = null;
  private String authMethod = null;
  private boolean doCheckOwner = false;
  /**
   * Both action fields default to 0, and nothing here gives meaning to particular short values;
   * the encoding is left to callers.
   */
  private short parentAccessAclAction = 0;
  private short accessAclAction = 0;
}
