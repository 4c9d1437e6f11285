package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.*;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.apache.paimon.shade.dlf_2.stub.LocalDlfService;

/**
 * Stand-in for the SDK client of the DLF service, API 2020-07-10 (stubs/, see README): each call is
 * answered in process by the LocalDlfService of this client's endpoint.
 */
public class Client extends org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client {
    public Client(Config config) {
        super(config);
    }

    /**
     * The runtime options are ignored here, as in every method of this stub, so no timeout or
     * retry applies; the SDK client instead applies them to its HTTP call.
     */
    public CreateTableResponse createTableWithOptions(CreateTableRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "CreateTable", request, headers, new CreateTableResponse());
    }

    public UpdateTableResponse updateTableWithOptions(UpdateTableRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "UpdateTable", request, headers, new UpdateTableResponse());
    }

    public GetTableResponse getTableWithOptions(GetTableRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetTable", request, headers, new GetTableResponse());
    }

    public ListTablesResponse listTablesWithOptions(ListTablesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "ListTables", request, headers, new ListTablesResponse());
    }

    public ListTableNamesResponse listTableNamesWithOptions(ListTableNamesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "ListTableNames", request, headers, new ListTableNamesResponse());
    }

    public BatchGetTablesResponse batchGetTablesWithOptions(BatchGetTablesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchGetTables", request, headers, new BatchGetTablesResponse());
    }

    public RenameTableResponse renameTableWithOptions(RenameTableRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "RenameTable", request, headers, new RenameTableResponse());
    }

    public DeleteTableResponse deleteTableWithOptions(DeleteTableRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DeleteTable", request, headers, new DeleteTableResponse());
    }

    public GetTableColumnStatisticsResponse getTableColumnStatisticsWithOptions(GetTableColumnStatisticsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetTableColumnStatistics", request, headers, new GetTableColumnStatisticsResponse());
    }

    public UpdateTableColumnStatisticsResponse updateTableColumnStatisticsWithOptions(UpdateTableColumnStatisticsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "UpdateTableColumnStatistics", request, headers, new UpdateTableColumnStatisticsResponse());
    }

    public DeleteTableColumnStatisticsResponse deleteTableColumnStatisticsWithOptions(DeleteTableColumnStatisticsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DeleteTableColumnStatistics", request, headers, new DeleteTableColumnStatisticsResponse());
    }

    public CreateLockResponse createLockWithOptions(CreateLockRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "CreateLock", request, headers, new CreateLockResponse());
    }

    public UnLockResponse unLockWithOptions(UnLockRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "UnLock", request, headers, new UnLockResponse());
    }

    public RefreshLockResponse refreshLockWithOptions(RefreshLockRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "RefreshLock", request, headers, new RefreshLockResponse());
    }

    public GetLockResponse getLockWithOptions(GetLockRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetLock", request, headers, new GetLockResponse());
    }

    public AbortLockResponse abortLockWithOptions(AbortLockRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "AbortLock", request, headers, new AbortLockResponse());
    }

    public GetAsyncTaskStatusResponse getAsyncTaskStatusWithOptions(GetAsyncTaskStatusRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetAsyncTaskStatus", request, headers, new GetAsyncTaskStatusResponse());
    }

    public BatchCreateTablesResponse batchCreateTablesWithOptions(BatchCreateTablesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchCreateTables", request, headers, new BatchCreateTablesResponse());
    }

    public BatchUpdateTablesResponse batchUpdateTablesWithOptions(BatchUpdateTablesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchUpdateTables", request, headers, new BatchUpdateTablesResponse());
    }

    public BatchDeleteTablesResponse batchDeleteTablesWithOptions(BatchDeleteTablesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchDeleteTables", request, headers, new BatchDeleteTablesResponse());
    }

    public GetTableVersionResponse getTableVersionWithOptions(GetTableVersionRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetTableVersion", request, headers, new GetTableVersionResponse());
    }

    public ListTableVersionsResponse listTableVersionsWithOptions(ListTableVersionsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "ListTableVersions", request, headers, new ListTableVersionsResponse());
    }

    public DeleteTableVersionResponse deleteTableVersionWithOptions(DeleteTableVersionRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DeleteTableVersion", request, headers, new DeleteTableVersionResponse());
    }

    public BatchDeleteTableVersionsResponse batchDeleteTableVersionsWithOptions(BatchDeleteTableVersionsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchDeleteTableVersions", request, headers, new BatchDeleteTableVersionsResponse());
    }

    public CheckPermissionsResponse checkPermissions(CheckPermissionsRequest request) {
        return LocalDlfService.call(this, "CheckPermissions", request, null, new CheckPermissionsResponse());
    }

    public GrantPermissionsResponse grantPermissions(GrantPermissionsRequest request) {
        return LocalDlfService.call(this, "GrantPermissions", request, null, new GrantPermissionsResponse());
    }

    public RevokePermissionsResponse revokePermissions(RevokePermissionsRequest request) {
        return LocalDlfService.call(this, "RevokePermissions", request, null, new RevokePermissionsResponse());
    }

    public UpdatePermissionsResponse updatePermissions(UpdatePermissionsRequest request) {
        return LocalDlfService.call(this, "UpdatePermissions", request, null, new UpdatePermissionsResponse());
    }

    public BatchGrantPermissionsResponse batchGrantPermissions(BatchGrantPermissionsRequest request) {
        return LocalDlfService.call(this, "BatchGrantPermissions", request, null, new BatchGrantPermissionsResponse());
    }

    public BatchRevokePermissionsResponse batchRevokePermissions(BatchRevokePermissionsRequest request) {
        return LocalDlfService.call(this, "BatchRevokePermissions", request, null, new BatchRevokePermissionsResponse());
    }

    public ListPermissionsResponse listPermissions(ListPermissionsRequest request) {
        return LocalDlfService.call(this, "ListPermissions", request, null, new ListPermissionsResponse());
    }

    public CreateRoleResponse createRole(CreateRoleRequest request) {
        return LocalDlfService.call(this, "CreateRole", request, null, new CreateRoleResponse());
    }

    public UpdateRoleResponse updateRole(UpdateRoleRequest request) {
        return LocalDlfService.call(this, "UpdateRole", request, null, new UpdateRoleResponse());
    }

    public DeleteRoleResponse deleteRole(DeleteRoleRequest request) {
        return LocalDlfService.call(this, "DeleteRole", request, null, new DeleteRoleResponse());
    }

    public GetRoleResponse getRole(GetRoleRequest request) {
        return LocalDlfService.call(this, "GetRole", request, null, new GetRoleResponse());
    }

    public ListRolesResponse listRoles(ListRolesRequest request) {
        return LocalDlfService.call(this, "ListRoles", request, null, new ListRolesResponse());
    }

    public GrantRolesToUserResponse grantRolesToUser(GrantRolesToUserRequest request) {
        return LocalDlfService.call(this, "GrantRolesToUser", request, null, new GrantRolesToUserResponse());
    }

    public RevokeRolesFromUserResponse revokeRolesFromUser(RevokeRolesFromUserRequest request) {
        return LocalDlfService.call(this, "RevokeRolesFromUser", request, null, new RevokeRolesFromUserResponse());
    }

    public GrantRoleToUsersResponse grantRoleToUsers(GrantRoleToUsersRequest request) {
        return LocalDlfService.call(this, "GrantRoleToUsers", request, null, new GrantRoleToUsersResponse());
    }

    public RevokeRoleFromUsersResponse revokeRoleFromUsers(RevokeRoleFromUsersRequest request) {
        return LocalDlfService.call(this, "RevokeRoleFromUsers", request, null, new RevokeRoleFromUsersResponse());
    }

    public UpdateRoleUsersResponse updateRoleUsers(UpdateRoleUsersRequest request) {
        return LocalDlfService.call(this, "UpdateRoleUsers", request, null, new UpdateRoleUsersResponse());
    }

    public ListRoleUsersResponse listRoleUsers(ListRoleUsersRequest request) {
        return LocalDlfService.call(this, "ListRoleUsers", request, null, new ListRoleUsersResponse());
    }

    public ListUserRolesResponse listUserRoles(ListUserRolesRequest request) {
        return LocalDlfService.call(this, "ListUserRoles", request, null, new ListUserRolesResponse());
    }
}
