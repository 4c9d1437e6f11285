/*
 * Converts between the catalog's core model and the datalake20200710 SDK models used for the first
 * service version. Each single-object method is one convertValue call on a shared mapper. Only the
 * column statistics request is assembled by hand, from a request map plus a converted list.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlf.converter;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatisticsObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableError;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TaskStatus;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ColumnStatistics;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.LockObj;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTableColumnStatisticsRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.UpdateTablePartitionColumnStatisticsRequest;

/**
 * Converters between the core model types and the datalake20200710 model types, as Jackson round
 * trips matched by property name (properties on one side only are dropped), like
 * DlfMetaObjectConverterV2. A null argument converts to null.
 */
public class DlfMetaObjectConverterV1 {
    /**
     * Built once and shared by all methods. With FAIL_ON_UNKNOWN_PROPERTIES off, a property that
     * the target class lacks is skipped; with it on, convertValue would throw
     * IllegalArgumentException.
     */
    private static final JsonMapper jsonMapper = JsonMapper.builder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).build();

    /**
     * No instances are made; every member is static.
     */
    private DlfMetaObjectConverterV1() {
    }

    /**
     * Converts from core to V1, like toLockObjV1 and the statistics request builder; the other
     * single-object methods convert from V1 to core.
     */
    public static TableInput toTableInputV1(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput tableInput) {
        return jsonMapper.convertValue(tableInput, TableInput.class);
    }

    public static Table toTable(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.Table tableV1) {
        return jsonMapper.convertValue(tableV1, Table.class);
    }

    public static TableError toTableError(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TableError tableErrorV1) {
        return jsonMapper.convertValue(tableErrorV1, TableError.class);
    }

    public static ColumnStatisticsObj toColumnStatisticsObj(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.ColumnStatisticsObj columnStatisticsObjV1) {
        return jsonMapper.convertValue(columnStatisticsObjV1, ColumnStatisticsObj.class);
    }

    /**
     * The scalar fields come from build(request); the "ColumnStatisticsList" entry, a list of core
     * ColumnStatistics (absent: empty), is converted element by element.
     */
    public static UpdateTableColumnStatisticsRequest toUpdateTableColumnStatisticsRequestV1(Map<String, Object> request) {
        // The list entry is read on its own because it holds core ColumnStatistics, while the V1
        // setter takes V1 objects. The cast is unchecked, so a list of another type fails only
        // inside the stream, with ClassCastException. A key that is present but mapped to null
        // comes back as null from getOrDefault, and stream() then throws NullPointerException.
        UpdateTablePartitionColumnStatisticsRequest inner = UpdateTablePartitionColumnStatisticsRequest.build(request, new UpdateTablePartitionColumnStatisticsRequest());
        List<org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatistics> columnStatistics =
                (List<org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.ColumnStatistics>) request.getOrDefault("ColumnStatisticsList", new ArrayList<>());
        // Runs after build, so this list replaces whatever build may have set there. For example,
        // two core entries give two V1 ColumnStatistics in the same order.
        inner.setColumnStatisticsList(columnStatistics.stream().map(c -> jsonMapper.convertValue(c, ColumnStatistics.class)).collect(Collectors.toList()));
        // The outer request only wraps the inner one.
        return new UpdateTableColumnStatisticsRequest().setUpdateTablePartitionColumnStatisticsRequest(inner);
    }

    public static LockObj toLockObjV1(org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.LockObj lockObj) {
        return jsonMapper.convertValue(lockObj, LockObj.class);
    }

    public static LockStatus v1ToLockStatus(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.LockStatus lockStatusV1) {
        return jsonMapper.convertValue(lockStatusV1, LockStatus.class);
    }

    public static TaskStatus toTaskStatus(org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models.TaskStatus taskStatusV1) {
        return jsonMapper.convertValue(taskStatusV1, TaskStatus.class);
    }
}
