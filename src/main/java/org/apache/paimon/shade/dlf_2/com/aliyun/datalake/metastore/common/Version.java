/*
 * Holds the metastore client's build version as one string constant.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.metastore.common;

public final class Version {

    public final static String DATALAKE_METASTORE_CLIENT_VERSION = "2.3.0-20241031-3fa4e4-SNAPSHOT";
}
