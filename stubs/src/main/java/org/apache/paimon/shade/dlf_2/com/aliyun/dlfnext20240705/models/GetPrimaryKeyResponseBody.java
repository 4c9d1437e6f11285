package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of GetPrimaryKey (API 2024-07-05; stubs/, see README). */
public class GetPrimaryKeyResponseBody extends ResultBody {
    @NameInMap("PrimaryKeyCols")
    public List<SQLPrimaryKey> primaryKeyCols;
}
