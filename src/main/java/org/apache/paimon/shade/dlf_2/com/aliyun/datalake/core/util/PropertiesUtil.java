package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util;

import java.util.List;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;

/**
 * Lookups of DLF client settings in a Properties object.
 */
public class PropertiesUtil {

    public static String getProperty(Properties properties, String key) {
        return properties.getProperty(key);
    }

    /**
     * The value of key under the first prefix that has it; for keys with an older spelling
     * (DlfConstants.DLF_V1_CONFIG_MAP, e.g. accessKeyId as dlf.catalog.accessKeyId) that spelling
     * is tried last.
     */
    public static String getProperty(Properties properties, String key, String[] prefixes) {
        for (String prefix : prefixes) {
            String value = properties.getProperty(prefix + key);
            if (value != null) {
                return value;
            }
        }
        List<String> v1Keys = DlfConstants.DLF_V1_CONFIG_MAP.get(key);
        if (v1Keys != null) {
            for (String v1Key : v1Keys) {
                String value = properties.getProperty(v1Key);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    public static String getProperty(Properties properties, String key, String defaultValue, String[] prefixes) {
        String value = getProperty(properties, key, prefixes);
        return value == null ? defaultValue : value;
    }

    /**
     * The value of the first key that equals the given one ignoring case.
     */
    public static String getPropertyIgnoreCase(Properties properties, String key) {
        String value = properties.getProperty(key);
        if (value != null) {
            return value;
        }
        for (String name : properties.stringPropertyNames()) {
            if (name.equalsIgnoreCase(key)) {
                return properties.getProperty(name);
            }
        }
        return null;
    }

    public static String getPropertyIgnoreCase(Properties properties, String key, String defaultValue) {
        String value = getPropertyIgnoreCase(properties, key);
        return value == null ? defaultValue : value;
    }

    /**
     * dlf.endpoint, else dlf.catalog.endpoint.
     */
    public static String getDlfEndpoint(Properties properties) {
        String endpoint = properties.getProperty("dlf.endpoint");
        return endpoint != null ? endpoint : properties.getProperty("dlf.catalog.endpoint");
    }

    /**
     * dlf.region, else dlf.catalog.region.
     */
    public static String getDlfRegion(Properties properties) {
        String region = properties.getProperty("dlf.region");
        return region != null ? region : properties.getProperty("dlf.catalog.region");
    }

    /**
     * Endpoints of the newer service start with "dlfnext" (or are the gateway host); every other
     * endpoint is served by the first version of the API.
     */
    public static boolean isV1(Properties properties) {
        String endpoint = getDlfEndpoint(properties);
        return !StringUtils.startsWithIgnoreCase(endpoint, "dlfnext")
                && !"catalog-gateway.example".equalsIgnoreCase(endpoint);
    }
}
