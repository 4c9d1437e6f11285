package com.aliyun.jindodata.api.spec.protos;

/**
 * One key and value, e.g. an object tag.
 */
public class JdoStringKeyValuePair {
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  private String key = null;
  private String value = null;
}
