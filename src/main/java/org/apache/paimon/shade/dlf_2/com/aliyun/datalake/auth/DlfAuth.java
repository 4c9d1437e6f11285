/*
 * Turns permission, data-filter and role requests into calls on an inner auth client for a
 * data-lake catalog service. Each method builds a DlfAuthContext from the request's executing
 * user. It then passes the inherited call helper a lambda, an action constant and that context.
 * The lambda picks one API group from getDlfInnerAuthClient (check-permission, ACL, filter or
 * role) and sends request.toMap(). When the inherited isV1 flag is false, principal ARNs first go
 * through Principal.checkRegion with the inherited region, and the results replace the principals
 * inside the caller's own request object. Raw map results are converted into typed result objects
 * with TeaModel.build.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.impl.ErrorUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.BatchGrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.BatchRevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CheckPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.CreateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.DeleteRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRoleToPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRoleToUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRolesToPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.GrantRolesToUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListPermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.ListUserRolesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRoleFromPrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRoleFromUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRolesFromPrincipalRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.RevokeRolesFromUserRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.SetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdatePermissionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRolePrincipalsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRoleRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request.UpdateRoleUsersRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.CheckPermissionsResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeFailureEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.PrincipalResourcePermissions;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.Role;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListPermissionsResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListRoleUsersResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListRolesResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.TokenListUserRolesResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.UserRole;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.TokenListResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfAuthConstant;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * isV1, region, call and getDlfInnerAuthClient all come from AbstractAuthClient. Each method looks
 * up its API group again inside the lambda it hands to call, so this class holds no client
 * reference of its own.
 */
public class DlfAuth extends AbstractAuthClient {

    private static final Logger LOG = LoggerFactory.getLogger(DlfAuth.class);

    /**
     * All configuration handling is left to AbstractAuthClient; this subclass adds no instance
     * fields.
     */
    public DlfAuth(Properties config, String propertyPrefix) {
        super(config, propertyPrefix);
    }

