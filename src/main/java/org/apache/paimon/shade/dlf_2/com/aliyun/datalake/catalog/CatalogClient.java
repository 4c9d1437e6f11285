/*
 * Wraps the DLF meta API for catalogs, databases, tables and partitions. Each public call builds
 * an auth context from the settings and gets an inner meta client from the shared DlfContext,
 * which caches clients per resolved config. It then invokes one API and passes the reply through
 * check, which throws on a failed result and otherwise returns its data. Listing calls loop over
 * pages: they start with an empty token and stop when the next token is null or empty. Both fields
 * are final, and the class keeps no other state of its own.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerMetaClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Catalog;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetCatalogAccessInfoResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PaginatedResult;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;

/**
 * Metadata calls on a DLF catalog for the user named by dlf.user.name (or the user of the meta
 * credentials). A reply that reports failure is thrown as DataLakeAPIException carrying the
 * result, e.g. code NoSuchObject for a missing object.
 */
public class CatalogClient {

    /**
     * Read on every call, so dlf.user.name is looked up anew each time rather than fixed at
     * construction.
     */
    private final Properties properties;
    /**
     * Supplies the credentials provider and the cached inner meta clients. CatalogClientFactory
     * makes one from the settings when it is given none.
     */
    private final DlfContext dlfContext;

    public CatalogClient(Properties properties, DlfContext dlfContext) {
        this.properties = properties;
        this.dlfContext = dlfContext;
    }

    /**
     * Built fresh for each call. When dlf.user.name is unset, getProperty yields null and the
     * builder gets a null user name.
     */
    private DlfAuthContext authContext() {
        return DlfAuthContext.builder().userName(properties.getProperty("dlf.user.name")).build();
    }

    /**
     * Resolved anew for every request. DlfContext fetches credentials for the auth context, builds
     * a config with endpoint and region, and returns the cached client for that config, or creates
     * and initialises one. Listing loops call this once per page.
     */
    private DlfInnerMetaClient metaClient() throws Exception {
        return dlfContext.getDlfInnerMetaClient(authContext());
    }

    /**
     * Single gate for every reply. A result whose success flag is false becomes a
     * DataLakeAPIException labelled with the action, e.g. GET_TABLE, so callers never receive a
     * failed result. On success the data is returned, and it may be null, which
     * getCatalogAccessInfo allows for.
     */
    private static <T> T check(Result<T> result, String action) {
        if (!result.success) {
            throw new DataLakeAPIException(result, action);
        }
        return result.data;
    }

    /**
     * Reads the endpoint from the settings only; no request is made.
     */
    public String getEndpoint() {
        return PropertiesUtil.getDlfEndpoint(properties);
    }

    /**
     * The user the meta credentials were issued to.
     */
    public String getDlfUserName() {
        // Asks the initiator's token provider directly with a fresh auth context, without building
        // a meta client.
        return dlfContext.getInitiatorMetaTokenProvider().getCredentials(authContext()).getUserName();
    }

    public Catalog getCatalog(String catalogId) throws Exception {
        return check(metaClient().getCatalogApi().getCatalog(catalogId), "GET_CATALOG");
    }

    /**
     * Returns null when the service reports success but sends no access info. Otherwise it copies
     * the storage name and endpoint into a serializable value.
     */
    public CatalogAccessInfo getCatalogAccessInfo(String catalogId) throws Exception {
        GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo info =
                check(metaClient().getCatalogApi().getCatalogAccessInfo(catalogId), "GET_CATALOG_ACCESS_INFO");
        return info == null ? null : new CatalogAccessInfo(info.getStorageName(), info.getStorageEndpoint());
    }

    /**
     * The reply's data is discarded; only a failure has an effect.
     */
    public void createDatabase(String catalogId, Database database) throws Exception {
        check(metaClient().getDatabaseApi().createDatabase(catalogId, database), "CREATE_DATABASE");
    }

    public Database getDatabase(String catalogId, String name) throws Exception {
        return check(metaClient().getDatabaseApi().getDatabase(catalogId, name), "GET_DATABASE");
    }

