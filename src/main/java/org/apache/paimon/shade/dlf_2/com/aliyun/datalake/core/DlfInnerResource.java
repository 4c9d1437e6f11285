/*
 * Identifies a resource by catalog, database and table uuids and keeps the database and table
 * names alongside. Builder writes into one object and returns it from build, and the class has no
 * setters. Equality and hashing cover all five fields, uuids and names alike.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import java.io.Serializable;
import java.util.Objects;

/**
 * A catalog, database or table addressed by uuid, with the names it was looked up by.
 */
public class DlfInnerResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private String catalogUuid;
    /**
     * Callers treat a blank database or table uuid as absent: it is left out of token identifiers
     * and sent as null to the token API.
     */
    private String databaseUuid;
    private String tableUuid;
    private String databaseName;
    private String tableName;

    public String getCatalogUuid() {
        return catalogUuid;
    }

    public String getDatabaseUuid() {
        return databaseUuid;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getTableName() {
        return tableName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DlfInnerResource)) {
            return false;
        }
        DlfInnerResource that = (DlfInnerResource) o;
        // Names count as well as uuids; for example, the same table uuid with tableName "t1" and
        // with "T1" gives two unequal resources.
        return Objects.equals(catalogUuid, that.catalogUuid)
                && Objects.equals(databaseUuid, that.databaseUuid)
                && Objects.equals(tableUuid, that.tableUuid)
                && Objects.equals(databaseName, that.databaseName)
                && Objects.equals(tableName, that.tableName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(catalogUuid, databaseUuid, tableUuid, databaseName, tableName);
    }

    @Override
    public String toString() {
        return "DlfInnerResource{catalogUuid='" + catalogUuid + "', databaseUuid='" + databaseUuid
                + "', tableUuid='" + tableUuid + "', databaseName='" + databaseName
                + "', tableName='" + tableName + "'}";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final DlfInnerResource resource = new DlfInnerResource();

        public Builder catalogUuid(String v) {
            resource.catalogUuid = v;
            return this;
        }

        public Builder databaseUuid(String v) {
            resource.databaseUuid = v;
            return this;
        }

        public Builder tableUuid(String v) {
            resource.tableUuid = v;
            return this;
        }

        public Builder databaseName(String v) {
            resource.databaseName = v;
            return this;
        }

        public Builder tableName(String v) {
            resource.tableName = v;
            return this;
        }

        /**
         * Returns the builder's own object, so calling a setter after build changes that resource
         * too.
         */
        public DlfInnerResource build() {
            return resource;
        }
    }
}
