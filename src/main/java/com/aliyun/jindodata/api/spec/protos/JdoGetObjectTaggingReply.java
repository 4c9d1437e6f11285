/*
 * Plain holder for an object's tags; null until set, and filled and packed by
 * JdoGetObjectTaggingReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetObjectTaggingReply {
  private JdoStringKeyValuePairList tags = null;
  public JdoStringKeyValuePairList getTags() { return tags; }
  public void setTags(JdoStringKeyValuePairList tags) { this.tags = tags; }

}
