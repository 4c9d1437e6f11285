package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.hadoop.conf.Configuration;
import org.apache.paimon.CoreOptions;
import org.apache.paimon.TableType;
import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogLockContext;
import org.apache.paimon.catalog.CatalogLockFactory;
import org.apache.paimon.catalog.CatalogUtils;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.format.csv.CsvOptions;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.options.CatalogOptions;
import org.apache.paimon.options.Options;
import org.apache.paimon.options.OptionsUtils;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.FieldSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SerDeInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.auth.DlfPermChecker;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.converters.PaimonToDlfTypeVisitor;
import org.apache.paimon.table.CatalogTableType;
import org.apache.paimon.types.DataField;
import org.apache.paimon.types.DataTypeJsonParser;

/**
 * What the DLF Paimon catalog needs between Paimon schemas and DLF table objects.
 */
public class DlfPaimonCatalogUtils {

    private static final String INPUT_FORMAT_CLASS_NAME = "org.apache.paimon.hive.mapred.PaimonInputFormat";
    private static final String OUTPUT_FORMAT_CLASS_NAME = "org.apache.paimon.hive.mapred.PaimonOutputFormat";

    /**
     * Whether tables are external: the catalog's table-type is EXTERNAL, or the schema says so.
     */
    public static boolean usingExternalTable(Configuration conf, Schema schema) {
        return usingExternalTable(conf, schema == null ? null : schema.options());
    }

    public static boolean usingExternalTable(Configuration conf, TableSchema schema) {
        return usingExternalTable(conf, schema == null ? null : schema.options());
    }

    private static boolean usingExternalTable(Configuration conf, Map<String, String> options) {
        CatalogTableType tableType = OptionsUtils.convertToEnum(
                conf.get(CatalogOptions.TABLE_TYPE.key(), CatalogTableType.MANAGED.toString()), CatalogTableType.class);
        return CatalogTableType.EXTERNAL.equals(tableType)
                || (options != null && Boolean.parseBoolean(options.get(DlfPaimonCatalog.EXTERNAL)));
    }

    /**
     * Fills the storage descriptor (Paimon formats and serializer, the non-partition columns) and
     * the partition keys of the table from the schema; the location stays as it is.
     */
    public static void updateHmsTable(TableInput table, Schema schema) {
        updateHmsTable(table, schema.fields(), schema.partitionKeys());
    }

    /**
     * As above; a format table gets instead the Hive storage of its file format (ORC, Parquet, else
     * text with the CSV field delimiter), so that it is not taken for a Paimon table.
     */
    public static void updateHmsTable(Configuration conf, TableInput table, TableSchema schema) {
        updateHmsTable(table, schema.fields(), schema.partitionKeys());
        Options options = Options.fromMap(schema.options());
        if (options.get(CoreOptions.TYPE) == TableType.FORMAT_TABLE) {
            String format = options.get(CoreOptions.FILE_FORMAT).toLowerCase();
            String[] storage = format.equals("orc")
                    ? new String[] {"org.apache.hadoop.hive.ql.io.orc.OrcInputFormat", "org.apache.hadoop.hive.ql.io.orc.OrcOutputFormat", "org.apache.hadoop.hive.ql.io.orc.OrcSerde"}
                    : format.equals("parquet")
                    ? new String[] {"org.apache.hadoop.hive.ql.io.parquet.MapredParquetInputFormat", "org.apache.hadoop.hive.ql.io.parquet.MapredParquetOutputFormat", "org.apache.hadoop.hive.ql.io.parquet.serde.ParquetHiveSerDe"}
                    : new String[] {"org.apache.hadoop.mapred.TextInputFormat", "org.apache.hadoop.hive.ql.io.HiveIgnoreKeyTextOutputFormat", "org.apache.hadoop.hive.serde2.lazy.LazySimpleSerDe"};
            table.getSd().setInputFormat(storage[0]);
            table.getSd().setOutputFormat(storage[1]);
            table.getSd().getSerDeInfo().setSerializationLib(storage[2]);
            if (storage[0].contains("Text")) {
                table.getSd().getSerDeInfo().getParameters().put(DlfPaimonCatalog.FIELD_DELIM, options.get(CsvOptions.FIELD_DELIMITER));
            }
        }
    }

