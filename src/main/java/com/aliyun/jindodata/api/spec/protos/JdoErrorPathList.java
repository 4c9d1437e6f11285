/*
 * Holds the in-memory list of per-path error results; the array is null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoErrorPathList {

    
    public JdoErrorPathResult[] getErrorPaths() {
        return errorPaths;
    }

    
    public void setErrorPaths(JdoErrorPathResult[] errorPaths) {
        this.errorPaths = errorPaths;
    }

    
    private JdoErrorPathResult[] errorPaths = null;

}
