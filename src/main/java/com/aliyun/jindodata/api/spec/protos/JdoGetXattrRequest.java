/*
 * Plain request holder for reading one xattr: the path, an integer namespace, the name and
 * optional extra options. Object fields start as null and the namespace starts at 0, and nothing
 * here checks them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetXattrRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path = null;

    public int getXAttrNs() {
        return xAttrNs;
    }

    public void setXAttrNs(int xAttrNs) {
        this.xAttrNs = xAttrNs;
    }

    private int xAttrNs = 0;

    public String getXAttrName() {
        return xAttrName;
    }

    public void setXAttrName(String xAttrName) {
        this.xAttrName = xAttrName;
    }

    private String xAttrName = null;

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoExtraOptionsList extraOptionsList = null;
}
