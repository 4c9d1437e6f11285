/*
 * Converts objects between the core model types and the dlfnext20240705 service model types by
 * passing each one through Jackson's convertValue on a single shared static JsonMapper, which
 * matches properties by name between the source and target classes. Every converter gets the
 * mapper from getJsonMapper, which turns off failure on unknown properties, so a property present
 * in one model but absent from the other is dropped instead of raising. Methods named toX or v2ToX
 * produce core types from service types, and methods ending in V2 go the other way. The two
 * statistics-request builders start from a plain map, convert its column statistics one by one,
 * and wrap the result in an outer request.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.converter;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Catalog;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatistics;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatisticsObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Function;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetCatalogAccessInfoResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenByNameResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.GetDataTokenResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionError;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionSpec;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableError;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TaskStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogSettings;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.FunctionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.LockObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PrincipalPrivilegeSet;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdatePartitionColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.UpdateTablePartitionColumnStatisticsRequest;

/**
 * Holds only static helpers; the private constructor keeps it from being instantiated.
 */
public class DlfMetaObjectConverterV2 {
    /**
     * One mapper instance is shared by every conversion in this class and by any caller of
     * getJsonMapper, so a setting changed on it applies to all of them.
     */
    private static final JsonMapper jsonMapper = new JsonMapper();
    private DlfMetaObjectConverterV2() {

    }

    /**
     * Reapplies the same setting on every call, so repeated calls leave the configuration
     * unchanged; the returned instance is the shared one, not a copy.
     */
    public static JsonMapper getJsonMapper() {
        jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return jsonMapper;
    }

    /**
     * Converts a service Database into a core Database; fields with no matching property in the
     * core class are ignored rather than failing the conversion.
     */
    public static Database toDatabase(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Database databaseV2) {
        return getJsonMapper().convertValue(databaseV2, Database.class);
    }

