package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of CreatePartition (API 2024-07-05; stubs/, see README): add a
 * partition.
 */
public class CreatePartitionRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("PartitionInput")
    public PartitionInput partitionInput;

    @NameInMap("IfNotExists")
    public Boolean ifNotExists;

    @NameInMap("NeedResult")
    public Boolean needResult;
}
