/*
 * Translates catalog metadata objects between the datalake20200710 models and the dlfnext20240705
 * models, in both directions, and also copies a Table into another Table. Most methods pass their
 * argument to one shared Jackson JsonMapper. Its convertValue writes the source out as properties
 * and reads them back as the target class, so a field carries over only when both classes use the
 * same property name. A few helpers work by hand: one builds a TableInput from a Table, one turns
 * list-keyed maps into string-keyed maps, and one converts a map of statistics lists element by
 * element.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.converters;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.CatalogSettings;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ColumnStatisticsObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.LockObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Catalog;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Function;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.FunctionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.LockStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionError;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionSpec;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PrincipalPrivilegeSet;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PrivilegeGrantInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ResourceUri;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableError;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TaskStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTablePartitionColumnStatisticsRequest;

/**
 * this class is used to translate between the v1 and v2 models.
 */
public class CatalogConverter {

    /**
     * Shared by every conversion in this class. Each method reaches it through getJsonMapper, so
     * the lenient setting is always applied before the mapper is used.
     */
    private static JsonMapper jsonMapper = new JsonMapper();

    public static JsonMapper getJsonMapper() {
        // Set again on every call rather than once when the mapper is created. With this feature
        // off, a property that the target class has no field or setter for is skipped instead of
        // failing the conversion, which lets the v1 and v2 models differ in fields. The setting
        // stays on the shared instance, so outside callers of this getter get the same lenient
        // behaviour.
        jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return jsonMapper;
    }

    /**
     * transform table to tableInput
     */
    public static TableInput toCatalogTableInput(Table table) {
        // Copies by plain field assignment between v2 models. As a result sd, partitionKeys,
        // parameters and privileges are the same object references as in the source table, and a
        // later change made through either object shows in both. A null table throws
        // NullPointerException at the first getter.
        TableInput tableInput = new TableInput();
        tableInput.tableName = table.getTableName();
        tableInput.databaseName = table.getDatabaseName();
        tableInput.owner = table.getOwner();
        tableInput.sd = table.getSd();
        tableInput.partitionKeys = table.getPartitionKeys();
        tableInput.parameters = table.getParameters();
        tableInput.viewOriginalText = table.getViewOriginalText();
        tableInput.viewExpandedText = table.getViewExpandedText();
        tableInput.tableType = table.getTableType();
        tableInput.privileges = table.getPrivileges();
        // These four fields are assigned only when the table has a value. When the table's value
        // is null, the field keeps whatever a freshly constructed TableInput holds.
        if (Objects.nonNull(table.getLastAccessTime())) {
            tableInput.lastAccessTime = table.getLastAccessTime();
        }
        if (Objects.nonNull(table.getRetention())) {
            tableInput.retention = table.getRetention();
        }
        if (Objects.nonNull(table.getTemporary())) {
            tableInput.temporary = table.getTemporary();
        }
        if (Objects.nonNull(table.getRewriteEnabled())) {
            tableInput.rewriteEnabled = table.getRewriteEnabled();
        }
        return tableInput;
    }

    /**
     * Keeps each value but replaces its list key with the Gson JSON text of that list. For
     * example, a key holding the strings a and 1 becomes the single string ["a","1"]. A null map
     * returns null rather than an empty map, and an empty map returns an empty map.
     */
    public static Map<String, String> toCatalogSkewedColValueLocationMaps(Map<List<String>, String> skewedColValueLocationMaps) {
        if (skewedColValueLocationMaps == null) {
            return null;
        }
        // The new map is presized to the source's entry count. Distinct string lists produce
        // distinct JSON text, so no two entries collapse into one key.
        Map<String, String> transformedMap = new HashMap<>(skewedColValueLocationMaps.size());
        skewedColValueLocationMaps.forEach(
                (k, v) -> transformedMap.put(new Gson().toJson(k), v)
        );
        return transformedMap;
    }

    /**
     * transform the catalog type to v2's catalog.
     */
    public static Catalog toCatalog(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Catalog catalogV1) {
        // Like the other one-line converters below, this returns null when given a null argument,
        // because convertValue returns null for null input. Any v1 property with no v2 counterpart
        // is dropped because of the lenient mapper setting.
        return getJsonMapper().convertValue(catalogV1, Catalog.class);
    }

    /**
     * transform the database type to v2's database.
     */
    public static Database toDatabase(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Database databaseV1) {
        // Nested model objects inside the database are converted in the same pass by property-name
        // matching, not by calling the other converter methods here.
        return getJsonMapper().convertValue(databaseV1, Database.class);
    }

