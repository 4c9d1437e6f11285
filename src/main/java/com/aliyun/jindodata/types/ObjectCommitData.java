package com.aliyun.jindodata.types;

import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;

/**
 * What a magic committer needs to complete one file written under "__magic": the pending upload
 * that finalizing the file left, and the number of bytes written.
 */
public class ObjectCommitData {

  private final JdoFinalizeFileReply reply;
  private long length;

  private ObjectCommitData(JdoFinalizeFileReply reply) {
    this.reply = reply;
  }

  public static ObjectCommitData loadFromFinalizeReply(JdoFinalizeFileReply reply) {
    return new ObjectCommitData(reply);
  }

  public void setLength(long length) {
    this.length = length;
  }

  @Override
  public String toString() {
    return "ObjectCommitData{uri=" + reply.getUri() + ", destinationKey="
        + reply.getDestinationKey() + ", uploadId=" + reply.getUploadId() + ", length=" + length
        + "}";
  }
}
