/*
 * Declares a write that takes its data from a ByteBuffer and may throw IOException.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteBufferWritable {
    void write(ByteBuffer buf) throws IOException;
}
