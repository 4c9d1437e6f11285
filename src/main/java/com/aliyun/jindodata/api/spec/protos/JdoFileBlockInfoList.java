/*
 * Mutable holder for a file's list of blocks; blocks stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileBlockInfoList {
    public JdoFileBlockInfo[] getBlocks() {
        return blocks;
    }

    public void setBlocks(JdoFileBlockInfo[] blocks) {
        this.blocks = blocks;
    }

    private JdoFileBlockInfo[] blocks = null;
}