    /**
     * transform the principalPrivilegeSet type to v2's principalPrivilegeSet.
     */
    public static PrincipalPrivilegeSet toPrincipalPrivilegeSet(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrincipalPrivilegeSet principalPrivilegeSetV1) {
        return getJsonMapper().convertValue(principalPrivilegeSetV1, PrincipalPrivilegeSet.class);
    }

    /**
     * transform the v2's principalPrivilegeSet type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrincipalPrivilegeSet toPrincipalPrivilegeSetV1(PrincipalPrivilegeSet principalPrivilegeSetV2) {
        // Reverse of toPrincipalPrivilegeSet. A round trip from v1 to v2 and back keeps only the
        // properties that both classes name the same way.
        return getJsonMapper().convertValue(principalPrivilegeSetV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrincipalPrivilegeSet.class);
    }

    /**
     * transform the privilegeGrantInfo type to v2's privilegeGrantInfo.
     */
    public static PrivilegeGrantInfo toPrivilegeGrantInfo(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrivilegeGrantInfo privilegeGrantInfoV1) {
        return getJsonMapper().convertValue(privilegeGrantInfoV1, PrivilegeGrantInfo.class);
    }

    /**
     * transform the v2's privilegeGrantInfo type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrivilegeGrantInfo toPrivilegeGrantInfoV1(PrivilegeGrantInfo privilegeGrantInfoV2) {
        return getJsonMapper().convertValue(privilegeGrantInfoV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PrivilegeGrantInfo.class);
    }

    /**
     * transform the function type to v2's function.
     */
    public static Function toFunction(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Function functionV1) {
        // Converts the whole function in one pass, so any resource URIs it contains are mapped by
        // name matching rather than through toResourceUri.
        return getJsonMapper().convertValue(functionV1, Function.class);
    }

    /**
     * transform the resourceUri type to v2's resourceUri.
     */
    public static ResourceUri toResourceUri(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ResourceUri resourceUriV1) {
        return getJsonMapper().convertValue(resourceUriV1, ResourceUri.class);
    }

    /**
     * transform the v2's resourceUri type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ResourceUri toResourceUriV1(ResourceUri resourceUriV2) {
        return getJsonMapper().convertValue(resourceUriV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ResourceUri.class);
    }

    /**
     * transform the functionInput type to v2's functionInput.
     */
    public static FunctionInput toFunctionInput(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.FunctionInput functionInputV1) {
        return getJsonMapper().convertValue(functionInputV1, FunctionInput.class);
    }

    /**
     * transform the v2's functionInput type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.FunctionInput toFunctionInputV1(FunctionInput functionInputV2) {
        return getJsonMapper().convertValue(functionInputV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.FunctionInput.class);
    }

    /**
     * transform the partition type to v2's partition.
     */
    public static Partition toPartition(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Partition partitionV1) {
        // Nested parts of the partition are rebuilt here by property-name matching rather than
        // through toStorageDescriptor or the other converters in this class.
        return getJsonMapper().convertValue(partitionV1, Partition.class);
    }

    /**
     * transform the partitionError type to v2's partitionError.
     */
    public static PartitionError toPartitionError(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PartitionError partitionErrorV1) {
        return getJsonMapper().convertValue(partitionErrorV1, PartitionError.class);
    }

    /**
     * transform the partitionSpec type to v2's partitionSpec.
     */
    public static PartitionSpec toPartitionSpec(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PartitionSpec partitionSpecV1) {
        return getJsonMapper().convertValue(partitionSpecV1, PartitionSpec.class);
    }

    /**
     * transform the partitionInput type to v2's partitionInput.
     */
    public static PartitionInput toPartitionInput(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PartitionInput partitionInputV1) {
        return getJsonMapper().convertValue(partitionInputV1, PartitionInput.class);
    }

    /**
     * transform the v2's partitionInput type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PartitionInput toPartitionInputV1(PartitionInput partitionInputV2) {
        return getJsonMapper().convertValue(partitionInputV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.PartitionInput.class);
    }

    /**
     * transform the storageDescriptor type to v2's storageDescriptor.
     */
    public static StorageDescriptor toStorageDescriptor(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.StorageDescriptor storageDescriptorV1) {
        return getJsonMapper().convertValue(storageDescriptorV1, StorageDescriptor.class);
    }

