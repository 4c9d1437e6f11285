/*
 * Kinds of resource, from a whole catalog down to one table.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

public enum DlfResourceType {
    CATALOG,
    DATABASE,
    TABLE
}
