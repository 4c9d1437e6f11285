/*
 * Holds an array of JdoConcatSrc entries, null until set, as the plain form of a concat source
 * list.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoConcatSrcList {
    public JdoConcatSrc[] getConcatSources() {
        return concatSources;
    }

    public void setConcatSources(JdoConcatSrc[] concatSources) {
        this.concatSources = concatSources;
    }

    private JdoConcatSrc[] concatSources = null;
}
