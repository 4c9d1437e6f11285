package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteDatabase (API 2024-07-05; stubs/, see README): drop a
 * database (with its tables and functions only when cascading).
 */
public class DeleteDatabaseRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Name")
    public String name;

    @NameInMap("Cascade")
    public Boolean cascade;
}
