/*
 * Adapts a Paimon catalog to Flink's catalog interfaces, adding table-option inference, table
 * metadata lookups, paged listing and branch operations on top of FlinkCatalog. Before a table is
 * created, inferTable merges the database properties with the table options, applies the
 * metastore-partitioning default, may derive partition keys from the partition-keys option, and
 * sets the schema-evolution flag. buildPaimonSchema later applies the same default and optional
 * type normalization. Listing methods convert Paimon paged results with toFlinkPaged, and for
 * metastore "dlf" or "dlf-paimon" they load table infos concurrently on a thread pool. The options
 * given at construction are kept and shared with every factory returned by getFactory.
 */
package org.apache.paimon.flink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.flink.annotation.VisibleForTesting;
import org.apache.flink.api.java.tuple.Tuple2;
import org.apache.flink.table.api.Schema;
import org.apache.flink.table.catalog.CatalogBaseTable;
import org.apache.flink.table.catalog.CatalogDatabase;
import org.apache.flink.table.catalog.CatalogInfoProvider;
import org.apache.flink.table.catalog.CatalogMaterializedTable;
import org.apache.flink.table.catalog.CatalogPartitionImpl;
import org.apache.flink.table.catalog.CatalogPartitionSpec;
import org.apache.flink.table.catalog.CatalogTable;
import org.apache.flink.table.catalog.CatalogTableProvider;
import org.apache.flink.table.catalog.IntervalFreshness;
import org.apache.flink.table.catalog.ObjectIdentifier;
import org.apache.flink.table.catalog.ObjectPath;
import org.apache.flink.table.catalog.PagedList;
import org.apache.flink.table.catalog.ResolvedCatalogPartition;
import org.apache.flink.table.catalog.TableChange;
import org.apache.flink.table.catalog.TableInfo;
import org.apache.flink.table.catalog.exceptions.BranchAlreadyExistException;
import org.apache.flink.table.catalog.exceptions.BranchNotExistException;
import org.apache.flink.table.catalog.exceptions.CatalogException;
import org.apache.flink.table.catalog.exceptions.DatabaseAlreadyExistException;
import org.apache.flink.table.catalog.exceptions.DatabaseNotExistException;
import org.apache.flink.table.catalog.exceptions.TableNotExistException;
import org.apache.flink.table.catalog.exceptions.TableNotPartitionedException;
import org.apache.flink.table.catalog.exceptions.TagNotExistException;
import org.apache.flink.table.factories.Factory;
import org.apache.flink.util.ExceptionUtils;
import org.apache.paimon.CoreOptions;
import org.apache.paimon.Snapshot;
import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.flink.sink.TypeNormalizationUtils;
import org.apache.paimon.options.CatalogOptions;
import org.apache.paimon.options.Options;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.table.Table;
import org.apache.paimon.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A {@link FlinkCatalog} with VVR extensions. */
public class VvrCatalog extends FlinkCatalog
        implements CatalogTableProvider, CatalogInfoProvider {

    private static final Logger LOG = LoggerFactory.getLogger(VvrCatalog.class);

    /**
     * Option key that inferTable writes as "true" into the options of every table it does not
     * return unchanged.
     */
    public static final String IS_SCHEMA_EVOLUTION = "paimon.vvr.schema-evolution";

    /**
     * Table option holding a comma-separated list of column names, used as partition keys when no
     * PARTITIONED BY clause is given.
     */
    public static final String PARTITION_KEYS = "partition-keys";

    /**
     * Kept so this class can read the metastore type and the pool size, and pass the options to
     * each VvrTableFactory it creates.
     */
    private final Options catalogOptions;

    public VvrCatalog(
            Catalog catalog,
            String name,
            String defaultDatabase,
            ClassLoader classLoader,
            Options options) {
        super(catalog, name, defaultDatabase, classLoader, options);
        this.catalogOptions = options;
    }

    @Override
    public Optional<Factory> getFactory() {
        // A new factory is built on every call, bound to this catalog and its options.
        return Optional.of(new VvrTableFactory(catalogOptions, this));
    }

    @Override
    public void createDatabase(String name, CatalogDatabase database, boolean ignoreIfExists)
            throws DatabaseAlreadyExistException, CatalogException {
        // Only a non-empty description is rejected. A null database, an absent description or an
        // empty string all pass, and only the name and the ignoreIfExists flag reach the Paimon
        // catalog.
        if (database != null && database.getDescription().isPresent()
                && !database.getDescription().get().equals("")) {
            throw new UnsupportedOperationException(
                    "Create database with description is unsupported.");
        }
        try {
            catalog().createDatabase(name, ignoreIfExists);
        } catch (Catalog.DatabaseAlreadyExistException e) {
            throw new DatabaseAlreadyExistException(getName(), e.database());
        }
    }

    @Override
    public boolean databaseExists(String databaseName) throws CatalogException {
        LOG.info("Checking database existence: " + databaseName);
        // A failure whose message contains "Database name is invalid!" counts as a missing
        // database and returns false; any other exception is logged and rethrown unchanged.
        try {
            return super.databaseExists(databaseName);
        } catch (Exception e) {
            LOG.info("Unexpected Exception: " + e.getMessage());
            if (e.getMessage() != null && e.getMessage().contains("Database name is invalid!")) {
                return false;
            }
            throw e;
        }
    }

    @Override
    public CatalogTable inferTable(
            ObjectPath objectPath, CatalogDatabase catalogDatabase, CatalogTable catalogTable)
            throws CatalogException {
        // Tables that isFlinkTable accepts skip all the Paimon defaults below.
        if (VvrTableFactory.isFlinkTable(catalogTable)) {
            return catalogTable;
        }

        // Add database options and set schemaEvolution to true
        Map<String, String> options = new HashMap<>(catalogDatabase.getProperties());
        // Table options are applied after the database properties, so a key set in both keeps the
        // table's value; e.g. database bucket=4 and table bucket=2 gives bucket=2.
        options.putAll(catalogTable.getOptions());
        updateDefaultOptions(options);
        // addPartitionKeys builds the new table over this same map, so the flag put on the next
        // line also reaches the copy returned below.
        catalogTable = addPartitionKeys(objectPath, catalogTable, options);
        // Put last, so it overrides any value the user gave for this key.
        options.put(IS_SCHEMA_EVOLUTION, "true");
        return catalogTable.copy(options);
    }

    /**
     * Returns the table unchanged when partition-keys is absent; otherwise rebuilds it, taking the
     * keys from the existing Paimon table if there is one, or else from the option.
     */
    private CatalogTable addPartitionKeys(
            ObjectPath objectPath, CatalogTable catalogTable, Map<String, String> options) {
        String partitionKeyString = options.get(PARTITION_KEYS);
        if (partitionKeyString == null) {
            return catalogTable;
        }

        // Setting both a PARTITIONED BY clause and the option fails with IllegalArgumentException.
        Preconditions.checkArgument(
                !catalogTable.isPartitioned(),
                "Please do not use PARTITIONED BY clause and "
                        + PARTITION_KEYS
                        + " table option at the same time.");

        Schema schema = catalogTable.getUnresolvedSchema();
        Identifier identifier =
                Identifier.create(objectPath.getDatabaseName(), objectPath.getObjectName());
        List<String> partitionKeys;
        try {
            // For a table that already exists, its stored partition keys win and the option's
            // value is ignored.
            partitionKeys = catalog().getTable(identifier).partitionKeys();
        } catch (Catalog.TableNotExistException ignored) {
            // Keep only the configured keys that name a column of the schema.
            Set<String> fields =
                    schema.getColumns().stream()
                            .map(Schema.UnresolvedColumn::getName)
                            .collect(Collectors.toSet());
            // Example: option " dt , hr,foo" with columns dt, hr and v gives [dt, hr]. Unknown
            // names are dropped without error, order follows the option, and a repeated name such
            // as "dt,dt" stays repeated.
            partitionKeys =
                    Arrays.stream(partitionKeyString.split(","))
                            .map(String::trim)
                            .filter(fields::contains)
                            .collect(Collectors.toList());
        }

        // Only the schema, comment, keys and options of the original table are carried into the
        // rebuilt one.
        return CatalogTable.of(schema, catalogTable.getComment(), partitionKeys, options);
    }

    @Override
    protected org.apache.paimon.schema.Schema buildPaimonSchema(
            Identifier identifier, CatalogBaseTable catalogTable, Map<String, String> options) {
        // The default goes into the caller's mutable map before the superclass builds the schema,
        // so the schema's options include it unless the key was already set.
        updateDefaultOptions(options);
        org.apache.paimon.schema.Schema schema =
                super.buildPaimonSchema(identifier, catalogTable, options);
        Options schemaOptions = Options.fromMap(schema.options());
        // The flag is read from the built schema's options and defaults to false, so normalization
        // only runs when the merged options turn it on.
        if (schemaOptions.get(VvrConnectorOptions.ENABLE_TYPE_NORMALIZATION)) {
            schema = TypeNormalizationUtils.getNormalizedSchema(schema);
        }
        return schema;
    }

    /**
     * Turns materialized-table changes into option-setting schema changes and returns true when it
     * handled the change; any other change goes to the superclass.
     */
    @Override
    protected boolean handleMaterializedTableChange(
            TableChange change, List<SchemaChange> schemaChanges) {
        if (change instanceof TableChange.ModifyFreshness) {
            TableChange.ModifyFreshness modifyFreshness = (TableChange.ModifyFreshness) change;
            CatalogMaterializedTable.RefreshMode refreshMode = modifyFreshness.getRefreshMode();
            IntervalFreshness intervalFreshness = modifyFreshness.getIntervalFreshness();

            // A freshness change becomes three option updates: the refresh mode name, the interval
            // string and the time unit name.
            schemaChanges.add(
                    SchemaChange.setOption(
                            CoreOptions.MATERIALIZED_TABLE_REFRESH_MODE.key(),
                            refreshMode.name()));
            schemaChanges.add(
                    SchemaChange.setOption(
                            CoreOptions.MATERIALIZED_TABLE_INTERVAL_FRESHNESS.key(),
                            intervalFreshness.getInterval()));
            schemaChanges.add(
                    SchemaChange.setOption(
                            CoreOptions.MATERIALIZED_TABLE_INTERVAL_FRESHNESS_TIME_UNIT.key(),
                            intervalFreshness.getTimeUnit().name()));
            return true;
        } else if (change instanceof TableChange.ModifyDefinitionQuery) {
            TableChange.ModifyDefinitionQuery modifyDefinitionQuery =
                    (TableChange.ModifyDefinitionQuery) change;
            // The definition query text is stored verbatim as a table option.
            schemaChanges.add(
                    SchemaChange.setOption(
                            CoreOptions.MATERIALIZED_TABLE_DEFINITION_QUERY.key(),
                            modifyDefinitionQuery.getDefinitionQuery()));
            return true;
        }
        return super.handleMaterializedTableChange(change, schemaChanges);
    }

    /** Enables the metastore partitioned table option unless it is already set. */
    protected void updateDefaultOptions(Map<String, String> options) {
        // An existing value, including "false", is left as it is, so a table or database can turn
        // the default off.
        if (!options.containsKey(CoreOptions.METASTORE_PARTITIONED_TABLE.key())) {
            options.put(CoreOptions.METASTORE_PARTITIONED_TABLE.key(), "true");
        }
    }

    /**
     * Get the numeric metadata information of a table, including total record count and lastUpdated
     * Timestamp based on latest snapshot of the table.
     */
    public Map<String, String> getTableMetadata(ObjectPath tablePath)
            throws TableNotExistException, CatalogException {
        // Returns the keys numRows and lastUpdateTime, both as decimal strings.
        Map<String, String> metadata = new HashMap<>();
        Identifier identifier =
                Identifier.create(tablePath.getDatabaseName(), tablePath.getObjectName());
        Table table;
        try {
            table = catalog().getTable(identifier);
        } catch (Catalog.TableNotExistException e) {
            throw new TableNotExistException(getName(), tablePath, e);
        }
        // Only file-store tables have snapshots to read; any other table kind raises
        // CatalogException.
        if (!(table instanceof FileStoreTable)) {
            throw new CatalogException(
                    String.format(
                            "table %s.%s is a %s, not a FileStoreTable. This should not happen.",
                            getName(), tablePath, table.getClass()));
        }
        FileStoreTable fileStoreTable = (FileStoreTable) table;
        Optional<Snapshot> snapshot = fileStoreTable.latestSnapshot();
        if (snapshot.isPresent()) {
            Snapshot latestSnapshot = snapshot.get();
            // The row count is the latest snapshot's total record count, and lastUpdateTime is
            // that snapshot's timeMillis.
            metadata.put("numRows", String.valueOf(latestSnapshot.totalRecordCount()));
            metadata.put("lastUpdateTime", String.valueOf(latestSnapshot.timeMillis()));
            return metadata;
        } else {
            LOG.info(
                    "catalog {} does not have any snapshot for table {}. "
                            + "Using schema metadata instead.",
                    getName(),
                    tablePath);
            // Return 0 count and current schema timeMillis if no snapshot exists
            metadata.put("numRows", "0");
            // With no snapshot there are no committed rows, so the current schema's timeMillis
            // stands in as the last update time.
            metadata.put("lastUpdateTime", String.valueOf(fileStoreTable.schema().timeMillis()));
            return metadata;
        }
    }

    /**
     * Alter numeric metadata information of a table. Paimon does not support alter table statistics
     * yet, so this method only logs a warning and ignores the call.
     */
    public void alterTableMetadata(ObjectPath tablePath, Map<String, String> metadata)
            throws CatalogException {
        // The metadata argument is discarded and nothing is stored.
        LOG.warn("alterTableMetadata is not supported for Paimon Catalog yet. Will be ignored.");
    }

    /** Paged listing of table infos is supported when the underlying Paimon catalog supports it. */
    @Override
    public boolean supportsListCatalogInfosPaged() {
        return catalog().supportsListObjectsPaged();
    }

    @Override
    public List<TableInfo> listTableInfos(String databaseName)
            throws DatabaseNotExistException, CatalogException {
        // The names are listed first, and then each one is loaded through getTable to build its
        // TableInfo.
        List<String> tableNames = listTables(databaseName);
        // DLF catalogs fetch table infos in parallel
        if ("dlf-paimon".equals(catalogOptions.get(CatalogOptions.METASTORE))
                || "dlf".equals(catalogOptions.get(CatalogOptions.METASTORE))) {
            // On this concurrent path, tables that fail with a permission or not-exist error are
            // skipped. On the sequential path below, any failure from getTableInfo propagates as a
            // RuntimeException.
            return listTableInfosForDlf(databaseName, tableNames);
        }
        // Otherwise fetch table infos one by one
        List<TableInfo> tableInfos = new ArrayList<>();
        for (String tableName : tableNames) {
            tableInfos.add(getTableInfo(databaseName, tableName));
        }
        return tableInfos;
    }

    @Override
    public PagedList<TableInfo> listTableInfosPaged(String databaseName,
        @Nullable Integer maxResults, @Nullable String pageToken, @Nullable String keyword)
        throws DatabaseNotExistException, CatalogException {
        // The name page's next token is passed through unchanged. When tables are skipped on the
        // concurrent path, the info page is shorter than the name page.
        PagedList<String> tableNames = listTablesPaged(databaseName,
                maxResults, pageToken, keyword);
        // DLF catalogs fetch table infos in parallel
        if ("dlf-paimon".equals(catalogOptions.get(CatalogOptions.METASTORE))
                || "dlf".equals(catalogOptions.get(CatalogOptions.METASTORE))) {
            return new PagedList<>(listTableInfosForDlf(databaseName, tableNames.getElements()),
                    tableNames.getNextPageToken());
        }
        // Otherwise fetch table infos one by one
        List<TableInfo> tableInfos = new ArrayList<>();
        for (String tableName : tableNames.getElements()) {
            tableInfos.add(getTableInfo(databaseName, tableName));
        }
        return new PagedList<>(tableInfos, tableNames.getNextPageToken());
    }

    /**
     * A listing error whose message chain mentions a permission failure is reported as
     * DatabaseNotExistException, so a database the caller cannot read looks absent.
     */
    @VisibleForTesting
    List<TableInfo> listTableInfosForDlf(String databaseName)
            throws DatabaseNotExistException, CatalogException {
        List<String> tableNames;
        try {
            tableNames = listTables(databaseName);
        } catch (Exception e) {
            if (causeByDlfPermissionException(e)) {
                throw new DatabaseNotExistException(getName(), databaseName, e);
            }
            throw e;
        }
        return listTableInfosForDlf(databaseName, tableNames);
    }

    /**
     * Submits one task per table to a new fixed pool, then waits on the futures in input order.
     * The result keeps the order of tableNames, minus any skipped tables, and an empty name list
     * gives an empty result.
     */
    List<TableInfo> listTableInfosForDlf(String databaseName, List<String> tableNames) throws CatalogException {
        int executorParallelism =
            catalogOptions.get(VvrOptions.CATALOG_PARALLEL_EXECUTION_PARALLELISM);
        // A pool is created on each call and shut down before the method returns, on both the
        // normal and the failing path.
        ExecutorService executorService = Executors.newFixedThreadPool(executorParallelism);
        List<Tuple2<String, CompletableFuture<TableInfo>>> futures = new ArrayList<>();
        for (String tableName : tableNames) {
            Supplier<TableInfo> supplier = () -> getTableInfo(databaseName, tableName);
            CompletableFuture<TableInfo> future =
                CompletableFuture.supplyAsync(supplier, executorService);
            // The "db.table" label is used only in the permission log message.
            futures.add(Tuple2.of(String.format("%s.%s", databaseName, tableName), future));
        }

        // Tables without permission or no longer existing are skipped
        List<TableInfo> tableInfos = new ArrayList<>();
        for (Tuple2<String, CompletableFuture<TableInfo>> future : futures) {
            try {
                // get wraps the task's RuntimeException, which in turn wraps getTable's exception,
                // in an ExecutionException, so the checks below look at messages and the cause
                // chain rather than exception types.
                tableInfos.add(future.f1.get());
            } catch (Exception e) {
                // Only this exception's own message is tested for "NoPermission"; a match logs the
                // table and skips it.
                if (e.getMessage() != null && e.getMessage().contains("NoPermission")) {
                    LOG.error(String.format("Do not have permission for table %s.", future.f0), e);
                } else {
                    // findThrowable searches the whole cause chain, so a Flink
                    // TableNotExistException nested inside the wrappers also leads to a skip.
                    if (ExceptionUtils.findThrowable(e, TableNotExistException.class).isPresent()) {
                        LOG.error("Table not exist", e);
                    } else {
                        // Any other failure stops the pool from taking new work and aborts the
                        // whole listing with the first such error in input order; results already
                        // collected are dropped.
                        executorService.shutdown();
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        executorService.shutdown();
        return tableInfos;
    }

    /** Whether the exception or one of its causes is a DLF permission error. */
    private boolean causeByDlfPermissionException(Throwable e) {
        // Ends the recursion at the end of the cause chain.
        if (e == null) {
            return false;
        }
        // Matches either "NoPermission" or "Permission.NotAllow" anywhere in the message.
        if (e.getMessage() != null
                && (e.getMessage().contains("NoPermission")
                        || e.getMessage().contains("Permission.NotAllow"))) {
            return true;
        }
        return causeByDlfPermissionException(e.getCause());
    }

    /**
     * Loads the table through getTable and copies its kind and comment. Every exception, checked
     * or not, is wrapped in RuntimeException so the call can run inside a Supplier.
     */
    private TableInfo getTableInfo(String databaseName, String tableName) {
        try {
            CatalogBaseTable table = getTable(new ObjectPath(databaseName, tableName));
            return new TableInfo(
                getName(),
                databaseName,
                tableName,
                table.getTableKind(),
                table.getComment());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Get the latest snapshot timeMillis earlier than or equal to the given timestamp. */
    public long getTableTimestamp(ObjectPath tablePath, long timestamp)
            throws TableNotExistException, CatalogException {
        // Returns -1 when no snapshot qualifies; otherwise the chosen snapshot's timeMillis.
        Table table;
        try {
            table = catalog().getTable(toIdentifier(tablePath));
        } catch (Catalog.TableNotExistException e) {
            throw new TableNotExistException(getName(), tablePath);
        }
        if (!(table instanceof FileStoreTable)) {
            throw new CatalogException(
                    String.format(
                            "table %s.%s is a %s, not a FileStoreTable. This should not happen.",
                            getName(), tablePath, table.getClass()));
        }
        FileStoreTable fileStoreTable = (FileStoreTable) table;
        Snapshot snapshot = fileStoreTable.snapshotManager().earlierOrEqualTimeMills(timestamp);
        // Rejects both a null result and a snapshot later than the request. Example: with
        // snapshots at 100 and 200, timestamp 150 gives 100 and timestamp 50 gives -1.
        if (snapshot == null || snapshot.timeMillis() > timestamp) {
            LOG.info(
                    "catalog {} does not have any snapshot for table {} earlier or equal to timestamp {}.",
                    getName(),
                    tablePath,
                    timestamp);
            return -1;
        }
        return snapshot.timeMillis();
    }

    @VisibleForTesting
    public Options options() {
        // Returns the Options instance the catalog holds, not a copy.
        return catalogOptions;
    }

    @Override
    public boolean supportsListObjectsPaged() {
        // Paged listing support follows the Paimon catalog's own support.
        return catalog().supportsListObjectsPaged();
    }

    @Override
    public PagedList<String> listDatabasesPaged(@Nullable Integer maxResults,
            @Nullable String pageToken, @Nullable String keyword) throws CatalogException {
        // Database names need no conversion, so the converter is the identity.
        return toFlinkPaged(catalog().listDatabasesPaged(maxResults, pageToken, keyword), x -> x);
    }

    @Override
    public PagedList<String> listTablesPaged(
            String databaseName,
            @Nullable Integer maxResults,
            @Nullable String pageToken,
            @Nullable String keyword)
            throws DatabaseNotExistException, CatalogException {
        try {
            org.apache.paimon.PagedList<String> tableNames =
                    catalog().listTablesPaged(databaseName, maxResults, pageToken, keyword);
            // As pageToken here is the nextPageToken of listTables, then if tableNames' size smaller than maxResults,
            // there is no next page of tables, then we list the nextPage of views(which start with None)
            if (maxResults == null || tableNames.getElements().size() < maxResults) {
                // Views start from the table listing's next token when there is one, and otherwise
                // from the caller's pageToken.
                PagedList<String> viewNames = listViewsPaged(databaseName,
                        maxResults == null ? null : maxResults - tableNames.getElements().size(),
                        tableNames.getNextPageToken() == null ? pageToken : tableNames.getNextPageToken(), keyword);
                List<String> elements = new ArrayList<>();
                elements.addAll(tableNames.getElements());
                elements.addAll(viewNames.getElements());
                // The merged page carries the view listing's next token, so later requests
                // continue from the views.
                tableNames = new org.apache.paimon.PagedList<>(elements, viewNames.getNextPageToken());
            }
            return toFlinkPaged(tableNames, x -> x);
        } catch (Catalog.DatabaseNotExistException e) {
            throw new DatabaseNotExistException(getName(), databaseName, e);
        }
    }

    @Override
    public PagedList<String> listViewsPaged(
            String databaseName,
            @Nullable Integer maxResults,
            @Nullable String pageToken,
            @Nullable String keyword)
            throws DatabaseNotExistException, CatalogException {
        try {
            // Only a missing database is translated into the Flink exception; the converter is the
            // identity.
            return toFlinkPaged(catalog().listViewsPaged(databaseName, maxResults, pageToken, keyword), x -> x);
        } catch (Catalog.DatabaseNotExistException e) {
            throw new DatabaseNotExistException(getName(), databaseName, e);
        }
    }

    @Override
    public PagedList<ResolvedCatalogPartition> listPartitionsPaged(
            ObjectPath tablePath,
            @Nullable Integer maxResults,
            @Nullable String pageToken,
            @Nullable Map<String, String> keyword)
            throws TableNotExistException, TableNotPartitionedException, CatalogException {
        try {
            // Each Paimon partition becomes a Flink partition with an empty comment. Its
            // properties give numRows, lastUpdateTime (last file creation time), numFiles and
            // totalSize in bytes, all as decimal strings.
            return toFlinkPaged(
                    catalog().listPartitionsPaged(
                        toIdentifier(tablePath), maxResults, pageToken, getPartitionKeywordAsString(keyword)),
                    x -> {
                        CatalogPartitionSpec spec = new CatalogPartitionSpec(x.spec());
                        Map<String, String> properties = new HashMap<>();
                        properties.put("numRows", String.valueOf(x.recordCount()));
                        properties.put("lastUpdateTime",
                                String.valueOf(x.lastFileCreationTime()));
                        properties.put("numFiles", String.valueOf(x.fileCount()));
                        properties.put("totalSize", String.valueOf(x.fileSizeInBytes()));
                        return new ResolvedCatalogPartition(spec,
                                new CatalogPartitionImpl(properties, ""));
                    });
        } catch (Catalog.TableNotExistException e) {
            // Looks the table up again to tell the cases apart: no keys gives
            // TableNotPartitionedException, keys present gives a RuntimeException that wraps the
            // first error, and a second miss gives TableNotExistException.
            try {
                Table table = catalog().getTable(toIdentifier(tablePath));
                // Null and empty key lists both count as not partitioned.
                if (table.partitionKeys() == null || table.partitionKeys().isEmpty()) {
                    throw new TableNotPartitionedException(getName(), tablePath);
                } else {
                    throw new RuntimeException(
                            String.format(
                                    "Table %s exists in Catalog %s and is partitioned with keys %s, yet a TableNotExistException is still thrown by Paimon.",
                                    tablePath.getFullName(), getName(), table.partitionKeys()),
                            e);
                }
            } catch (Catalog.TableNotExistException ignored) {
                throw new TableNotExistException(getName(), tablePath);
            }
        }
    }

    /**
     * Example: {dt=x, hr=10} becomes "dt=x/hr=10", with pairs in the map's iteration order. A null
     * map gives null and an empty map gives "".
     */
    private static String getPartitionKeywordAsString(Map<String, String> keyword) {
        return keyword == null
                ? null
                : keyword.entrySet().stream()
                        .map(e -> e.getKey() + "=" + e.getValue())
                        .collect(Collectors.joining("/"));
    }

    /**
     * Applies the converter to each element in order and passes the next-page token through
     * unchanged.
     */
    private static <TP, TF> PagedList<TF> toFlinkPaged(
            org.apache.paimon.PagedList<TP> pagedList, Function<TP, TF> converter) {
        return new PagedList<>(
                pagedList.getElements().stream().map(converter).collect(Collectors.toList()),
                pagedList.getNextPageToken());
    }

    @Override
    public boolean supportsBranch() {
        // Branch support follows the Paimon catalog's support for version management.
        return catalog().supportsVersionManagement();
    }

    @Override
    public void createBranch(
            ObjectPath tablePath, String branch, @Nullable String fromTag)
            throws TableNotExistException, BranchAlreadyExistException, TagNotExistException, CatalogException {
        // Each Paimon exception maps to its Flink counterpart, and a null fromTag is passed on as
        // null.
        try {
            catalog().createBranch(toIdentifier(tablePath), branch, fromTag);
        } catch (Catalog.TableNotExistException e) {
            throw new TableNotExistException(getName(), tablePath, e);
        } catch (Catalog.BranchAlreadyExistException e) {
            throw new BranchAlreadyExistException(tablePath, branch, e);
        } catch (Catalog.TagNotExistException e) {
            throw new TagNotExistException(tablePath, fromTag, e);
        }
    }

    @Override
    public void dropBranch(
            ObjectPath tablePath, String branch) throws BranchNotExistException, CatalogException {
        try {
            // Only a missing branch is translated; other failures propagate as they are.
            catalog().dropBranch(toIdentifier(tablePath), branch);
        } catch (Catalog.BranchNotExistException e) {
            throw new BranchNotExistException(tablePath, branch, e);
        }
    }

    @Override
    public List<String> listBranches(ObjectPath tablePath) throws TableNotExistException, CatalogException {
        try {
            return catalog().listBranches(toIdentifier(tablePath));
        } catch (Catalog.TableNotExistException e) {
            throw new TableNotExistException(getName(), tablePath, e);
        }
    }

    @Override
    public boolean branchExists(ObjectPath tablePath, String branch) throws CatalogException {
        try {
            // A missing table counts as having no branches, so the answer is false rather than an
            // exception.
            return listBranches(tablePath).contains(branch);
        } catch (TableNotExistException e) {
            return false;
        }
    }

    @Override
    public void fastForward(
            ObjectPath tablePath, String branch) throws BranchNotExistException, CatalogException {
        try {
            // Only a missing branch is translated into the Flink exception.
            catalog().fastForward(toIdentifier(tablePath), branch);
        } catch (Catalog.BranchNotExistException e) {
            throw new BranchNotExistException(tablePath, branch, e);
        }
    }

    /**
     * Example: catalog c, database d, table t and branch dev give c.d.t$branch_dev.
     */
    public ObjectIdentifier inferIdentifierWithBranch(ObjectIdentifier tableIdentifier, String branch) {
        return ObjectIdentifier.of(
                tableIdentifier.getCatalogName(),
                tableIdentifier.getDatabaseName(),
                tableIdentifier.getObjectName() + "$" + "branch_" + branch);
    }
}
