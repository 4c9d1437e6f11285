/*
 * Plain holder for a dump result string, which is null until it is set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDumpFileReply {
  private String dumpResult = null;
  public String getDumpResult() {
    return dumpResult;
  }
  public void setDumpResult(String dumpResult) {
    this.dumpResult = dumpResult;
  }

}
