/*
 * Holds an init-file-system reply as one string, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoInitFileSystemReply {
    private String ret = null;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
