/*
 * Mutable holder for a file's length, its under-construction and last-block-complete flags, and
 * its located block list. It is filled by JdoFileLocatedBlocksInfoProto.unpackTo and read by that
 * class's pack.
 */
package com.aliyun.jindodata.api.spec.protos;

@SuppressWarnings("unused")
public class JdoFileLocatedBlocksInfo {

  public long getFileLength() {
    return fileLength;
  }

  public void setFileLength(long fileLength) {
    this.fileLength = fileLength;
  }

  public boolean getUnderConstruction() {
    return underConstruction;
  }

  public void setUnderConstruction(boolean underConstruction) {
    this.underConstruction = underConstruction;
  }

  public boolean getIsLastBlockComplete() {
    return isLastBlockComplete;
  }

  public void setIsLastBlockComplete(boolean isLastBlockComplete) {
    this.isLastBlockComplete = isLastBlockComplete;
  }

  public JdoFileLocatedBlockList getBlockList() {
    return blockList;
  }

  public void setBlockList(JdoFileLocatedBlockList blockList) {
    this.blockList = blockList;
  }

  private long fileLength = 0;
  private boolean underConstruction = false;
  private boolean isLastBlockComplete = false;
  /**
   * A null list means no blocks field; pack writes nothing for it, and unpack sets null when the
   * field is absent.
   */
  private JdoFileLocatedBlockList blockList = null;
}
