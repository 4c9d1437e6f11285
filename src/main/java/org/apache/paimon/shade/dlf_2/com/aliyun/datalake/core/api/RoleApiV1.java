/*
 * Implements the role operations of RoleApi against the datalake20200710 Client held in a field.
 * Each supported method builds the service's typed request from the caller's Map with that model's
 * static build, sends it through the client inside the inherited call helper, and copies the
 * response body's success, code, message and requestId into a Result. Read methods attach a
 * payload: getRole returns one role flattened with toMap, and list methods wrap the flattened
 * entries with the next page token in a TokenListResponse. listRolesIfUpdated and the
 * principal-based operations throw UnsupportedOperationException instead of reaching the service.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantRoleToUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantRoleToUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantRolesToUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GrantRolesToUserResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListRoleUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListRolesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListUserRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListUserRolesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RevokeRoleFromUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RevokeRoleFromUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RevokeRolesFromUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RevokeRolesFromUserResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Role;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateRoleResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateRoleUsersResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UserRole;

public class RoleApiV1 extends RoleApi {
    /**
     * Not final: each lambda reads this field when its body runs, so a client set later through
     * setDataLakeClient is the one used by later requests.
     */
    private Client dataLakeClient;

    public RoleApiV1(Client datalakeClient) {
        this.dataLakeClient = datalakeClient;
    }

    public Client getDataLakeClient() {
        return dataLakeClient;
    }

    /**
     * Accepts any value, including null; with null, the next supported operation's lambda throws
     * NullPointerException when it dereferences the client, and what the caller then sees depends
     * on the call helper.
     */
    public void setDataLakeClient(Client dataLakeClient) {
        this.dataLakeClient = dataLakeClient;
    }

    /**
     * No request is sent for this operation here; every invocation throws
     * UnsupportedOperationException whatever the arguments.
     */
    @Override
    public Result<Map<String, Object>> listRolesIfUpdated(String serviceName, Long lastKnownRoleVersion,
                                                          Long lastActivationTimeInMillis) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public Result<Void> createRole(Map<String, Object> request) throws Exception {
        // The map goes unchecked into CreateRoleRequest.build, so its keys and value types must
        // match what that model reads.
        Result<Void> result = call(()->{
            CreateRoleRequest createRoleRequest = CreateRoleRequest.build(request);
            CreateRoleResponseBody body = dataLakeClient.createRole(createRoleRequest).body;
            // The four-argument Result carries only status fields, so the caller learns the
            // outcome from success and code, not from a returned role.
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> updateRole(Map<String, Object> request) throws Exception {
        // Same build-send-copy shape as createRole; the updated role is not returned, only the
        // response's status fields.
        Result<Void> result = call(()->{
            UpdateRoleRequest updateRoleRequest = UpdateRoleRequest.build(request);
            UpdateRoleResponseBody body = dataLakeClient.updateRole(updateRoleRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> deleteRole(Map<String, Object> request) throws Exception {
        // Deletion reports through the status fields only, exactly like createRole.
        Result<Void> result = call(()->{
            DeleteRoleRequest deleteRoleRequest = DeleteRoleRequest.build(request);
            DeleteRoleResponseBody body = dataLakeClient.deleteRole(deleteRoleRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Map<String, Object>> getRole(Map<String, Object> request) throws Exception {
        Result<Map<String, Object>> result = call(()->{
            GetRoleRequest getRoleRequest = GetRoleRequest.build(request);
            GetRoleResponseBody body = dataLakeClient.getRole(getRoleRequest).body;
            // A missing role produces a Result without a payload, not an empty map, so callers
            // must handle an absent payload.
            if(body.role==null){
                return new Result(body.success,body.code,body.message,body.requestId);
            }
            // The map's keys are whatever Role.toMap emits; this method adds or renames none.
            Map<String,Object> ret = body.role.toMap();
            return new Result(body.success,body.code,body.message,body.requestId,ret);
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listRoles(Map<String, Object> request) throws Exception {
        Result<TokenListResponse> result = call(()->{
            ListRolesRequest listRolesRequest = ListRolesRequest.build(request);
            ListRolesResponseBody body = dataLakeClient.listRoles(listRolesRequest).body;
            // A null roles list yields no TokenListResponse at all, so nextPageToken is dropped
            // too; an empty but non-null list still yields a TokenListResponse with an empty map
            // list and the token.
            if(body.roles==null){
                return new Result(body.success,body.code,body.message,body.requestId);
            }
            // Example: a page of two roles becomes a two-element list of maps in the order the
            // service returned them, and body.nextPageToken is copied unchanged, including when it
            // is null.
            List<Map<String, Object>> data = new ArrayList<>();
            for(Role role : body.roles){
                data.add(role.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            tokenListResponse.setNextPageToken(body.nextPageToken);
            tokenListResponse.setMapList(data);
            return new Result(body.success,body.code,body.message,body.requestId,tokenListResponse);
        });
        return result;
    }

    /**
     * grantRolesToUser, revokeRolesFromUser, grantRoleToUsers, revokeRoleFromUsers and
     * updateRoleUsers share createRole's shape: the map goes straight to that operation's model
     * build, and only status fields come back.
     */
    @Override
    public Result<Void> grantRolesToUser(Map<String, Object> request) throws Exception {
        Result<Void> result = call(()->{
            GrantRolesToUserRequest grantRolesToUserRequest = GrantRolesToUserRequest.build(request);
            GrantRolesToUserResponseBody body = dataLakeClient.grantRolesToUser(grantRolesToUserRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> revokeRolesFromUser(Map<String, Object> request) throws Exception {
        Result<Void> result = call(()->{
            RevokeRolesFromUserRequest revokeRolesFromUserRequest = RevokeRolesFromUserRequest.build(request);
            // Only the request model and client method differ from grantRolesToUser.
            RevokeRolesFromUserResponseBody body = dataLakeClient.revokeRolesFromUser(revokeRolesFromUserRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> grantRoleToUsers(Map<String, Object> request) throws Exception {
        Result<Void> result = call(()->{
            GrantRoleToUsersRequest grantRoleToUsersRequest = GrantRoleToUsersRequest.build(request);
            // Only the request model and client method differ from grantRolesToUser.
            GrantRoleToUsersResponseBody body = dataLakeClient.grantRoleToUsers(grantRoleToUsersRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> revokeRoleFromUsers(Map<String, Object> request) throws Exception {
        Result<Void> result = call(()->{
            RevokeRoleFromUsersRequest revokeRoleFromUsersRequest = RevokeRoleFromUsersRequest.build(request);
            // Only the request model and client method differ from grantRoleToUsers.
            RevokeRoleFromUsersResponseBody body = dataLakeClient.revokeRoleFromUsers(revokeRoleFromUsersRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<Void> updateRoleUsers(Map<String, Object> request) throws Exception {
        Result<Void> result = call(()->{
            UpdateRoleUsersRequest updateRoleUsersRequest = UpdateRoleUsersRequest.build(request);
            // Whatever the map asks this request to change is decided by
            // UpdateRoleUsersRequest.build and the service; nothing here inspects it.
            UpdateRoleUsersResponseBody body = dataLakeClient.updateRoleUsers(updateRoleUsersRequest).body;
            return new Result(body.success,body.code,body.message,body.requestId);
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listRoleUsers(Map<String, Object> request) throws Exception {
        Result<TokenListResponse> result = call(()->{
            ListRoleUsersRequest listRoleUsersRequest = ListRoleUsersRequest.build(request);
            ListRoleUsersResponseBody body = dataLakeClient.listRoleUsers(listRoleUsersRequest).body;
            // Same conversion as listRoles but over UserRole entries from body.userRoles; null
            // there again means no payload and no page token.
            if(body.userRoles==null){
                return new Result(body.success,body.code,body.message,body.requestId);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for(UserRole userRole : body.userRoles){
                data.add(userRole.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            tokenListResponse.setNextPageToken(body.nextPageToken);
            tokenListResponse.setMapList(data);
            return new Result(body.success,body.code,body.message,body.requestId,tokenListResponse);
        });
        return result;
    }

    @Override
    public Result<TokenListResponse> listUserRoles(Map<String, Object> request) throws Exception {
        Result<TokenListResponse> result = call(()->{
            ListUserRolesRequest listUserRolesRequest = ListUserRolesRequest.build(request);
            // Identical to listRoleUsers apart from the request model and client method, so a
            // change to one list method's null handling or conversion should be mirrored in the
            // others to keep their results consistent.
            ListUserRolesResponseBody body = dataLakeClient.listUserRoles(listUserRolesRequest).body;
            if(body.userRoles==null){
                return new Result(body.success,body.code,body.message,body.requestId);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for(UserRole userRole : body.userRoles){
                data.add(userRole.toMap());
            }
            TokenListResponse tokenListResponse = new TokenListResponse();
            tokenListResponse.setNextPageToken(body.nextPageToken);
            tokenListResponse.setMapList(data);
            return new Result(body.success,body.code,body.message,body.requestId,tokenListResponse);
        });
        return result;
    }

    /**
     * The five principal-based methods never reach the service in this class; each throws
     * UnsupportedOperationException with a message naming its operation, without reading the
     * request map.
     */
    @Override
    public Result<Void> grantRolesToPrincipal(Map<String, Object> request) throws Exception {
        throw new UnsupportedOperationException("GrantRolesToPrincipal is not supported in V1");
    }

    @Override
    public Result<Void> revokeRolesFromPrincipal(Map<String, Object> request) throws Exception {
        throw new UnsupportedOperationException("RevokeRolesFromPrincipal is not supported in V1");
    }

    @Override
    public Result<Void> grantRoleToPrincipals(Map<String, Object> request) throws Exception {
        throw new UnsupportedOperationException("GrantRoleToPrincipals is not supported in V1");
    }

    @Override
    public Result<Void> revokeRoleFromPrincipals(Map<String, Object> request) throws Exception {
        throw new UnsupportedOperationException("RevokeRoleFromPrincipals is not supported in V1");
    }

    @Override
    public Result<Void> updateRolePrincipals(Map<String, Object> request) throws Exception {
        // Callers that may hold a RoleApiV1 must avoid these five principal methods or catch
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("UpdateRolePrincipals is not supported in V1");
    }

}
