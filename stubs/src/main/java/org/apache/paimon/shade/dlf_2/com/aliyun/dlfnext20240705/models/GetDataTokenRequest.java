package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetDataToken (API 2024-07-05; stubs/, see README): get temporary
 * credentials for the data of a catalog, database or table (by uuid).
 */
public class GetDataTokenRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseUuid")
    public String databaseUuid;

    @NameInMap("TableUuid")
    public String tableUuid;

    @NameInMap("DurationSeconds")
    public Long durationSeconds;
}
