/*
 * Sets, reads and deletes column masks, column filters and row filters through the newer-service
 * client held in this class's own field. Each method builds the typed request from the caller's
 * map with that model's build method and runs the remote call as a lambda inside the inherited
 * call helper. The body's status fields and any payload are then wrapped in a Result. The payload
 * is the column-name list for the two column lookups, the filter text for the row lookup, and null
 * for every set and delete.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.DeleteRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetColumnFilterResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetColumnMaskResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.GetRowFilterResponseBody;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SetColumnFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SetColumnMaskRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.SetRowFilterRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/**
 * Column masks, column filters and row filters of a principal on a table (newer service only).
 * Each request is the map of the caller's request model.
 */
public class FilterApi extends AbstractBaseApi {
    /**
     * Typed as the newer-service client. The constructor's parameter already requires this type,
     * so no runtime check like CatalogApi.v2 is needed here.
     */
    private final Client client;

    public FilterApi(Client client) {
        this.client = client;
    }

    /**
     * Copies success, code, message and request id from any response body and attaches the
     * payload, so all nine calls report status alike.
     */
    private static <T> Result<T> result(ResultBody body, T data) {
        return new Result<>(body.success, body.code, body.message, body.requestId, data);
    }

    public Result<Void> setColMask(Map<String, Object> request) throws Exception {
        // Set and delete calls return a null payload; only the status fields report the outcome.
        return call(() -> result(client.setColumnMask(SetColumnMaskRequest.build(request)).body, null));
    }

    public Result<Void> deleteColMask(Map<String, Object> request) throws Exception {
        return call(() -> result(client.deleteColumnMask(DeleteColumnMaskRequest.build(request)).body, null));
    }

    public Result<List<String>> getColMask(Map<String, Object> request) throws Exception {
        return call(() -> {
            GetColumnMaskResponseBody body = client.getColumnMask(GetColumnMaskRequest.build(request)).body;
            // The body's columnNames list is returned as the body holds it; a null stays null.
            return result(body, body.columnNames);
        });
    }

    public Result<Void> setColFilter(Map<String, Object> request) throws Exception {
        // Column filters follow the same set, delete and get pattern as column masks, with their
        // own request models.
        return call(() -> result(client.setColumnFilter(SetColumnFilterRequest.build(request)).body, null));
    }

    public Result<Void> deleteColFilter(Map<String, Object> request) throws Exception {
        return call(() -> result(client.deleteColumnFilter(DeleteColumnFilterRequest.build(request)).body, null));
    }

    public Result<List<String>> getColFilter(Map<String, Object> request) throws Exception {
        return call(() -> {
            GetColumnFilterResponseBody body = client.getColumnFilter(GetColumnFilterRequest.build(request)).body;
            // The column-filter lookup returns the body's column names as they are, null included.
            return result(body, body.columnNames);
        });
    }

    public Result<Void> setRowFilter(Map<String, Object> request) throws Exception {
        // The row filter is set from the caller's map like the column settings.
        return call(() -> result(client.setRowFilter(SetRowFilterRequest.build(request)).body, null));
    }

    public Result<Void> deleteRowFilter(Map<String, Object> request) throws Exception {
        return call(() -> result(client.deleteRowFilter(DeleteRowFilterRequest.build(request)).body, null));
    }

    public Result<String> getRowFilter(Map<String, Object> request) throws Exception {
        return call(() -> {
            GetRowFilterResponseBody body = client.getRowFilter(GetRowFilterRequest.build(request)).body;
            // The row filter comes back as one string, the body's filter field, with no
            // conversion.
            return result(body, body.filter);
        });
    }
}
