/*
 * Holds the unpacked checksum result of a file-checksum reply, with null when the reply carried
 * none.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksumReply {
  public JdoFileChecksumResult getChecksum() {
    return checksum;
  }
  public void setChecksum(JdoFileChecksumResult checksum) {
    this.checksum = checksum;
  }

  private JdoFileChecksumResult checksum = null;
}
