/*
 * Declares role administration as abstract calls that a concrete client implements: creating,
 * changing and reading roles, and granting or revoking them for users and for principals. Every
 * call except listRolesIfUpdated takes a single request map. Each returns a Result: empty for
 * changes, a map for one role, and a TokenListResponse for listings. The class keeps no state of
 * its own.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;

/**
 * Roles and their members (users and principals). Each request is the map of the caller's
 * request model.
 */
public abstract class RoleApi extends AbstractBaseApi {

    /**
     * This is the one call with typed arguments instead of a request map. The two Long arguments
     * are boxed, so a caller can pass null for either.
     */
    public abstract Result<Map<String, Object>> listRolesIfUpdated(String serviceName, Long lastKnownRoleVersion, Long lastActivationTimeInMillis) throws Exception;

    public abstract Result<Void> createRole(Map<String, Object> request) throws Exception;

    public abstract Result<Void> updateRole(Map<String, Object> request) throws Exception;

    public abstract Result<Void> deleteRole(Map<String, Object> request) throws Exception;

    public abstract Result<Map<String, Object>> getRole(Map<String, Object> request) throws Exception;

    /**
     * Listings come back one page at a time in a TokenListResponse, together with the token of the
     * following page.
     */
    public abstract Result<TokenListResponse> listRoles(Map<String, Object> request) throws Exception;

    public abstract Result<Void> grantRolesToUser(Map<String, Object> request) throws Exception;

    public abstract Result<Void> revokeRolesFromUser(Map<String, Object> request) throws Exception;

    public abstract Result<Void> grantRoleToUsers(Map<String, Object> request) throws Exception;

    public abstract Result<Void> revokeRoleFromUsers(Map<String, Object> request) throws Exception;

    public abstract Result<Void> updateRoleUsers(Map<String, Object> request) throws Exception;

    public abstract Result<TokenListResponse> listRoleUsers(Map<String, Object> request) throws Exception;

    public abstract Result<TokenListResponse> listUserRoles(Map<String, Object> request) throws Exception;

    public abstract Result<Void> grantRolesToPrincipal(Map<String, Object> request) throws Exception;

    public abstract Result<Void> revokeRolesFromPrincipal(Map<String, Object> request) throws Exception;

    public abstract Result<Void> grantRoleToPrincipals(Map<String, Object> request) throws Exception;

    public abstract Result<Void> revokeRoleFromPrincipals(Map<String, Object> request) throws Exception;

    public abstract Result<Void> updateRolePrincipals(Map<String, Object> request) throws Exception;
}
