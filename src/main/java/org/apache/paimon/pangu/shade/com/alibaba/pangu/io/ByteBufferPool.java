/*
 * Contract for a pool that hands out byte buffers and takes them back.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.io;

import java.nio.ByteBuffer;

public interface ByteBufferPool {

    ByteBuffer getBuffer(boolean direct, int len);

    void putBuffer(ByteBuffer buffer);
}
