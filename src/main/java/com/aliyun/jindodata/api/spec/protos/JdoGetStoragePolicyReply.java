/*
 * Plain holder for a storage-policy reply; the policy id is 0 until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetStoragePolicyReply {
  public int getStoragePolicyId() {
    return storagePolicyId;
  }

  public void setStoragePolicyId(int storagePolicyId) {
    this.storagePolicyId = storagePolicyId;
  }

  private int storagePolicyId = 0;
}
