package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of ListTables (API 2020-07-10; stubs/, see README). */
public class ListTablesResponseBody extends ResultBody {
    @NameInMap("Tables")
    public List<Table> tables;

    @NameInMap("NextPageToken")
    public String nextPageToken;
}
