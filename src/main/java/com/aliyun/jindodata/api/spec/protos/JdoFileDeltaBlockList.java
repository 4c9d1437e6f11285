/*
 * Holds an array of delta blocks, null until set; the setter stores the array reference itself,
 * not a copy.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileDeltaBlockList {


    private JdoFileDeltaBlock[] blocks = null;

    public JdoFileDeltaBlock[] getBlocks() {
        return blocks;
    }

    public void setBlocks(JdoFileDeltaBlock[] blocks) {
        this.blocks = blocks;
    }
}
