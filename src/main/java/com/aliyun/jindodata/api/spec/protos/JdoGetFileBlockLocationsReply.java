/*
 * Plain holder for a block-locations reply: the block list and a return code, both null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileBlockLocationsReply {
    private JdoFileBlockInfoList blockList = null;
    /**
     * Stays null when the wire field is absent.
     */
    private String retCode = null;

    public JdoFileBlockInfoList getBlockList() {
        return blockList;
    }

    public void setBlockList(JdoFileBlockInfoList blockList) {
        this.blockList = blockList;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
