package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;

/**
 * The tables a batch call returned, and the errors of those it could not read.
 */
public class TableBatchResultModel<T> extends ResultModel<T> {

    public List<TableError> tableErrors;

    public TableBatchResultModel(Boolean success, String code, String message, String requestId, T data, List<TableError> tableErrors) {
        super(success, code, message, requestId, data);
        this.tableErrors = tableErrors;
    }
}
