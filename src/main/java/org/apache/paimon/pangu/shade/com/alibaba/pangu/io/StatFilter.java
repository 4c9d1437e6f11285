/*
 * Filter over entry stats whose default implementation accepts every non-null stat.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.io;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;

public interface StatFilter {
    default boolean accept(PanguEntryStat stat) {
        return stat != null;
    }
}
