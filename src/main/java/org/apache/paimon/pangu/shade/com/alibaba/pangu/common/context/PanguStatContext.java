/*
 * Holds the PanguEntryStat from a stat call together with a string form of it. The file, directory
 * and lock checks pass straight to that stat, and each one gives false when no stat has been set.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguStatContext extends PanguContext {
    private PanguEntryStat entryStat;
    private String result = "";

    public PanguStatContext() {
    }

    public PanguEntryStat getEntryStat() {
        return this.entryStat;
    }

    public void setEntryStat(PanguEntryStat entryStat) {
        this.entryStat = entryStat;
    }

    public String getResult() {
        // Fills the result from entryStat.toString() only when it is null or empty, then caches
        // it, so a non-empty value from setResult wins. With no stat the result stays empty, and
        // the next call checks again.
        if (this.result == null || this.result.isEmpty()) {
            this.result = this.entryStat != null ? this.entryStat.toString() : "";
        }

        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isFile() {
        return this.entryStat != null && this.entryStat.isFile();
    }

    public boolean isDirectory() {
        return this.entryStat != null && this.entryStat.isDirectory();
    }

    public boolean isLocked() {
        return this.entryStat != null && this.entryStat.isLocked();
    }
}
