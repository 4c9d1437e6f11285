/*
 * Plain mutable holder for a concat-file request: a target path, a list of sources and optional
 * extra options, all null until set. The class only stores the three values.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoConcatFileRequest {

    private String path = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoConcatSrcList getSources() {
        return sources;
    }

    public void setSources(JdoConcatSrcList sources) {
        this.sources = sources;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoConcatSrcList sources = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
