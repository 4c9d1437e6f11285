package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteTable (API 2020-07-10; stubs/, see README): drop a table.
 */
public class DeleteTableRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("Async")
    public Boolean async;
}
