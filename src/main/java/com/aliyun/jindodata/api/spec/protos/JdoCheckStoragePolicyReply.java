package com.aliyun.jindodata.api.spec.protos;

/**
 * Reply to checkStoragePolicy: the check's message.
 */
public class JdoCheckStoragePolicyReply {
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  private String message = null;
}
