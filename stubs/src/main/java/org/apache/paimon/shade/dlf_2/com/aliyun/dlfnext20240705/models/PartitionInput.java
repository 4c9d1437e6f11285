/*
 * Holds a partition's input fields, with no getters, setters or build, unlike the SDK model.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): what a partition is created or
 * altered from.
 */
public class PartitionInput extends TeaModel {
    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("Values")
    public List<String> values;

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("LastAccessTime")
    public Integer lastAccessTime;

    @NameInMap("LastAnalyzedTime")
    public Integer lastAnalyzedTime;

    @NameInMap("Parameters")
    public Map<String, String> parameters;

    @NameInMap("Sd")
    public StorageDescriptor sd;

    @NameInMap("Privileges")
    public PrincipalPrivilegeSet privileges;
}
