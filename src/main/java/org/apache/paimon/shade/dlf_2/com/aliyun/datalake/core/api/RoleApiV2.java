/*
 * Adapts map-based role operations to a typed SDK client. Every override except listRolesIfUpdated
 * follows the same path: the caller's map goes to the matching request class's static build, the
 * request is sent through the single held client, and the response body's success flag, code,
 * message and request id are copied into a Result. Read operations also turn returned model
 * objects into maps, and list operations pair those maps with the next page token in a
 * TokenListResponse. Each request runs inside the inherited call helper. The client field is the
 * only state, and it is read when each lambda runs.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRoleToPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRoleToPrincipalsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRoleToUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRoleToUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRolesToPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRolesToPrincipalResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRolesToUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GrantRolesToUserResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListRoleUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListRolesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListUserRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListUserRolesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRoleFromPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRoleFromPrincipalsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRoleFromUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRoleFromUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRolesFromPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRolesFromPrincipalResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRolesFromUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RevokeRolesFromUserResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Role;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRolePrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRolePrincipalsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateRoleUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UserRole;

/**
 * Adds no state of its own beyond the client, so two instances built with the same client behave
 * the same for every operation.
 */
public class RoleApiV2 extends RoleApi {

    /**
     * The one client every operation sends through. It is not final and is dereferenced only
     * inside the lambdas, so a null client shows up when an operation runs, not when the object is
     * built.
     */
    private Client dataLakeClient;

    /**
     * Stores the client as given, with no null check or copy.
     */
    public RoleApiV2(Client dataLakeClient) {
        this.dataLakeClient = dataLakeClient;
    }

    public Client getDataLakeClient() {
        return dataLakeClient;
    }

    /**
     * Each lambda reads this.dataLakeClient when it executes, so a client set here is used by
     * every operation started afterwards.
     */
    public void setDataLakeClient(Client dataLakeClient) {
        this.dataLakeClient = dataLakeClient;
    }

