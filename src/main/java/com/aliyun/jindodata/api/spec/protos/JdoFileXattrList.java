/*
 * Plain holder for an array of JdoFileXattr objects, which starts as null and is stored by
 * reference.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileXattrList {
    public JdoFileXattr[] getFileXattrs() {
        return FileXattrs;
    }

    public void setFileXattrs(JdoFileXattr[] FileXattrs) {
        this.FileXattrs = FileXattrs;
    }

    private JdoFileXattr[] FileXattrs = null;
}
