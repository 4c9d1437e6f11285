package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetDataTokenByName (API 2024-07-05; stubs/, see README): get
 * temporary credentials for the data of a catalog, database or table (by name).
 */
public class GetDataTokenByNameRequest extends TeaModel {
    @NameInMap("UserName")
    public String userName;

    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("DurationSeconds")
    public Long durationSeconds;
}