    /**
     * Throws UnsupportedOperationException for any arguments, including nulls, without touching
     * the client or the call helper.
     */
    @Override
    public Result<java.util.Map<java.lang.String, java.lang.Object>> listRolesIfUpdated(java.lang.String serviceName, java.lang.Long lastKnownRoleVersion, java.lang.Long lastActivationTimeInMillis) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public Result<Void> createRole(java.util.Map<java.lang.String, java.lang.Object> jsonMap) throws Exception {
        // The request is built inside the lambda, so a map that build rejects fails within call,
        // like an error from the client itself.
        Result<Void> result = call(() -> {
            CreateRoleRequest createRoleRequest = CreateRoleRequest.build(jsonMap);
            CreateRoleResponseBody responseBody = this.dataLakeClient.createRole(createRoleRequest).getBody();
            // The four-argument Result constructor leaves the payload empty. Success and code are
            // copied from the body as they are, not inferred from whether the call returned.
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> updateRole(Map<String, Object> jsonMap) throws Exception {
        // Same shape as createRole. The map's contents are read only by UpdateRoleRequest.build,
        // and this method adds no checks of its own.
        Result<Void> result = call(() -> {
            UpdateRoleRequest updateRoleRequest = UpdateRoleRequest.build(jsonMap);
            UpdateRoleResponseBody responseBody = this.dataLakeClient.updateRole(updateRoleRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> deleteRole(Map<String, Object> jsonMap) throws Exception {
        // Deletion returns only status fields. The body carries no deleted role, so the Result has
        // no payload.
        Result<Void> result = call(() -> {
            DeleteRoleRequest deleteRoleRequest = DeleteRoleRequest.build(jsonMap);
            DeleteRoleResponseBody responseBody = this.dataLakeClient.deleteRole(deleteRoleRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Map<String, Object>> getRole(Map<String, Object> jsonMap) throws Exception {
        Result<Map<String, Object>> result = call(() -> {
            GetRoleRequest getRoleRequest = GetRoleRequest.build(jsonMap);
            GetRoleResponseBody responseBody = this.dataLakeClient.getRole(getRoleRequest).getBody();
            // A body with no role still yields a Result with the body's code and message but no
            // data. The success flag is taken from the body, not set to false because the role is
            // missing.
            if (responseBody.role == null) {
                Result<Map<String, Object>> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
                return res;
            }
            // toMap turns the model into the generic map form that callers of the map-based API
            // expect.
            Map<String, Object> ret = responseBody.role.toMap();
            Result<Map<String, Object>> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId(), ret);
            return res;
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listRoles(Map<String, Object> jsonMap) throws Exception {
        Result<TokenListResponse> result = call(() -> {
            ListRolesRequest listRolesRequest = ListRolesRequest.build(jsonMap);
            ListRolesResponseBody responseBody = this.dataLakeClient.listRoles(listRolesRequest).getBody();
            // A null roles list gives a Result with no TokenListResponse at all. An empty list
            // takes the path below and gives a TokenListResponse whose map list is empty.
            if (responseBody.roles == null) {
                Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
                return res;
            }
            // Converted maps keep the server's order. For example, a body with roles A and B and
            // next token "t" gives a map list of A then B, with token "t".
            List<Map<String, Object>> data = new ArrayList<>();
            for (Role role : responseBody.roles) {
                data.add(role.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            // The token is copied without checks, so a null token, usually meaning no further
            // page, passes through to the caller unchanged.
            tokenListResponse.setNextPageToken(responseBody.nextPageToken);
            tokenListResponse.setMapList(data);
            Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId(), tokenListResponse);
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> grantRolesToUser(Map<String, Object> jsonMap) throws Exception {
        // Grants go through the same status-only path. Which user and roles are meant is decided
        // entirely by GrantRolesToUserRequest.build from the map.
        Result<Void> result = call(() -> {
            GrantRolesToUserRequest grantRolesToUserRequest = GrantRolesToUserRequest.build(jsonMap);
            GrantRolesToUserResponseBody responseBody = this.dataLakeClient.grantRolesToUser(grantRolesToUserRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> revokeRolesFromUser(Map<String, Object> jsonMap) throws Exception {
        // Revocation mirrors grantRolesToUser, with only status fields returned and no payload.
        Result<Void> result = call(() -> {
            RevokeRolesFromUserRequest revokeRolesFromUserRequest = RevokeRolesFromUserRequest.build(jsonMap);
            RevokeRolesFromUserResponseBody responseBody = this.dataLakeClient.revokeRolesFromUser(revokeRolesFromUserRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> grantRoleToUsers(Map<String, Object> jsonMap) throws Exception {
        // This is the one-role, many-users form of grant, built from its own request class, so the
        // map keys it needs may differ from grantRolesToUser.
        Result<Void> result = call(() -> {
            GrantRoleToUsersRequest grantRoleToUsersRequest = GrantRoleToUsersRequest.build(jsonMap);
            GrantRoleToUsersResponseBody responseBody = this.dataLakeClient.grantRoleToUsers(grantRoleToUsersRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> revokeRoleFromUsers(Map<String, Object> jsonMap) throws Exception {
        // This is the revocation counterpart of grantRoleToUsers and returns status fields only.
        Result<Void> result = call(() -> {
            RevokeRoleFromUsersRequest revokeRoleFromUsersRequest = RevokeRoleFromUsersRequest.build(jsonMap);
            RevokeRoleFromUsersResponseBody responseBody = this.dataLakeClient.revokeRoleFromUsers(revokeRoleFromUsersRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> updateRoleUsers(Map<String, Object> jsonMap) throws Exception {
        // The status comes straight from the body. Any change made by the update is not echoed
        // back in the Result.
        Result<Void> result = call(() -> {
            UpdateRoleUsersRequest updateRoleUsersRequest = UpdateRoleUsersRequest.build(jsonMap);
            UpdateRoleUsersResponseBody responseBody = this.dataLakeClient.updateRoleUsers(updateRoleUsersRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listRoleUsers(Map<String, Object> jsonMap) throws Exception {
        Result<TokenListResponse> result = call(() -> {
            ListRoleUsersRequest listRoleUsersRequest = ListRoleUsersRequest.build(jsonMap);
            ListRoleUsersResponseBody responseBody = this.dataLakeClient.listRoleUsers(listRoleUsersRequest).getBody();
            // A null userRoles list gives a Result without a payload, while an empty list gives an
            // empty page. That is the same null versus empty split as in listRoles.
            if (responseBody.userRoles == null) {
                Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
                return res;
            }
            List<Map<String, Object>> data = new ArrayList<>();
            // Each UserRole becomes one map, in response order. Two entries in the body give two
            // maps in the page.
            for (UserRole userRole : responseBody.userRoles) {
                data.add(userRole.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            // The page token is passed along so the caller can put it into the next request map to
            // fetch the following page.
            tokenListResponse.setNextPageToken(responseBody.nextPageToken);
            tokenListResponse.setMapList(data);
            Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId(), tokenListResponse);
            return res;
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listUserRoles(Map<String, Object> jsonMap) throws Exception {
        Result<TokenListResponse> result = call(() -> {
            ListUserRolesRequest listUserRolesRequest = ListUserRolesRequest.build(jsonMap);
            ListUserRolesResponseBody responseBody = this.dataLakeClient.listUserRoles(listUserRolesRequest).getBody();
            // This reads the same userRoles field name as listRoleUsers but from
            // ListUserRolesResponseBody. Both produce maps from UserRole objects.
            if (responseBody.userRoles == null) {
                Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
                return res;
            }
            // The conversion loop matches listRoleUsers, so both list views hand callers the same
            // map shape per entry.
            List<Map<String, Object>> data = new ArrayList<>();
            for (UserRole userRole : responseBody.userRoles) {
                data.add(userRole.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            tokenListResponse.setNextPageToken(responseBody.nextPageToken);
            tokenListResponse.setMapList(data);
            Result<TokenListResponse> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId(), tokenListResponse);
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> grantRolesToPrincipal(Map<String, Object> jsonMap) throws Exception {
        // This is the principal-based counterpart of grantRolesToUser. The map is interpreted by
        // GrantRolesToPrincipalRequest.build.
        Result<Void> result = call(() -> {
            GrantRolesToPrincipalRequest grantRolesToPrincipalRequest = GrantRolesToPrincipalRequest.build(jsonMap);
            GrantRolesToPrincipalResponseBody responseBody = this.dataLakeClient.grantRolesToPrincipal(grantRolesToPrincipalRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> revokeRolesFromPrincipal(Map<String, Object> map) throws Exception {
        // The parameter is named map here but is used the same way as jsonMap elsewhere: it is
        // passed whole to build inside the lambda.
        Result<Void> result = call(() -> {
            RevokeRolesFromPrincipalRequest revokeRolesFromPrincipalRequest = RevokeRolesFromPrincipalRequest.build(map);
            RevokeRolesFromPrincipalResponseBody responseBody = this.dataLakeClient.revokeRolesFromPrincipal(revokeRolesFromPrincipalRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> grantRoleToPrincipals(Map<String, Object> map) throws Exception {
        // This grants one role to many principals. Only the status fields of the body reach the
        // caller.
        Result<Void> result = call(() -> {
            GrantRoleToPrincipalsRequest grantRoleToPrincipalsRequest = GrantRoleToPrincipalsRequest.build(map);
            GrantRoleToPrincipalsResponseBody responseBody = this.dataLakeClient.grantRoleToPrincipals(grantRoleToPrincipalsRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> revokeRoleFromPrincipals(Map<String, Object> map) throws Exception {
        // This is the revocation counterpart of grantRoleToPrincipals and has the same status-only
        // Result.
        Result<Void> result = call(() -> {
            RevokeRoleFromPrincipalsRequest revokeRoleFromPrincipalsRequest = RevokeRoleFromPrincipalsRequest.build(map);
            RevokeRoleFromPrincipalsResponseBody responseBody = this.dataLakeClient.revokeRoleFromPrincipals(revokeRoleFromPrincipalsRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }

    @Override
    public Result<Void> updateRolePrincipals(Map<String, Object> map) throws Exception {
        // This is the principal-based counterpart of updateRoleUsers. As with every status-only
        // operation here, a body reporting failure still returns normally with success copied from
        // it.
        Result<Void> result = call(() -> {
            UpdateRolePrincipalsRequest updateRolePrincipalsRequest = UpdateRolePrincipalsRequest.build(map);
            UpdateRolePrincipalsResponseBody responseBody = this.dataLakeClient.updateRolePrincipals(updateRolePrincipalsRequest).getBody();
            Result<Void> res = new Result<>(responseBody.getSuccess(), responseBody.getCode(), responseBody.getMessage(), responseBody.getRequestId());
            return res;
        });
        return result;
    }
}
