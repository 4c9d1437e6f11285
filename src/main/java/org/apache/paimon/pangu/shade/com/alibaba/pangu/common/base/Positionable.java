package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import java.io.IOException;

/**
 * Stream that reports its current position.
 *
 */
public interface Positionable {

    /**
     * Return the current offset from the start of the file
     */
    long getPos() throws IOException;
}
