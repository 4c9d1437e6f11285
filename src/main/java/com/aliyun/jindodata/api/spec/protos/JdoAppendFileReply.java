package com.aliyun.jindodata.api.spec.protos;

/**
 * Reply to appendFile: the length of the file, where appended data starts.
 */
public class JdoAppendFileReply {
  public long getPosition() {
    return position;
  }

  public void setPosition(long position) {
    this.position = position;
  }

  private long position = 0L;
}
