package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of SetColumnMask (API 2024-07-05; stubs/, see README): set the
 * masked columns of a table for a principal.
 */
public class SetColumnMaskRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnNames")
    public List<String> columnNames;

    public static SetColumnMaskRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new SetColumnMaskRequest());
    }
}
