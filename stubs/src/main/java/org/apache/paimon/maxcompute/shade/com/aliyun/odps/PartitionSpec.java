package org.apache.paimon.maxcompute.shade.com.aliyun.odps;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the SDK's partition spec: "k1=v1,k2=v2", keys in the given order. */
public class PartitionSpec {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public PartitionSpec(String spec) {
        for (String part : spec.split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("Invalid partition spec: " + spec);
            }
            // Values keep any quotes here, while the ODPS SDK's PartitionSpec strips single and
            // double quotes, so "pt='1'" and "pt=1" differ here.
            values.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PartitionSpec && values.equals(((PartitionSpec) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            s.append(s.length() == 0 ? "" : ",").append(e.getKey()).append('=').append(e.getValue());
        }
        return s.toString();
    }
}
