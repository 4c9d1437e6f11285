package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of UpdateDatabase (API 2024-07-05; stubs/, see README): alter a
 * database.
 */
public class UpdateDatabaseRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Name")
    public String name;

    @NameInMap("DatabaseInput")
    public DatabaseInput databaseInput;
}
