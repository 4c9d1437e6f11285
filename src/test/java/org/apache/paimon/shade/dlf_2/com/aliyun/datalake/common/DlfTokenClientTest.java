/*
 * Tests how token clients obtain meta and data tokens from the catalog service. Setup creates
 * catalog c1 with database sales and table orders on one endpoint and keeps the fetched table,
 * whose parameters carry the database and table UUIDs that data token identifiers are built from.
 * The tests then work from SETTINGS or a clone of it: a DlfContext token client for one user, the
 * managed data-credentials provider with its cache, a V1 endpoint, and an assume-role provider
 * that gets meta tokens from an STS endpoint.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.AssumeRoleStsCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfCredentialsProviderFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfManagedCredentialsProvider;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J14: token clients and DLF-vended tokens, against the DLF service stand-in. */
class DlfTokenClientTest {

    private static final String ENDPOINT = "dlfnext-tokens.test";
    /**
     * Filled once in setup and read by every test; tests that need other settings clone it first,
     * so the shared keys stay unchanged.
     */
    private static final Properties SETTINGS = new Properties();
    /**
     * Set once in setup; its parameters supply the databaseUuid and tableUuid that the identifiers
     * are checked against.
     */
    private static Table orders;

    @BeforeAll
    static void catalogWithATable() throws Exception {
        SETTINGS.setProperty("dlf.endpoint", ENDPOINT);
        SETTINGS.setProperty("dlf.accessKeyId", "ak");
        SETTINGS.setProperty("dlf.accessKeySecret", "sk");
        CreateCatalogRequest create = new CreateCatalogRequest();
        create.catalogId = "c1";
        create.catalogInput = new CatalogInput();
        create.catalogInput.catalogType = "PAIMON";
        new Client(new Config().setEndpoint(ENDPOINT)).createCatalogWithOptions(create, new HashMap<>(), new RuntimeOptions());

        CatalogClient catalog = new CatalogClientFactory().getCatalogClient(SETTINGS, null);
        Database sales = new Database();
        sales.setName("sales");
        catalog.createDatabase("c1", sales);
        TableInput table = new TableInput();
        table.setDatabaseName("sales");
        table.setTableName("orders");
        catalog.createTable("c1", table);
        orders = catalog.getTable("c1", "sales", "orders");
    }

    @Test
    void dataTokensByNameAreVendedAndCachedForTheUserAndTable() throws Exception {
        // The meta token carries the configured access key and the user name given to the client.
        DlfTokenClient client = new DlfContext(SETTINGS).getDlfTokenClient("alice");
        assertEquals("ak", client.getMetaToken().getAccessKeyId());
        assertEquals("alice", client.getMetaToken().getUserName());

        // The names are written Sales and Orders, in a different case from how they were created,
        // yet the token still resolves to that table.
        DlfResource resource = DlfResource.builder().catalogInstanceId("c1").databaseName("Sales").tableName("Orders").build();
        long before = System.currentTimeMillis();
        // Requests 900 seconds; the expiry is compared with the start time plus 901 s, which
        // allows one second for the call.
        DlfDataToken token = client.getDataToken(resource, 900L);
        String databaseUuid = orders.getParameters().get("databaseUuid");
        String tableUuid = orders.getParameters().get("tableUuid");
        // A data token identifier has the form user:catalog:databaseUuid:tableUuid.
        assertEquals("alice:c1:" + databaseUuid + ":" + tableUuid, token.getIdentifier());
        // getDataTokenIdentifier yields the same identifier as the token just vended.
        assertEquals(token.getIdentifier(), client.getDataTokenIdentifier(resource));
        assertEquals(resource, token.getDlfResource());
        assertTrue(token.getExpiration().before(new Date(before + 901_000L)));

        // the managed provider (the catalog's default) serves the cached token while it lasts long
        // enough, and asks the service again when the caller needs more
        DlfCredentialsProvider<DlfDataToken> managed = DlfCredentialsProviderFactory.createDlfCredentialsProvider(
                withData(DlfManagedCredentialsProvider.class.getName()), "", DlfDataToken.class);
        // Addresses the same table by UUIDs instead of names, so the managed provider can match
        // the token vended above.
        DlfInnerResource table = DlfInnerResource.builder().catalogUuid("c1").databaseUuid(databaseUuid).tableUuid(tableUuid).build();
        DlfAuthContext shortUse = DlfAuthContext.builder().userName("alice").dlfInnerResource(table).build();
        // Asking for only 60 s, which the roughly 900 s token still covers, returns the cached
        // token's access key.
        shortUse.setMinDurationSeconds(60L);
        assertEquals(token.getAccessKeyId(), managed.getCredentials(shortUse).getAccessKeyId());
        // Without the 60 s setting, the provider returns a different key starting with STS., so
        // the cached token is not reused.
        DlfDataToken fresh = managed.getCredentials(DlfAuthContext.builder().userName("alice").dlfInnerResource(table).build());
        assertNotEquals(token.getAccessKeyId(), fresh.getAccessKeyId());
        assertTrue(fresh.getAccessKeyId().startsWith("STS."));
    }

