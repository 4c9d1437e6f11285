package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of CreateTableWithConstraint (API 2024-07-05; stubs/, see README):
 * create a table with its keys.
 */
public class CreateTableWithConstraintRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("TableInput")
    public TableInput tableInput;

    @NameInMap("PrimaryKeys")
    public List<SQLPrimaryKey> primaryKeys;

    @NameInMap("ForeignKeys")
    public List<SQLForeignKey> foreignKeys;
}
