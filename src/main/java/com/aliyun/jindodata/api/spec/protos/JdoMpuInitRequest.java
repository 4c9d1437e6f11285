/*
 * Mutable holder of a path string and a JdoExtraOptionsList, both null until set. The setters keep
 * the given references, so later changes to the options object show through.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuInitRequest {
    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoExtraOptionsList getExtraOptionsList() { return extraOptionsList; }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