    /**
     * Unlike every other method here, denial is reported through the result, not by throwing. Any
     * exception raised in the try block, from Principal.checkRegion or from the remote call,
     * yields success=false with a reason that ErrorUtil.toAccessDeniedReason derives from the
     * exception message. Success is true only when call returns normally; the value returned by
     * checkPermissions is ignored.
     */
    @Override
    public CheckPermissionsResult checkPermission(CheckPermissionsRequest request) {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        CheckPermissionsResult result = new CheckPermissionsResult();
        try {
            // The principal is replaced only when isV1 is false, the principal is non-null and its
            // ARN is not blank. In every other case the request goes out unchanged. The rewrite
            // must come before call, because request.toMap() is evaluated inside the lambda and
            // serializes whatever principal the request holds at that point.
            if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
                request.setPrincipal(checkedPrincipal);
            }
            call(ctx -> getDlfInnerAuthClient(ctx).getCheckPermissionApi().checkPermissions(request.toMap()), DlfAuthConstant.Action.CHECK_PERMISSIONS, authContext);
            result.setSuccess(true);
        } catch (Exception e) {
            result.setSuccess(false);
            result.setReason(ErrorUtil.toAccessDeniedReason(e.getMessage()));
        }
        return result;
    }

    /**
     * Uses the same principal rewrite rule as checkPermission, but failures reach the caller as
     * exceptions from call instead of being folded into a result. When the principal is replaced,
     * the caller's request object is modified in place and keeps the checked principal afterwards.
     */
    @Override
    public void grantPermissions(GrantPermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(ctx).getAclApi().grantPermissions(request.toMap()), DlfAuthConstant.Action.GRANT_PERMISSIONS, authContext);
    }

    /**
     * Mirrors grantPermissions against the ACL API's revokePermissions. The same three conditions
     * (isV1 false, non-null principal, non-blank ARN) decide whether the principal is swapped
     * before serialization.
     */
    @Override
    public void revokePermissions(RevokePermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getAclApi().revokePermissions(request.toMap()), DlfAuthConstant.Action.REVOKE_PERMISSIONS, authContext);
    }

    /**
     * Every entry in getGrantRevokeEntries is checked in place first, so the single batched call
     * carries all rewritten principals at once. The service answers with a list of maps, and each
     * map becomes a GrantRevokeFailureEntry. For example, three entries of which the service
     * reports one yields a one-element list; a null or empty answer yields
     * Collections.emptyList(), which is immutable.
     */
    @Override
    public List<GrantRevokeFailureEntry> batchGrantPermissions(BatchGrantPermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        // getGrantRevokeEntries must not be null, since a for-each over null throws
        // NullPointerException before any remote call. Entries whose principal is null or whose
        // ARN is blank are left untouched, and so are all entries when isV1 is true.
        for (GrantRevokeEntry grantRevokeEntry : request.getGrantRevokeEntries()) {
            if (!isV1 && grantRevokeEntry.getPrincipal() != null && StringUtils.isNotBlank(grantRevokeEntry.getPrincipal().getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(grantRevokeEntry.getPrincipal().getPrincipalArn(), region);
                grantRevokeEntry.setPrincipal(checkedPrincipal);
            }
        }
        List<Map<String, Object>> result = call(ctx -> getDlfInnerAuthClient(authContext).getAclApi().batchGrantPermissions(request.toMap()), DlfAuthConstant.Action.BATCH_GRANT_PERMISSIONS, authContext);
        // CollectionUtils.isEmpty treats null as empty, so both a null and an empty response
        // return before the mapping stream runs.
        if (CollectionUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        // Stream order follows the service's list, so failure entries come back in the order the
        // service reported them.
        List<GrantRevokeFailureEntry> grantRevokeFailureEntries = result.stream().map(map -> TeaModel.build(map, new GrantRevokeFailureEntry())).collect(Collectors.toList());
        return grantRevokeFailureEntries;
    }

    /**
     * Follows the same flow as batchGrantPermissions against batchRevokePermissions: an in-place
     * region check per entry, one batched call, then failures mapped to GrantRevokeFailureEntry.
     * When nothing comes back, the method returns an immutable empty list.
     */
    @Override
    public List<GrantRevokeFailureEntry> batchRevokePermissions(BatchRevokePermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        for (GrantRevokeEntry grantRevokeEntry : request.getGrantRevokeEntries()) {
            if (!isV1 && grantRevokeEntry.getPrincipal() != null && StringUtils.isNotBlank(grantRevokeEntry.getPrincipal().getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(grantRevokeEntry.getPrincipal().getPrincipalArn(), region);
                grantRevokeEntry.setPrincipal(checkedPrincipal);
            }
        }
        List<Map<String, Object>> result = call(ctx -> getDlfInnerAuthClient(authContext).getAclApi().batchRevokePermissions(request.toMap()), DlfAuthConstant.Action.BATCH_REVOKE_PERMISSIONS, authContext);
        if (CollectionUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        List<GrantRevokeFailureEntry> grantRevokeFailureEntries = result.stream().map(map -> TeaModel.build(map, new GrantRevokeFailureEntry())).collect(Collectors.toList());
        return grantRevokeFailureEntries;
    }

    /**
     * Applies the single-principal rewrite rule, then sends the update through the ACL API.
     * Nothing is returned, and any exception thrown by call propagates to the caller.
     */
    @Override
    public void updatePermissions(UpdatePermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getAclApi().updatePermissions(request.toMap()), DlfAuthConstant.Action.UPDATE_PERMISSIONS, authContext);
    }

    /**
     * The filter methods neither inspect nor rewrite principals: the request is serialized as it
     * stands, and only the executing user goes into the context. setColMask returns nothing, and
     * exceptions from call propagate.
     */
    @Override
    public void setColMask(SetColumnMaskRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().setColMask(request.toMap()), DlfAuthConstant.Action.SET_COLUMN_MASK, authContext);
    }

    /**
     * Returns one page: the permissions parsed from the response's map list together with the
     * response's next page token. When the map list is null or empty, the result carries an empty
     * list and setNextPageToken is never called, even if the response held a token.
     */
    @Override
    public TokenListPermissionsResult listPermissions(ListPermissionsRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        TokenListResponse result = call(ctx -> getDlfInnerAuthClient(authContext).getAclApi().listPermissions(request.toMap()), DlfAuthConstant.Action.LIST_PERMISSIONS, authContext);

        TokenListPermissionsResult response = new TokenListPermissionsResult();
        if (CollectionUtils.isEmpty(result.getMapList())) {
            response.setPrincipalResourcePermissionsList(Collections.emptyList());
            return response;
        }
        // Each map becomes a fresh PrincipalResourcePermissions via TeaModel.build, keeping the
        // service's order. For example, two maps give a two-element list in the same sequence.
        List<PrincipalResourcePermissions> principalResourcePermissions = result.getMapList().stream().map(map -> TeaModel.build(map, new PrincipalResourcePermissions())).collect(Collectors.toList());
        response.setNextPageToken(result.getNextPageToken());
        response.setPrincipalResourcePermissionsList(principalResourcePermissions);
        return response;
    }

    /**
     * Sends the column filter request unchanged through the filter API. Like setColMask, it has no
     * principal handling and returns nothing.
     */
    @Override
    public void setColFilter(SetColumnFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().setColFilter(request.toMap()), DlfAuthConstant.Action.SET_COLUMN_FILTER, authContext);
    }

    /**
     * Sends the row filter request through the filter API without touching principals. Any
     * exception from call reaches the caller.
     */
    @Override
    public void setRowFilter(SetRowFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().setRowFilter(request.toMap()), DlfAuthConstant.Action.SET_ROW_FILTER, authContext);
    }

    /**
     * Deletes a column mask by passing the request map to the filter API. No result is read back.
     */
    @Override
    public void deleteColMask(DeleteColumnMaskRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().deleteColMask(request.toMap()), DlfAuthConstant.Action.DELETE_COLUMN_MASK, authContext);
    }

    /**
     * Deletes a column filter the same way: request map in, nothing returned.
     */
    @Override
    public void deleteColFilter(DeleteColumnFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().deleteColFilter(request.toMap()), DlfAuthConstant.Action.DELETE_COLUMN_FILTER, authContext);
    }

    /**
     * Deletes a row filter through the filter API, with no principal rewrite and no result.
     */
    @Override
    public void deleteRowFilter(DeleteRowFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().deleteRowFilter(request.toMap()), DlfAuthConstant.Action.DELETE_ROW_FILTER, authContext);
    }

    /**
     * A null or empty answer is normalized to Collections.emptyList(), so this method never
     * returns null. A non-empty list is returned as the same instance that call produced, not as a
     * copy.
     */
    @Override
    public List<String> getColMask(GetColumnMaskRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<String> result = call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().getColMask(request.toMap()), DlfAuthConstant.Action.GET_COLUMN_MASK, authContext);
        if (CollectionUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * Applies the same normalization as getColMask: null or empty becomes an immutable empty list,
     * and anything else is passed straight through.
     */
    @Override
    public List<String> getColFilter(GetColumnFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<String> result = call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().getColFilter(request.toMap()), DlfAuthConstant.Action.GET_COLUMN_FILTER, authContext);
        if (CollectionUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * Unlike the two list getters above, this returns the string from call as is, with no
     * substitution when it is null or empty.
     */
    @Override
    public String getRowFilter(GetRowFilterRequest request) throws Exception {
        request.getCatalogId();
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        String result = call(ctx -> getDlfInnerAuthClient(authContext).getFilterApi().getRowFilter(request.toMap()), DlfAuthConstant.Action.GET_ROW_FILTER, authContext);
        return result;
    }

    /**
     * None of the role methods read the catalog id; each builds its context from the executing
     * user alone. createRole sends the request unchanged and returns nothing.
     */
    @Override
    public void createRole(CreateRoleRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().createRole(request.toMap()), DlfAuthConstant.Action.CREATE_ROLE, authContext);
    }

    /**
     * Passes the role update to the role API as a map, with no principal handling and no result.
     */
    @Override
    public void updateRole(UpdateRoleRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().updateRole(request.toMap()), DlfAuthConstant.Action.UPDATE_ROLE, authContext);
    }

    /**
     * Deletes a role by sending the request map to the role API; exceptions from call propagate.
     */
    @Override
    public void deleteRole(DeleteRoleRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().deleteRole(request.toMap()), DlfAuthConstant.Action.DELETE_ROLE, authContext);
    }

    /**
     * The single map returned by the role API is copied into a new Role by TeaModel.build. No
     * empty or null check is made before building.
     */
    @Override
    public Role getRole(GetRoleRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        Map<String, Object> result = call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().getRole(request.toMap()), DlfAuthConstant.Action.GET_ROLE, authContext);
        Role role = TeaModel.build(result, new Role());
        return role;
    }

    /**
     * A null response and an empty map list both produce a result with an empty role list, and in
     * that case no next page token is set. Otherwise every map becomes a Role in the service's
     * order, and the response's next page token is copied onto the result.
     */
    @Override
    public TokenListRolesResult listRoles(ListRolesRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        TokenListResponse result = call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().listRoles(request.toMap()), DlfAuthConstant.Action.LIST_ROLES, authContext);
        if (result == null || CollectionUtils.isEmpty(result.getMapList())) {
            return new TokenListRolesResult().setRoles(Collections.emptyList());
        }
        TokenListRolesResult tokenListRolesResult = new TokenListRolesResult()
                .setNextPageToken(result.getNextPageToken())
                .setRoles(result.getMapList().stream().map(map -> TeaModel.build(map, new Role())).collect(Collectors.toList()));
        return tokenListRolesResult;
    }

    /**
     * Here the user field takes the place that principals have elsewhere. When isV1 is false and
     * the user has a non-blank ARN, the user is replaced by the principal that
     * Principal.checkRegion builds, before the request is serialized.
     */
    @Override
    public void grantRolesToUser(GrantRolesToUserRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getUser() != null && StringUtils.isNotBlank(request.getUser().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getUser().getPrincipalArn(), region);
            request.setUser(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().grantRolesToUser(request.toMap()), DlfAuthConstant.Action.GRANT_ROLES_TO_USER, authContext);
    }

    /**
     * Uses the same user rewrite rule as grantRolesToUser, then calls revokeRolesFromUser on the
     * role API.
     */
    @Override
    public void revokeRolesFromUser(RevokeRolesFromUserRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getUser() != null && StringUtils.isNotBlank(request.getUser().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getUser().getPrincipalArn(), region);
            request.setUser(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().revokeRolesFromUser(request.toMap()), DlfAuthConstant.Action.REVOKE_ROLES_FROM_USER, authContext);
    }

    /**
     * Builds a new list instead of editing entries in place, then swaps it into the request. Order
     * is preserved, and each slot holds either the checked principal or the original object. For
     * example, with isV1 false, users [A with an ARN, B with a blank ARN] become [checkRegion of
     * A's ARN, B]; with isV1 true the new list holds A and B themselves.
     */
    @Override
    public void grantRoleToUsers(GrantRoleToUsersRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedUsers = new ArrayList<>();
        // getUsers must be non-null, and so must each element, because the loop calls
        // getPrincipalArn on every entry without a null check.
        for (Principal principal : request.getUsers()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedUsers.add(checkedPrincipal);
            } else {
                checkedUsers.add(principal);
            }
        }
        // The rebuilt list replaces the request's users before call, so request.toMap() inside the
        // lambda serializes the checked principals.
        request.setUsers(checkedUsers);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().grantRoleToUsers(request.toMap()), DlfAuthConstant.Action.GRANT_ROLE_TO_USERS, authContext);
    }

    /**
     * Uses the same rebuild as grantRoleToUsers: ARNs are checked in order, entries without an ARN
     * or seen under isV1 are kept, and the new list is set before revokeRoleFromUsers is sent.
     */
    @Override
    public void revokeRoleFromUsers(RevokeRoleFromUsersRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedUsers = new ArrayList<>();
        for (Principal principal : request.getUsers()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedUsers.add(checkedPrincipal);
            } else {
                checkedUsers.add(principal);
            }
        }
        request.setUsers(checkedUsers);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().revokeRoleFromUsers(request.toMap()), DlfAuthConstant.Action.REVOKE_ROLE_FROM_USERS, authContext);
    }

    /**
     * Applies the same per-user rebuild, then sends the whole users list in a single
     * updateRoleUsers call.
     */
    @Override
    public void updateRoleUsers(UpdateRoleUsersRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedUsers = new ArrayList<>();
        for (Principal principal : request.getUsers()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedUsers.add(checkedPrincipal);
            } else {
                checkedUsers.add(principal);
            }
        }
        request.setUsers(checkedUsers);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().updateRoleUsers(request.toMap()), DlfAuthConstant.Action.UPDATE_ROLE_USERS, authContext);
    }

    /**
     * The request is sent without any principal rewrite. A null response or an empty map list
     * yields an empty user-role list and no page token. Otherwise each map becomes a UserRole in
     * order, and the next page token is copied.
     */
    @Override
    public TokenListRoleUsersResult listRoleUsers(ListRoleUsersRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        TokenListResponse result = call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().listRoleUsers(request.toMap()), DlfAuthConstant.Action.LIST_ROLE_USERS, authContext);
        if (result == null || CollectionUtils.isEmpty(result.getMapList())) {
            return new TokenListRoleUsersResult().setUserRoles(Collections.emptyList());
        }
        TokenListRoleUsersResult tokenListRoleUsersResult = new TokenListRoleUsersResult()
                .setNextPageToken(result.getNextPageToken())
                .setUserRoles(result.getMapList().stream().map(map -> TeaModel.build(map, new UserRole())).collect(Collectors.toList()));

        return tokenListRoleUsersResult;
    }

    /**
     * Works on a bare ARN string rather than a Principal object: only the ARN of the principal
     * returned by checkRegion is written back. The guard tests the ARN only for null, so with isV1
     * false an empty or blank ARN still reaches Principal.checkRegion, whereas other methods skip
     * blank ARNs.
     */
    @Override
    public TokenListUserRolesResult listUserRoles(ListUserRolesRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipalArn() != null) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipalArn(), region);
            request.setPrincipalArn(checkedPrincipal.getPrincipalArn());
        }
        // Results are mapped the same way as in listRoleUsers: null or empty gives an empty list
        // without a token, and otherwise UserRole objects are returned in order along with the
        // next page token.
        TokenListResponse result = call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().listUserRoles(request.toMap()), DlfAuthConstant.Action.LIST_USER_ROLES, authContext);
        if (result == null || CollectionUtils.isEmpty(result.getMapList())) {
            return new TokenListUserRolesResult().setUserRoles(Collections.emptyList());
        }
        TokenListUserRolesResult tokenListUserRolesResult = new TokenListUserRolesResult()
                .setNextPageToken(result.getNextPageToken())
                .setUserRoles(result.getMapList().stream().map(map -> TeaModel.build(map, new UserRole())).collect(Collectors.toList()));
        return tokenListUserRolesResult;
    }

    /**
     * Uses the single-principal rule: with isV1 false, a non-null principal and a non-blank ARN,
     * the principal is replaced in the caller's request before grantRolesToPrincipal is sent.
     */
    @Override
    public void grantRolesToPrincipal(GrantRolesToPrincipalRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().grantRolesToPrincipal(request.toMap()), DlfAuthConstant.Action.GRANT_ROLES_TO_PRINCIPAL, authContext);
    }

    /**
     * Mirrors grantRolesToPrincipal. The same guard decides whether the principal is replaced
     * before revokeRolesFromPrincipal is called.
     */
    @Override
    public void revokeRolesFromPrincipal(RevokeRolesFromPrincipalRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        if (!isV1 && request.getPrincipal() != null && StringUtils.isNotBlank(request.getPrincipal().getPrincipalArn())) {
            Principal checkedPrincipal = Principal.checkRegion(request.getPrincipal().getPrincipalArn(), region);
            request.setPrincipal(checkedPrincipal);
        }
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().revokeRolesFromPrincipal(request.toMap()), DlfAuthConstant.Action.REVOKE_ROLES_FROM_PRINCIPAL, authContext);
    }

    /**
     * Follows the same pattern as grantRoleToUsers but on the principals field. A new list keeps
     * the original order, and getPrincipals and each of its elements must be non-null because
     * every entry's ARN is read.
     */
    @Override
    public void grantRoleToPrincipals(GrantRoleToPrincipalsRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedPrincipals = new ArrayList<>();
        for (Principal principal : request.getPrincipals()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedPrincipals.add(checkedPrincipal);
            } else {
                checkedPrincipals.add(principal);
            }
        }
        // Swapping the list in before call ensures the serialized request carries the checked
        // principals, not the originals.
        request.setPrincipals(checkedPrincipals);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().grantRoleToPrincipals(request.toMap()), DlfAuthConstant.Action.GRANT_ROLE_TO_PRINCIPALS, authContext);
    }

    /**
     * Uses the same ordered rebuild of principals as grantRoleToPrincipals, then sends
     * revokeRoleFromPrincipals on the role API.
     */
    @Override
    public void revokeRoleFromPrincipals(RevokeRoleFromPrincipalsRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedPrincipals = new ArrayList<>();
        for (Principal principal : request.getPrincipals()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedPrincipals.add(checkedPrincipal);
            } else {
                checkedPrincipals.add(principal);
            }
        }
        request.setPrincipals(checkedPrincipals);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().revokeRoleFromPrincipals(request.toMap()), DlfAuthConstant.Action.REVOKE_ROLE_FROM_PRINCIPALS, authContext);
    }

    /**
     * Rebuilds the principals list with region-checked entries where isV1 is false and an ARN is
     * present. It then sends the full list in one updateRolePrincipals call, and nothing is
     * returned.
     */
    @Override
    public void updateRolePrincipals(UpdateRolePrincipalsRequest request) throws Exception {
        DlfAuthContext authContext = DlfAuthContext.builder().userName(request.getExecUser()).build();
        List<Principal> checkedPrincipals = new ArrayList<>();
        for (Principal principal : request.getPrincipals()) {
            if (!isV1 && StringUtils.isNotBlank(principal.getPrincipalArn())) {
                Principal checkedPrincipal = Principal.checkRegion(principal.getPrincipalArn(), region);
                checkedPrincipals.add(checkedPrincipal);
            } else {
                checkedPrincipals.add(principal);
            }
        }
        request.setPrincipals(checkedPrincipals);
        call(ctx -> getDlfInnerAuthClient(authContext).getRoleApi().updateRolePrincipals(request.toMap()), DlfAuthConstant.Action.UPDATE_ROLE_PRINCIPALS, authContext);
    }

}
