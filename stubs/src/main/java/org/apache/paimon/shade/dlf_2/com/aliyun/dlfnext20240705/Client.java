/*
 * Each method passes the client itself, an action name, the request, the headers and a new empty
 * reply of the matching type to LocalDlfService.call and returns its result. Unlike the SDK
 * client, which signs each request and sends it over HTTP to the configured endpoint, no call here
 * leaves the process. No method here declares a checked exception, while the SDK client's methods
 * declare throws Exception.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.*;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.apache.paimon.shade.dlf_2.stub.LocalDlfService;

/**
 * Stand-in for the SDK client of the DLF service, API 2024-07-05 (stubs/, see README): each call is
 * answered in process by the LocalDlfService of this client's endpoint.
 */
public class Client extends org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client {
    public Client(Config config) {
        super(config);
    }

    /**
     * The runtime argument is never read, here or in any other WithOptions method below, so
     * timeouts, retries and other RuntimeOptions settings have no effect; the SDK applies them to
     * the HTTP call it makes.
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

    public AddPrimaryKeyResponse addPrimaryKeyWithOptions(AddPrimaryKeyRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "AddPrimaryKey", request, headers, new AddPrimaryKeyResponse());
    }

    public AddForeignKeyResponse addForeignKeyWithOptions(AddForeignKeyRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "AddForeignKey", request, headers, new AddForeignKeyResponse());
    }

    public GetPrimaryKeyResponse getPrimaryKeyWithOptions(GetPrimaryKeyRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetPrimaryKey", request, headers, new GetPrimaryKeyResponse());
    }

    public GetForeignKeyResponse getForeignKeyWithOptions(GetForeignKeyRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetForeignKey", request, headers, new GetForeignKeyResponse());
    }

    public CreateTableWithConstraintResponse createTableWithConstraintWithOptions(CreateTableWithConstraintRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "CreateTableWithConstraint", request, headers, new CreateTableWithConstraintResponse());
    }

    public DropConstraintResponse dropConstraintWithOptions(DropConstraintRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DropConstraint", request, headers, new DropConstraintResponse());
    }

    public CreateCatalogResponse createCatalogWithOptions(CreateCatalogRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "CreateCatalog", request, headers, new CreateCatalogResponse());
    }

    public GetCatalogResponse getCatalogWithOptions(GetCatalogRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetCatalog", request, headers, new GetCatalogResponse());
    }

    public GetCatalogAccessInfoResponse getCatalogAccessInfoWithOptions(GetCatalogAccessInfoRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetCatalogAccessInfo", request, headers, new GetCatalogAccessInfoResponse());
    }

    public CreateDatabaseResponse createDatabaseWithOptions(CreateDatabaseRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "CreateDatabase", request, headers, new CreateDatabaseResponse());
    }

    public GetDatabaseResponse getDatabaseWithOptions(GetDatabaseRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetDatabase", request, headers, new GetDatabaseResponse());
    }

    public UpdateDatabaseResponse updateDatabaseWithOptions(UpdateDatabaseRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "UpdateDatabase", request, headers, new UpdateDatabaseResponse());
    }

    public DeleteDatabaseResponse deleteDatabaseWithOptions(DeleteDatabaseRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DeleteDatabase", request, headers, new DeleteDatabaseResponse());
    }

    public ListDatabasesResponse listDatabasesWithOptions(ListDatabasesRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "ListDatabases", request, headers, new ListDatabasesResponse());
    }

    public BatchCreatePartitionsResponse batchCreatePartitionsWithOptions(BatchCreatePartitionsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchCreatePartitions", request, headers, new BatchCreatePartitionsResponse());
    }

    public GetPartitionResponse getPartitionWithOptions(GetPartitionRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetPartition", request, headers, new GetPartitionResponse());
    }

    public BatchUpdatePartitionsResponse batchUpdatePartitionsWithOptions(BatchUpdatePartitionsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "BatchUpdatePartitions", request, headers, new BatchUpdatePartitionsResponse());
    }

    public DeletePartitionResponse deletePartitionWithOptions(DeletePartitionRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "DeletePartition", request, headers, new DeletePartitionResponse());
    }

    public ListPartitionsResponse listPartitionsWithOptions(ListPartitionsRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "ListPartitions", request, headers, new ListPartitionsResponse());
    }

    public GetDataTokenResponse getDataTokenWithOptions(GetDataTokenRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetDataToken", request, headers, new GetDataTokenResponse());
    }

    public GetDataTokenByNameResponse getDataTokenByNameWithOptions(GetDataTokenByNameRequest request, Map<String, String> headers, RuntimeOptions runtime) {
        return LocalDlfService.call(this, "GetDataTokenByName", request, headers, new GetDataTokenByNameResponse());
    }

    /**
     * From here on each method takes only the request and passes null as the headers. The SDK's
     * short forms instead build empty headers and default RuntimeOptions and delegate to a
     * WithOptions variant, which this stub does not provide for these calls.
     */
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

