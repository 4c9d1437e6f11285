/*
 * Base for the table clients of the catalog service: each subclass implements the abstract *Core
 * calls for one service version, and this class holds what they share. callWithOptions gives a
 * call its header map and RuntimeOptions and runs it through the inherited call wrapper. A
 * per-thread map from "catalog.database.table" keys to lock ids links locking to later calls.
 * addLockId fills that map, setLockId turns an entry into a request header, and removeLockId
 * clears entries by id.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;

/**
 * Table calls; each service version implements the *Core methods on its own client. A lock taken
 * through lockCore is remembered for the thread that took it, and the table calls of that thread
 * on a locked table send its id in the LOCK_ID_HEADER header until unLockCore.
 */
public abstract class TableApi extends AbstractBaseApi {

    /**
     * The header value is the lock id written in decimal by String.valueOf, so 42 is sent as "42".
     */
    public static final String LOCK_ID_HEADER = "x-dlf-lock-id";

    /**
     * Each thread has its own map, so a lock recorded on one thread never adds a header to another
     * thread's calls. withInitial makes get() return an empty HashMap on first use instead of
     * null.
     */
    private static final ThreadLocal<Map<String, Long>> LOCK_IDS = ThreadLocal.withInitial(HashMap::new);

    public TableApi(Client client) {
        super(client);
    }

    /**
     * A service call that takes request headers and runtime options.
     */
    public interface OptionsCall<T> {
        /**
         * Receives the same map and options that were given to callWithOptions, so a header put
         * there beforehand, such as the one from setLockId, is part of the request.
         */
        T call(Map<String, String> headers, RuntimeOptions runtime) throws Exception;
    }

    /**
     * Starts from a new, empty, mutable header map and default RuntimeOptions, so no lock header
     * is sent unless the call adds one itself.
     */
    protected <T> T callWithOptions(OptionsCall<T> c) throws Exception {
        return callWithOptions(c, new HashMap<>(), new RuntimeOptions());
    }

    /**
     * Wraps the call as a no-argument lambda for the inherited call(...). headers and runtime are
     * captured by reference, not copied, so changes made to them before the lambda runs still
     * apply.
     */
    protected <T> T callWithOptions(OptionsCall<T> c, Map<String, String> headers, RuntimeOptions runtime) throws Exception {
        return call(() -> c.call(headers, runtime));
    }

    /**
     * Passes null as lastModifyTimeInCache, so the Core call is made with no cached modification
     * time.
     */
    public ResultModel<Table> getTable(String catalogId, String databaseName, String tableName) throws Exception {
        return getTableCore(catalogId, databaseName, tableName, null);
    }

    /**
     * Joins the three names with dots: ("cat1", "sales", "orders") gives "cat1.sales.orders". A
     * null part becomes the text "null" through string concatenation.
     */
    private static String lockKey(String catalogId, String databaseName, String tableName) {
        return catalogId + "." + databaseName + "." + tableName;
    }

    /**
     * Reads only the current thread's map, and leaves the headers untouched when there is no
     * entry. When an entry exists the map is written to, so it must be mutable, like the one the
     * single-argument callWithOptions creates.
     */
    protected void setLockId(String catalogId, String databaseName, String tableName, Map<String, String> headers) {
        Long lockId = LOCK_IDS.get().get(lockKey(catalogId, databaseName, tableName));
        if (lockId != null) {
            headers.put(LOCK_ID_HEADER, String.valueOf(lockId));
        }
    }

    /**
     * Every object in the list gets the same id under its table's key. partitionName is not part
     * of the key, so two partitions of one table share one entry, and a later lock on the same
     * table replaces the stored id. An empty list records nothing.
     */
    protected void addLockId(List<LockObj> lockObjList, Long lockId) {
        for (LockObj lockObj : lockObjList) {
            LOCK_IDS.get().put(lockKey(lockObj.getCatalogId(), lockObj.getDatabaseName(), lockObj.getTableName()), lockId);
        }
    }

    /**
     * Removes every entry of the current thread's map that holds this id; the values view writes
     * through to the map. lockId must not be null, because binding lockId::equals on null throws
     * NullPointerException.
     */
    protected void removeLockId(Long lockId) {
        LOCK_IDS.get().values().removeIf(lockId::equals);
    }

    public abstract ResultModel<Void> createTableCore(String catalogId, String databaseName, TableInput table) throws Exception;

    public abstract ResultModel<String> updateTableCore(String catalogId, String databaseName, TableInput table, boolean cascade, boolean isAsync) throws Exception;

