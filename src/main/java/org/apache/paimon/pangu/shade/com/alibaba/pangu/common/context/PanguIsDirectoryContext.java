/*
 * Carries a single boolean answer for a directory check next to the inherited context state.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguIsDirectoryContext extends PanguContext {

    /**
     * Defaults to false, so a context that is never set reads as not a directory.
     */
    private boolean isDirectory = false;

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }
}