    @Test
    void tokensForMissingTablesAreRefused() {
        DlfTokenClient client = new DlfContext(SETTINGS).getDlfTokenClient("bob");
        DlfResource missing = DlfResource.builder().catalogInstanceId("c1").databaseName("sales").tableName("nope").build();
        // A missing table looked up by name and an unknown database UUID both surface NoSuchObject
        // in the exception message.
        assertTrue(assertThrows(Exception.class, () -> client.getDataToken(missing)).getMessage().contains("NoSuchObject"));
        DlfInnerResource unknown = DlfInnerResource.builder().catalogUuid("c1").databaseUuid("no-such-uuid").build();
        assertTrue(assertThrows(Exception.class, () -> client.getDataToken(unknown)).getMessage().contains("NoSuchObject"));
    }

    @Test
    void aV1EndpointStillVendsDataTokens() throws Exception {
        CreateCatalogRequest create = new CreateCatalogRequest();
        create.catalogId = "c1";
        new Client(new Config().setEndpoint("dlf-tokens-v1.test")).createCatalogWithOptions(create, new HashMap<>(), new RuntimeOptions());
        // Cloned so that switching the endpoint leaves SETTINGS unchanged for the other tests.
        Properties v1 = (Properties) SETTINGS.clone();
        v1.setProperty("dlf.endpoint", "dlf-tokens-v1.test");
        // Only the catalog UUID is given, and the V1 identifier reduces to user:catalog, here
        // dave:c1.
        DlfDataToken token = new DlfContext(v1).getDlfTokenClient("dave").getDataToken(DlfInnerResource.builder().catalogUuid("c1").build());
        assertEquals("dave:c1", token.getIdentifier());
    }

    @Test
    void assumeRoleProviderGetsMetaTokensFromSts() {
        Properties p = new Properties();
        p.setProperty("dlf.region", "cn-test");
        p.setProperty("dlf.credential.provider", AssumeRoleStsCredentialsProvider.class.getName());
        p.setProperty("dlf.assume.role.sts.endpoint", "sts.test");
        p.setProperty("dlf.assume.role.accessKeyId", "ak");
        p.setProperty("dlf.assume.role.accessKeySecret", "sk");
        p.setProperty("dlf.assume.role.roleArn", "acs:ram::1:role/reader");
        p.setProperty("dlf.assume.role.with.service.identity.enabled", "false");
        p.setProperty("dlf.assume.role.durationSeconds", "7200");
        DlfMetaToken token = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class)
                .getCredentials(DlfAuthContext.builder().userName("carol" + System.nanoTime()).build());
        assertTrue(token.getAccessKeyId().startsWith("STS."));
        // With durationSeconds 7200, the expiry must lie more than 7100 s ahead, which leaves 100
        // s for the round trip.
        assertTrue(token.getExpiration().after(new Date(System.currentTimeMillis() + 7100_000L)));

        p.setProperty("dlf.assume.role.with.service.identity.enabled", "true");
        // Once service identity is enabled, building the provider from these properties fails with
        // an IllegalArgumentException before any token is requested.
        assertThrows(IllegalArgumentException.class, () -> DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class));
    }

    /**
     * Returns a clone of SETTINGS that names the class supplying data credentials to the token
     * cache.
     */
    private static Properties withData(String provider) {
        Properties p = (Properties) SETTINGS.clone();
        p.setProperty("dlf.tokenCache.data.credential.provider", provider);
        return p;
    }
}
