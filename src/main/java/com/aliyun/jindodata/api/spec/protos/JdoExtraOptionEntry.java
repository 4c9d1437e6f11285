/*
 * Mutable holder for one key and value pair of extra options; both strings are null until set and
 * are stored as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoExtraOptionEntryProto; fields unset keep the table's defaults.
 */
public class JdoExtraOptionEntry {
  public String getOptKey() {
    return optKey;
  }

  public void setOptKey(String optKey) {
    this.optKey = optKey;
  }

  public String getOptValue() {
    return optValue;
  }

  public void setOptValue(String optValue) {
    this.optValue = optValue;
  }

  private String optKey = null;
  private String optValue = null;
}
