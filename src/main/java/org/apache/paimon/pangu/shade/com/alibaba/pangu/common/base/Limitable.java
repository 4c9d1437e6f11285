/*
 * Declares a single length method that returns a long value.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

public interface Limitable {
    long length();
}
