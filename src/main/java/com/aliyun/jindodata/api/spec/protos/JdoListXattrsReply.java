/*
 * Plain holder for a list-xattrs reply: the attribute list, null when absent, and an integer
 * return code that defaults to 0.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoListXattrsReply {

    public JdoFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JdoFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private JdoFileXattrList xattrList = null;
    private int retCode = 0;
}
