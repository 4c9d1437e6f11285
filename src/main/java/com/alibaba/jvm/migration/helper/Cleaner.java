/*
 * Declares the single operation for releasing a direct ByteBuffer's memory.
 */
package com.alibaba.jvm.migration.helper;

import java.nio.ByteBuffer;

interface Cleaner {

    void freeDirectBuffer(ByteBuffer buffer);

}
