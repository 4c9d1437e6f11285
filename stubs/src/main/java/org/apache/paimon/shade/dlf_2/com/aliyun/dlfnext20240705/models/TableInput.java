package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): what a table is created,
 * altered or renamed from.
 */
public class TableInput extends TeaModel {
    /**
     * Fields only; the SDK model also has build, getters and setters.
     */
    @NameInMap("TableName")
    public String tableName;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("Owner")
    public String owner;

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("LastAccessTime")
    public Integer lastAccessTime;

    @NameInMap("Retention")
    public Integer retention;

    @NameInMap("Sd")
    public StorageDescriptor sd;

    @NameInMap("PartitionKeys")
    public List<FieldSchema> partitionKeys;

    @NameInMap("Parameters")
    public Map<String, String> parameters;

    @NameInMap("ViewOriginalText")
    public String viewOriginalText;

    @NameInMap("ViewExpandedText")
    public String viewExpandedText;

    @NameInMap("TableType")
    public String tableType;

    @NameInMap("Privileges")
    public PrincipalPrivilegeSet privileges;

    @NameInMap("Temporary")
    public Boolean temporary;

    @NameInMap("RewriteEnabled")
    public Boolean rewriteEnabled;

    @NameInMap("Cascade")
    public Boolean cascade;
}
