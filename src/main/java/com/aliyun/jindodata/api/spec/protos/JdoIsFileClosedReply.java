/*
 * Holds an is-file-closed reply as one string, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoIsFileClosedReply {
    private String ret = null;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
