package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteRowFilter (API 2024-07-05; stubs/, see README): drop the
 * row filter of a table for a principal.
 */
public class DeleteRowFilterRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    public static DeleteRowFilterRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new DeleteRowFilterRequest());
    }
}