    /**
     * transform the partitionStatistics map type to v2's partitionStatistics map.
     */
    public static Map<String, List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatisticsObj>> toPartitionStatisticsMap(Map<String, List<ColumnStatisticsObj>> partitionStatisticsMapV1) {
        // Builds a new HashMap with the same keys. For each key it builds a new list whose
        // elements are converted one at a time through toColumnStatisticsObj, keeping list order.
        // The map and every list in it must be non-null: a null map or a null list throws
        // NullPointerException. A null element becomes a null entry, because the per-element
        // converter returns null for it.
        Map<String, List<org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatisticsObj>> map = new HashMap<>();
        partitionStatisticsMapV1.keySet().forEach((key) -> map.put(key, partitionStatisticsMapV1.get(key).stream().map(CatalogConverter::toColumnStatisticsObj).collect(Collectors.toList())));
        return map;
    }

    /**
     * transform the columnStatisticsObj type to v2's columnStatisticsObj.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatisticsObj toColumnStatisticsObj(ColumnStatisticsObj columnStatisticsObjV1) {
        // The parameter's unqualified ColumnStatisticsObj is the imported v1 class, while the v2
        // return type has to be written out in full.
        return getJsonMapper().convertValue(columnStatisticsObjV1, org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatisticsObj.class);
    }

    /**
     * transform the updateTablePartitionColumnStatisticsRequest type to v2's updateTablePartitionColumnStatisticsRequest.
     */
    public static UpdateTablePartitionColumnStatisticsRequest toUpdateTablePartitionColumnStatisticsRequest(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequestV1) {
        // Converts the whole request in one convertValue pass. Its contents are matched by
        // property name and never go through toColumnStatisticsObj.
        return getJsonMapper().convertValue(updateTablePartitionColumnStatisticsRequestV1, UpdateTablePartitionColumnStatisticsRequest.class);
    }

    /**
     * transform the v2's updateTablePartitionColumnStatisticsRequest type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTablePartitionColumnStatisticsRequest toUpdateTablePartitionColumnStatisticsRequestV1(UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequestV2) {
        return getJsonMapper().convertValue(updateTablePartitionColumnStatisticsRequestV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTablePartitionColumnStatisticsRequest.class);
    }

    /**
     * Transform the v2's tableInput type to v1.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableInput toTableInputV1(TableInput tableInputV2) {
        // Together with toCatalogTableInput, this turns a v2 Table into a v1 TableInput in two
        // steps: first field assignment, then name-matched conversion.
        return getJsonMapper().convertValue(tableInputV2, org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableInput.class);
    }

    /**
     * transform the table type to v2's table.
     */
    public static Table toTable(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Table tableV1) {
        // Properties that exist only in the v1 table are silently discarded. Properties that exist
        // only in v2 are left as Jackson's deserialization leaves them.
        return getJsonMapper().convertValue(tableV1, Table.class);
    }

    /**
     * transform the tableError type to v2's tableError.
     */
    public static TableError toTableError(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableError tableErrorV1) {
        return getJsonMapper().convertValue(tableErrorV1, TableError.class);
    }

    /**
     * transform the lockStatus type to v2's lockStatus.
     */
    public static LockStatus toLockStatus(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.LockStatus lockStatusV1) {
        return getJsonMapper().convertValue(lockStatusV1, LockStatus.class);
    }

    /**
     * transform the v2's lockObj type to v1.
     */
    public static LockObj toLockObjV1(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.LockObj lockObjV2) {
        // LockObj here is the imported v1 class. This method converts v2 to v1 even though only
        // the parameter is written with its full package.
        return getJsonMapper().convertValue(lockObjV2, LockObj.class);
    }

    /**
     * transform the task status to v2's task status.
     */
    public static TaskStatus toTaskStatus(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TaskStatus taskStatusV1) {
        return getJsonMapper().convertValue(taskStatusV1, TaskStatus.class);
    }

    /**
     * Table copy
     */
    public static Table tableCopy(Table oldTable) {
        // Sends a Table through the mapper back into the Table class. The result follows the same
        // name-matching and null rules as the cross-version converters, and a null argument yields
        // null.
        return getJsonMapper().convertValue(oldTable, Table.class);
    }

    /**
     * Transform the v2's catalogInput type to v1.
     */
    public static CatalogInput toCatalogInputV1(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput catalogInputV2) {
        // As with toLockObjV1, the unqualified CatalogInput and CatalogSettings are the imported
        // v1 classes. The v2 parameters are written in full because the names clash.
        return getJsonMapper().convertValue(catalogInputV2, CatalogInput.class);
    }

    /**
     * Transform the v2's catalogSettings type to v1.
     */
    public static CatalogSettings toCatalogSettingsV1(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogSettings catalogSettingsV2) {
        // A null settings object returns null. Settings properties that the v1 class lacks are
        // dropped without error because of the lenient mapper.
        return getJsonMapper().convertValue(catalogSettingsV2, CatalogSettings.class);
    }
}
