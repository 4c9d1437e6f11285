/*
 * Mutable holder for a has-cap request: an int cap that defaults to 0, plus a path and an extra
 * options list that stay null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoHasCapOfRequest {
    private int cap = 0;
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;

    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
