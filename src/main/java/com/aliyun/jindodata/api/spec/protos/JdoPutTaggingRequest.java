/*
 * Plain holder for a tagging request's path, tags and extra options, filled by
 * JdoPutTaggingRequestProto.unpackTo and read by its pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoPutTaggingRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoStringKeyValuePairList getTags() {
    return tags;
  }

  public void setTags(JdoStringKeyValuePairList tags) {
    this.tags = tags;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  /**
   * All fields start null, and pack stores null fields as absent slots.
   */
  private String path = null;
  private JdoStringKeyValuePairList tags = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
