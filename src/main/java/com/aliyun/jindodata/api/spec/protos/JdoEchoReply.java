package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoEchoReplyProto; fields unset keep the table's defaults.
 */
public class JdoEchoReply {
  public String getOutput() {
    return output;
  }

  public void setOutput(String output) {
    this.output = output;
  }

  private String output = null;
}
