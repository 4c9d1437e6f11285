/*
 * Implements the table, lock, statistics and constraint operations of TableApi against the
 * dlfnext20240705 service client. Each method follows the same path: it copies its arguments into
 * a generated request object, turns core model types into service types through
 * DlfMetaObjectConverterV2, and sends the request through callWithOptions with a lambda that casts
 * the inherited client. It then copies the response body's success flag, code, message, request id
 * and any converted payload into a ResultModel. Single-table create, update, get, rename and
 * delete pass their table coordinates to setLockId so it can fill the request headers. lockCore
 * records an acquired lock through addLockId, and unLockCore drops it through removeLockId.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.TableApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter.DlfMetaObjectConverterV2;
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
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddForeignKeyRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddForeignKeyResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddForeignKeyResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddPrimaryKeyRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddPrimaryKeyResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.AddPrimaryKeyResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchCreateTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchCreateTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchCreateTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchDeleteTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchDeleteTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchDeleteTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchGetTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchGetTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchGetTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchUpdateTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchUpdateTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.BatchUpdateTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableWithConstraintRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableWithConstraintResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateTableWithConstraintResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DropConstraintRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DropConstraintResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DropConstraintResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetAsyncTaskStatusRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetAsyncTaskStatusResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetAsyncTaskStatusResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetForeignKeyRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetForeignKeyResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetForeignKeyResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetPrimaryKeyRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetPrimaryKeyResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetPrimaryKeyResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTableNamesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTableNamesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTableNamesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTablesRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTablesResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ListTablesResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RefreshLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RefreshLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RefreshLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RenameTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RenameTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.RenameTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UnLockRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UnLockResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UnLockResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableColumnStatisticsResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableColumnStatisticsResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableResponse;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

/**
 * Each override reads the inherited client field and casts it to the dlfnext20240705 Client inside
 * its lambda, so the client given to the constructor must be that type; any other Client subtype
 * fails with ClassCastException only when the first call is made. The table-version operations,
 * getTableCore with a column selection, and abortLockCore are not served here and throw
 * UnsupportedOperationException.
 */
public class TableApiV2 extends TableApi {

    /**
     * Per-thread map from a Long key to a list of strings. Being static and ThreadLocal, it is
     * shared by every instance but holds a separate, initially null map for each thread, so one
     * thread's entries are not visible from another.
     */
    private final static ThreadLocal<HashMap<Long, List<String>>> threadLocalTableLockInfoReverse = new ThreadLocal<>();
    /**
     * Per-thread map from a String key to a Long, the reverse shape of the field above. It has the
     * same static, per-thread scope, so it starts out null on each thread until a map is set for
     * that thread.
     */
    private final static ThreadLocal<HashMap<String, Long>> threadLocalTableLockInfo = new ThreadLocal<>();

    /**
     * Passes the client straight to TableApi. No cast happens here, so a client of the wrong type
     * is not detected until a method's lambda runs.
     */
    public TableApiV2(Client client) {
        super(client);
    }

