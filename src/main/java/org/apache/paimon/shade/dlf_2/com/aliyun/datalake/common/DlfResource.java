/*
 * Names a DLF catalog, database or table by catalog instance id and lower-cased database and table
 * names. fromJson reads the three keys into the Builder. The Builder's build requires a non-blank
 * catalog id and turns blank names into null. getResourceType returns TABLE if a table name is
 * present, else DATABASE if a database name is present, else CATALOG. equals and hashCode both
 * cover all three fields, with nulls matching nulls, so equal resources hash alike.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.exception.InvalidCredentialsException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfResourceType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfResource implements Serializable {
    private static final Logger LOG = LoggerFactory.getLogger(DlfResource.class);

    private static final long serialVersionUID = 5462970364732867135L;

    @JsonProperty("CatalogInstanceId")
    private String catalogInstanceId;

    @JsonProperty("DatabaseName")
    private String databaseName;

    @JsonProperty("TableName")
    private String tableName;

    public String getCatalogInstanceId() {
        return catalogInstanceId;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Hashes the dotted join of the three fields; for example c1, sales and orders give
     * "c1.sales.orders". A null field joins as the text null. Equal resources build the same
     * string, which keeps this in line with equals.
     */
    @Override
    public int hashCode() {
        return (catalogInstanceId + "." + databaseName + "." + tableName).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (other instanceof DlfResource) {
            DlfResource otherResource = (DlfResource) other;

            // StringUtils.equals is null-safe. Names were lower-cased by the builder, so "Sales"
            // and "sales" given to it end up equal here, while catalog ids must match exactly.
            return StringUtils.equals(catalogInstanceId, otherResource.catalogInstanceId) &&
                    StringUtils.equals(databaseName, otherResource.databaseName) &&
                    StringUtils.equals(tableName, otherResource.tableName);
        }

        return false;
    }

    @JsonIgnore
    public DlfResourceType getResourceType() {
        if (StringUtils.isNotBlank(tableName)) {
            return DlfResourceType.TABLE;
        } else if (StringUtils.isNotBlank(databaseName)) {
            return DlfResourceType.DATABASE;
        } else {
            return DlfResourceType.CATALOG;
        }
    }

    @Override
    public String toString() {
        return "DlfResource{" +
                "catalogInstanceId='" + catalogInstanceId + '\'' +
                ", databaseName='" + databaseName + '\'' +
                ", tableName='" + tableName + '\'' +
                '}';
    }

    /**
     * Goes through the Builder, so names are lower-cased and blanks become null. A missing or
     * blank CatalogInstanceId makes build throw IllegalArgumentException, which the catch rethrows
     * as InvalidCredentialsException.
     */
    public static DlfResource fromJson(String resourceJson) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode tokenNode = objectMapper.readTree(resourceJson);

            Builder resourceBuilder = DlfResource.builder();
            if (tokenNode.has("CatalogInstanceId")) {
                resourceBuilder.catalogInstanceId(tokenNode.get("CatalogInstanceId").asText());
            }

            // hasNonNull skips an explicit JSON null, which asText would otherwise turn into the
            // text "null" and store as a database name.
            if (tokenNode.hasNonNull("DatabaseName")) {
                resourceBuilder.databaseName(tokenNode.get("DatabaseName").asText());
            }


            if (tokenNode.hasNonNull("TableName")) {
                resourceBuilder.tableName(tokenNode.get("TableName").asText());
            }

            return resourceBuilder.build();
        } catch (Exception e) {
            LOG.error("Error parsing resource json ", e);
            throw new InvalidCredentialsException("Error parsing resource json ", e);
        }
    }

    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        /**
         * The single instance that the setters write into and that build returns.
         */
        private DlfResource resource = new DlfResource();

        /**
         * Private, so outside this class builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder catalogInstanceId(String v) {
            this.resource.catalogInstanceId = v;
            return this;
        }

        public Builder databaseName(String v) {
            if (v != null) {
                // Lower-casing here means the stored name, equals and hashCode all use the
                // lower-case form; "Sales" becomes "sales".
                this.resource.databaseName = v.toLowerCase();
            } else {
                this.resource.databaseName = null;
            }
            return this;
        }

        public Builder tableName(String v) {
            if (v != null) {
                this.resource.tableName = v.toLowerCase();
            } else {
                this.resource.tableName = null;
            }
            return this;
        }

        public DlfResource build() {
            if (StringUtils.isBlank(this.resource.getCatalogInstanceId())) {
                throw new IllegalArgumentException("catalogInstanceId is blank");
            }

            // Blank names, including whitespace-only ones, become null, so getResourceType and
            // equals treat them like absent names.
            if (StringUtils.isBlank(this.resource.getDatabaseName())) {
                this.resource.databaseName = null;
            }

            if (StringUtils.isBlank(this.resource.getTableName())) {
                this.resource.tableName = null;
            }

            return this.resource;
        }
    }
}
