/*
 * Holds the metadata APIs (database, table, function, partition, catalog and optimize) for one DLF
 * config. The inherited initClient builds the V1 or V2 SDK client and then calls initApi, which
 * wraps that client; each getter returns the API set at that point. V2 endpoints get TableApiV2
 * and an optimize API. V1 endpoints get TableApiV1 and no optimize API.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import java.util.Objects;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CatalogApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DatabaseApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.FunctionApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.OptimizeApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.PartitionApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.TableApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlf.TableApiV1;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.dlfnext.TableApiV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;

public class DlfInnerMetaClient extends DlfInnerClient {

    private DatabaseApi databaseApi;
    private TableApi tableApi;
    private FunctionApi functionApi;
    private PartitionApi partitionApi;
    private CatalogApi catalogApi;
    private OptimizeApi optimizeApi;

    /**
     * Reports the endpoint of whichever SDK client was built, preferring V2. It needs initClient
     * to have run first.
     */
    public String getEndpoint() {
        if (Objects.nonNull(clientV2)) {
            return clientV2._endpoint;
        }
        return clientV1._endpoint;
    }

    @Override
    public void initClient(DlfInnerConfig config) throws Exception {
        super.initClient(config);
    }

    /**
     * Used when the config has no endpoint; initClient built clientV2 in that case.
     */
    @Override
    public void initApi() {
        this.databaseApi = new DatabaseApi(clientV2);
        this.tableApi = new TableApiV2(clientV2);
        this.functionApi = new FunctionApi(clientV2);
        this.partitionApi = new PartitionApi(clientV2);
        this.catalogApi = new CatalogApi(clientV2);
        this.optimizeApi = new OptimizeApi(clientV2);
    }

    @Override
    public void initApi(String endpoint) {
        // Same test as in the base class, so each branch uses the client that was actually built.
        if (StringUtils.startsWithIgnoreCase(endpoint, "dlfnext")
                || "catalog-gateway.example".equalsIgnoreCase(endpoint)) {
            this.databaseApi = new DatabaseApi(clientV2);
            this.tableApi = new TableApiV2(clientV2);
            this.functionApi = new FunctionApi(clientV2);
            this.partitionApi = new PartitionApi(clientV2);
            this.catalogApi = new CatalogApi(clientV2);
            this.optimizeApi = new OptimizeApi(clientV2);
        } else {
            this.databaseApi = new DatabaseApi(clientV1);
            this.tableApi = new TableApiV1(clientV1);
            this.functionApi = new FunctionApi(clientV1);
            this.partitionApi = new PartitionApi(clientV1);
            this.catalogApi = new CatalogApi(clientV1);
            // There is no V1 optimize API, so getOptimizeApi returns null for V1 endpoints.
            this.optimizeApi = null;
        }
    }

    public DatabaseApi getDatabaseApi() {
        return databaseApi;
    }

    public TableApi getTableApi() {
        return tableApi;
    }

    public FunctionApi getFunctionApi() {
        return functionApi;
    }

    public PartitionApi getPartitionApi() {
        return partitionApi;
    }

    public CatalogApi getCatalogApi() {
        return catalogApi;
    }

    public OptimizeApi getOptimizeApi() {
        return optimizeApi;
    }
}
