/*
 * Holds a get-xattrs request before packing or after unpacking: a path, the attribute list to look
 * up, and extra options, each null until set. JdoGetXattrsRequestProto.pack writes offset 0 for
 * each null field.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrsRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoFileXattrList getXattrList() {
        return xattrList;
    }

    public void setXattrList(JdoFileXattrList xattrList) {
        this.xattrList = xattrList;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private JdoFileXattrList xattrList = null;
    private JdoExtraOptionsList extraOptionsList = null;
  }
