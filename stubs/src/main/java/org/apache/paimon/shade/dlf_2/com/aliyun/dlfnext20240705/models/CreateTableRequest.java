package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of CreateTable (API 2024-07-05; stubs/, see README): create a
 * table.
 */
public class CreateTableRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableInput")
    public TableInput tableInput;
}
