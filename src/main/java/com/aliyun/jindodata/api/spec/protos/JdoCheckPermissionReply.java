/*
 * Plain holder for a permission-check reply string, initially null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckPermissionReply {
    public String getRet() {
        return ret;
    }
    public void setRet(String ret) {
        this.ret = ret;
    }

    private String ret = null;
}
