/*
 * Generic interface exposing an options object of type T through getOptions.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

public interface Optionable<T> {
    T getOptions();
}
