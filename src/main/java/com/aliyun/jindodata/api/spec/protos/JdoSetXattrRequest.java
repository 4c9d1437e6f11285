/*
 * Plain mutable holder for an extended-attribute request: a path, a numeric namespace, an
 * attribute name and value, and extra options, with no checks on any of them.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetXattrRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getXAttrNs() {
        return xAttrNs;
    }

    public void setXAttrNs(int xAttrNs) {
        this.xAttrNs = xAttrNs;
    }

    public String getXAttrName() {
        return xAttrName;
    }

    public void setXAttrName(String xAttrName) {
        this.xAttrName = xAttrName;
    }

    public String getXAttrValue() {
        return xAttrValue;
    }

    public void setXAttrValue(String xAttrValue) {
        this.xAttrValue = xAttrValue;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * The namespace is a bare int that nothing here limits; it starts at 0, while the reference
     * fields start at null.
     */
    private int xAttrNs = 0;
    private String xAttrName = null;
    private String xAttrValue = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
