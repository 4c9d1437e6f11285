/*
 * Configuration constants for DLF credential handling. They cover the key prefixes that meta and
 * data token providers read, a map from current credential keys to their DLF v1 names, and the
 * nested key and default-value names. The map is filled once in a static block.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DlfConstants {
    /**
     * The meta token provider has two prefixes, the plain "dlf." and "dlf.tokenCache.meta."; the
     * data token provider has one.
     */
    public static final String[] META_TOKEN_PROVIDER_PREFIX = new String[]{"dlf.", "dlf.tokenCache.meta."};
    public static final String[] DATA_TOKEN_PROVIDER_PREFIX = new String[]{"dlf.tokenCache.data."};

    /**
     * Maps each credential key to its DLF v1 names. For example, "accessKeyId" maps to the
     * one-element list ["dlf.catalog.accessKeyId"]. Only the three credential keys are present.
     */
    public static final Map<String, List<String>> DLF_V1_CONFIG_MAP = new HashMap<>();

    static {
        DLF_V1_CONFIG_MAP.put(ConfigConstants.ACCESS_KEY_ID, Arrays.asList("dlf.catalog.accessKeyId"));
        DLF_V1_CONFIG_MAP.put(ConfigConstants.ACCESS_KEY_SECRET, Arrays.asList("dlf.catalog.accessKeySecret"));
        DLF_V1_CONFIG_MAP.put(ConfigConstants.ACCESS_SECURITY_TOKEN, Arrays.asList("dlf.catalog.securityToken"));
    }

    /**
     * The spelling of the name is used as it stands by referencing code.
     */
    public static final String IDENTIFIER_SEPERATOR = ":";
    public static final String ANONYMOUS_ACCESS = "anonymous";

    /**
     * An inner (non-static) class, but it holds only compile-time constants, so they are read as
     * DlfConstants.ConfigConstants.X with no instance.
     */
    public class ConfigConstants {
        public static final String CREDENTIAL_PROVIDER = "credential.provider";
        public static final String DEFAULT_CREDENTIAL_PROVIDER = "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.SimpleCredentialsProvider";
        public static final String STS_ENDPOINT = "sts.endpoint";
        /**
         * Defaults are stored as strings, here "3600" seconds (one hour), and must be parsed by
         * whoever reads them.
         */
        public static final String DEFAULT_MIN_DURATION_SECONDS = "min.duration.seconds";
        public static final String DEFAULT_MIN_DURATION_SECONDS_DEFAULT_VALUE = "3600";
        public static final String CREDENTIAL_PROVIDER_URL = "credential.provider.url";
        public static final String ACCESS_KEY_ID = "accessKeyId";
        public static final String ACCESS_KEY_SECRET = "accessKeySecret";
        public static final String ACCESS_SECURITY_TOKEN = "securityToken";

        // assume role config
        public static final String ASSUME_ROLE_WITH_SERVICE_IDENTITY_ENABLED = "assume.role.with.service.identity.enabled";
        public static final String ASSUME_ROLE_STS_ENDPOINT = "assume.role.sts.endpoint";
        public static final String ASSUME_ROLE_ACCESS_KEY_ID = "assume.role.accessKeyId";
        public static final String ASSUME_ROLE_ACCESS_KEY_SECRET = "assume.role.accessKeySecret";
        public static final String ASSUME_ROLE_ROLE_ARN = "assume.role.roleArn";
        public static final String ASSUME_ROLE_ASSUME_ROLE_FOR = "assume.role.assumeRoleFor";
        public static final String ASSUME_ROLE_DURATION_SECONDS = "assume.role.durationSeconds";
        /**
         * Also a string "3600" seconds, the same value as the minimum-duration default.
         */
        public static final String DEFAULT_ASSUME_ROLE_DURATION_SECONDS = "3600";

        //EMR provider config
        public static final String EMR_URL = "emr.url";
        public static final String DEFAULT_EMR_URL = "http://100.100.100.200/latest/meta-data/Ram/security-credentials/";
        public static final String EMR_ROLE_NAME = "emr.role.name";
    }
}
