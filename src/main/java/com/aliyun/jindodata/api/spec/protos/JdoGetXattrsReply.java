/*
 * Holds a decoded get-xattrs reply; the attribute list starts null and the return code starts at
 * 0, the same values an empty packed reply decodes to.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrsReply {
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
