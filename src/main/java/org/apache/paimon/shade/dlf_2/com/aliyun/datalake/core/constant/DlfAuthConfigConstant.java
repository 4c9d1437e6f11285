/*
 * Configuration key names for DLF authentication: region, endpoint, catalog id and user. Only the
 * user key is built from AUTH_CONF_PREFIX, giving "dlf.auth.user".
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

public class DlfAuthConfigConstant {

    public static final String AUTH_CONF_PREFIX = "dlf.auth.";
    public static final String DLF_AUTH_REGION = "dlf.region";
    public static final String DLF_AUTH_CATALOG_REGION = "dlf.catalog.region";
    public static final String DLF_AUTH_ENDPOINT = "dlf.endpoint";
    public static final String DLF_AUTH_CATALOG_ENDPOINT = "dlf.catalog.endpoint";
    public static final String DLF_CATALOG_ID = "dlf.catalog.id";
    public static final String DLF_AUTH_USER = AUTH_CONF_PREFIX + "user";
}