    /**
     * Creates one table. The result carries only the status fields, because
     * CreateTableResponseBody's payload is not read.
     */
    @Override
    public ResultModel<Void> createTableCore(String catalogId, String databaseName, TableInput table) throws Exception {
        CreateTableRequest request = new CreateTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        // The core TableInput is converted to the service's own TableInput type before sending.
        // The table name used for the lock header below is read from the unconverted input.
        request.tableInput = DlfMetaObjectConverterV2.toTableInputV2(table);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        // The header map is filled before the call and handed to callWithOptions, so whatever
        // setLockId places in it travels with this request; the lambda receives it as h.
        setLockId(catalogId, databaseName, table.getTableName(), headers);
        CreateTableResponseBody response = callWithOptions(
                        (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).createTableWithOptions(request, h, r), headers, runtime).body;
        // response.success is passed as is here, unlike getTableCore, which turns a null flag into
        // false.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }

    /**
     * Updates one table, optionally cascading and optionally running as a server-side task. The
     * task id from the response becomes the result's data, so an asynchronous caller has something
     * to poll, for example through getRenameStatusCore.
     */
    @Override
    public ResultModel<String> updateTableCore(String catalogId, String databaseName, TableInput table, boolean cascade, boolean isAsync) throws Exception {
        UpdateTableRequest request = new UpdateTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = table.getTableName();
        // The cascade flag is written onto the caller's own TableInput, so the object keeps that
        // value after the call. It is set before conversion so that it is already in place when
        // the input is converted.
        table.setCascade(cascade);
        request.tableInput = DlfMetaObjectConverterV2.toTableInputV2(table);
        // The isAsync flag goes onto the request, not into the TableInput; the two flags travel by
        // different routes.
        request.isAsync = isAsync;

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, table.getTableName(), headers);
        UpdateTableResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).updateTableWithOptions(request, h, r), headers, runtime).body;
        // The fifth argument is response.taskId, so the String data of this result is the server
        // task id rather than a table.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.taskId);
    }


    /**
     * Fetches one table and passes lastModifyTimeInCache through to the service with the request.
     * It is the only call in this class that sets connect and read timeouts on its RuntimeOptions;
     * every other call uses a fresh RuntimeOptions with no values set, or whatever the
     * single-argument callWithOptions uses.
     */
    @Override
    public ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, Long lastModifyTimeInCache) throws Exception {
        GetTableResponseBody response = new GetTableResponseBody();

        GetTableRequest request = new GetTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.lastModifyTime = lastModifyTimeInCache;

        RuntimeOptions runtime = new RuntimeOptions();
        // Both timeouts are set to 20000. They apply only to this request, because a new
        // RuntimeOptions is built on each call.
        runtime.setConnectTimeout(20000);
        runtime.setReadTimeout(20000);

        Map<String, String> headers = new HashMap<>();
        // The lock header is keyed by the tableName argument, the same name the request targets.
        setLockId(catalogId, databaseName, tableName, headers);
        response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getTableWithOptions(request, h, r), headers, runtime).body;

        // success is computed null-safely. A null Boolean gives false and Boolean.TRUE gives true,
        // so a body without a success flag is reported as a failure instead of being unboxed.
        // response.table is converted with toTable whatever the flag is.
        return new ResultModel<>(Objects.nonNull(response.success) && response.success, response.code, response.message, response.requestId, DlfMetaObjectConverterV2.toTable(response.table));
    }

    /**
     * The column-selection variant is not available through this client. Every call throws
     * UnsupportedOperationException before any request is built.
     */
    @Override
    protected ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, List<String> select, Long lastModifyTimeInCache) throws Exception {
        throw new UnsupportedOperationException("getTableCore with select is not supported");
    }

    /**
     * Fetches the named tables one at a time through getTable rather than with one batch request,
     * so n names cost up to n round trips, in list order. On full success the data keeps the input
     * order and the request id is that of the last fetch.
     */
    @Override
    public ResultModel<List<Table>> getTableObjectsByNameCore(String catalogId, String databaseName, List<String> tableNames) throws Exception {
        List<Table> tables = new ArrayList<>();
        String lastReq = null;
        // For an empty name list the loop never runs, and the method returns success with an empty
        // list and a null request id.
        for (String tableName : tableNames) {
            ResultModel<Table> table = getTable(catalogId, databaseName, tableName);
            if (table.success) {
                tables.add(table.data);
                lastReq = table.requestId;
            } else {
                // The first failure ends the loop at once and returns that table's code, message
                // and request id with no data. Tables fetched before it are dropped. For names [a,
                // b, c] where b fails, c is never requested and a's table is lost.
                return new ResultModel<>(false, table.code, table.message, table.requestId);
            }
        }
        // Code and message are empty strings on success, not null.
        return new ResultModel<>(true, "", "", lastReq, tables);
    }

    /**
     * Lists full table objects one page at a time. The next-page token from the response is
     * returned inside PaginatedResult, so the caller drives paging by passing it back in as
     * nextPageToken. The pattern and token both pass through DataLakeUtil wrappers before they are
     * sent.
     */
    @Override
    public ResultModel<PaginatedResult<Table>> getTableObjectsCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception {
        ListTablesRequest request = new ListTablesRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableNamePattern = DataLakeUtil.wrapperPatternString(tableNamePattern);
        request.nextPageToken = DataLakeUtil.wrapperNullString(nextPageToken);
        request.pageSize = pageSize;
        request.tableType = tableType;

        // This overload of callWithOptions takes only the lambda; no lock header map or custom
        // runtime options are passed for listing calls.
        ListTablesResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).listTablesWithOptions(request, h, r)
        ).body;
        // A null table list in the response becomes an empty list, so callers can iterate the page
        // without a null check. Each entry is converted with toTable, and the response token goes
        // through wrapperNullString.
        PaginatedResult<Table> result = new PaginatedResult<>(
                Objects.nonNull(response.tables) ? response.tables.stream().map(DlfMetaObjectConverterV2::toTable).collect(Collectors.toList()) : new ArrayList<>(),
                DataLakeUtil.wrapperNullString(response.nextPageToken));
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, result);
    }

    /**
     * Fetches several tables in one BatchGetTables request, sending the names and the cached
     * last-modify times as two separate lists. Unlike the single getTable path, partial failures
     * come back per table: found tables and per-table errors are returned side by side in a
     * TableBatchResultModel.
     */
    @Override
    public TableBatchResultModel<List<Table>> getTableObjectsCore(String catalogId, String databaseName, List<String> tableNames, List<Long> lastModifyTimesInCache) throws Exception {
        BatchGetTablesRequest request = new BatchGetTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableNames(tableNames);
        request.setLastModifyTimeList(lastModifyTimesInCache);

        BatchGetTablesResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).batchGetTablesWithOptions(request, h, r)
        ).body;
        // Both the table list and the tableErrors list fall back to empty lists when absent.
        // Errors are converted with v2ToTableError and tables with toTable, so the two lists may
        // differ in length.
        return new TableBatchResultModel<>(response.success, response.code, response.message, response.requestId,
                Objects.nonNull(response.tables) ? response.tables.stream().map(DlfMetaObjectConverterV2::toTable).collect(Collectors.toList()) : new ArrayList<>(),
                Objects.nonNull(response.tableErrors) ? response.tableErrors.stream().map(DlfMetaObjectConverterV2::v2ToTableError).collect(Collectors.toList()) : new ArrayList<>()
        );
    }

    /**
     * Lists table names only, paginated like getTableObjectsCore, with the same pattern and token
     * wrapping on the way out.
     */
    @Override
    public ResultModel<PaginatedResult<String>> getTablesCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception {
        ListTableNamesRequest request = new ListTableNamesRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableNamePattern = DataLakeUtil.wrapperPatternString(tableNamePattern);
        request.nextPageToken = DataLakeUtil.wrapperNullString(nextPageToken);
        request.pageSize = pageSize;
        request.tableType = tableType;

        ListTableNamesResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).listTableNamesWithOptions(request, h, r)
        ).body;
        // Unlike the object listing, response.tableNames is passed through without a null
        // fallback. A body with no names therefore yields a PaginatedResult whose list is null,
        // while the token is still run through wrapperNullString.
        PaginatedResult<String> result = new PaginatedResult<>(response.tableNames, DataLakeUtil.wrapperNullString(response.nextPageToken));
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, result);
    }

    /**
     * Renames a table. The target table is named by the tableName argument, and the new definition
     * travels in the converted TableInput. The returned data is the server task id, which
     * getRenameStatusCore accepts to look up progress.
     */
    @Override
    public ResultModel<String> renameTableCore(String catalogId, String databaseName, String tableName, TableInput table, Boolean isAsync) throws Exception {
        RenameTableRequest request = new RenameTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.setIsAsync(isAsync);
        request.tableInput = DlfMetaObjectConverterV2.toTableInputV2(table);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        // The lock header is looked up under the current name passed as tableName, not any name
        // inside the new TableInput.
        setLockId(catalogId, databaseName, tableName, headers);
        RenameTableResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).renameTableWithOptions(request, h, r), headers, runtime).body;

        // The fifth argument puts response.taskId into the result's data.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.taskId);
    }

    /**
     * Deletes one table by sending the request with the asynchronous flag set to true. Only status
     * fields come back, so no task id is returned to the caller for this deletion.
     */
    @Override
    public ResultModel<Void> deleteTableCore(String catalogId, String databaseName, String tableName) throws Exception {
        DeleteTableRequest request = new DeleteTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // This is the only difference from deleteTableWithoutAsyncCore, which sends the same
        // request with the flag false.
        request.setAsync(true);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);
        DeleteTableResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).deleteTableWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }

    /**
     * Same request, lock header and result handling as deleteTableCore, but with the asynchronous
     * flag false.
     */
    @Override
    public ResultModel<Void> deleteTableWithoutAsyncCore(String catalogId, String databaseName, String tableName) throws Exception {
        DeleteTableRequest request = new DeleteTableRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        //sync
        request.setAsync(false);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        setLockId(catalogId, databaseName, tableName, headers);
        DeleteTableResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).deleteTableWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }

    /**
     * Reads column statistics for the listed columns of one table. The columnNames list is passed
     * through as given.
     */
    @Override
    public ResultModel<List<ColumnStatisticsObj>> getTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> columnNames) throws Exception {
        GetTableColumnStatisticsRequest request = new GetTableColumnStatisticsRequest();
        request.catalogId = catalogId;
        request.databaseName = dbName;
        request.tableName = tableName;
        request.columnNames = columnNames;

        GetTableColumnStatisticsResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getTableColumnStatisticsWithOptions(request, h, r)
        ).body;
        // A null statistics list in the response becomes an empty list. Otherwise each entry is
        // converted with toColumnStatisticsObj in response order.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId,
                Objects.nonNull(response.columnStatisticsObjList) ? response.columnStatisticsObjList.stream().map((DlfMetaObjectConverterV2::toColumnStatisticsObj)).collect(Collectors.toList())
                        : new ArrayList<>());
    }

    /**
     * The whole request is built from a loosely typed map by
     * toUpdateTableColumnStatisticsRequestV2, so the map's keys and value types must match what
     * that converter reads.
     */
    @Override
    public ResultModel<Boolean> updateTableColumnStatisticsCore(Map<String, Object> request) throws Exception {
        UpdateTableColumnStatisticsRequest updateTableColumnStatisticsRequest = DlfMetaObjectConverterV2.toUpdateTableColumnStatisticsRequestV2(request);
        UpdateTableColumnStatisticsResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).updateTableColumnStatisticsWithOptions(updateTableColumnStatisticsRequest, h, r)
        ).body;
        // The Boolean data is the same success flag as the status, so the result carries no
        // information beyond whether the call succeeded.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.success);
    }

    /**
     * Deletes statistics for the named columns of one table. As with the update, the Boolean data
     * simply repeats the success flag.
     */
    @Override
    public ResultModel<Boolean> deleteTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> colNames) throws Exception {
        DeleteTableColumnStatisticsRequest request = new DeleteTableColumnStatisticsRequest();
        request.catalogId = catalogId;
        request.databaseName = dbName;
        request.tableName = tableName;
        request.columnNames = colNames;

        DeleteTableColumnStatisticsResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).deleteTableColumnStatisticsWithOptions(request, h, r)).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.success);
    }

    /**
     * Asks the service for a lock over the given objects. A lock id is recorded locally only when
     * the service confirms the lock state is "ACQUIRED". A failed call, a missing lock status, or
     * any other state records nothing, though the converted status is still returned for the
     * caller to inspect.
     */
    @Override
    public ResultModel<LockStatus> lockCore(List<LockObj> lockObjList) throws Exception {
        CreateLockRequest request = new CreateLockRequest();
        // A null lock list is sent as an empty list instead of failing. The original lockObjList,
        // which may be null, is what addLockId receives below.
        request.setLockObjList(Objects.nonNull(lockObjList) ? lockObjList.stream().map(DlfMetaObjectConverterV2::toLockObjV2).collect(Collectors.toList()) : new ArrayList<>());

        CreateLockResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).createLockWithOptions(request, h, r)
        ).body;

        // All four checks must pass, in this order, before anything is read from the status. The
        // null checks on response and lockStatus come first so that reading the state cannot
        // dereference null.
        if (response != null && response.success && response.lockStatus != null && "ACQUIRED".equals(response.lockStatus.getLockState())) {
            addLockId(lockObjList, response.lockStatus.getLockId());
        }

        // A null body is turned into a failed result with empty code and request id, the message
        // "null response returned", and a blank LockStatus rather than null.
        if (Objects.nonNull(response)) {
            return new ResultModel<>(response.success, response.code, response.message, response.requestId, DlfMetaObjectConverterV2.v2ToLockStatus(response.lockStatus));
        } else {
            return new ResultModel<>(false, "", "null response returned", "", new LockStatus());
        }
    }

    /**
     * Releases a lock by id. removeLockId runs before the remote call, so the local record is gone
     * even if the unlock request then fails or throws. The Boolean data repeats the success flag.
     */
    @Override
    public ResultModel<Boolean> unLockCore(String catalogId, Long lockId) throws Exception {
        UnLockRequest request = new UnLockRequest();
        request.setCatalogId(catalogId);
        request.setLockId(lockId);
        removeLockId(lockId);
        UnLockResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).unLockWithOptions(request, h, r)).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.success);
    }

    /**
     * Reads the current state of a lock by id. The status is converted with v2ToLockStatus, and
     * nothing is added to or removed from the local lock records.
     */
    @Override
    public ResultModel<LockStatus> getLockCore(String catalogId, Long lockId) throws Exception {
        GetLockRequest request = new GetLockRequest();
        request.setCatalogId(catalogId);
        request.setLockId(lockId);
        GetLockResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getLockWithOptions(request, h, r)).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, DlfMetaObjectConverterV2.v2ToLockStatus(response.lockStatus));
    }

    /**
     * Refreshes a lock by id. The local lock records are not touched, and the Boolean data repeats
     * the success flag.
     */
    @Override
    public ResultModel<Boolean> refreshLockCore(String catalogId, Long lockId) throws Exception {
        RefreshLockRequest request = new RefreshLockRequest();
        request.setCatalogId(catalogId);
        request.setLockId(lockId);
        RefreshLockResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).refreshLockWithOptions(request, h, r)).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, response.success);
    }

    /**
     * Aborting a lock is not available through this client. Every call throws
     * UnsupportedOperationException without contacting the service.
     */
    @Override
    public ResultModel<Void> abortLockCore(String catalogId, Long lockId) throws Exception {
        throw new UnsupportedOperationException("abortLock is not supported in v2");
    }

    /**
     * Looks up any asynchronous task by id through GetAsyncTaskStatus, so ids returned by
     * renameTableCore and updateTableCore are accepted alike. The status is converted with
     * toTaskStatus.
     */
    @Override
    public ResultModel<TaskStatus> getRenameStatusCore(String catalogId, String taskId) throws Exception {
        GetAsyncTaskStatusRequest getAsyncTaskStatusRequest = new GetAsyncTaskStatusRequest();
        getAsyncTaskStatusRequest.setCatalogId(catalogId);
        getAsyncTaskStatusRequest.setTaskId(taskId);
        GetAsyncTaskStatusResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getAsyncTaskStatusWithOptions(getAsyncTaskStatusRequest, h, r)).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId, DlfMetaObjectConverterV2.toTaskStatus(response.taskStatus));
    }

    /**
     * Updates several tables in one request. It sends no lock headers and uses the single-argument
     * callWithOptions, so per-table lock ids do not travel with batch updates.
     */
    @Override
    public ResultModel<Void> batchUpdateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception {
        BatchUpdateTablesRequest request = new BatchUpdateTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        // A null input list is sent as an empty batch. Otherwise each TableInput is converted with
        // toTableInputV2, keeping its order.
        List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableInput> myTables = (Objects.nonNull(tables)
                ? tables.stream().map(DlfMetaObjectConverterV2::toTableInputV2).collect(Collectors.toList()) : new ArrayList<>());
        request.setTableInputs(myTables);

        BatchUpdateTablesResponseBody body = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).batchUpdateTablesWithOptions(request, h, r)
        ).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Creates several tables in one request, with the same null-to-empty conversion of the inputs
     * as batchUpdateTablesCore.
     */
    @Override
    public ResultModel<Void> batchCreateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception {
        BatchCreateTablesRequest request = new BatchCreateTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableInput> myTables = (Objects.nonNull(tables)
                ? tables.stream().map(DlfMetaObjectConverterV2::toTableInputV2).collect(Collectors.toList()) : new ArrayList<>());
        request.setTableInputs(myTables);
        // With ifNotExists set, the batch is sent in if-not-exists mode, and the flag is not
        // exposed to callers.
        request.setIfNotExists(true);

        RuntimeOptions runtime = new RuntimeOptions();
        // The header map stays empty, since setLockId is not called for batch creation. It is
        // passed only to use the three-argument callWithOptions.
        Map<String, String> headers = new HashMap<>();

        BatchCreateTablesResponseBody body = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).batchCreateTablesWithOptions(request, h, r), headers, runtime
        ).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);

    }

    /**
     * Table versions are not available through this client. This method and the three below throw
     * UnsupportedOperationException before any request is built.
     */
    @Override
    public ResultModel<Void> getTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception {
        throw new UnsupportedOperationException("GetTableVersion is not supported in V2 engine");
    }

    @Override
    public ResultModel<Void> listTableVersionsCore(String catalogId, String databaseName, String tableName, String nextPageToken, Integer pageSize) throws Exception {
        throw new UnsupportedOperationException("ListTableVersions is not supported in V2 engine");
    }

    @Override
    public ResultModel<Void> deleteTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception {
        throw new UnsupportedOperationException("DeleteTableVersion is not supported in V2 engine");
    }

    @Override
    public ResultModel<Void> batchDeleteTableVersionsCore(String catalogId, String databaseName, String tableName, List<Integer> versionIds) throws Exception {
        throw new UnsupportedOperationException("BatchDeleteTableVersions is not supported in V2 engine");
    }

    /**
     * Deletes several tables in one request. The name list is passed as given, and no lock headers
     * are attached.
     */
    @Override
    public ResultModel<Void> batchDeleteTablesCore(String catalogId, String databaseName, List<String> tableNames) throws Exception {
        BatchDeleteTablesRequest request = new BatchDeleteTablesRequest();
        request.setCatalogId(catalogId);
        request.setDatabaseName(databaseName);
        request.setTableNames(tableNames);
        // With ifExists set, the batch is sent in if-exists mode, and the flag is not exposed to
        // callers.
        request.setIfExists(true);

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        BatchDeleteTablesResponseBody body = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).batchDeleteTablesWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(body.success, body.code, body.message, body.requestId);
    }

    /**
     * Adds primary keys to one table. The primaryKeys list must not be null, since toArray is
     * called on it directly.
     */
    @Override
    public ResultModel<Void> addPrimaryKeyCore(String catalogId, String databaseName, String tableName, List<SQLPrimaryKey> primaryKeys) throws Exception {
        AddPrimaryKeyRequest request = new AddPrimaryKeyRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        // convertValues takes the target class and an Object array and yields the service's
        // SQLPrimaryKey objects. The same helper is used in the other direction when keys are read
        // back.
        request.primaryKeyCols =
                DlfMetaObjectConverterV2.convertValues(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SQLPrimaryKey.class, primaryKeys.toArray());

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        AddPrimaryKeyResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).addPrimaryKeyWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }

    /**
     * Adds foreign keys, with no table name at this level; only the catalog, the database and the
     * converted key objects are sent. The foreignKeys list must be non-null for toArray.
     */
    @Override
    public ResultModel<Void> addForeignKeyCore(String catalogId, String databaseName, List<SQLForeignKey> foreignKeys) throws Exception {
        AddForeignKeyRequest request = new AddForeignKeyRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.foreignKeyCols =
                DlfMetaObjectConverterV2.convertValues(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SQLForeignKey.class, foreignKeys.toArray());

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        AddForeignKeyResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).addForeignKeyWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }


    /**
     * Reads a table's primary keys and converts the service objects back to core SQLPrimaryKey
     * with convertValues.
     */
    @Override
    public ResultModel<List<SQLPrimaryKey>> getPrimaryKeyCore(String catalogId, String databaseName, String tableName) throws Exception {
        GetPrimaryKeyRequest request = new GetPrimaryKeyRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        GetPrimaryKeyResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getPrimaryKeyWithOptions(request, h, r), headers, runtime).body;
        // response.primaryKeyCols is dereferenced without the null fallback used for table lists,
        // so a body without that field ends in NullPointerException instead of an empty list.
        return new ResultModel<>(response.success, response.code, response.message, response.requestId,
                DlfMetaObjectConverterV2.convertValues(SQLPrimaryKey.class, response.primaryKeyCols.toArray()));
    }

    /**
     * Reads the foreign keys between a parent table and a foreign table. The four names map to
     * parentDbName, parentTableName, foreignDbName and foreignTableName on the request. As in
     * getPrimaryKeyCore, response.foreignKeyCols is dereferenced without a null fallback.
     */
    @Override
    public ResultModel<List<SQLForeignKey>> getForeignKeyCore(
            String catalogId, String parentDatabaseName, String parentTableName, String foreignDatabaseName, String foreignTableName) throws Exception {
        GetForeignKeyRequest request = new GetForeignKeyRequest();
        request.catalogId = catalogId;
        request.parentDbName = parentDatabaseName;
        request.parentTableName = parentTableName;
        request.foreignDbName = foreignDatabaseName;
        request.foreignTableName = foreignTableName;

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        GetForeignKeyResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).getForeignKeyWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId,
                DlfMetaObjectConverterV2.convertValues(SQLForeignKey.class, response.foreignKeyCols.toArray()));
    }

    /**
     * Creates a table together with its key constraints in one request. Both key lists must be
     * non-null, because toArray is called on each, though they may be empty. No lock header is set
     * here, unlike createTableCore.
     */
    @Override
    public ResultModel<Void> createTableWithConstraintCore(String catalogId, String databaseName, String tableName, TableInput tableInput, List<SQLPrimaryKey> primaryKeys,
                                                           List<SQLForeignKey> foreignKeys) throws Exception {
        CreateTableWithConstraintRequest request = new CreateTableWithConstraintRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.tableInput = DlfMetaObjectConverterV2.toTableInputV2(tableInput);
        // Primary and foreign keys are converted separately into their service classes with the
        // same convertValues helper used by the add-key methods.
        request.primaryKeys =
                DlfMetaObjectConverterV2.convertValues(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SQLPrimaryKey.class, primaryKeys.toArray());
        request.foreignKeys =
                DlfMetaObjectConverterV2.convertValues(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SQLForeignKey.class, foreignKeys.toArray());

        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();

        // Only status fields are returned; the response body carries no data into the result.
        CreateTableWithConstraintResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).createTableWithConstraintWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }

    /**
     * Drops one named constraint from a table. It sends no lock header, and the result holds only
     * the status fields.
     */
    @Override
    public ResultModel<Void> dropConstraintCore(String catalogId, String databaseName, String tableName, String constraintName) throws Exception {
        DropConstraintRequest request = new DropConstraintRequest();
        request.catalogId = catalogId;
        request.databaseName = databaseName;
        request.tableName = tableName;
        request.constraintName = constraintName;
        RuntimeOptions runtime = new RuntimeOptions();
        Map<String, String> headers = new HashMap<>();
        DropConstraintResponseBody response = callWithOptions(
                (h, r) -> ((org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client)client).dropConstraintWithOptions(request, h, r), headers, runtime).body;
        return new ResultModel<>(response.success, response.code, response.message, response.requestId);
    }


}
