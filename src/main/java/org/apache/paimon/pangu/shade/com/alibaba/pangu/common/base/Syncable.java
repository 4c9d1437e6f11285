package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import java.io.IOException;

/** This interface declare the sync() operation. */
public interface Syncable {
    /**
     * Synchronize all buffer with the underlying device.
     *
     * @throws IOException
     *         if an I/O error occurs.
     */
    void sync() throws IOException;
}
