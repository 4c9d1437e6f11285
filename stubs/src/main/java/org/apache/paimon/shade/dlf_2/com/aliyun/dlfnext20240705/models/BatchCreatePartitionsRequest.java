/*
 * Unlike the SDK class, this stub lacks build, setters and getters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchCreatePartitions (API 2024-07-05; stubs/, see README): add
 * several partitions.
 */
public class BatchCreatePartitionsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("PartitionInputs")
    public List<PartitionInput> partitionInputs;

    @NameInMap("IfNotExists")
    public Boolean ifNotExists;

    @NameInMap("NeedResult")
    public Boolean needResult;
}