    /**
     * Runs in the opposite direction from toDatabase, from the core privilege set to the service
     * one.
     */
    public static PrincipalPrivilegeSet toPrincipalPrivilegeSetV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PrincipalPrivilegeSet principalPrivilegeSet) {
        return getJsonMapper().convertValue(principalPrivilegeSet, PrincipalPrivilegeSet.class);
    }

    public static PartitionError toPartitionError(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionError partitionErrorV2) {
        return getJsonMapper().convertValue(partitionErrorV2, PartitionError.class);
    }

    public static PartitionInput toPartitionInputV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput partitionInput) {
        return getJsonMapper().convertValue(partitionInput, PartitionInput.class);
    }

    public static TableInput toTableInputV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput tableInput) {
        return getJsonMapper().convertValue(tableInput, TableInput.class);
    }

    /**
     * The declared return type is spelled out in full while the body uses the imported Table; both
     * name the same core class.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table toTable(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Table tableV2) {
        return getJsonMapper().convertValue(tableV2, Table.class);
    }


    /**
     * The v2 prefix marks the same service-to-core direction as the toX methods.
     */
    public static TableError v2ToTableError(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TableError tableErrorV2) {
        return getJsonMapper().convertValue(tableErrorV2, TableError.class);
    }

    public static LockStatus v2ToLockStatus(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.LockStatus lockStatusV2) {
        return getJsonMapper().convertValue(lockStatusV2, LockStatus.class);
    }

    /**
     * Core to service, the reverse of v2ToLockStatus.
     */
    public static LockObj toLockObjV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockObj lockObj) {
        return getJsonMapper().convertValue(lockObj, LockObj.class);
    }

    public static TaskStatus toTaskStatus(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.TaskStatus taskStatusV2) {
        return getJsonMapper().convertValue(taskStatusV2, TaskStatus.class);
    }

    public static FunctionInput toFunctionInputV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.FunctionInput functionInput) {
        return getJsonMapper().convertValue(functionInput, FunctionInput.class);
    }

    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Function toFunction(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Function function) {
        return getJsonMapper().convertValue(function, Function.class);
    }

    public static org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition toPartition(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Partition partition) {
        return getJsonMapper().convertValue(partition, Partition.class);
    }

    public static PartitionSpec toPartitionSpec(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.PartitionSpec partitionSpec) {
        return getJsonMapper().convertValue(partitionSpec, PartitionSpec.class);
    }

    public static ColumnStatisticsObj toColumnStatisticsObj(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatisticsObj columnStatisticsObj) {
        return getJsonMapper().convertValue(columnStatisticsObj, ColumnStatisticsObj.class);
    }

    public static Catalog toCatalog(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.Catalog catalog) {
        return getJsonMapper().convertValue(catalog, Catalog.class);
    }

    public static GetDataTokenResponseBody toGetDataTokenResponseBody(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenResponseBody getDataTokenResponseBody) {
        return getJsonMapper().convertValue(getDataTokenResponseBody, GetDataTokenResponseBody.class);
    }

    public static GetDataTokenByNameResponseBody toGetDataTokenByNameResponseBody(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetDataTokenByNameResponseBody getDataTokenResponseBody) {
        return getJsonMapper().convertValue(getDataTokenResponseBody, GetDataTokenByNameResponseBody.class);
    }

    /**
     * Converts only the nested access-info object, not the whole response body; the result is the
     * core class's nested type of the same name.
     */
    public static GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo  toCatalogAccessInfo(org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo accessInfo) {
        return getJsonMapper().convertValue(accessInfo, GetCatalogAccessInfoResponseBody.GetCatalogAccessInfoResponseBodyAccessInfo.class);
    }

    /**
     * Builds the service request from the map through its build factory, which is why the method
     * declares throws Exception, then overwrites the column statistics list that the factory set.
     * Entries under ColumnStatisticsList must already be core ColumnStatistics objects, because
     * the unchecked cast is only tested when the stream touches each element, where a wrong type
     * raises ClassCastException. A missing key gives an empty list, so the request ends up with
     * zero statistics rather than null.
     */
    public static UpdateTableColumnStatisticsRequest toUpdateTableColumnStatisticsRequestV2(Map<String, Object> request) throws Exception{
        UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest = UpdateTablePartitionColumnStatisticsRequest.build(request);
        List<ColumnStatistics> columnStatistics = (List<ColumnStatistics>) request.getOrDefault("ColumnStatisticsList", new ArrayList<>());
        // Keeps the input order; for example, a two-element input yields a two-element service
        // list in the same positions.
        updateTablePartitionColumnStatisticsRequest.setColumnStatisticsList(columnStatistics.stream().map(DlfMetaObjectConverterV2::toColumnStatisticsV2).collect(Collectors.toList()));
        // The outer request only carries the inner one; nothing else in it is set here.
        UpdateTableColumnStatisticsRequest updateTableColumnStatisticsRequest = new UpdateTableColumnStatisticsRequest();
        updateTableColumnStatisticsRequest.setUpdateTablePartitionColumnStatisticsRequest(updateTablePartitionColumnStatisticsRequest);
        return updateTableColumnStatisticsRequest;
    }

    /**
     * Used by both request builders for each list element; the target is the service
     * ColumnStatistics, named in full because the import refers to the core class.
     */
    public static org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatistics toColumnStatisticsV2(ColumnStatistics columnStatistics) {
        return getJsonMapper().convertValue(columnStatistics, org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.ColumnStatistics.class);
    }

    /**
     * Takes the same steps as toUpdateTableColumnStatisticsRequestV2, including the cast and the
     * empty-list default, but wraps the inner request in the partition-level outer request instead
     * of the table-level one.
     */
    public static UpdatePartitionColumnStatisticsRequest toUpdatePartitionColumnStatisticsRequestV2(Map<String, Object> request) throws Exception{
        UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest = UpdateTablePartitionColumnStatisticsRequest.build(request);
        List<ColumnStatistics> columnStatistics = (List<ColumnStatistics>) request.getOrDefault("ColumnStatisticsList", new ArrayList<>());
        updateTablePartitionColumnStatisticsRequest.setColumnStatisticsList(columnStatistics.stream().map(DlfMetaObjectConverterV2::toColumnStatisticsV2).collect(Collectors.toList()));
        UpdatePartitionColumnStatisticsRequest updateTableColumnStatisticsRequest = new UpdatePartitionColumnStatisticsRequest();
        updateTableColumnStatisticsRequest.setUpdateTablePartitionColumnStatisticsRequest(updateTablePartitionColumnStatisticsRequest);
        return updateTableColumnStatisticsRequest;
    }

    /**
     * Core settings to service settings; the name ends in V2 because the service class is the
     * target.
     */
    public static CatalogSettings toCatalogSettingsV2(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.CatalogSettings catalogSettings) {
        return getJsonMapper().convertValue(catalogSettings, CatalogSettings.class);
    }

    /**
     * Generic form of the fixed converters with the argument order reversed; for example,
     * convertValue(Table.class, tableV2) does the same work as toTable(tableV2).
     */
    public static <T> T convertValue(Class<T> tClass, Object value) {
        return getJsonMapper().convertValue(value, tClass);
    }

    /**
     * Converts each vararg in order with the same target class and returns a new list of the same
     * length; calling it with no values returns an empty list.
     */
    public static <T> List<T> convertValues(Class<T> tClass, Object ...values) {
        return Arrays.stream(values).map(value -> getJsonMapper().convertValue(value, tClass)).collect(Collectors.toList());
    }
}
