package org.apache.paimon.pangu.shade.com.alibaba.pangu.io;

/** The Paimon side's pool of direct buffers, holding at most 16 returned buffers. */
public class DirectBufferPool extends org.apache.paimon.pangu.DirectBufferPool {

    public DirectBufferPool() {
        super(16);
    }
}
