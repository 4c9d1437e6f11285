/*
 * Adapts the generic TableApi table operations to the DLF v1 metadata service. Most Core methods
 * fill a v1 request object from their arguments, using DlfMetaObjectConverterV1 to turn shared
 * model types into v1 wire types and back. They send the request through the inherited
 * callWithOptions with a lambda that calls the matching WithOptions method on the client, then
 * copy success, code, message and requestId from the reply body into a ResultModel. Create,
 * update, get, rename and delete of a single table first hand a fresh headers map to setLockId,
 * while lockCore and unLockCore keep the inherited lock-id bookkeeping in step through addLockId
 * and removeLockId. The constraint operations and the column-selecting getTableCore throw
 * UnsupportedOperationException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.TableApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlf.converter.DlfMetaObjectConverterV1;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatisticsObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PaginatedResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SQLForeignKey;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SQLPrimaryKey;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableBatchResultModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TaskStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.DataLakeUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.AbortLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.AbortLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.AbortLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchCreateTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchCreateTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchCreateTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTableVersionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTableVersionsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTableVersionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchDeleteTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchGetTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchGetTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchGetTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchUpdateTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchUpdateTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.BatchUpdateTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CreateTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableVersionRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableVersionResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.DeleteTableVersionResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetAsyncTaskStatusRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetAsyncTaskStatusResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetAsyncTaskStatusResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableVersionRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableVersionResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.GetTableVersionResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableNamesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableNamesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableNamesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableVersionsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableVersionsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTableVersionsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ListTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RefreshLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RefreshLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RefreshLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RenameTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RenameTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.RenameTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UnLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UnLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UnLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

/**
 * TableApi implementation for Dlf v1
 */
public class TableApiV1 extends TableApi {

    /**
     * Accepts the generic OpenAPI Client, but every service call below casts the client field to
     * the datalake20200710 Client. An instance of any other type is accepted here and then fails
     * with ClassCastException on the first service call, not at construction.
     */
    public TableApiV1(Client client) {
        super(client);
    }

    /**
     * Takes the exact client type that every lambda below casts to, so the casts in the service
     * calls succeed for instances built this way.
     */
    public TableApiV1(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client client) {
        super(client);
    }

