/*
 * Declares a single no-argument destroy method with no return value.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

public interface Disposable {
    void destroy();
}
