/*
 * Holds a capability query reply as one string, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoHasCapOfReply {
    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
  }
