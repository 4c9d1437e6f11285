package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.paimon.CoreOptions;
import org.apache.paimon.TableType;
import org.apache.paimon.catalog.AbstractCatalog;
import org.apache.paimon.catalog.CachingCatalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogLoader;
import org.apache.paimon.catalog.CatalogUtils;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.catalog.PropertyChange;
import org.apache.paimon.catalog.TableMetadata;
import org.apache.paimon.format.csv.CsvOptions;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.hadoop.SerializableConfiguration;
import org.apache.paimon.options.CatalogOptions;
import org.apache.paimon.options.Options;
import org.apache.paimon.options.OptionsUtils;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.schema.SchemaManager;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogType;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.constant.StorageType;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.utils.ConfigUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.converter.DlfMetaObjectConverter;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Catalog;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.FieldSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SerDeInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.DataLakeUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProviderFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfDataTokenCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfManagedCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.SimpleCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.SimpleStsCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.auth.DlfPermChecker;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.converters.PaimonToDlfTypeVisitor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.fs.DlfPaimonFileIO;
import org.apache.paimon.shade.guava30.com.google.common.collect.Maps;
import org.apache.paimon.shade.parquet.org.apache.thrift.TException;
import org.apache.paimon.table.CatalogTableType;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.table.FormatTable;
import org.apache.paimon.types.DataField;
import org.apache.paimon.types.DataType;
import org.apache.paimon.types.DataTypes;
import org.apache.paimon.types.RowType;
import org.apache.paimon.utils.InternalRowPartitionComputer;
import org.apache.paimon.utils.PartitionPathUtils;
import org.apache.paimon.utils.Preconditions;
import org.apache.paimon.view.View;
import org.apache.paimon.view.ViewImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfPaimonCatalog extends AbstractCatalog {
    private static final Logger LOG = LoggerFactory.getLogger(DlfPaimonCatalog.class);

    public static final String COMMENT_PROP = "comment";
    public static final String TABLE_TYPE_PROP = "table_type";
    public static final String VIRTUAL_VIEW = "VIRTUAL_VIEW";

    public static final String PAIMON_TABLE_TYPE_VALUE = "paimon";

    private static final String INPUT_FORMAT_CLASS_NAME =
            "org.apache.paimon.hive.mapred.PaimonInputFormat";
    private static final String OUTPUT_FORMAT_CLASS_NAME =
            "org.apache.paimon.hive.mapred.PaimonOutputFormat";
    public static final String SERDE_CLASS_NAME = "org.apache.paimon.hive.PaimonSerDe";
    private static final String STORAGE_HANDLER_CLASS_NAME =
            "org.apache.paimon.hive.PaimonStorageHandler";

    private static final String HIVE_PREFIX = "hive.";
    public static final String HIVE_SITE_FILE = "hive-site.xml";

    public static final String FIELD_DELIM = "field.delim";
    public static final String DELETION_VECTORS_ENABLED = "deletion-vectors.enabled";

    public static final String METASTORE_PARTITIONED_TABLE = "metastore.partitioned-table";
    public static final String HIVE_METASTORE_WAREHOUSE_DIR = "hive.metastore.warehouse.dir";
    private static final String GET_DATA_TOKEN_IN_CATALOG = "get.data.token.in.catalog";
    public static final String STORAGE_HANDLER = "storage_handler";
    public static final String EXTERNAL = "EXTERNAL";
    public static final String TABLE_UUID = "tableUuid";

    private static final String HIVE_LAST_UPDATE_TIME_PROP = "transient_lastDdlTime";
    protected final Configuration configuration;
    protected final Options catalogOptions;
    private final Properties properties = new Properties();
    private Catalog catalog;
    private final String clientClassName;
    protected final CatalogClient client;
    private final String warehouse;
    private DlfCredentialsProvider<DlfDataToken> dataTokenProvider;
    private Exception dataTokenProviderInitException;
    private String catalogId;
    private boolean needLocationInProperties;
    private String location;
    protected DlfPermChecker checker;

    private final Map<String, String> dlfDefaultOptions =
            Collections.unmodifiableMap(
                    new HashMap<String, String>() {
                        {
                            put(CoreOptions.METASTORE_PARTITIONED_TABLE.key(), "true");
                        }
                    });

    public DlfPaimonCatalog(
            FileIO fileIO, Configuration configuration, Options options, String warehouse) {
        this(
                fileIO,
                configuration,
                "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.metastore.hive2.DlfSessionMetaStoreClient",
                options,
                warehouse);
    }

    public DlfPaimonCatalog(
            FileIO fileIO,
            Configuration configuration,
            String clientClassName,
            String warehouse) {
        this(fileIO, configuration, clientClassName, new Options(), warehouse);
    }

    public DlfPaimonCatalog(
            FileIO fileIO,
            Configuration configuration,
            String clientClassName,
            Options options,
            String warehouse) {
        super(fileIO, CatalogContext.create(options, configuration));
        this.configuration = configuration;
        this.clientClassName = clientClassName;
        this.catalogOptions = options;
        this.warehouse = warehouse;
        this.catalogId = options.get("dlf.catalog.id");
        if (catalogId == null) {
            catalogId =
                    configuration.get(
                            "dlf.catalog.instance.id",
                            configuration.get("dlf.catalog.id"));
        }
        if (StringUtils.isBlank(catalogId)) {
            throw new IllegalArgumentException(
                    String.format("Please provide %s", "dlf.catalog.id"));
        }
        // expose the catalog id under both keys
        configuration.set("dlf.catalog.instance.id", catalogId);
        configuration.set("dlf.catalog.id", catalogId);
        for (Map.Entry<String, String> entry : configuration) {
            properties.setProperty(entry.getKey(), entry.getValue());
        }
        setAuthRelatedConfiguration();
        if (Objects.isNull(configuration.get("dlf.endpoint"))) {
            if (Objects.isNull(configuration.get("dlf.catalog.endpoint"))) {
                throw new IllegalArgumentException(
                        String.format(
                                "Please provide at least one of %s and %s",
                                "dlf.endpoint",
                                "dlf.catalog.endpoint"));
            } else {
                configuration.set(
                        "dlf.endpoint",
                        configuration.get("dlf.catalog.endpoint"));
            }
        }
        try {
            dataTokenProvider =
                    DlfCredentialsProviderFactory.createDlfCredentialsProvider(
                            properties, "", DlfDataToken.class);
        } catch (Exception e) {
            this.dataTokenProviderInitException = e;
            LOG.warn("data token provider init failed", e);
        }

        this.needLocationInProperties =
                configuration.getBoolean("location-in-properties", false);
        if (!needLocationInProperties) {
            configuration.set(CatalogOptions.WAREHOUSE.key(), warehouse);
            configuration.set(DlfPaimonCatalog.HIVE_METASTORE_WAREHOUSE_DIR, warehouse);
        }
        client = new CatalogClientFactory().getCatalogClient(properties, null);
        LOG.info("connecting paimon catalog {} with {}", catalogId, client.getEndpoint());
        if (!properties.containsKey("dlf.user.name")
                || org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils
                        .isBlank(properties.getProperty("dlf.user.name"))) {
            if (org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils
                    .isNotBlank(client.getDlfUserName())) {
                properties.put("dlf.user.name", client.getDlfUserName());
            }
        }
        this.catalog = getCatalog();
        this.checker =
                new DlfPermChecker(catalogId, properties);
    }

    private void setAuthRelatedConfiguration() {
        if (Objects.isNull(properties.get("dlf.tokenCache.data.credential.provider"))) {
            properties.put(
                    "dlf.tokenCache.data.credential.provider",
                    DlfManagedCredentialsProvider.class.getCanonicalName());
        }
        String dataTokenProviderImpl =
                properties.getProperty("dlf.tokenCache.data.credential.provider");
        if (org.apache.commons.lang.StringUtils.startsWithIgnoreCase(
                dataTokenProviderImpl,
                "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential.")) {
            LOG.error(
                    "The deprecated credential provider package prefix com.aliyun.datalake.common.credential. is used, please use com.aliyun.datalake.credential. instead.");
            dataTokenProviderImpl =
                    dataTokenProviderImpl.replace(
                            "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential.",
                            "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.");
            properties.put(
                    "dlf.tokenCache.data.credential.provider",
                    dataTokenProviderImpl);
        }

        if (ConfigUtils.mappedRamUserEnable(properties)) {
            String mappedRamUserName = ConfigUtils.getMappedRamUserPrincipalArn(properties);
            boolean useUgi = ConfigUtils.useUgi(properties);
            if (org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils
                            .isBlank(mappedRamUserName)
                    && useUgi) {
                try {
                    properties.setProperty(
                            "dlf.user.mappedRamUser.name",
                            UserGroupInformation.getCurrentUser().getUserName());
                } catch (IOException e) {
                    LOG.error("get current user from ugi failed", e);
                    throw new RuntimeException("get current user from ugi failed", e);
                }
            }
        }
    }

    public static DlfPaimonCatalog create(CatalogContext context) {
        Configuration configuration = context.hadoopConf();
        for (Map.Entry<String, String> entry : context.options().toMap().entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            if (k.equalsIgnoreCase("dlf.catalog.accessKeyId")) {
                configuration.set("dlf.catalog.accessKeyId", v);
            } else if (k.equalsIgnoreCase("dlf.catalog.accessKeySecret")) {
                configuration.set("dlf.catalog.accessKeySecret", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.meta.credential.provider")) {
                configuration.set("dlf.tokenCache.meta.credential.provider", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.data.credential.provider")) {
                configuration.set("dlf.tokenCache.data.credential.provider", v);
            } else if (k.equalsIgnoreCase(
                    "dlf.tokenCache.meta.credential.provider.url")) {
                configuration.set("dlf.tokenCache.meta.credential.provider.url", v);
            } else if (k.equalsIgnoreCase(
                    "dlf.tokenCache.data.credential.provider.url")) {
                configuration.set("dlf.tokenCache.data.credential.provider.url", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.meta.accessKeyId")) {
                configuration.set("dlf.tokenCache.meta.accessKeyId", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.meta.accessKeySecret")) {
                configuration.set("dlf.tokenCache.meta.accessKeySecret", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.data.accessKeyId")) {
                configuration.set("dlf.tokenCache.data.accessKeyId", v);
            } else if (k.equalsIgnoreCase("dlf.tokenCache.data.accessKeySecret")) {
                configuration.set("dlf.tokenCache.data.accessKeySecret", v);
            } else {
                configuration.set(k, v);
            }
        }
        context.options().toMap().forEach(configuration::set);

        String warehouseStr = context.options().get(CatalogOptions.WAREHOUSE);
        if (warehouseStr == null) {
            warehouseStr = configuration.get(HIVE_METASTORE_WAREHOUSE_DIR, "/user/hive/warehouse");
        }
        Path warehouse = new Path(warehouseStr);
        Path uri =
                warehouse.toUri().getScheme() == null
                        ? new Path(FileSystem.getDefaultUri(configuration))
                        : warehouse;
        FileIO fileIO;
        try {
            fileIO = FileIO.get(uri, context);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new DlfPaimonCatalog(
                fileIO, configuration, context.options(), warehouse.toUri().toString());
    }

    @Override
    public Path getTableLocation(Identifier identifier) {
        try {
            String databaseName = identifier.getDatabaseName().toLowerCase();
            String tableName = identifier.getTableName().toLowerCase();
            Pair<Boolean, Table> pair = tableExists(databaseName, tableName);
            if (Boolean.TRUE.equals(pair.getLeft())) {
                String tableLocation = getTableLocation(pair.getRight());
                if (tableLocation != null) {
                    return new Path(tableLocation);
                }
            }
            throw new TableNotExistException(identifier);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Can not get table " + identifier + " from metastore.", e);
        }
    }

    private String getTableLocation(Table table) {
        if (needLocationInProperties) {
            String tableLocation =
                    table.getParameters().get("paimon_location");
            if (tableLocation != null) {
                return tableLocation;
            }
            return table.getSd().getLocation();
        } else {
            return table.getSd().getLocation();
        }
    }

    @Override
    public List<String> listDatabases() {
        LOG.info("listing databases for catalog {}", catalogId);
        return getAllDatabases();
    }

    @Override
    protected void createDatabaseImpl(String name, Map<String, String> properties) {
        String dbName = name.toLowerCase();
        if (properties.containsKey("location")) {
            LOG.warn("Cannot specify location for a database when using dlf paimon catalog.");
        }

        try {
            Database database = convertToDlfDatabase(dbName, properties);
            createDatabase(database);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create database " + dbName, e);
        }
    }

    private Database convertToDlfDatabase(String name, Map<String, String> properties) {
        Database database = new Database();
        database.setName(name);
        Map<String, String> parameter = new HashMap<>();
        properties.forEach(
                (key, value) -> {
                    if (key.equals(COMMENT_PROP)) {
                        database.setDescription(value);
                    } else if (key.equals("location")) {
                        database.setLocationUri(value);
                    } else if (value != null) {
                        parameter.put(key, value);
                    }
                });

        database.setParameters(parameter);
        return database;
    }

    public Map<String, String> loadDatabasePropertiesImpl(String name)
            throws DatabaseNotExistException {
        try {
            return convertToProperties(getDlfDatabase(name.toLowerCase()));
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                throw new DatabaseNotExistException(name.toLowerCase(), e);
            }
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dropPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        TableSchema schema = loadTableSchema(identifier);
        CoreOptions options = CoreOptions.fromMap(schema.options());
        boolean tagToPart = options.tagToPartitionField() != null;

        if (metastorePartitioned(schema)) {
            List<Map<String, String>> metaPartitions =
                    tagToPart
                            ? partitions
                            : removePartitionsExistsInOtherBranches(identifier, partitions);

            for (Map<String, String> part : metaPartitions) {
                List<String> partitionValues = new ArrayList<>(part.values());
                try {
                    client.doDropPartition(
                            catalogId,
                            identifier.getDatabaseName(),
                            identifier.getTableName(),
                            partitionValues,
                            false);
                } catch (DataLakeAPIException e) {
                    if (Objects.nonNull(e.getResult())
                            && "NoSuchObject".equals(e.getResult().code)) {
                        continue;
                    }
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        if (!tagToPart) {
            super.dropPartitions(identifier, partitions);
        }
    }

    private boolean metastorePartitioned(TableSchema schema) {
        CoreOptions tableOptions = CoreOptions.fromMap(schema.options());
        return (!schema.partitionKeys().isEmpty() && tableOptions.partitionedTableInMetastore())
                || tableOptions.tagToPartitionField() != null;
    }

    /**
     * Check to see whether specified partitions exist in other branches, if exist, just delete
     * these partitions in the current branch, not need to delete from metastore.
     */
    private List<Map<String, String>> removePartitionsExistsInOtherBranches(
            Identifier identifier, List<Map<String, String>> inputs) throws TableNotExistException {

        FileStoreTable mainTable =
                (FileStoreTable)
                        getTable(new Identifier(identifier.getDatabaseName(), identifier.getTableName()));
        InternalRowPartitionComputer partitionComputer =
                new InternalRowPartitionComputer(
                        mainTable.coreOptions().partitionDefaultName(),
                        mainTable.rowType().project(mainTable.partitionKeys()),
                        mainTable.partitionKeys().toArray(new String[0]),
                        mainTable.coreOptions().legacyPartitionName());
        List<String> branchNames = new ArrayList<>(mainTable.branchManager().branches());
        branchNames.add("main");
        Set<Map<String, String>> inputsToRemove = new HashSet<>(inputs);
        for (String branchName : branchNames) {
            if (branchName.equals(identifier.getBranchNameOrDefault())) {
                continue;
            }
            Optional<TableSchema> branchSchema =
                    tableSchemaInFileSystem(mainTable.location(), branchName);
            if (!branchSchema.isPresent()) {
                continue;
            }
            mainTable
                    .switchToBranch(branchName)
                    .newScan()
                    .withPartitionsFilter(new ArrayList<>(inputsToRemove))
                    .listPartitions().stream()
                    .map(partitionComputer::generatePartValues)
                    .forEach(inputsToRemove::remove);
        }
        return new ArrayList<>(inputsToRemove);
    }

    private Map<String, String> convertToProperties(Database database) {
        Map<String, String> databaseProperties = new HashMap<>(database.getParameters());
        if (database.getLocationUri() != null) {
            databaseProperties.put("location", database.getLocationUri());
        }
        if (database.getDescription() != null) {
            databaseProperties.put(COMMENT_PROP, database.getDescription());
        }

        return databaseProperties;
    }

    @Override
    protected void dropDatabaseImpl(String name) {
        try {
            client.dropDatabase(
                    catalogId,
                    name.toLowerCase(),
                    true,
                    false,
                    true);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Failed to drop database " + name.toLowerCase(), e);

        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void alterDatabaseImpl(String name, List<PropertyChange> changes)
            throws DatabaseNotExistException {
        try {
            Database database = client.getDatabase(catalogId, name);
            Map<String, String> parameter = Maps.newHashMap();
            parameter.putAll(convertToProperties(database));

            org.apache.paimon.utils.Pair<Map<String, String>, Set<String>> setPropertiesToRemoveKeys =
                    PropertyChange.getSetPropertiesToRemoveKeys(changes);
            Map<String, String> setProperties = setPropertiesToRemoveKeys.getLeft();
            Set<String> removeKeys = setPropertiesToRemoveKeys.getRight();
            if (!setProperties.isEmpty()) {
                parameter.putAll(setProperties);
            }
            if (!removeKeys.isEmpty()) {
                parameter.keySet().removeAll(removeKeys);
            }
            Map<String, String> newProperties = Collections.unmodifiableMap(parameter);

            Database alterDatabase = convertToDlfDatabase(name, newProperties);
            client.alterDatabase(catalogId, name, alterDatabase);
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                throw new DatabaseNotExistException(name.toLowerCase(), e);
            }
            throw e;
        } catch (TException tException) {
            throw new RuntimeException(
                    String.format("Failed to alter database %s.%s", catalogId, name), tException);
        } catch (InterruptedException interruptedException) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(
                    String.format("Failed to alter database %s.%s", catalogId, name),
                    interruptedException);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    protected List<String> listTablesImpl(String databaseName) {
        return getAllPaimonTables(databaseName);
    }

    public boolean tableExists(Identifier identifier) {
        Identifier normalizedIdentifier =
                Identifier.create(
                        identifier.getDatabaseName().toLowerCase(),
                        identifier.getObjectName().toLowerCase());
        if (CatalogUtils.isTableInSystemDatabase(normalizedIdentifier)) {
            try {
                return getTable(identifier) != null;
            } catch (TableNotExistException e) {
                return false;
            }
        }

        Table table;
        try {
            table = getDlfTable(identifier.getDatabaseName().toLowerCase(), identifier.getTableName().toLowerCase());
        } catch (TableNotExistException e) {
            return false;
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(
                    "Cannot determine if table "
                            + normalizedIdentifier.getFullName()
                            + " is a paimon table.",
                    e);
        }
        return isPaimonTable(table);
    }

    private static boolean isPaimonTable(Table table) {
        boolean isPaimonTable =
                INPUT_FORMAT_CLASS_NAME.equals(table.getSd().getInputFormat())
                        && OUTPUT_FORMAT_CLASS_NAME.equals(table.getSd().getOutputFormat());

        return isPaimonTable
                || "org.apache.flink.table.store.mapred.TableStoreInputFormat"
                        .equals(table.getSd().getInputFormat())
                        && "org.apache.flink.table.store.mapred.TableStoreOutputFormat"
                        .equals(table.getSd().getOutputFormat());
    }

    private TableSchema getDataTableSchema(Identifier identifier, Table dlfTable)
            throws TableNotExistException {
        return getDataTableSchema(identifier, dlfTable, false ,false);
    }

    private TableSchema getDataTableSchema(Identifier identifier, Table dlfTable, boolean isGetTableSchema, boolean innerTokenProvider)
            throws TableNotExistException {
        Identifier normalizedIdentifier =
                Identifier.create(
                        identifier.getDatabaseName().toLowerCase(),
                        identifier.getObjectName().toLowerCase());

        if (Objects.isNull(dlfTable)) {
            dlfTable = tableExists(identifier.getDatabaseName(), identifier.getTableName()).getRight();
        }

        if (Objects.isNull(dlfTable)) {
            throw new TableNotExistException(normalizedIdentifier);
        }
        Path tableLocation = new Path(getTableLocation(dlfTable));
        try {
            return new SchemaManager(
                            getFileIO(
                                    dlfTable,
                                    normalizedIdentifier,
                                    tableLocation,
                                    isGetTableSchema,
                                    innerTokenProvider),
                            tableLocation,
                            normalizedIdentifier.getBranchNameOrDefault())
                    .latest()
                    .map(
                            s -> {
                                if (!"main".equals(
                                        normalizedIdentifier.getBranchNameOrDefault())) {
                                    Options branchOptions = new Options(s.options());
                                    branchOptions.set(
                                            CoreOptions.BRANCH,
                                            normalizedIdentifier.getBranchNameOrDefault());
                                    return s.copy(branchOptions.toMap());
                                } else {
                                    return s;
                                }
                            })
                    .orElseThrow(() -> new TableNotExistException(normalizedIdentifier));
        } catch (TableNotExistException | DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private TableSchema getDataTableSchema(
            Table dlfTable,
            FileIO dlfFileIO,
            Path tableLocation,
            Identifier identifier,
            boolean isGetTableSchema)
            throws TableNotExistException {
        if (Objects.isNull(dlfTable) && !tableExists(identifier)) {
            throw new TableNotExistException(identifier);
        }

        try {
            return new SchemaManager(dlfFileIO, tableLocation, identifier.getBranchNameOrDefault())
                    .latest()
                    .map(
                            s -> {
                                if (!"main".equals(
                                        identifier.getBranchNameOrDefault())) {
                                    Options branchOptions = new Options(s.options());
                                    branchOptions.set(
                                            CoreOptions.BRANCH, identifier.getBranchNameOrDefault());
                                    return s.copy(branchOptions.toMap());
                                } else {
                                    return s;
                                }
                            })
                    .orElseThrow(() -> new TableNotExistException(identifier));
        } catch (TableNotExistException | DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private boolean usingExternalTable(TableSchema schema) {
        CatalogTableType tableType =
                OptionsUtils.convertToEnum(
                        configuration.get(
                                CatalogOptions.TABLE_TYPE.key(),
                                CatalogTableType.MANAGED.toString()),
                        CatalogTableType.class);
        return CatalogTableType.EXTERNAL.equals(tableType)
                || Objects.nonNull(schema)
                && Boolean.parseBoolean(schema.options().get(EXTERNAL));
    }

    private boolean usingExternalTable(Schema schema) {
        CatalogTableType tableType =
                OptionsUtils.convertToEnum(
                        configuration.get(
                                CatalogOptions.TABLE_TYPE.key(),
                                CatalogTableType.MANAGED.toString()),
                        CatalogTableType.class);
        return CatalogTableType.EXTERNAL.equals(tableType)
                || Objects.nonNull(schema)
                && Boolean.parseBoolean(schema.options().get(EXTERNAL));
    }

    @Override
    protected void dropTableImpl(Identifier identifier, List<Path> externalPaths) {
        try {
            client.dropTable(
                    catalogId,
                    identifier.getDatabaseName().toLowerCase(),
                    identifier.getTableName().toLowerCase(),
                    false);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Failed to drop table " + identifier.getFullName().toLowerCase(), e);
        }
    }

    @Override
    public void createTable(Identifier identifier, Schema schema, boolean ignoreIfExists)
            throws TableAlreadyExistException, DatabaseNotExistException {
        CatalogUtils.checkNotBranch(identifier, "createTable");
        CatalogUtils.checkNotSystemTable(identifier, "createTable");
        validateAutoCreateClose(schema.options());

        if (!databaseExists(identifier.getDatabaseName())) {
            throw new DatabaseNotExistException(identifier.getDatabaseName());
        }

        if (tableExists(identifier)) {
            if (ignoreIfExists) {
                return;
            }
            throw new TableAlreadyExistException(identifier);
        }

        copyTableDefaultOptions(schema.options());
        switch (Options.fromMap(schema.options()).get(CoreOptions.TYPE)) {
            case TABLE:
            case MATERIALIZED_TABLE:
                createTableImpl(identifier, schema);
                break;
            case FORMAT_TABLE:
                createFormatTable(identifier, schema);
                break;
            case OBJECT_TABLE:
                throw new UnsupportedOperationException(
                        String.format("Catalog %s cannot support object tables.", this.getClass().getName()));
        }
    }

    @Override
    public void dropTable(Identifier identifier, boolean ignoreIfNotExists)
            throws TableNotExistException {
        CatalogUtils.checkNotBranch(identifier, "dropTable");
        CatalogUtils.checkNotSystemTable(identifier, "dropTable");

        if (!tableExists(identifier)) {
            if (ignoreIfNotExists) {
                return;
            }
            throw new TableNotExistException(identifier);
        }

        try {
            List<Path> externalPaths = new ArrayList<>();
            dropTableImpl(identifier, externalPaths);
        } catch (DataLakeAPIException e) {
            if (!Objects.nonNull(e.getResult())
                    || !"NoSuchObject".equals(e.getResult().code)
                    || !ignoreIfNotExists) {
                throw e;
            }
        }
    }

    @Override
    public void renameTable(
            Identifier fromTable, Identifier toTable, boolean ignoreIfNotExists)
            throws TableNotExistException, TableAlreadyExistException {
        CatalogUtils.checkNotBranch(fromTable, "renameTable");
        CatalogUtils.checkNotBranch(toTable, "renameTable");
        CatalogUtils.checkNotSystemTable(fromTable, "renameTable");
        CatalogUtils.checkNotSystemTable(toTable, "renameTable");

        if (!tableExists(fromTable)) {
            if (ignoreIfNotExists) {
                return;
            }
            throw new TableNotExistException(fromTable);
        }

        if (tableExists(toTable)) {
            throw new TableAlreadyExistException(toTable);
        }

        renameTableImpl(fromTable, toTable);
    }

    private void validateAutoCreateClose(Map<String, String> options) {
        Preconditions.checkArgument(
                !Boolean.parseBoolean(
                        options.getOrDefault(
                                CoreOptions.AUTO_CREATE.key(),
                                CoreOptions.AUTO_CREATE.defaultValue().toString())),
                String.format(
                        "The value of %s property should be %s.",
                        CoreOptions.AUTO_CREATE.key(), Boolean.FALSE));
    }

    protected void copyTableDefaultOptions(Map<String, String> options) {
        tableDefaultOptions.forEach(options::putIfAbsent);
        dlfDefaultOptions.forEach(options::putIfAbsent);
    }

    @Override
    protected void createTableImpl(Identifier identifier, Schema schema) {
        if (DlfPaimonCatalogUtils.usingExternalTable(configuration, schema)) {
            throw new UnsupportedOperationException(
                    "Currently not support external paimon table.");
        }
        Identifier normalizedIdentifier =
                Identifier.create(
                        identifier.getDatabaseName().toLowerCase(),
                        identifier.getObjectName().toLowerCase());
        try {
            createTable(createDlfTable(normalizedIdentifier, schema));
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(
                    "Failed to create table " + normalizedIdentifier.getFullName(), e);
        }
        try {
            Table dlfTable =
                    getDlfTable(
                            normalizedIdentifier.getDatabaseName(),
                            normalizedIdentifier.getTableName());

            schemaManager(dlfTable, normalizedIdentifier, true)
                    .createTable(
                            schema, DlfPaimonCatalogUtils.usingExternalTable(configuration, schema));
        } catch (Throwable e) {
            try {
                dropTableImpl(normalizedIdentifier, new ArrayList<>());
            } catch (Exception exception) {
                LOG.error(
                        "drop table {}.{} failed when create table failed in file system",
                        normalizedIdentifier.getDatabaseName(),
                        normalizedIdentifier.getTableName());
            }
            throw new RuntimeException(
                    "Failed to commit changes of table "
                            + normalizedIdentifier.getFullName()
                            + " to underlying files.",
                    e);
        }
    }

    // build table info for metastore
    private TableInput createDlfTable(Identifier identifier, Schema schema) {
        TableInput table = createSimpleDlfTable(identifier);
        CatalogTableType tableType =
                DlfPaimonCatalogUtils.usingExternalTable(configuration, schema)
                        ? CatalogTableType.EXTERNAL
                        : CatalogTableType.MANAGED;

        table.setTableType(tableType.toString().toUpperCase(Locale.ROOT) + "_TABLE");
        table.setParameters(Objects.nonNull(schema) ? schema.options() : new HashMap<>());
        Map<String, String> parameters = new HashMap<>(table.getParameters());
        parameters.put(TABLE_TYPE_PROP, PAIMON_TABLE_TYPE_VALUE.toUpperCase());
        parameters.put(STORAGE_HANDLER, STORAGE_HANDLER_CLASS_NAME);
        if (CatalogTableType.EXTERNAL.equals(tableType)) {
            parameters.put(EXTERNAL, "TRUE");
        }
        table.setParameters(parameters);
        DlfPaimonCatalogUtils.updateHmsTable(table, schema);
        return table;
    }

    private TableInput createDlfTable(Identifier identifier, TableSchema schema) {
        TableInput table = createSimpleDlfTable(identifier);
        CatalogTableType tableType =
                DlfPaimonCatalogUtils.usingExternalTable(configuration, schema)
                        ? CatalogTableType.EXTERNAL
                        : CatalogTableType.MANAGED;

        table.setTableType(tableType.toString().toUpperCase(Locale.ROOT) + "_TABLE");
        table.setParameters(Objects.nonNull(schema) ? schema.options() : new HashMap<>());
        Map<String, String> parameters = new HashMap<>(table.getParameters());
        parameters.put(TABLE_TYPE_PROP, PAIMON_TABLE_TYPE_VALUE.toUpperCase());
        parameters.put(STORAGE_HANDLER, STORAGE_HANDLER_CLASS_NAME);
        if (CatalogTableType.EXTERNAL.equals(tableType)) {
            parameters.put(EXTERNAL, "TRUE");
        }
        table.setParameters(parameters);
        DlfPaimonCatalogUtils.updateHmsTable(configuration, table, schema);
        return table;
    }

    private TableInput createSimpleDlfTable(
            Identifier identifier
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        TableInput table = new TableInput();
        table.setDatabaseName(identifier.getDatabaseName());
        table.setTableName(identifier.getTableName());
        table.setOwner(System.getProperty("user.name"));
        table.setCreateTime((int) (currentTimeMillis / 1000));
        table.setLastAccessTime((int) (currentTimeMillis / 1000));
        table.setRetention(Integer.MAX_VALUE);
        table.setSd(null);
        table.setPartitionKeys(new ArrayList<>());
        table.setViewOriginalText(null);
        table.setViewExpandedText(null);
        return table;
    }

    @Override
    protected void renameTableImpl(Identifier fromTable, Identifier toTable) {
        try {
            String fromDB = fromTable.getDatabaseName().toLowerCase();
            String fromTableName = fromTable.getTableName().toLowerCase();

            Table oldTable = getDlfTable(fromDB, fromTableName);
            TableInput tableInput = DlfMetaObjectConverter.toCatalogTableInput(oldTable);
            tableInput.setDatabaseName(toTable.getDatabaseName().toLowerCase());
            tableInput.setTableName(toTable.getTableName().toLowerCase());

            long currentTimeMillis = System.currentTimeMillis();
            tableInput.setLastAccessTime((int) (currentTimeMillis / 1000));

            Map<String, String> parameters = new HashMap<>(tableInput.getParameters());
            parameters.remove(HIVE_LAST_UPDATE_TIME_PROP);
            tableInput.setParameters(parameters);

            alterTable(oldTable, fromDB, fromTableName, tableInput);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(
                    "Failed to rename table " + fromTable.getFullName().toLowerCase(), e);
        }
    }

    @Override
    public void alterTableImpl(Identifier identifier, List<SchemaChange> changes)
            throws TableNotExistException, ColumnAlreadyExistException, ColumnNotExistException {
        Identifier normalizedIdentifier =
                Identifier.create(
                        identifier.getDatabaseName().toLowerCase(),
                        identifier.getObjectName().toLowerCase());
        Table dlfTable;
        SchemaManager schemaManager;
        try {
            dlfTable = getDlfTable(
                    normalizedIdentifier.getDatabaseName(), normalizedIdentifier.getTableName());
            schemaManager = schemaManager(dlfTable, normalizedIdentifier, false);
        } catch (TableNotExistException | DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // first commit changes to underlying files
        // if changes on Paimon fails, catch the Exception and return without change's on HMS

        TableSchema schema = schemaManager.commitChanges(changes);

        if (!"main".equals(normalizedIdentifier.getBranchNameOrDefault())) {
            return;
        }

        try {
            alterTableToHms(DlfMetaObjectConverter.toCatalogTableInput(dlfTable), normalizedIdentifier, schema);
        } catch (DataLakeAPIException e) {
            schemaManager.deleteSchema(schema.id());
            throw e;
        } catch (Exception te) {
            // deleting modification done to Paimon
            schemaManager.deleteSchema(schema.id());
            throw new RuntimeException(te);
        }
    }

    private void alterTableToHms(TableInput tableInput, Identifier identifier, TableSchema newSchema)
            throws TableNotExistException {
        updateHmsTablePars(tableInput, newSchema);
        DlfPaimonCatalogUtils.updateHmsTable(configuration, tableInput, newSchema);
        try {
            alterTable(
                    identifier.getDatabaseName(),
                    identifier.getTableName(),
                    tableInput);
        } catch (DataLakeAPIException | TableNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void repairCatalog() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void repairDatabase(String databaseName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void repairTable(Identifier identifier) throws TableNotExistException {
        CatalogUtils.checkNotBranch(identifier, "repairTable");
        CatalogUtils.checkNotSystemTable(identifier, "repairTable");
        Identifier normalizedIdentifier =
                Identifier.create(
                        identifier.getDatabaseName().toLowerCase(),
                        identifier.getObjectName().toLowerCase());

        Path dataTableLocation = getTableLocation(normalizedIdentifier);
        TableSchema tableSchema =
                new SchemaManager(
                        getFileIO(dataTableLocation),
                        dataTableLocation,
                        normalizedIdentifier.getBranchNameOrDefault())
                        .latest()
                        .map(
                                s -> {
                                    if (!"main".equals(
                                            normalizedIdentifier.getBranchNameOrDefault())) {
                                        Options branchOptions = new Options(s.options());
                                        branchOptions.set(
                                                CoreOptions.BRANCH,
                                                normalizedIdentifier.getBranchNameOrDefault());
                                        return s.copy(branchOptions.toMap());
                                    } else {
                                        return s;
                                    }
                                })
                        .orElseThrow(() -> new TableNotExistException(normalizedIdentifier));

        TableInput newTable = createDlfTable(normalizedIdentifier, tableSchema);
        try {
            try {
                Table table =
                        getDlfTable(
                                normalizedIdentifier.getDatabaseName(),
                                normalizedIdentifier.getTableName());
                Preconditions.checkArgument(
                        isPaimonTable(table),
                        "Table %s is not a paimon table in hive metastore.",
                        normalizedIdentifier.getFullName());
                if (!newTable.getSd().getCols().equals(table.getSd().getCols())) {
                    alterTableToHms(
                            DlfMetaObjectConverter.toCatalogTableInput(table),
                            normalizedIdentifier,
                            tableSchema);
                }
            } catch (TableNotExistException e) {
                createTable(newTable);
            }

            if (!tableSchema.partitionKeys().isEmpty() && !newTable.getPartitionKeys().isEmpty()) {
                CoreOptions options = new CoreOptions(tableSchema.options());
                InternalRowPartitionComputer partitionComputer =
                        new InternalRowPartitionComputer(
                                options.partitionDefaultName(),
                                tableSchema.logicalPartitionType(),
                                tableSchema.partitionKeys().toArray(new String[0]),
                                options.legacyPartitionName());
                createPartitions(
                        identifier,
                        getTable(identifier).newReadBuilder()
                                .newScan().listPartitions().stream()
                                .map(partitionComputer::generatePartValues)
                                .collect(Collectors.toList()));
            }
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean supportsPartitionModification() {
        return true;
    }

    @Override
    public void createPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        Identifier tableIdentifier =
                Identifier.create(identifier.getDatabaseName(), identifier.getTableName());
        try {
            Table dlfTable =
                    getDlfTable(
                            tableIdentifier.getDatabaseName(),
                            identifier.getTableName());
            TableSchema schema =
                    getDataTableSchema(
                            tableIdentifier,
                            dlfTable);

            if (!metastorePartitioned(schema)) {
                return;
            }

            int currentTime = (int) (System.currentTimeMillis() / 1000);
            StorageDescriptor sd = dlfTable.getSd();
            String dataFilePath =
                    dlfTable.getParameters().containsKey(CoreOptions.DATA_FILE_PATH_DIRECTORY.key())
                            ? sd.getLocation()
                            + "/"
                            + dlfTable.getParameters().get(CoreOptions.DATA_FILE_PATH_DIRECTORY.key())
                            : sd.getLocation();
            List<Partition> hivePartitions = new ArrayList<>();
            for (Map<String, String> partitionSpec : partitions) {
                Partition hivePartition = new Partition();
                StorageDescriptor newSd = DlfMetaObjectConverter.copy(sd);
                newSd.setLocation(
                        dataFilePath
                                + "/"
                                + PartitionPathUtils.generatePartitionPath(
                                new LinkedHashMap<>(partitionSpec)));
                hivePartition.setDatabaseName(identifier.getDatabaseName());
                hivePartition.setTableName(identifier.getTableName());
                hivePartition.setValues(new ArrayList<>(partitionSpec.values()));
                hivePartition.setSd(newSd);
                hivePartition.setCreateTime(currentTime);
                hivePartition.setLastAccessTime(currentTime);
                hivePartitions.add(hivePartition);
            }

            client.addPartitions(
                    catalogId,
                    identifier.getDatabaseName(),
                    identifier.getTableName(),
                    hivePartitions.stream()
                            .map(DlfMetaObjectConverter::partition2PartitionInput)
                            .collect(Collectors.toList()),
                    true,
                    false);

        } catch (TableNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void alterPartitions(Identifier identifier, List<PartitionStatistics> partitions)
            throws TableNotExistException {
        TableSchema tableSchema = loadTableSchema(identifier);
        if (!tableSchema.partitionKeys().isEmpty()
                && new CoreOptions(tableSchema.options()).partitionedTableInMetastore()) {
            for (PartitionStatistics partition : partitions) {
                Map<String, String> spec = partition.spec();
                List<String> partitionValues =
                        tableSchema.partitionKeys().stream()
                                .map(spec::get)
                                .collect(Collectors.toList());
                Map<String, String> statistic = new HashMap<>();
                statistic.put("numFiles", String.valueOf(partition.fileCount()));
                statistic.put("totalSize", String.valueOf(partition.fileSizeInBytes()));
                statistic.put("numRows", String.valueOf(partition.recordCount()));
                String modifyTimeSeconds = String.valueOf(partition.lastFileCreationTime() / 1000);
                statistic.put("lastUpdateTime", modifyTimeSeconds);
                statistic.put(HIVE_LAST_UPDATE_TIME_PROP, modifyTimeSeconds);

                try {
                    Partition dlfPartition =
                            client.getPartition(
                                    catalogId,
                                    identifier.getDatabaseName(),
                                    identifier.getObjectName(),
                                    partitionValues);
                    dlfPartition.setValues(partitionValues);
                    dlfPartition.setLastAccessTime((int)(partition.lastFileCreationTime()/1000));
                    dlfPartition.getParameters().putAll(statistic);
                    client.alterPartitions(
                            catalogId
                            ,identifier.getDatabaseName()
                            ,identifier.getObjectName(),
                            Collections.singletonList(
                                    DlfMetaObjectConverter.partition2PartitionInput(
                                            dlfPartition)));
                } catch (DataLakeAPIException e) {
                    if (Objects.nonNull(e.getResult())
                            && "NoSuchObject".equals(e.getResult().code)) {
                        LOG.warn(
                                "partition {}.{}.{} does not exist",
                                identifier.getDatabaseName(),
                                identifier.getObjectName(),
                                partitionValues);
                        continue;
                    }
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void markDonePartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        throw new UnsupportedOperationException(
                String.format(
                        "markDonePartitions is not supported in dlf paimon catalog with version %s",
                        "c0f99-0912_1558"));
    }

    @Override
    public void close() throws Exception {
    }

    @Override
    public String warehouse() {
        return warehouse;
    }

    @Override
    public CatalogLoader catalogLoader() {
        return new DlfPaimonCatalogLoader(
                fileIO, new SerializableConfiguration(configuration), catalogOptions, warehouse);
    }

    @Override
    public boolean caseSensitive() {
        return false;
    }

    @Override
    public List<org.apache.paimon.partition.Partition> listPartitions(Identifier identifier)
            throws TableNotExistException {
        FileStoreTable table = (FileStoreTable) getTable(identifier);
        String tagToPartitionField = table.coreOptions().tagToPartitionField();
        if (tagToPartitionField != null) {
            try {
                List<Partition> partitions =
                        client.listPartitions(catalogId,
                                identifier.getDatabaseName(),
                                identifier.getTableName(),
                                Short.MAX_VALUE,
                                ConfigUtils.getPageSize(properties),
                                new CatalogClient.DlfPartitionVisitor());

                return partitions.stream()
                        .map(
                                part ->
                                        new org.apache.paimon.partition.Partition(
                                                Collections.singletonMap(
                                                        tagToPartitionField, part.getValues().get(0)),
                                                1L,
                                                1L,
                                                1L,
                                                System.currentTimeMillis(),
                                                1,
                                                false))
                        .collect(Collectors.toList());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            return CatalogUtils.listPartitionsFromFileSystem(table);
        }
    }

    private StorageDescriptor generateSd(Table table) {
        StorageDescriptor sd = table.getSd() != null ? table.getSd() : new StorageDescriptor();

        sd.setInputFormat(INPUT_FORMAT_CLASS_NAME);
        sd.setOutputFormat(OUTPUT_FORMAT_CLASS_NAME);

        SerDeInfo serDeInfo = sd.getSerDeInfo() != null ? sd.getSerDeInfo() : new SerDeInfo();
        serDeInfo.setParameters(new HashMap<>());
        serDeInfo.setSerializationLib(SERDE_CLASS_NAME);
        sd.setSerDeInfo(serDeInfo);

        return sd;
    }

    private void updateHmsTablePars(TableInput tableInput, TableSchema schema) {
        Map<String, String> parameters = new HashMap<>(tableInput.getParameters());
        parameters.putAll(
                OptionsUtils.convertToPropertiesPrefixKey(schema.options(), HIVE_PREFIX));
        parameters.putAll(schema.options());
        tableInput.setParameters(parameters);
    }

    private FieldSchema convertToFieldSchema(DataField dataField) {
        FieldSchema fieldSchema = new FieldSchema();
        fieldSchema.setComment(dataField.description());
        fieldSchema.setName(dataField.name().toLowerCase());
        fieldSchema.setType(dataField.type().accept(PaimonToDlfTypeVisitor.INSTANCE));
        return fieldSchema;
    }

    private SchemaManager schemaManager(Table dlfTable, Identifier identifier, boolean isCreateTable)
            throws Exception {
        return schemaManager(dlfTable, identifier, isCreateTable, false);
    }

    /** Create a schema manager from the table. */
    private SchemaManager schemaManager(Table dlfTable, Identifier identifier, boolean isCreateTable, boolean isGetTableSchema)
            throws Exception {
        Path path = new Path(getTableLocation(dlfTable));
        FileIO dlfFileIO;
        if (Boolean.TRUE.equals(Boolean.parseBoolean(properties.getProperty(GET_DATA_TOKEN_IN_CATALOG, "true")))) {
            dlfFileIO = getFileIO(dlfTable, identifier, path, isGetTableSchema, true);
        } else {
            dlfFileIO = isCreateTable ? getFileIO(dlfTable, identifier.getDatabaseName(), null, path, isGetTableSchema, false) : getFileIO(dlfTable, identifier, path, isGetTableSchema, false);
        }

        return new SchemaManager(dlfFileIO, path, identifier.getBranchNameOrDefault());
    }

    public static String possibleHiveConfPath() {
        return System.getenv("HIVE_CONF_DIR");
    }

    public FormatTable getFormatTable(Identifier identifier) throws TableNotExistException {
        Table table;
        try {
            table =
                    client.getTable(
                            catalogId,
                            identifier.getDatabaseName(),
                            identifier.getTableName());
        } catch (TableNotExistException e) {
            throw e;
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                throw new TableNotExistException(identifier, e);
            }
            throw e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            return convertToFormatTable(table);
        } catch (UnsupportedOperationException e) {
            throw new TableNotExistException(identifier);
        }
    }

    private FormatTable convertToFormatTable(Table dlfTable) {
        org.apache.paimon.catalog.Identifier identifier =
                new Identifier(dlfTable.getDatabaseName(), dlfTable.getTableName());
        Map<String, String> options = new HashMap<>(dlfTable.getParameters());
        List<FieldSchema> partitionSchema = dlfTable.getPartitionKeys();
        List<String> partitionKeys = new ArrayList<>(partitionSchema.size());
        for (FieldSchema fs : partitionSchema) {
            partitionKeys.add(fs.getName());
        }
        List<FieldSchema> allCols = new ArrayList<>(dlfTable.getSd().getCols());
        allCols.addAll(partitionSchema);
        String[] colNames = new String[allCols.size()];
        DataType[] colTypes = new DataType[allCols.size()];
        for (int i = 0; i < allCols.size(); i++) {
            FieldSchema fs = allCols.get(i);
            colNames[i] = fs.getName();
            colTypes[i] = toPaimonType(fs.getType());
        }
        org.apache.paimon.utils.Pair<String[], DataType[]> columnInformation =
                org.apache.paimon.utils.Pair.of(colNames, colTypes);
        RowType rowType =
                RowType.builder()
                        .fields(columnInformation.getRight(), columnInformation.getLeft())
                        .build();
        String comment = options.remove(COMMENT_PROP);
        String location = dlfTable.getSd().getLocation();
        FormatTable.Format format;
        if (Options.fromMap(options).get(CoreOptions.TYPE) == TableType.FORMAT_TABLE) {
            format = FormatTable.Format.valueOf(Options.fromMap(options).get(CoreOptions.FILE_FORMAT).toUpperCase());
        } else {
            SerDeInfo serdeInfo = dlfTable.getSd().getSerDeInfo();
            String serLib = serdeInfo.getSerializationLib().toLowerCase();
            String inputFormat = dlfTable.getSd().getInputFormat();
            if (serLib.contains("parquet")) {
                format = FormatTable.Format.PARQUET;
            } else if (serLib.contains("orc")) {
                format = FormatTable.Format.ORC;
            } else if (inputFormat.contains("Text")) {
                format = FormatTable.Format.CSV;
                options.put(
                        CsvOptions.FIELD_DELIMITER.key(),
                        serdeInfo.getParameters().getOrDefault(FIELD_DELIM, "\u0001"));
            } else {
                throw new UnsupportedOperationException("Unsupported table: " + dlfTable);
            }
        }
        return FormatTable.builder()
                .identifier(identifier)
                .rowType(rowType)
                .partitionKeys(partitionKeys)
                .location(location)
                .format(format)
                .options(options)
                .comment(comment)
                .build();
    }

    private DataType toPaimonType(String type) {
        if (type.equalsIgnoreCase("int")) {
            return DataTypes.INT();
        } else if (type.equalsIgnoreCase("boolean")) {
            return DataTypes.BOOLEAN();
        } else if (type.equalsIgnoreCase("tinyint")) {
            return DataTypes.TINYINT();
        } else if (type.equalsIgnoreCase("smallint")) {
            return DataTypes.SMALLINT();
        } else if (type.equalsIgnoreCase("bigint")) {
            return DataTypes.BIGINT();
        } else if (type.equalsIgnoreCase("float")) {
            return DataTypes.FLOAT();
        } else if (type.equalsIgnoreCase("double")) {
            return DataTypes.DOUBLE();
        } else if ((type.toLowerCase().startsWith("decimal"))) {
            String inner = type.substring("decimal(".length(), type.length() - 1);
            String[] innerSplit = inner.split(",");
            int prec = Integer.valueOf(innerSplit[0].trim());
            int scale = Integer.valueOf(innerSplit[1].trim());

            return DataTypes.DECIMAL(prec, scale);
        } else if (type.toLowerCase().startsWith("char(")) {
            int length = Integer.valueOf(type.substring("char(".length(), type.length() - 1));
            return DataTypes.CHAR(length);
        } else if (type.toLowerCase().startsWith("varchar(")) {
            int length = Integer.valueOf(type.substring("varchar(".length(), type.length() - 1));
            return DataTypes.VARCHAR(length);
        } else if (type.equalsIgnoreCase("varchar")) {
            return DataTypes.VARCHAR(Integer.MAX_VALUE);
        } else if (type.equalsIgnoreCase("varbinary")) {
            return DataTypes.VARBINARY(Integer.MAX_VALUE);
        } else if (type.equalsIgnoreCase("date")) {
            return DataTypes.DATE();
        } else if (type.equalsIgnoreCase("timestamp")) {
            return DataTypes.TIMESTAMP_MILLIS();
        } else if (type.equalsIgnoreCase("string")) {
            return DataTypes.STRING();
        } else {
            throw new UnsupportedOperationException("Unsupported external type :" + type);
        }
    }

    @Override
    public void createFormatTable(Identifier identifier, Schema schema) {
        List<DataField> fields = schema.fields();
        List<String> partitionKeys = schema.partitionKeys();
        List<String> primaryKeys = schema.primaryKeys();
        Map<String, String> options = schema.options();
        int highestFieldId = RowType.currentHighestFieldId(fields);
        TableSchema newSchema =
                new TableSchema(
                        0L,
                        fields,
                        highestFieldId,
                        partitionKeys,
                        primaryKeys,
                        options,
                        schema.comment());
        if (!DlfPaimonCatalogUtils.usingExternalTable(configuration, newSchema)) {
            throw new UnsupportedOperationException(
                    "Format table in Dlf Paimon Catalog should be external table");
        }

        try {
            TableInput tableInput = createDlfTable(identifier, newSchema);
            client.createTable(catalogId, tableInput);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Failed to create table " + identifier.getFullName(),
                    e);
        }
    }

    @Override
    protected TableSchema loadTableSchema(Identifier identifier) throws TableNotExistException {
        return getDataTableSchema(identifier, null);
    }

    @Override
    public org.apache.paimon.table.Table getTable(Identifier identifier) throws TableNotExistException {
        if ("sys".equals(identifier.getDatabaseName())) {
            return DlfPaimonCatalogUtils.loadTable(
                    this,
                    identifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
        }
        Table dlfTable;
        try {
            dlfTable = getDlfTable(
                    identifier.getDatabaseName(), identifier.getTableName());
        } catch (TableNotExistException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return DlfPaimonCatalogUtils.loadTable(
                this,
                identifier,
                dlfTable,
                dataTableLocation -> {
                    try {
                        return getFileIO(dlfTable, identifier, dataTableLocation, false, false);
                    } catch (Exception e) {
                        throw new RuntimeException(
                                String.format(
                                        "failed to get data file io for %s.%s.%s",
                                        catalogId,
                                        identifier.getDatabaseName(),
                                        identifier.getTableName()),
                                e);
                    }
                },
                this::fileIO,
                this::loadTableMetadata,
                lockFactory().orElse(null),
                lockContext().orElse(null),
                checker);
    }

    @Override
    protected TableMetadata loadTableMetadata(Identifier identifier)
            throws TableNotExistException {
        Table dlfTable;
        try {
            dlfTable = getDlfTable(
                    identifier.getDatabaseName(), identifier.getTableName());
            Path dataTableLocation = new Path(dlfTable.getSd().getLocation());

            if (!dataTableLocation.toUri().getScheme().equals("dls")) {
                throw new UnsupportedOperationException(
                        "Table location not supported: " + dataTableLocation);
            }
        } catch (TableNotExistException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return loadTableMetadata(identifier, dlfTable);
    }

    private TableMetadata loadTableMetadata(Identifier identifier, Table table) throws TableNotExistException {
        try {
            if (Objects.isNull(table)) {
                table = getDlfTable(
                        identifier.getDatabaseName(), identifier.getTableName());
            }
            Path dataTableLocation = new Path(table.getSd().getLocation());

            if (!dataTableLocation.toUri().getScheme().equals("dls")) {
                throw new UnsupportedOperationException(
                        "Table location not supported: " + dataTableLocation);
            }
        } catch (TableNotExistException e) {
            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }

        return loadTableMetadataCore(identifier, table);
    }

    private TableMetadata loadTableMetadataCore(Identifier identifier, Table table)
            throws TableNotExistException {
        if (isPaimonTable(table)) {
            TableSchema dataTableSchema;
            if (Boolean.TRUE.equals(Boolean.parseBoolean(properties.getProperty(GET_DATA_TOKEN_IN_CATALOG, "true")))) {
                dataTableSchema = getDataTableSchema(identifier, table, true, true);
            } else {
                dataTableSchema = getDataTableSchema(identifier, table, true, false);
            }

            TableSchema newSchema = processDlfOptions(dataTableSchema, table);
            return new TableMetadata(
                    newSchema, isExternalTable(table), table.getParameters().get(TABLE_UUID));
        } else if (!formatTableDisabled()) {
            try {
                Schema schema =
                        DlfPaimonCatalogUtils.tryToFormatSchema(table);
                TableSchema dataTableSchema = TableSchema.create(0L, schema);
                return new TableMetadata(
                        dataTableSchema,
                        isExternalTable(table),
                        identifier.getFullName() + "." + table.getCreateTime());
            } catch (UnsupportedOperationException ignored) {
            }
        }
        throw new TableNotExistException(identifier);
    }

    private boolean isExternalTable(Table table) {
        return Objects.nonNull(table)
                && Objects.nonNull(table.getParameters())
                && Boolean.TRUE.toString()
                .equalsIgnoreCase(table.getParameters().get(EXTERNAL));
    }

    private TableSchema processDlfOptions(TableSchema dataTableSchema, Table table) {
        Map<String, String> tableOptions = new HashMap<>(dataTableSchema.options());
        tableOptions.put(CoreOptions.PATH.key(), getTableLocation(table));
        TableSchema newSchema = dataTableSchema;
        try {
            tableOptions.put("catalogUuid", table.getParameters().get("catalogUuid"));
            tableOptions.put("databaseUuid", table.getParameters().get("databaseUuid"));
            tableOptions.put("tableUuid", table.getParameters().get("tableUuid"));
            newSchema = dataTableSchema.copy(tableOptions);
        } catch (Exception e) {
            LOG.warn("failed when try to fetch tableUUid from hms", e);
        }
        return newSchema;
    }

    private boolean formatTableDisabled() {
        return !catalogOptions.get(CatalogOptions.FORMAT_TABLE_ENABLED);
    }

    private DlfDataToken generateDataToken(DlfAuthContext dlfAuthContext) throws Exception {
        DlfDataTokenCredentialsProvider provider = new DlfDataTokenCredentialsProvider();
        provider.init(properties, "", DlfDataToken.class);
        return provider.getCredentials(dlfAuthContext);
    }

    public String getCatalogLocation() throws Exception {
        if (Objects.nonNull(location)) {
            return location;
        }
        location = client.getCatalog(catalogId).getLocationUri();
        return location;
    }

    public FileIO getFileIO(Table dlfTable, Identifier identifier, Path path) throws Exception {
        return getFileIO(dlfTable, identifier.getDatabaseName(), identifier.getTableName(), path, false, false);
    }

    public FileIO getFileIO(Table dlfTable, Identifier identifier, Path path, boolean isGetTableSchema, boolean innerTokenProvider) throws Exception {
        return getFileIO(dlfTable, identifier.getDatabaseName(), identifier.getTableName(), path, isGetTableSchema, innerTokenProvider);
    }

    public FileIO getFileIO(Table dlfTable, String databaseName, String tableName, Path path, boolean isGetOrCreateTableSchema, boolean innerTokenProvider)
            throws Exception {
        if (Objects.isNull(dlfTable) && !CatalogUtils.isSystemDatabase(databaseName)) {
            dlfTable = getDlfTable(databaseName, tableName);
        }
        String userName = properties.getProperty("dlf.user.name", "");
        String catalogUUid;
        String databaseUUid = null;
        String tableUUid = null;
        Map<String, String> databaseParameters = null;
        Map<String, String> tableParameters = null;
        if (Objects.nonNull(databaseName) && Objects.isNull(tableName)) {
            databaseParameters = getDlfDatabase(databaseName).getParameters();
            catalogUUid = databaseParameters.get("catalogUuid");
            databaseUUid = databaseParameters.get("databaseUuid");
        } else if (Objects.nonNull(databaseName) && !CatalogUtils.isSystemDatabase(databaseName)) {
            tableParameters = dlfTable.getParameters();
            catalogUUid = tableParameters.get("catalogUuid");
            databaseUUid = tableParameters.get("databaseUuid");
            tableUUid = tableParameters.get("tableUuid");
        } else {
            catalogUUid = getCatalogUUid();
        }
        DlfAuthContext dlfAuthContext = DlfAuthContext.builder()
                .userName(userName)
                .dlfInnerResource(DlfInnerResource.builder()
                        .catalogUuid(catalogUUid)
                        .databaseUuid(databaseUUid)
                        .tableUuid(tableUUid)
                        .databaseName(databaseName)
                        .tableName(tableName)
                        .build())
                .build();

        if (DlfManagedCredentialsProvider.class.getCanonicalName().equals(properties.getProperty("dlf.tokenCache.data.credential.provider"))) {
            LOG.info("Using managed credential provider for {}.{}.{}", catalogUUid, databaseName, tableName);
            Properties propertiesClone = (Properties) properties.clone();
            DlfCredentialsProvider<DlfDataToken> innerProver =
                    DlfCredentialsProviderFactory.createDlfCredentialsProvider(
                            propertiesClone, "", DlfDataToken.class);
            return new DlfPaimonFileIO(client,
                    innerProver, dlfAuthContext, propertiesClone,
                    "dlf.tokenCache.data.", path);
        } else if (!SimpleCredentialsProvider.class.getCanonicalName().equals(properties.getProperty("dlf.tokenCache.data.credential.provider"))
                && innerTokenProvider) {
            LOG.info("trying to get data token in paimon catalog for {}.{}.{}", catalogUUid, databaseName, tableName);
            Properties getTableProperties = (Properties) properties.clone();
            populateDataToken(getTableProperties, dlfAuthContext);
            DlfCredentialsProvider<DlfDataToken> innerProver =
                    DlfCredentialsProviderFactory.createDlfCredentialsProvider(
                            getTableProperties, "", DlfDataToken.class);
            return new DlfPaimonFileIO(client,
                    innerProver, dlfAuthContext, getTableProperties,
                    "dlf.tokenCache.data.", path);
        } else if (Objects.isNull(dataTokenProvider)) {
            if (CatalogUtils.isSystemDatabase(databaseName)) {
                if ("all_table_options".equalsIgnoreCase(tableName)) {
                    throw new IllegalArgumentException(dataTokenProviderInitException);
                } else {
                    throw new IllegalArgumentException(dataTokenProviderInitException);
                }
            } else if (isGetOrCreateTableSchema) {
                LOG.info("trying to get data token in paimon catalog for {}.{}.{}", catalogUUid, databaseName, tableName);
                Properties getTableProperties = (Properties) properties.clone();
                populateDataToken(getTableProperties, dlfAuthContext);
                DlfCredentialsProvider<DlfDataToken> innerProver =
                        DlfCredentialsProviderFactory.createDlfCredentialsProvider(
                                getTableProperties, "", DlfDataToken.class);
                return new DlfPaimonFileIO(client,
                        innerProver, dlfAuthContext, getTableProperties,
                        "dlf.tokenCache.data.", path);

            } else {
                return new DlfPaimonFileIO(
                        client, dataTokenProvider, dlfAuthContext, properties,
                        "dlf.tokenCache.data.", path);
            }
        }
        return new DlfPaimonFileIO(
                client, dataTokenProvider, dlfAuthContext, properties,
                "dlf.tokenCache.data.", path);
    }

    private void populateDataToken(Properties getOrCreateTableProperties, DlfAuthContext dlfAuthContext) throws Exception {
        DlfDataToken dlfDataToken = generateDataToken(dlfAuthContext);
        getOrCreateTableProperties.put("dlf.tokenCache.data.credential.provider", SimpleStsCredentialsProvider.class.getCanonicalName());
        getOrCreateTableProperties.put("dlf.tokenCache.data.accessKeyId", dlfDataToken.getAccessKeyId());
        getOrCreateTableProperties.put("dlf.tokenCache.data.accessKeySecret", dlfDataToken.getAccessKeySecret());
        getOrCreateTableProperties.put("dlf.tokenCache.data.securityToken", dlfDataToken.getSecurityToken());
    }

    public FileIO getFileIO(Path path) {
        String userName = properties.getProperty("dlf.user.name", "");
        String catalogUuid = getCatalogUUid();
        DlfAuthContext dlfAuthContext = DlfAuthContext.builder()
                .userName(userName)
                .dlfInnerResource(DlfInnerResource.builder()
                        .catalogUuid(catalogUuid)
                        .build())
                .build();

        if (Objects.isNull(dataTokenProvider)) {
            throw new IllegalArgumentException(dataTokenProviderInitException);
        }
        return new DlfPaimonFileIO(
                client, dataTokenProvider,
                dlfAuthContext, properties, "dlf.tokenCache.data.", path);
    }

    private Table getDlfTable(String databaseName, String tableName) throws Exception {
        try {

            return client.getTable(
                    catalogId,
                    databaseName,
                    tableName);
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                throw new TableNotExistException(Identifier.create(databaseName, tableName ), e);
            }
            throw e;
        } catch (Exception e) {
            String msg = "Unable to get table: ";
            LOG.error(msg, e);
            throw DataLakeUtil.throwException(new Exception(msg + e), e);
        }
    }

    private void createTable(TableInput tableInput) {
        try {
            client.createTable(catalogId, tableInput);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void alterTable(String dbName, String tableName, TableInput tableInput)
            throws Exception {
        alterTable(null, dbName, tableName, tableInput);
    }

    private void alterTable(Table oldTable, String dbName, String tableName, TableInput tableInput)
            throws Exception {
        if (Objects.isNull(oldTable)) {
            try {
                oldTable = getDlfTable(dbName, tableName);
            } catch (Exception e) {
                if (e instanceof DataLakeAPIException && Objects.nonNull(((DataLakeAPIException)e).getResult()) && "NoSuchObject".equals(((DataLakeAPIException)e).getResult().code)) {
                    throw DataLakeUtil.throwException(new Exception(String.format("table %s.%s doesn't exist", dbName, tableName)), e);
                } else {
                    throw e;
                }
            }
        }
        Database database = getDlfDatabase(dbName);

        if (isSupportedRenameAction(dbName, tableName, tableInput)) {
            doRename(catalogId, dbName, oldTable, tableInput, database);
            return;
        }

        try {
            client.alterTable(
                    catalogId,
                    dbName,
                    tableName,
                    tableInput,
                    true,
                    false);

        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            String msg = "Unable to alter table: ";
            LOG.error(msg, e);
            throw DataLakeUtil.throwException(new Exception(msg + e), e);
        }
    }

    private boolean isSupportedRenameAction(String dbName, String oldTableName, TableInput newTable) {
        return (!oldTableName.equalsIgnoreCase(newTable.getTableName())
                || !dbName.equalsIgnoreCase(newTable.getDatabaseName()));
    }

    private void doRename(String catalogId, String dbName, Table oldTable, TableInput newTableInput, Database database)
            throws Exception {
        try {
            client.doRenameTableInMs(catalogId, dbName, oldTable.getTableName(), newTableInput, false);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            String msg = "unable to do rename table InMs:";
            LOG.error(msg, e);
            throw DataLakeUtil.throwException(new Exception(msg + e), e);
        }
    }

    private void createDatabase(Database database) {
        try {
            client.createDatabase(catalogId, database);
        } catch (DataLakeAPIException e) {
            LOG.error("create database failed when connecting {}", client.getEndpoint());
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dropDatabase(String name, boolean ignoreIfNotExists, boolean cascade)
            throws DatabaseNotExistException, DatabaseNotEmptyException {
        String dbName = name.toLowerCase();
        CatalogUtils.checkNotSystemDatabase(dbName);
        if (!databaseExists(dbName)) {
            if (ignoreIfNotExists) {
                return;
            }
            throw new DatabaseNotExistException(dbName);
        }

        if (!cascade && listTables(dbName).size() > 0) {
            throw new DatabaseNotEmptyException(dbName);
        }
        dropDatabaseImpl(dbName);
    }

    public boolean databaseExists(String databaseName) {
        try {
            loadDatabaseProperties(databaseName);
            return true;
        } catch (DatabaseNotExistException e) {
            return false;
        }
    }

    public Map<String, String> loadDatabaseProperties(String name)
            throws DatabaseNotExistException {
        if (CatalogUtils.isSystemDatabase(name)) {
            return Collections.emptyMap();
        } else {
            return loadDatabasePropertiesImpl(name);
        }
    }

    private List<String> getAllDatabases() {
        try {
            LOG.info("get all databases for catalog {} with {}", catalogId, client.getEndpoint());
            List<String> databases =
                    client.getDatabases(
                            catalogId, ".*", ConfigUtils.getPageSize(properties));
            return databases;
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private List<String> getAllTables(String dbname) {
        try {
            List<String> tables =
                    client.getTables(
                            catalogId, dbname, ".*", ConfigUtils.getPageSize(properties), null);
            return tables;
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private List<String> getAllPaimonTables(String dbname) {
        List<Table> tables;
        try {
            tables =
                    client.getTableObjects(
                            catalogId, dbname, ".*", ConfigUtils.getPageSize(properties), null);
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);

        }
        return tables.stream()
                .filter(DlfPaimonCatalog::isPaimonTable)
                .map(Table::getTableName)
                .collect(Collectors.toList());
    }

    public Database getDlfDatabase(String databaseName) throws Exception {
        try {
            return client.getDatabase(
                    catalogId, databaseName.toLowerCase());
        } catch (DataLakeAPIException e) {
            throw e;
        } catch (Exception e) {
            String msg = String.format("Unable to get database when connecting: %s ", client.getEndpoint());
            LOG.error(msg, e);
            throw DataLakeUtil.throwException(new Exception(msg + e), e);
        }
    }

    @Override
    protected org.apache.paimon.catalog.Database getDatabaseImpl(String name)
            throws DatabaseNotExistException {
        try {
            Database database = getDlfDatabase(name);
            Map<String, String> options = new HashMap<>(database.getParameters());
            if (database.getLocationUri() != null) {
                options.put("location", database.getLocationUri());
            }
            if (database.getDescription() != null) {
                options.put(COMMENT_PROP, database.getDescription());
            }
            return org.apache.paimon.catalog.Database.of(name, options, database.getDescription());
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                throw new DatabaseNotExistException(name);
            }
            throw e;

        } catch (TException e) {
            throw new RuntimeException(
                    String.format("Failed to get database %s properties", name), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException("Interrupted in call to loadDatabaseProperties " + name, e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Pair<Boolean, Table> tableExists(String databaseName, String tableName) {
        try {
            Table result = getDlfTable(databaseName, tableName);
            return Pair.of(result != null, result);
        } catch (TableNotExistException e) {
            return Pair.of(false, null);
        } catch (DataLakeAPIException e) {
            if (Objects.nonNull(e.getResult())
                    && "NoSuchObject".equals(e.getResult().code)) {
                return Pair.of(false, null);
            }
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Catalog getCatalog() {
        if (Objects.isNull(catalog)) {
            try {
                catalog = client.getCatalog(catalogId);
                if (!CatalogType.PAIMON.name().equals(catalog.getCatalogType())) {
                    throw new IllegalArgumentException(
                            String.format(
                                    "Please provide paimon catalog, current catalog type of %s is %s",
                                    catalogId, catalog.getCatalogType()));
                }

            } catch (DataLakeAPIException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return catalog;
        }
        return catalog;
    }

    public String getCatalogUUid() {
        if (options().get("dlf.catalog.id") != null) {
            return options().get("dlf.catalog.id");
        } else if (Objects.nonNull(configuration.get("dlf.catalog.instance.id"))) {
            return configuration.get("dlf.catalog.instance.id");
        } else {
            return getCatalog().getCatalogId();
        }
    }

    public StorageType storageType() {
        return StorageType.valueOf(getCatalog().getStorageType());
    }

    public static DlfPaimonCatalog from(org.apache.paimon.catalog.Catalog catalog) {
        if (catalog instanceof DlfPaimonCatalog) {
            return (DlfPaimonCatalog) catalog;
        }
        if (catalog instanceof CachingCatalog
                && ((CachingCatalog) catalog).wrapped() instanceof DlfPaimonCatalog) {
            return (DlfPaimonCatalog) ((CachingCatalog) catalog).wrapped();
        }
        throw new IllegalArgumentException(
                String.format("please check the provided catalog type of %s", catalog));
    }

    @Override
    public View getView(Identifier identifier) throws ViewNotExistException {
        LOG.info("getView catalogId {} identifier {}", catalogId, identifier);
        String databaseName = identifier.getDatabaseName().toLowerCase();
        String tableName = identifier.getTableName().toLowerCase();
        Table table;
        try {
            table = client.getTable(catalogId, databaseName, tableName);
        } catch (DataLakeAPIException e) {
            if (e.getResult() != null && e.getResult().code.equals("NoSuchObject")) {
                throw new ViewNotExistException(Identifier.create(databaseName, tableName));
            }
            throw e;
        } catch (TableNotExistException e) {
            throw new ViewNotExistException(identifier, e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (!table.getTableType().equals(VIRTUAL_VIEW)) {
            throw new ViewNotExistException(identifier);
        }
        List<FieldSchema> allCols = new ArrayList<>(table.getSd().getCols());
        String[] colNames = new String[allCols.size()];
        DataType[] colTypes = new DataType[allCols.size()];
        for (int i = 0; i < allCols.size(); i++) {
            FieldSchema fs = allCols.get(i);
            colNames[i] = fs.getName();
            colTypes[i] = toPaimonType(fs.getType());
        }
        org.apache.paimon.utils.Pair<String[], DataType[]> columnInformation =
                org.apache.paimon.utils.Pair.of(colNames, colTypes);
        RowType rowType =
                RowType.builder()
                        .fields(columnInformation.getRight(), columnInformation.getLeft())
                        .build();
        Map<String, String> options = new HashMap<>(table.getParameters());
        String comment = options.remove(COMMENT_PROP);
        return new ViewImpl(
                identifier,
                rowType.getFields(),
                table.getViewExpandedText(),
                new HashMap<>(),
                comment,
                options);
    }

    @Override
    public void dropView(Identifier identifier, boolean ignoreIfNotExists)
            throws ViewNotExistException {
        try {
            getView(identifier);
        } catch (ViewNotExistException e) {
            if (ignoreIfNotExists) {
                return;
            } else {
                throw e;
            }
        }

        try {
            client.dropTable(
                    catalogId,
                    identifier.getDatabaseName().toLowerCase(),
                    identifier.getTableName().toLowerCase(),
                    false);
        } catch (Exception e) {
            throw new RuntimeException("Failed to drop view " + identifier.getFullName(), e);
        }
    }

    @Override
    public void createView(Identifier identifier, View view, boolean ignoreIfExists)
            throws ViewAlreadyExistException, DatabaseNotExistException {
        if (!databaseExists(identifier.getDatabaseName())) {
            throw new DatabaseNotExistException(identifier.getDatabaseName());
        }
        try {
            getView(identifier);
            if (!ignoreIfExists) {
                throw new ViewAlreadyExistException(identifier);
            }
            return;
        } catch (ViewNotExistException e) {
            // the view does not exist yet, create it below
        }

        TableInput viewT = createSimpleDlfTable(identifier);
        viewT.setCreateTime((int) (System.currentTimeMillis() / 1000));
        Map<String, String> properties = new HashMap<>(view.options());
        if (view.comment().isPresent()) {
            properties.put(COMMENT_PROP, view.comment().get());
        }
        viewT.setParameters(properties);
        viewT.setPartitionKeys(new ArrayList<>());
        viewT.setViewOriginalText(view.query());
        viewT.setViewExpandedText(view.query());
        viewT.setTableType(VIRTUAL_VIEW);
        StorageDescriptor sd = new StorageDescriptor();
        viewT.setSd(sd);

        List<FieldSchema> columns =
                view.rowType().getFields().stream()
                        .map(DlfPaimonCatalogUtils::convertToFieldSchema)
                        .collect(Collectors.toList());
        sd.setCols(columns);
        try {
            client.createTable(catalogId, viewT);
        } catch (Exception e) {
            throw new RuntimeException("Failed to create view " + identifier.getFullName(), e);
        }
    }

    @Override
    public List<String> listViews(String databaseName) throws DatabaseNotExistException {
        if (CatalogUtils.isSystemDatabase(databaseName)) {
            return Collections.emptyList();
        } else if (!databaseExists(databaseName)) {
            throw new DatabaseNotExistException(databaseName);
        } else {
            try {
                List<String> views =
                        client.getTables(
                                catalogId,
                                databaseName,
                                ".*",
                                ConfigUtils.getPageSize(properties),
                                VIRTUAL_VIEW);
                return views;
            } catch (Exception e) {
                throw new RuntimeException(
                        "Failed to list all tables in database " + databaseName, e);
            }
        }
    }

    public interface Loader {
        TableMetadata load(Identifier identifier, Table hmsTable) throws TableNotExistException;
    }
}