    /**
     * Creates one table from the converted TableInput. The table's own name, read from the
     * TableInput, keys the setLockId lookup together with the catalog and database, because this
     * method has no separate name argument.
     */
    @Override
    public ResultModel<Void> createTableCore(String catalogId, String databaseName, TableInput table) throws Exception {
        CreateTableRequest request = new CreateTableRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        // The shared TableInput model is converted to the v1 TableInput type before it is
        // attached, because the v1 request only accepts the wire type.
        request.setTableInput(DlfMetaObjectConverterV1.toTableInputV1(table));

        // RuntimeOptions stays at its defaults. It and the headers map go to the callWithOptions
        // overload whose lambda receives them as h and r and forwards them to the client call.
        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        // The headers map must exist before setLockId runs so that it has a map to fill for this
        // catalog, database and table. The same map object is then the one handed to
        // callWithOptions.
        setLockId(catalogId, databaseName, table.getTableName(), headers);

        CreateTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).createTableWithOptions(request, h, r), headers, runtime).body;
        // Only status fields come back. success is passed through exactly as the reply holds it,
        // unlike getTableCore, which turns a null flag into false.
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Updates the table named by table.getTableName(). The reply's taskId is returned as data,
     * which gives a caller of an async update something to poll; for a synchronous update it is
     * simply whatever the reply carries.
     */
    @Override
    public ResultModel<String> updateTableCore(String catalogId, String databaseName, TableInput table, boolean cascade, boolean isAsync) throws Exception {
        UpdateTableRequest request = new UpdateTableRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(table.getTableName());
        // Writes the cascade flag into the caller's TableInput before conversion so that the flag
        // travels inside the converted input. As a side effect, the caller's object keeps the new
        // cascade value after this call returns.
        table.setCascade(cascade);
        request.setTableInput(DlfMetaObjectConverterV1.toTableInputV1(table));
        // isAsync is a primitive here, so an explicit true or false is always sent.
        // renameTableCore, by contrast, forwards a nullable Boolean.
        request.setIsAsync(isAsync);
        RuntimeOptions runtime = new RuntimeOptions();

        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, table.getTableName(), headers);

        UpdateTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).updateTableWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.taskId);
    }

    /**
     * Fetches one table by name and normalizes two fields before conversion. lastModifyTimeInCache
     * is not read, so every call goes to the service regardless of any cached timestamp.
     */
    @Override
    public ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, Long lastModifyTimeInCache) throws Exception {
        GetTableRequest request = new GetTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        RuntimeOptions runtime = new RuntimeOptions();

        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);

        GetTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).getTableWithOptions(request, h, r), headers, runtime).body;
        // A missing table type is reported as MANAGED_TABLE, so callers never see a null type from
        // this path. A failed reply (e.g. NoSuchObject) carries no table.
        if (Objects.nonNull(body.table) && Objects.isNull(body.table.tableType)) {
            body.table.setTableType("MANAGED_TABLE");
        }
        // A storage descriptor with no input format gets an empty string, so code reading
        // getSd().getInputFormat() after conversion sees a non-null value. A missing sd is left
        // alone, and the check on body.table first avoids dereferencing a null table.
        if (Objects.nonNull(body.table) && Objects.nonNull(body.table.getSd()) && Objects.isNull(body.table.getSd().getInputFormat())) {
            body.table.getSd().setInputFormat("");
        }
        // A null success flag counts as failure. For example, a reply with success null and a
        // table still yields success false. The table data is whatever the converter produces from
        // body.table, including when body.table is null.
        return new ResultModel<>(Objects.nonNull(body.success) && body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV1.toTable(body.table));
    }

    /**
     * Column-selecting fetch is not offered by this v1 adapter. Any caller that reaches this
     * overload with a select list gets UnsupportedOperationException before any request is built.
     */
    @Override
    protected ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, List<String> select, Long lastModifyTimeInCache) throws Exception {
        throw new UnsupportedOperationException("getTableCore with select is not supported");
    }

    /**
     * Fetches tables one at a time through the inherited getTable, in the order given by
     * tableNames, so n names cost n service calls. The loop stops at the first failure.
     */
    @Override
    public ResultModel<List<Table>> getTableObjectsByNameCore(String catalogId, String databaseName, List<String> tableNames) throws Exception {
        List<Table> tables = new ArrayList<>();
        // Holds the request id of the latest successful lookup, which is reported on the combined
        // result. It stays null when tableNames is empty.
        String lastReq = null;
        for (String tableName : tableNames) {
            ResultModel<Table> table = getTable(catalogId, databaseName, tableName);
            if (table.success) {
                // Tables are appended in request order, so the result list lines up index by index
                // with tableNames whenever the whole call succeeds.
                tables.add(table.data);
                lastReq = table.requestId;
            } else {
                // Fails the whole call on the first failed lookup, returning that lookup's code,
                // message and request id and discarding the tables gathered so far. For example,
                // with names [a, b, c] and b failing, a is dropped and c is never requested.
                return new ResultModel<>(false, table.code, table.message, table.requestId);
            }
        }
        // Empty code and message mark overall success. An empty tableNames therefore yields
        // success with an empty list and a null requestId.
        return new ResultModel<>(true, "", "", lastReq, tables);
    }

    /**
     * Lists full table objects that match a pattern, one page at a time; the returned
     * nextPageToken is what a caller passes back to fetch the following page. It uses the
     * callWithOptions form without headers or runtime options, so no lock entries are sent.
     */
    @Override
    public ResultModel<PaginatedResult<Table>> getTableObjectsCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception {
        ListTablesRequest request = new ListTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        // The pattern and the incoming token pass through DataLakeUtil wrappers before sending.
        // The outgoing token passes through the same null wrapper, so tokens are treated the same
        // way in both directions.
        request.setTableNamePattern(DataLakeUtil.wrapperPatternString(tableNamePattern));
        request.setNextPageToken(DataLakeUtil.wrapperNullString(nextPageToken));
        request.setPageSize(pageSize);
        // tableType is forwarded unchanged, with no wrapping, so whatever filter value the caller
        // gives, including null, reaches the request as is.
        request.setTableType(tableType);

        ListTablesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).listTablesWithOptions(request, h, r)).body;
        // A reply without a tables list becomes an empty page instead of a null list, so callers
        // can iterate the page without a null check.
        PaginatedResult<Table> result = new PaginatedResult<>(
                Objects.nonNull(body.tables) ? body.tables.stream().map(DlfMetaObjectConverterV1::toTable).collect(Collectors.toList()) : new ArrayList<>(),
                DataLakeUtil.wrapperNullString(body.nextPageToken)
        );
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, result);
    }

    /**
     * Fetches several named tables in a single request. lastModifyTimesInCache is not read. The
     * result carries converted tables and converted per-table errors side by side, and each list
     * is empty when the reply omits it.
     */
    @Override
    public TableBatchResultModel<List<Table>> getTableObjectsCore(String catalogId, String databaseName, List<String> tableNames, List<Long> lastModifyTimesInCache) throws Exception {
        BatchGetTablesRequest request = new BatchGetTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        // The name list is passed as given, so its order, duplicates and a null value all reach
        // the service unchanged.
        request.setTableNames(tableNames);

        BatchGetTablesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).batchGetTablesWithOptions(request, h, r)).body;
        return new TableBatchResultModel<>(body.success, body.code, body.message, body.requestId,
                Objects.nonNull(body.tables) ? body.tables.stream().map(DlfMetaObjectConverterV1::toTable).collect(Collectors.toList()) : new ArrayList<>(),
                Objects.nonNull(body.tableErrors) ? body.tableErrors.stream().map(DlfMetaObjectConverterV1::toTableError).collect(Collectors.toList()) : new ArrayList<>());
    }

    /**
     * Sends the same paging request shape as the object-listing getTableObjectsCore but asks only
     * for table names, which keeps each page smaller. No lock headers are sent.
     */
    @Override
    public ResultModel<PaginatedResult<String>> getTablesCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception {
        ListTableNamesRequest request = new ListTableNamesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableNamePattern(DataLakeUtil.wrapperPatternString(tableNamePattern));
        request.setNextPageToken(DataLakeUtil.wrapperNullString(nextPageToken));
        request.setPageSize(pageSize);
        request.setTableType(tableType);

        ListTableNamesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).listTableNamesWithOptions(request, h, r)).body;
        // body.tableNames goes into the page exactly as returned, without the empty-list fallback
        // used for table objects above. A reply without names therefore hands PaginatedResult a
        // null list.
        PaginatedResult<String> result = new PaginatedResult<>(
                body.tableNames,
                DataLakeUtil.wrapperNullString(body.nextPageToken)
        );
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, result);
    }

    /**
     * tableName selects the existing table and the TableInput carries the target definition. The
     * lock lookup uses the tableName argument, not the name from the TableInput. The returned task
     * id is what getRenameStatusCore polls when the rename runs async.
     */
    @Override
    public ResultModel<String> renameTableCore(String catalogId, String databaseName, String tableName, TableInput table, Boolean isAsync) throws Exception {
        // Renames or redefines a table in one request. The shape follows createTableCore, but the
        // request carries both the current name and the new definition.
        RenameTableRequest request = new RenameTableRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(tableName);
        // isAsync is a nullable Boolean and is forwarded unchanged, so null is sent as given
        // rather than being read as false.
        request.setIsAsync(isAsync);
        // The whole target definition is converted, so fields other than the name in the
        // TableInput are sent along with the rename.
        request.setTableInput(DlfMetaObjectConverterV1.toTableInputV1(table));
        RuntimeOptions runtime = new RuntimeOptions();

        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);

        RenameTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).renameTableWithOptions(request, h, r), headers, runtime).body;
        // The reply's taskId becomes the data of the result, which is the value a caller hands to
        // getRenameStatusCore to follow an async rename.
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.taskId);
    }

    /**
     * Deletes one table and passes any lock entries for it through the headers. Only the status
     * fields of the reply are returned.
     */
    @Override
    public ResultModel<Void> deleteTableCore(String catalogId, String databaseName, String tableName) throws Exception {
        DeleteTableRequest request = new DeleteTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        RuntimeOptions runtime = new RuntimeOptions();

        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);

        DeleteTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).deleteTableWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Builds and sends exactly the same DeleteTableRequest, with the same lock headers, as
     * deleteTableCore. The v1 request has no async field here, so the two methods differ only in
     * which TableApi entry point routes to them.
     */
    @Override
    public ResultModel<Void> deleteTableWithoutAsyncCore(String catalogId, String databaseName, String tableName) throws Exception {
        DeleteTableRequest request = new DeleteTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        RuntimeOptions runtime = new RuntimeOptions();

        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);

        DeleteTableResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).deleteTableWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Reads statistics for the given columns of one table without lock headers. A reply without a
     * statistics list yields an empty list rather than null.
     */
    @Override
    public ResultModel<List<ColumnStatisticsObj>> getTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> columnNames) throws Exception {
        GetTableColumnStatisticsRequest request = new GetTableColumnStatisticsRequest();
        request.catalogId = catalogId;
        request.databaseName = dbName;
        request.tableName = tableName;
        // columnNames is forwarded as given; which columns are returned for an empty or null list
        // is up to the service.
        request.columnNames = columnNames;

        GetTableColumnStatisticsResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).getTableColumnStatisticsWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId,
                Objects.nonNull(body.columnStatisticsObjList) ?
                        body.columnStatisticsObjList.stream().map(DlfMetaObjectConverterV1::toColumnStatisticsObj).collect(Collectors.toList()) :
                        new ArrayList<>());
    }

    /**
     * Takes a loosely typed map and relies on DlfMetaObjectConverterV1 to build the typed v1
     * request. The map's keys and value types must therefore be the ones that converter reads.
     */
    @Override
    public ResultModel<Boolean> updateTableColumnStatisticsCore(Map<String, Object> request) throws Exception {
        UpdateTableColumnStatisticsRequest updateTableColumnStatisticsRequest = DlfMetaObjectConverterV1.toUpdateTableColumnStatisticsRequestV1(request);
        UpdateTableColumnStatisticsResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).updateTableColumnStatisticsWithOptions(updateTableColumnStatisticsRequest, h, r)).body;

        // The boolean data just repeats the success flag. Callers learn nothing beyond whether the
        // update was accepted.
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.success);
    }

    /**
     * Deletes statistics for the named columns of one table without lock headers. The boolean data
     * repeats the success flag.
     */
    @Override
    public ResultModel<Boolean> deleteTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> colNames) throws Exception {
        DeleteTableColumnStatisticsRequest request = new DeleteTableColumnStatisticsRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(dbName);
        request.setTableName(tableName);
        request.setColumnNames(colNames);

        DeleteTableColumnStatisticsResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).deleteTableColumnStatisticsWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.success);
    }

    /**
     * Requests a lock on the listed objects. A null list is sent as an empty list, but the
     * original, possibly null list is what reaches addLockId below.
     */
    @Override
    public ResultModel<LockStatus> lockCore(List<LockObj> lockObjList) throws Exception {
        CreateLockRequest request = new CreateLockRequest();
        request.setLockObjList(Objects.nonNull(lockObjList) ? lockObjList.stream().map(DlfMetaObjectConverterV1::toLockObjV1).collect(Collectors.toList()) : new ArrayList<>());
        CreateLockResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).createLockWithOptions(request, h, r)).body;
        // Only an acquired lock is recorded through addLockId, keyed by the original lock objects
        // and the returned lock id. A successful reply in any other state is returned to the
        // caller but not recorded, so the inherited bookkeeping only learns ids of locks that were
        // actually granted.
        if (body != null && body.success) {
            if (body.lockStatus != null && "ACQUIRED".equals(body.lockStatus.getLockState())) {
                addLockId(lockObjList, body.lockStatus.getLockId());
            }
        }

        // A null body yields a failed ResultModel with an empty code and request id and an empty
        // LockStatus. Callers can inspect that result instead of hitting a NullPointerException
        // here.
        return Objects.nonNull(body) ?
                new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV1.v1ToLockStatus(body.lockStatus)) :
                new ResultModel<>(false, "", "null response returned", "", new LockStatus());
    }

    /**
     * Releases a lock by id. catalogId is not sent; the lock id alone identifies the lock.
     */
    @Override
    public ResultModel<Boolean> unLockCore(String catalogId, Long lockId) throws Exception {
        UnLockRequest request = new UnLockRequest();
        request.setLockId(lockId);

        // The local record is removed before the service call. It is gone even when the unlock
        // call then fails or throws, and a retry of unLockCore finds nothing left to remove.
        removeLockId(lockId);
        UnLockResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).unLockWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.success);
    }

    /**
     * Reads a lock's current status by id and converts it to the common LockStatus. catalogId is
     * not sent, and the local lock records are neither read nor changed.
     */
    @Override
    public ResultModel<LockStatus> getLockCore(String catalogId, Long lockId) throws Exception {
        GetLockRequest request = new GetLockRequest();
        request.setLockId(lockId);

        GetLockResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).getLockWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV1.v1ToLockStatus(body.lockStatus));
    }

    /**
     * Sends a refresh for the lock id, without catalogId. The data repeats the success flag, and
     * the local lock records are left untouched.
     */
    @Override
    public ResultModel<Boolean> refreshLockCore(String catalogId, Long lockId) throws Exception {
        RefreshLockRequest request = new RefreshLockRequest();
        request.setLockId(lockId);

        RefreshLockResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).refreshLockWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, body.success);
    }

    /**
     * Aborts a lock by id. Unlike unLockCore, it does not call removeLockId, so an id recorded by
     * lockCore stays in the inherited bookkeeping after the abort.
     */
    @Override
    public ResultModel<Void> abortLockCore(String catalogId, Long lockId) throws Exception {
        AbortLockRequest request = new AbortLockRequest();
        request.setLockId(lockId);

        AbortLockResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).abortLockWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Polls the service's async task status for a task id, such as the one renameTableCore returns
     * when run async. The v1 task status is converted to the common TaskStatus model.
     */
    @Override
    public ResultModel<TaskStatus> getRenameStatusCore(String catalogId, String taskId) throws Exception {
        GetAsyncTaskStatusRequest getAsyncTaskStatusRequest = new GetAsyncTaskStatusRequest();
        getAsyncTaskStatusRequest.setCatalogId(catalogId);
        getAsyncTaskStatusRequest.setTaskId(taskId);

        GetAsyncTaskStatusResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).getAsyncTaskStatusWithOptions(getAsyncTaskStatusRequest, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId, DlfMetaObjectConverterV1.toTaskStatus(body.taskStatus));
    }

    /**
     * Sends all converted table inputs in one update request, without lock headers. A null tables
     * list is sent as an empty list, and only status fields come back.
     */
    @Override
    public ResultModel<Void> batchUpdateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception {
        BatchUpdateTablesRequest request = new BatchUpdateTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        List<org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableInput> myTables =
                Objects.nonNull(tables) ? tables.stream().map(DlfMetaObjectConverterV1::toTableInputV1).collect(Collectors.toList()) : new ArrayList<>();
        request.setTableInputs(myTables);

        BatchUpdateTablesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).batchUpdateTablesWithOptions(request, h, r)).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Creates all given tables in one request. Unlike createTableCore, its headers map is never
     * passed to setLockId, so the batch carries no lock entries.
     */
    @Override
    public ResultModel<Void> batchCreateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception {
        BatchCreateTablesRequest request = new BatchCreateTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        List<org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableInput> myTables =
                Objects.nonNull(tables) ? tables.stream().map(DlfMetaObjectConverterV1::toTableInputV1).collect(Collectors.toList()) : new ArrayList<>();
        request.setTableInputs(myTables);
        request.setTableInputs(myTables);
        // The if-not-exists option is always on for batch creation, and callers have no argument
        // to turn it off.
        request.setIfNotExists(true);
        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        BatchCreateTablesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).batchCreateTablesWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Requests one table version but returns only status fields. Any version contents in the reply
     * are dropped, so callers learn only whether the lookup succeeded.
     */
    @Override
    public ResultModel<Void> getTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception {
        GetTableVersionRequest request = new GetTableVersionRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(tableName);
        request.setVersionId(versionId);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        GetTableVersionResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).getTableVersionWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);

    }

    /**
     * Requests a page of table versions but returns only status fields, dropping both the version
     * list and the reply's next page token. Callers cannot follow further pages through this
     * method.
     */
    @Override
    public ResultModel<Void> listTableVersionsCore(String catalogId, String databaseName, String tableName, String nextPageToken, Integer pageSize) throws Exception {
        ListTableVersionsRequest request = new ListTableVersionsRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(tableName);
        // Unlike the table listings, the token is sent raw, without
        // DataLakeUtil.wrapperNullString, so a null token reaches the request as null.
        request.setNextPageToken(nextPageToken);
        request.setPageSize(pageSize);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        ListTableVersionsResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).listTableVersionsWithOptions(request, h, r), headers, runtime).body;

        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Deletes one table version by id, without lock headers. Only status fields are returned.
     */
    @Override
    public ResultModel<Void> deleteTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception {
        DeleteTableVersionRequest request = new DeleteTableVersionRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(tableName);
        request.setVersionId(versionId);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        DeleteTableVersionResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).deleteTableVersionWithOptions(request, h, r), headers, runtime).body;

        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Deletes several versions of one table in a single request, passing the id list as given.
     * Only status fields are returned.
     */
    @Override
    public ResultModel<Void> batchDeleteTableVersionsCore(String catalogId, String databaseName, String tableName, List<Integer> versionIds) throws Exception {
        BatchDeleteTableVersionsRequest request = new BatchDeleteTableVersionsRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableName(tableName);
        request.setVersionIds(versionIds);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        BatchDeleteTableVersionsResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).batchDeleteTableVersionsWithOptions(request, h, r), headers, runtime).body;

        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Deletes the named tables in one request, without lock headers. Only status fields are
     * returned.
     */
    @Override
    public ResultModel<Void> batchDeleteTablesCore(String catalogId, String databaseName, List<String> tableNames) throws Exception {
        BatchDeleteTablesRequest request = new BatchDeleteTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableNames(tableNames);
        // The if-exists option is always on for batch deletion, and callers have no argument to
        // turn it off.
        request.setIfExists(true);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        BatchDeleteTablesResponseBody body = callWithOptions((h, r) ->
                ((org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client) client).batchDeleteTablesWithOptions(request, h, r), headers, runtime).body;

        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Constraint support is absent from this v1 adapter. Every constraint method here throws
     * UnsupportedOperationException before any request is built.
     */
    @Override
    protected ResultModel<Void> addPrimaryKeyCore(String catalogId, String databaseName, String tableName, List<SQLPrimaryKey> primaryKeys) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Throws UnsupportedOperationException in the same way as addPrimaryKeyCore.
     */
    @Override
    protected ResultModel<Void> addForeignKeyCore(String catalogId, String databaseName, List<SQLForeignKey> foreignKeys) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Reading primary keys is unsupported and throws for any arguments.
     */
    @Override
    protected ResultModel<List<SQLPrimaryKey>> getPrimaryKeyCore(String catalogId, String databaseName, String tableName) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Reading foreign keys is unsupported and throws for any combination of parent and foreign
     * table.
     */
    @Override
    protected ResultModel<List<SQLForeignKey>> getForeignKeyCore(String catalogId, String parentDatabaseName, String parentTableName, String foreignDatabaseName, String foreignTableName) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Creating a table together with constraints throws. Plain creation goes through
     * createTableCore or batchCreateTablesCore instead.
     */
    @Override
    protected ResultModel<Void> createTableWithConstraintCore(String catalogId, String databaseName, String tableName, TableInput tableInput, List<SQLPrimaryKey> primaryKeys, List<SQLForeignKey> foreignKeys) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Dropping a constraint throws for any constraint name.
     */
    @Override
    protected ResultModel<Void> dropConstraintCore(String catalogId, String databaseName, String tableName, String constraintName) throws Exception {
        throw new UnsupportedOperationException("not implemented");
    }
}
