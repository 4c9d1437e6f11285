/*
 * Holds one nullable string, ret, which JdoRenamePathReplyProto fills when unpacking and reads
 * when packing.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenamePathReply {

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
