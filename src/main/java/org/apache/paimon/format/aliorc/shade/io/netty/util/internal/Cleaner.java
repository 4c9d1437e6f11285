/*
 * Single-method contract that receives a ByteBuffer; implementations decide how freeDirectBuffer
 * acts.
 */
package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

import java.nio.ByteBuffer;

interface Cleaner {

    void freeDirectBuffer(ByteBuffer buffer);

}
