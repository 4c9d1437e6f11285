package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK reply of BatchCreateTables (API 2024-07-05; stubs/, see README). */
public class BatchCreateTablesResponse extends TeaModel {
    @NameInMap("body")
    public BatchCreateTablesResponseBody body;
}
