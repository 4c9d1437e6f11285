/*
 * Shared constants for DLF authentication: error-code sets that classify failed calls, a retry
 * limit, configuration keys, and enums for actions, principal types, principal modes and
 * access-key modes. The two sets are filled once in a static block when the class loads.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

import java.util.HashSet;
import java.util.Set;

public class DlfAuthConstant {

    /**
     * Error codes meaning the access key or security token is expired, invalid, mismatched or
     * missing.
     */
    public static final Set<String> TOKEN_RELATED_ERROR_CODE = new HashSet<>();

    /**
     * Transient service errors plus every token-related code, so any check against this set treats
     * a token error as retryable too.
     */
    public static final Set<String> RETRYABLE_ERROR_CODE = new HashSet<>();

    static {
        TOKEN_RELATED_ERROR_CODE.add("InvalidSecurityToken.Expired");
        TOKEN_RELATED_ERROR_CODE.add("InvalidAccessKeyId.NotFound");
        TOKEN_RELATED_ERROR_CODE.add("InvalidAccessKeyId.Inactive");
        TOKEN_RELATED_ERROR_CODE.add("InvalidSecurityToken.MismatchWithAccessKey");
        TOKEN_RELATED_ERROR_CODE.add("InvalidSecurityToken.Malformed");
        TOKEN_RELATED_ERROR_CODE.add("MissingSecurityToken");

        RETRYABLE_ERROR_CODE.add("InternalError");
        RETRYABLE_ERROR_CODE.add("Throttling.User");
        RETRYABLE_ERROR_CODE.add("InvalidApi.NotFound");
        RETRYABLE_ERROR_CODE.add("ServiceUnavailable");
        RETRYABLE_ERROR_CODE.add("Throttling.Api");
        // Must stay after the token codes are added. addAll copies the set's contents at this
        // moment, so codes added to the token set later would not appear here.
        RETRYABLE_ERROR_CODE.addAll(TOKEN_RELATED_ERROR_CODE);
    }

    /**
     * Retry count limit; how attempts are counted is up to the code that reads it.
     */
    public static final int MAX_RETRY_TIMES = 3;

    public static final String DLF_ADMIN_CLIENT_CLASS = "org.apache.ranger.admin.client.DLFAdminRESTClient";
    public static final String DLF_AUTH_LOG = "[dlf-auth-log]";

    /**
     * Written as a literal, but equals AUTH_CONF_PREFIX + "enabled" from DlfAuthConfigConstant.
     */
    public static final String AUTH_ENABLED = "dlf.auth.enabled";
    public static final String SERVICE_NAME_PREFIX = "META-";
    public static final String PRINCIPAL_ARN_SPLIT = "@";

    /**
     * Operation names for the permission, token and role APIs, grouped in that order.
     */
    public enum Action {
        GET_ROLE_UPDATE,
        GET_SERVICE_INFO,
        DELTA_GET_PERMISSIONS,
        GET_PERMISSIONS,
        CHECK_PERMISSIONS,
        LIST_SERVICE_POLICIES_IF_UPDATED,
        LIST_ROLES_IF_UPDATED,
        LIST_USER_STORE_IF_UPDATED,
        GRANT_PERMISSIONS,
        REVOKE_PERMISSIONS,
        BATCH_GRANT_PERMISSIONS,
        BATCH_REVOKE_PERMISSIONS,
        UPDATE_PERMISSIONS,
        LIST_PERMISSIONS,
        SET_COLUMN_MASK,
        SET_COLUMN_FILTER,
        SET_ROW_FILTER,
        DELETE_COLUMN_MASK,
        DELETE_COLUMN_FILTER,
        DELETE_ROW_FILTER,
        GET_COLUMN_MASK,
        GET_COLUMN_FILTER,
        GET_ROW_FILTER,

        // token api
        GET_DATA_TOKEN,
        GET_META_TOKEN,
        GET_DATA_TOKEN_BY_NAME,
        GET_DATABASE,
        GET_TABLE,

        // role related actions
        CREATE_ROLE,
        UPDATE_ROLE,
        DELETE_ROLE,
        GET_ROLE,
        LIST_ROLES,
        LIST_USER_ROLES,
        LIST_ROLE_USERS,
        GRANT_ROLE_TO_USERS,
        GRANT_ROLES_TO_USER,
        GRANT_ROLE_TO_PRINCIPALS,
        GRANT_ROLES_TO_PRINCIPAL,
        REVOKE_ROLE_FROM_USERS,
        REVOKE_ROLES_FROM_USER,
        REVOKE_ROLE_FROM_PRINCIPALS,
        REVOKE_ROLES_FROM_PRINCIPAL,
        UPDATE_ROLE_USERS,
        UPDATE_ROLE_PRINCIPALS,
    }

    public enum PrincipalType {
        USER,
        ROLE,
    }

    public enum PrincipalMode {
        DLF,
        RAM
    }

    public enum AKMode {
        MANUAL,
        EMR_AUTO,
        CUPID,
    }
}
