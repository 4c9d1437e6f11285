/*
 * Plain holder for an array of file status results, null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileStatusList {
    public JdoFileStatusResult[] getFiles() {
        return files;
    }

    public void setFiles(JdoFileStatusResult[] files) {
        this.files = files;
    }

    /**
     * {@link JdoFileStatusResult} list
     */
    private JdoFileStatusResult[] files = null;
}
