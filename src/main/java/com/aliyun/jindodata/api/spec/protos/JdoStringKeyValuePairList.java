/*
 * Plain holder for an array of string key/value pairs, null until setPairs stores one; the same
 * array is returned, not a copy.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoStringKeyValuePairList {
  public JdoStringKeyValuePair[] getPairs() {
    return pairs;
  }

  public void setPairs(JdoStringKeyValuePair[] pairs) {
    this.pairs = pairs;
  }

  private JdoStringKeyValuePair[] pairs = null;
}