    /**
     * This is the public four-argument form; the protected overload below also takes a list of
     * strings named select.
     */
    public abstract ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, Long lastModifyTimeInCache) throws Exception;

    protected abstract ResultModel<Table> getTableCore(String catalogId, String databaseName, String tableName, List<String> select, Long lastModifyTimeInCache) throws Exception;

    public abstract ResultModel<List<Table>> getTableObjectsByNameCore(String catalogId, String databaseName, List<String> tableNames) throws Exception;

    /**
     * Pages through tables by name pattern and table type, taking a token for the page to fetch.
     * The next overload instead takes a list of table names with a list of cached modification
     * times, and returns a batch result.
     */
    public abstract ResultModel<PaginatedResult<Table>> getTableObjectsCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception;

    public abstract TableBatchResultModel<List<Table>> getTableObjectsCore(String catalogId, String databaseName, List<String> tableNames, List<Long> lastModifyTimesInCache) throws Exception;

    public abstract ResultModel<PaginatedResult<String>> getTablesCore(String catalogId, String databaseName, String tableNamePattern, int pageSize, String nextPageToken, String tableType) throws Exception;

    public abstract ResultModel<String> renameTableCore(String catalogId, String databaseName, String tableName, TableInput table, Boolean isAsync) throws Exception;

    public abstract ResultModel<Void> deleteTableCore(String catalogId, String databaseName, String tableName) throws Exception;

    public abstract ResultModel<Void> deleteTableWithoutAsyncCore(String catalogId, String databaseName, String tableName) throws Exception;

    public abstract ResultModel<List<ColumnStatisticsObj>> getTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> columnNames) throws Exception;

    /**
     * Takes a request map instead of typed arguments.
     * DlfMetaObjectConverterV1.toUpdateTableColumnStatisticsRequestV1 turns such a map, holding a
     * "ColumnStatisticsList" of core ColumnStatistics, into a V1 request.
     */
    public abstract ResultModel<Boolean> updateTableColumnStatisticsCore(Map<String, Object> request) throws Exception;

    public abstract ResultModel<Boolean> deleteTableColumnStatisticsCore(String catalogId, String dbName, String tableName, List<String> colNames) throws Exception;

    /**
     * Takes the whole list and answers with a single LockStatus. The lock calls below address a
     * lock by catalog id and a Long lock id.
     */
    public abstract ResultModel<LockStatus> lockCore(List<LockObj> lockObjList) throws Exception;

    public abstract ResultModel<Boolean> unLockCore(String catalogId, Long lockId) throws Exception;

    public abstract ResultModel<LockStatus> getLockCore(String catalogId, Long lockId) throws Exception;

    public abstract ResultModel<Boolean> refreshLockCore(String catalogId, Long lockId) throws Exception;

    public abstract ResultModel<Void> abortLockCore(String catalogId, Long lockId) throws Exception;

    public abstract ResultModel<TaskStatus> getRenameStatusCore(String catalogId, String taskId) throws Exception;

    public abstract ResultModel<Void> batchUpdateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception;

    public abstract ResultModel<Void> batchCreateTablesCore(String catalogId, String databaseName, List<TableInput> tables) throws Exception;

    public abstract ResultModel<Void> getTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception;

    public abstract ResultModel<Void> listTableVersionsCore(String catalogId, String databaseName, String tableName, String nextPageToken, Integer pageSize) throws Exception;

    public abstract ResultModel<Void> deleteTableVersionCore(String catalogId, String databaseName, String tableName, Integer versionId) throws Exception;

    public abstract ResultModel<Void> batchDeleteTableVersionsCore(String catalogId, String databaseName, String tableName, List<Integer> versionIds) throws Exception;

    public abstract ResultModel<Void> batchDeleteTablesCore(String catalogId, String databaseName, List<String> tableNames) throws Exception;

    /**
     * The constraint calls are protected, so only subclasses and classes in this package can reach
     * them.
     */
    protected abstract ResultModel<Void> addPrimaryKeyCore(String catalogId, String databaseName, String tableName, List<SQLPrimaryKey> primaryKeys) throws Exception;

    protected abstract ResultModel<Void> addForeignKeyCore(String catalogId, String databaseName, List<SQLForeignKey> foreignKeys) throws Exception;

    protected abstract ResultModel<List<SQLPrimaryKey>> getPrimaryKeyCore(String catalogId, String databaseName, String tableName) throws Exception;

    protected abstract ResultModel<List<SQLForeignKey>> getForeignKeyCore(String catalogId, String parentDatabaseName, String parentTableName, String foreignDatabaseName, String foreignTableName) throws Exception;

    protected abstract ResultModel<Void> createTableWithConstraintCore(String catalogId, String databaseName, String tableName, TableInput tableInput, List<SQLPrimaryKey> primaryKeys, List<SQLForeignKey> foreignKeys) throws Exception;

    protected abstract ResultModel<Void> dropConstraintCore(String catalogId, String databaseName, String tableName, String constraintName) throws Exception;
}