    /**
     * The names of all databases matching the pattern, asked for pageSize at a time.
     */
    public List<String> getDatabases(String catalogId, String pattern, int pageSize) throws Exception {
        List<String> names = new ArrayList<>();
        // The first request sends an empty token. Each later request sends the token from the
        // previous page.
        String token = "";
        do {
            PaginatedResult<String> page = check(metaClient().getDatabaseApi().getDatabases(catalogId, pattern, pageSize, token), "GET_DATABASES");
            names.addAll(page.getData());
            // Decides whether another page is fetched. E.g. replies carrying tokens "t1" and then
            // "" make two calls, and the names of both pages are joined in the order received.
            token = page.getNextPageToken();
        } while (token != null && !token.isEmpty());
        return names;
    }

    public void alterDatabase(String catalogId, String name, Database database) throws Exception {
        check(metaClient().getDatabaseApi().updateDatabase(catalogId, name, database), "ALTER_DATABASE");
    }

    /**
     * Drops a database; with cascade its tables go too. A missing database is no error when
     * ignoreUnknownDb is set.
     */
    public void dropDatabase(String catalogId, String name, boolean deleteData, boolean ignoreUnknownDb, boolean cascade) throws Exception {
        try {
            // cascade goes to the service unchanged.
            check(metaClient().getDatabaseApi().deleteDatabase(catalogId, name, cascade), "DROP_DATABASE");
        } catch (DataLakeAPIException e) {
            // Rethrows unless ignoreUnknownDb is set and the code is NoSuchObject. With
            // ignoreUnknownDb true, a NoSuchObject reply returns normally, while any other code
            // still throws. Exceptions other than DataLakeAPIException are not caught here.
            if (!ignoreUnknownDb || !"NoSuchObject".equals(e.getResult().code)) {
                throw e;
            }
        }
    }

    public void createTable(String catalogId, TableInput tableInput) throws Exception {
        // The target database is taken from the table input; the method has no separate database
        // argument.
        check(metaClient().getTableApi().createTableCore(catalogId, tableInput.getDatabaseName(), tableInput), "CREATE_TABLE");
    }

    public Table getTable(String catalogId, String databaseName, String tableName) throws Exception {
        return check(metaClient().getTableApi().getTable(catalogId, databaseName, tableName), "GET_TABLE");
    }

    /**
     * The names of the tables (of the given type, or all types when null) matching the pattern.
     */
    public List<String> getTables(String catalogId, String databaseName, String pattern, int pageSize, String tableType) throws Exception {
        List<String> names = new ArrayList<>();
        // Paging works as in getDatabases: an empty first token, then the token from each reply.
        String token = "";
        do {
            PaginatedResult<String> page = check(metaClient().getTableApi().getTablesCore(catalogId, databaseName, pattern, pageSize, token, tableType), "GET_TABLES");
            // Pages with null data are skipped, so an empty page that carries a next token still
            // moves the loop on.
            if (page.getData() != null) {
                names.addAll(page.getData());
            }
            token = page.getNextPageToken();
        } while (token != null && !token.isEmpty());
        return names;
    }

    public List<Table> getTableObjects(String catalogId, String databaseName, String pattern, int pageSize, String tableType) throws Exception {
        List<Table> tables = new ArrayList<>();
        String token = "";
        do {
            // Same paging as getTables but collects full Table objects. A failure here carries the
            // same GET_TABLES label as getTables.
            PaginatedResult<Table> page = check(metaClient().getTableApi().getTableObjectsCore(catalogId, databaseName, pattern, pageSize, token, tableType), "GET_TABLES");
            tables.addAll(page.getData());
            token = page.getNextPageToken();
        } while (token != null && !token.isEmpty());
        return tables;
    }

    public void alterTable(String catalogId, String databaseName, String tableName, TableInput tableInput, boolean cascade, boolean isAsync) throws Exception {
        // cascade and isAsync are passed through unchanged.
        check(metaClient().getTableApi().updateTableCore(catalogId, databaseName, tableInput, cascade, isAsync), "ALTER_TABLE");
    }

