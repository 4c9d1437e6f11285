package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): one column of a primary key.
 */
public class SQLPrimaryKey extends TeaModel {
    @NameInMap("TableDb")
    public String tableDb;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnName")
    public String columnName;

    @NameInMap("KeySeq")
    public Integer keySeq;

    @NameInMap("PkName")
    public String pkName;
}
