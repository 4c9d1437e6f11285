/*
 * Adds a settable text result to the shared base context; until it is set, getResult returns a
 * non-null default.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguStatFileSystemContext extends PanguContext {
    private String result = "";

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
