package org.apache.paimon.maxcompute.shade.com.aliyun.odps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the SDK's tables of a project: in memory, a table exists from its first use. */
public class Tables {

    private final Map<String, Table> tables = new ConcurrentHashMap<>();

    public Table get(String tableName) {
        return tables.computeIfAbsent(tableName, name -> new Table());
    }
}