    private static void updateHmsTable(TableInput table, List<DataField> fields, List<String> partitionKeys) {
        StorageDescriptor sd = table.getSd() != null ? table.getSd() : new StorageDescriptor();
        sd.setInputFormat(INPUT_FORMAT_CLASS_NAME);
        sd.setOutputFormat(OUTPUT_FORMAT_CLASS_NAME);
        SerDeInfo serDeInfo = sd.getSerDeInfo() != null ? sd.getSerDeInfo() : new SerDeInfo();
        serDeInfo.setParameters(new HashMap<>());
        serDeInfo.setSerializationLib(DlfPaimonCatalog.SERDE_CLASS_NAME);
        sd.setSerDeInfo(serDeInfo);
        sd.setCols(fields.stream().filter(f -> !partitionKeys.contains(f.name()))
                .map(DlfPaimonCatalogUtils::convertToFieldSchema).collect(Collectors.toList()));
        table.setPartitionKeys(fields.stream().filter(f -> partitionKeys.contains(f.name()))
                .map(DlfPaimonCatalogUtils::convertToFieldSchema).collect(Collectors.toList()));
        table.setSd(sd);
    }

    public static FieldSchema convertToFieldSchema(DataField dataField) {
        FieldSchema fieldSchema = new FieldSchema();
        fieldSchema.setComment(dataField.description());
        fieldSchema.setName(dataField.name().toLowerCase());
        fieldSchema.setType(dataField.type().accept(PaimonToDlfTypeVisitor.INSTANCE));
        return fieldSchema;
    }

    /**
     * A Paimon table of the catalog: a global system table of database "sys", else the table that
     * the loader reads from the DLF table and its files, if the checker lets the user describe it.
     */
    public static org.apache.paimon.table.Table loadTable(
            Catalog catalog,
            Identifier identifier,
            Table dlfTable,
            Function<Path, FileIO> dataFileIO,
            Function<Path, FileIO> internalFileIO,
            DlfPaimonCatalog.Loader metadataLoader,
            CatalogLockFactory lockFactory,
            CatalogLockContext lockContext,
            DlfPermChecker checker) throws Catalog.TableNotExistException {
        if (checker != null && !CatalogUtils.isSystemDatabase(identifier.getDatabaseName())) {
            checker.checkPermission(identifier.getDatabaseName(), identifier.getTableName(), "DESCRIBE");
        }
        return CatalogUtils.loadTable(
                catalog,
                identifier,
                dataFileIO,
                internalFileIO,
                id -> metadataLoader.load(id, dlfTable),
                lockFactory,
                lockContext,
                CatalogContext.create(Options.fromMap(catalog.options())),
                false);
    }

    /**
     * The schema of a format table (Parquet, ORC, or CSV text) described by a DLF table that is no
     * Paimon table; UnsupportedOperationException for any other table.
     */
    public static Schema tryToFormatSchema(Table table) {
        StorageDescriptor sd = table.getSd();
        Map<String, String> options = new HashMap<>(table.getParameters() == null ? new HashMap<>() : table.getParameters());
        String comment = options.remove(DlfPaimonCatalog.COMMENT_PROP);
        String serLib = sd == null || sd.getSerDeInfo() == null || sd.getSerDeInfo().getSerializationLib() == null
                ? "" : sd.getSerDeInfo().getSerializationLib().toLowerCase();
        String inputFormat = sd == null || sd.getInputFormat() == null ? "" : sd.getInputFormat();
        if (Options.fromMap(options).get(CoreOptions.TYPE) != TableType.FORMAT_TABLE) {
            if (serLib.contains("parquet")) {
                options.put(CoreOptions.FILE_FORMAT.key(), "parquet");
            } else if (serLib.contains("orc")) {
                options.put(CoreOptions.FILE_FORMAT.key(), "orc");
            } else if (inputFormat.contains("Text")) {
                options.put(CoreOptions.FILE_FORMAT.key(), "csv");
                String delimiter = sd.getSerDeInfo() == null || sd.getSerDeInfo().getParameters() == null
                        ? null : sd.getSerDeInfo().getParameters().get(DlfPaimonCatalog.FIELD_DELIM);
                options.put(CsvOptions.FIELD_DELIMITER.key(), Objects.toString(delimiter, "\u0001"));
            } else {
                throw new UnsupportedOperationException("Unsupported table: " + table.getDatabaseName() + "." + table.getTableName());
            }
            options.put(CoreOptions.TYPE.key(), TableType.FORMAT_TABLE.toString());
        }
        if (sd != null && sd.getLocation() != null) {
            options.put(CoreOptions.PATH.key(), sd.getLocation());
        }
        Schema.Builder builder = Schema.newBuilder().options(options).comment(comment);
        List<FieldSchema> columns = new ArrayList<>(sd == null || sd.getCols() == null ? new ArrayList<>() : sd.getCols());
        List<FieldSchema> partitionKeys = table.getPartitionKeys() == null ? new ArrayList<>() : table.getPartitionKeys();
        columns.addAll(partitionKeys);
        for (FieldSchema column : columns) {
            builder.column(column.getName(), DataTypeJsonParser.parseAtomicTypeSQLString(column.getType().toUpperCase()), column.getComment());
        }
        builder.partitionKeys(partitionKeys.stream().map(FieldSchema::getName).collect(Collectors.toList()));
        return builder.build();
    }
}
