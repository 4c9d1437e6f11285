package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import java.io.IOException;

/**
 * Positionable stream that can also move its position; getPos is redeclared unchanged.
 */
public interface Seekable extends Positionable {

    /**
     * Seek to the given offset from the start of the file.
     * The next read() will be from that location.
     */
    void seek(long pos) throws IOException;

    /**
     * Return the current offset from the start of the file
     */
    @Override
    long getPos() throws IOException;

}
