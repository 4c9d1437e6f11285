/*
 * Holds the file handle from an open call next to the inherited context state. The handle is null
 * until setPanguFileHandle is called.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileHandle;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguOpenFileContext extends PanguContext {
    private PanguFileHandle panguFileHandle;

    public PanguFileHandle getPanguFileHandle() {
        return this.panguFileHandle;
    }

    public void setPanguFileHandle(PanguFileHandle panguFileHandle) {
        this.panguFileHandle = panguFileHandle;
    }
}
