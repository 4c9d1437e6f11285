/*
 * Holds file content as a string next to the inherited context state. The content is an empty
 * string until setFileContent replaces it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguStatInlinefileContext extends PanguContext {
    private String fileContent = "";

    public PanguStatInlinefileContext() {
    }

    public String getFileContent() {
        return this.fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
