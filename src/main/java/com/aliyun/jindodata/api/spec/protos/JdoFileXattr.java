package com.aliyun.jindodata.api.spec.protos;

/**
 * One extended attribute: nameSpace is user 0, trusted 1, security 2, system 3, raw 4; name has
 * no namespace prefix.
 */
public class JdoFileXattr {
  public short getNameSpace() {
    return nameSpace;
  }

  public void setNameSpace(short nameSpace) {
    this.nameSpace = nameSpace;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  private short nameSpace = 0;
  private String name = null;
  private String value = null;
}
