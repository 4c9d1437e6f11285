package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a table that a batch call could
 * not handle.
 */
public class TableError extends TeaModel {
    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ErrorDetail")
    public ErrorDetail errorDetail;
}
