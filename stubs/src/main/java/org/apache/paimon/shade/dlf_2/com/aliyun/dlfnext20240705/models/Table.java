package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a table as the service keeps
 * it.
 */
public class Table extends TeaModel {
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

    @NameInMap("UpdateTime")
    public Integer updateTime;

    /**
     * Unlike the SDK model, this stub has no setters or build, and createTime and updateTime have
     * no getter.
     */
    public String getTableName() {
        return this.tableName;
    }

    public String getDatabaseName() {
        return this.databaseName;
    }

    public String getOwner() {
        return this.owner;
    }

    public StorageDescriptor getSd() {
        return this.sd;
    }

    public List<FieldSchema> getPartitionKeys() {
        return this.partitionKeys;
    }

    public Map<String, String> getParameters() {
        return this.parameters;
    }

    public String getViewOriginalText() {
        return this.viewOriginalText;
    }

    public String getViewExpandedText() {
        return this.viewExpandedText;
    }

    public String getTableType() {
        return this.tableType;
    }

    public PrincipalPrivilegeSet getPrivileges() {
        return this.privileges;
    }

    public Integer getLastAccessTime() {
        return this.lastAccessTime;
    }

    public Integer getRetention() {
        return this.retention;
    }

    public Boolean getTemporary() {
        return this.temporary;
    }

    public Boolean getRewriteEnabled() {
        return this.rewriteEnabled;
    }
}
