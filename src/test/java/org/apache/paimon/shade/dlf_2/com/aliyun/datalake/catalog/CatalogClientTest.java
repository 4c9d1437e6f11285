/*
 * Tests how the catalog client lists objects across pages and reports failed replies. client()
 * creates catalog c1 of type PAIMON on the given endpoint, then builds a CatalogClient with a page
 * size of 2, so three tables or partitions need two pages. The first test creates database sales,
 * tables t1 to t3 and partitions d1 to d3. It checks that listings collect every page, that a
 * partition listing is capped, and that missing objects surface as a DataLakeAPIException with
 * code NoSuchObject. The second test checks the same code on a V1 endpoint.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** The catalog client on the DLF service stand-in: listings across pages and failed replies. */
class CatalogClientTest {

    private static CatalogClient client(String endpoint) throws Exception {
        CreateCatalogRequest create = new CreateCatalogRequest();
        create.catalogId = "c1";
        create.catalogInput = new CatalogInput();
        create.catalogInput.catalogType = "PAIMON";
        new Client(new Config().setEndpoint(endpoint)).createCatalogWithOptions(create, new HashMap<>(), new RuntimeOptions());
        Properties p = new Properties();
        p.setProperty("dlf.catalog.endpoint", endpoint);
        p.setProperty("dlf.accessKeyId", "ak");
        p.setProperty("dlf.accessKeySecret", "sk");
        // A page size of 2 forces the three-item listings below onto a second page.
        p.setProperty("dlf.catalog.page.size", "2");
        return new CatalogClientFactory().getCatalogClient(p, null);
    }

    private static TableInput table(String name) {
        TableInput table = new TableInput();
        table.setDatabaseName("sales");
        table.setTableName(name);
        table.setSd(new StorageDescriptor());
        return table;
    }

    @Test
    void listingsFollowThePagesAndMissingObjectsAreNoSuchObject() throws Exception {
        CatalogClient client = client("dlfnext-catalog.test");
        Database sales = new Database();
        sales.setName("sales");
        client.createDatabase("c1", sales);
        for (String name : Arrays.asList("t1", "t2", "t3")) {
            client.createTable("c1", table(name));
        }
        // With pages of two, t1 and t2 come on the first page and t3 on the second, and all three
        // are returned in creation order.
        assertEquals(Arrays.asList("t1", "t2", "t3"), client.getTables("c1", "sales", ".*", 2, null));
        // The pattern t.* matches all three tables, so the object listing also spans both pages.
        assertEquals(3, client.getTableObjects("c1", "sales", "t.*", 2, null).size());

        for (String day : Arrays.asList("d1", "d2", "d3")) {
            PartitionInput partition = new PartitionInput();
            partition.setValues(Collections.singletonList(day));
            client.addPartition("c1", "sales", "t1", partition, false, false);
        }
        // Three partitions exist, but the call returns only d1 and d2, in the order they were
        // added.
        assertEquals(Arrays.asList("d1", "d2"), client.listPartitions("c1", "sales", "t1", (short) 2, 1, new CatalogClient.DlfPartitionVisitor())
                .stream().map(p -> p.getValues().get(0)).collect(Collectors.toList()));

        assertEquals("NoSuchObject", assertThrows(DataLakeAPIException.class, () -> client.getTable("c1", "sales", "nope")).getResult().code);
        // This call and the next differ only in the fourth argument: false lets NoSuchObject
        // through for the missing database, and true makes the drop return quietly.
        assertEquals("NoSuchObject", assertThrows(DataLakeAPIException.class, () -> client.dropDatabase("c1", "nope", true, false, true)).getResult().code);
        client.dropDatabase("c1", "nope", true, true, true);
    }

    @Test
    void aMissingTableOnAV1EndpointIsNoSuchObject() throws Exception {
        CatalogClient client = client("dlf-v1.test");
        // No database or table is created on this endpoint first, and the missing table is still
        // reported with code NoSuchObject.
        assertEquals("NoSuchObject", assertThrows(DataLakeAPIException.class, () -> client.getTable("c1", "sales", "nope")).getResult().code);
    }
}
