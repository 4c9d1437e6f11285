package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): one column of a foreign key.
 */
public class SQLForeignKey extends TeaModel {
    /**
     * Fields only; the SDK model also has build, getters and setters.
     */
    @NameInMap("PkTableDb")
    public String pkTableDb;

    @NameInMap("PkTableName")
    public String pkTableName;

    @NameInMap("PkColumnName")
    public String pkColumnName;

    @NameInMap("FkTableDb")
    public String fkTableDb;

    @NameInMap("FkTableName")
    public String fkTableName;

    @NameInMap("FkColumnName")
    public String fkColumnName;

    @NameInMap("KeySeq")
    public Integer keySeq;

    @NameInMap("FkName")
    public String fkName;

    @NameInMap("PkName")
    public String pkName;
}
