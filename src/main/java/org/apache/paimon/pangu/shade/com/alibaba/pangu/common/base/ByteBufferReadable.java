/*
 * Declares reading into a ByteBuffer, returning an int and possibly throwing IOException.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteBufferReadable {
    int read(ByteBuffer buf) throws IOException;
}
