package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.utils;

import java.util.Properties;

/**
 * Catalog client settings.
 */
public class ConfigUtils {

    public static final String MAPPED_RAM_USER_ENABLE = "dlf.user.mappedRamUser.enable";
    public static final String MAPPED_RAM_USER_NAME = "dlf.user.mappedRamUser.name";
    public static final String MAPPED_RAM_USER_USE_UGI = "dlf.user.mappedRamUser.useUgi";
    public static final String PAGE_SIZE = "dlf.catalog.page.size";

    /**
     * Whether requests act for a RAM user mapped from the engine's user (default false).
     */
    public static boolean mappedRamUserEnable(Properties properties) {
        return Boolean.parseBoolean(properties.getProperty(MAPPED_RAM_USER_ENABLE, "false"));
    }

    public static String getMappedRamUserPrincipalArn(Properties properties) {
        return properties.getProperty(MAPPED_RAM_USER_NAME);
    }

    /**
     * Whether the engine's user comes from Hadoop's current user when no name is set (default
     * true).
     */
    public static boolean useUgi(Properties properties) {
        return Boolean.parseBoolean(properties.getProperty(MAPPED_RAM_USER_USE_UGI, "true"));
    }

    /**
     * How many objects one listing call asks for (default 100).
     */
    public static int getPageSize(Properties properties) {
        return Integer.parseInt(properties.getProperty(PAGE_SIZE, "100"));
    }
}