    /**
     * Renames (or moves) tableName to the name and database of the table input.
     */
    public void doRenameTableInMs(String catalogId, String databaseName, String tableName, TableInput tableInput, boolean isAsync) throws Exception {
        check(metaClient().getTableApi().renameTableCore(catalogId, databaseName, tableName, tableInput, isAsync), "RENAME_TABLE");
    }

    public void dropTable(String catalogId, String databaseName, String tableName, boolean deleteData) throws Exception {
        check(metaClient().getTableApi().deleteTableWithoutAsyncCore(catalogId, databaseName, tableName), "DROP_TABLE");
    }

    public void addPartitions(String catalogId, String databaseName, String tableName, List<PartitionInput> partitionInputs, boolean ifNotExists, boolean needResult) throws Exception {
        // All inputs go in one batch call. ifNotExists and needResult are passed to the service,
        // and the reply data is dropped.
        check(metaClient().getPartitionApi().batchCreatePartitions(catalogId, databaseName, tableName, partitionInputs, ifNotExists, needResult), "CREATE_PARTITIONS");
    }

    public void addPartition(String catalogId, String databaseName, String tableName, PartitionInput partitionInput, boolean ifNotExists, boolean needResult) throws Exception {
        // Wraps the input in an immutable one-element list and reuses the batch path, so a failure
        // reports CREATE_PARTITIONS.
        addPartitions(catalogId, databaseName, tableName, Collections.singletonList(partitionInput), ifNotExists, needResult);
    }

    public Partition getPartition(String catalogId, String databaseName, String tableName, List<String> values) throws Exception {
        return check(metaClient().getPartitionApi().getPartition(catalogId, databaseName, tableName, values), "GET_PARTITION");
    }

    public void alterPartitions(String catalogId, String databaseName, String tableName, List<PartitionInput> partitionInputs) throws Exception {
        check(metaClient().getPartitionApi().batchUpdatePartitions(catalogId, databaseName, tableName, partitionInputs), "ALTER_PARTITIONS");
    }

    public void doDropPartition(String catalogId, String databaseName, String tableName, List<String> values, boolean ifExists) throws Exception {
        // ifExists is passed to the service unchanged.
        check(metaClient().getPartitionApi().deletePartition(catalogId, databaseName, tableName, values, ifExists), "DROP_PARTITION");
    }

    /**
     * Hands the partitions of a table to the visitor page by page, at most max of them (max < 0:
     * all), and returns what the visitor collected.
     */
    public List<Partition> listPartitions(String catalogId, String databaseName, String tableName, short max, int pageSize, DlfPartitionVisitor visitor) throws Exception {
        String token = "";
        // The do-while always fetches at least one page, even when max is 0.
        do {
            PaginatedResult<Partition> page = check(metaClient().getPartitionApi().listPartitions(catalogId, databaseName, tableName, pageSize, token), "GET_PARTITIONS");
            // The loop test below counts everything the visitor holds, including anything it held
            // before this call.
            visitor.accept(page.getData());
            token = page.getNextPageToken();
        } while (token != null && !token.isEmpty() && (max < 0 || visitor.getResult().size() < max));
        // The list returned is the visitor's own list, or a subList view over it, so later accept
        // calls change what the caller holds.
        List<Partition> result = visitor.getResult();
        // Trims only when max is non-negative and exceeded. E.g. with max 5 and pageSize 3, the
        // visitor holds 3 after page one, so paging goes on. After page two it holds 6, so paging
        // stops and subList(0, 5) returns the first five. With max 0, one page is fetched and an
        // empty view is returned.
        return max >= 0 && result.size() > max ? result.subList(0, max) : result;
    }

    /**
     * Collects the partitions of a listing.
     */
    public static class DlfPartitionVisitor {
        /**
         * Grows across accept calls and is never cleared, so one visitor reused for two listings
         * returns the partitions of both.
         */
        private final List<Partition> result = new ArrayList<>();

        /**
         * Null pages are ignored; partitions keep the order in which they arrive.
         */
        public void accept(List<Partition> partitions) {
            if (partitions != null) {
                result.addAll(partitions);
            }
        }

        /**
         * Returns the live list, which listPartitions both measures during paging and trims at the
         * end.
         */
        public List<Partition> getResult() {
            return result;
        }
    }
}
