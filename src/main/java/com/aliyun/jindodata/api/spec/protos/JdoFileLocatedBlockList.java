/*
 * Wraps an array of located blocks; the setter keeps the caller's array reference, and the array
 * stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

@SuppressWarnings("unused")
public class JdoFileLocatedBlockList {
  public JdoFileLocatedBlock[] getBlocks() {
    return blocks;
  }

  public void setBlocks(JdoFileLocatedBlock[] blocks) {
    this.blocks = blocks;
  }

  private JdoFileLocatedBlock[] blocks = null;
}