    public SetColumnMaskResponse setColumnMask(SetColumnMaskRequest request) {
        return LocalDlfService.call(this, "SetColumnMask", request, null, new SetColumnMaskResponse());
    }

    public DeleteColumnMaskResponse deleteColumnMask(DeleteColumnMaskRequest request) {
        return LocalDlfService.call(this, "DeleteColumnMask", request, null, new DeleteColumnMaskResponse());
    }

    public GetColumnMaskResponse getColumnMask(GetColumnMaskRequest request) {
        return LocalDlfService.call(this, "GetColumnMask", request, null, new GetColumnMaskResponse());
    }

    public SetColumnFilterResponse setColumnFilter(SetColumnFilterRequest request) {
        return LocalDlfService.call(this, "SetColumnFilter", request, null, new SetColumnFilterResponse());
    }

    public DeleteColumnFilterResponse deleteColumnFilter(DeleteColumnFilterRequest request) {
        return LocalDlfService.call(this, "DeleteColumnFilter", request, null, new DeleteColumnFilterResponse());
    }

    public GetColumnFilterResponse getColumnFilter(GetColumnFilterRequest request) {
        return LocalDlfService.call(this, "GetColumnFilter", request, null, new GetColumnFilterResponse());
    }

    public SetRowFilterResponse setRowFilter(SetRowFilterRequest request) {
        return LocalDlfService.call(this, "SetRowFilter", request, null, new SetRowFilterResponse());
    }

    public DeleteRowFilterResponse deleteRowFilter(DeleteRowFilterRequest request) {
        return LocalDlfService.call(this, "DeleteRowFilter", request, null, new DeleteRowFilterResponse());
    }

    public GetRowFilterResponse getRowFilter(GetRowFilterRequest request) {
        return LocalDlfService.call(this, "GetRowFilter", request, null, new GetRowFilterResponse());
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

    public GrantRolesToPrincipalResponse grantRolesToPrincipal(GrantRolesToPrincipalRequest request) {
        return LocalDlfService.call(this, "GrantRolesToPrincipal", request, null, new GrantRolesToPrincipalResponse());
    }

    public RevokeRolesFromPrincipalResponse revokeRolesFromPrincipal(RevokeRolesFromPrincipalRequest request) {
        return LocalDlfService.call(this, "RevokeRolesFromPrincipal", request, null, new RevokeRolesFromPrincipalResponse());
    }

    public GrantRoleToPrincipalsResponse grantRoleToPrincipals(GrantRoleToPrincipalsRequest request) {
        return LocalDlfService.call(this, "GrantRoleToPrincipals", request, null, new GrantRoleToPrincipalsResponse());
    }

    public RevokeRoleFromPrincipalsResponse revokeRoleFromPrincipals(RevokeRoleFromPrincipalsRequest request) {
        return LocalDlfService.call(this, "RevokeRoleFromPrincipals", request, null, new RevokeRoleFromPrincipalsResponse());
    }

    public UpdateRolePrincipalsResponse updateRolePrincipals(UpdateRolePrincipalsRequest request) {
        return LocalDlfService.call(this, "UpdateRolePrincipals", request, null, new UpdateRolePrincipalsResponse());
    }
}
