package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a function as the service keeps
 * it.
 */
public class Function extends TeaModel {
    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("FunctionName")
    public String functionName;

    @NameInMap("ClassName")
    public String className;

    @NameInMap("OwnerName")
    public String ownerName;

    @NameInMap("FunctionType")
    public String functionType;

    @NameInMap("CreateTime")
    public Integer createTime;
}
