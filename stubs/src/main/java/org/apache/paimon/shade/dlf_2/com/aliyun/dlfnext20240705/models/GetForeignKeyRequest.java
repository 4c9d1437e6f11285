package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetForeignKey (API 2024-07-05; stubs/, see README): read the
 * foreign keys between two tables.
 */
public class GetForeignKeyRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("ParentDbName")
    public String parentDbName;

    @NameInMap("ParentTableName")
    public String parentTableName;

    @NameInMap("ForeignDbName")
    public String foreignDbName;

    @NameInMap("ForeignTableName")
    public String foreignTableName;
}
