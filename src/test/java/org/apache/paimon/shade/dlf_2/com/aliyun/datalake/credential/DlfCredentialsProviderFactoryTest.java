/*
 * Builds credential providers from Properties through DlfCredentialsProviderFactory, then checks
 * which provider class each combination of settings yields and what tokens it returns. Before each
 * test, serve starts a local HttpServer with two contexts: /token, which makes a key pair from the
 * identifier it is asked for, and /meta/, which answers first with a role name and then with that
 * role's keys. The tokenRequests counter is shared by the handler calls and is appended to each
 * served AccessKeyId, so a test can tell a cached token from a newly fetched one. The lifetime
 * field sets how far ahead the served expiration lies.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import com.sun.net.httpserver.HttpServer;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.exception.InvalidCredentialsException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J14: providers made by the factory from settings, with their URLs served here. */
class DlfCredentialsProviderFactoryTest {

    /**
     * Replaced for every test by serve and stopped by stop; url reads its bound port, so it is
     * only usable after serve has run.
     */
    private HttpServer server;
    /**
     * Never reset in serve, so the first token of a test ends in -1 only because JUnit builds a
     * new test instance for each test method by default.
     */
    private final AtomicInteger tokenRequests = new AtomicInteger();
    /** Seconds from now at which the served tokens expire. */
    private volatile long lifetime = 7200;

    @BeforeEach
    void serve() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // a token service: the key pair is computed from the identifier it is asked for
        server.createContext("/token", ex -> {
            // The query string is stripped of its parameter name, so tokenIdentifier=alice123
            // gives the id alice123.
            String id = ex.getRequestURI().getQuery().replace("tokenIdentifier=", "");
            // Example: the first request for alice123 gets AccessKeyId ak-alice123-1 and
            // AccessKeySecret sk-alice123, with an expiration of now plus lifetime seconds in
            // Instant's ISO-8601 text.
            reply(ex, "{\"AccessKeyId\":\"ak-" + id + "-" + tokenRequests.incrementAndGet() + "\",\"AccessKeySecret\":\"sk-" + id
                    + "\",\"SecurityToken\":\"st\",\"Expiration\":\"" + Instant.now().plusSeconds(lifetime) + "\"}");
        });
        // instance metadata: the role name, then that role's credentials
        server.createContext("/meta/", ex -> reply(ex, ex.getRequestURI().getPath().equals("/meta/")
                ? "worker-role" : "{\"AccessKeyId\":\"ak-" + ex.getRequestURI().getPath().substring(6) + "\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\"}"));
        // The /meta/ handler above answers its bare path with the role name and any deeper path
        // with keys named after the rest: /meta/worker-role yields ak-worker-role, because
        // substring(6) drops the six characters of /meta/.
        server.start();
    }

    /**
     * The length sent is the UTF-8 byte count, not the char count, so the fixed-length response
     * matches what is written; close ends the exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    @AfterEach
    void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Only the user name is set; the token provider takes it as the token's identifier and user
     * name, as the first test asserts.
     */
    private static DlfAuthContext user(String name) {
        return DlfAuthContext.builder().userName(name).build();
    }

    /**
     * Expects a second call for the same user to reuse the cached token, and a call that needs
     * three hours, more than the 7200-second lifetime, to fetch again.
     */
    @Test
    void tokenUrlProviderServesCachedTokensUntilTheyNearExpiry() {
        Properties p = new Properties();
        p.setProperty("dlf.tokenCache.meta.credential.provider", DlfTokenCredentialsProvider.class.getName());
        p.setProperty("dlf.tokenCache.meta.credential.provider.url", url("/token"));
        DlfCredentialsProvider<DlfMetaToken> provider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class);
        // The nanoTime suffix gives each run a user name that nothing has cached yet, so the first
        // call has to reach the server.
        String name = "alice" + System.nanoTime();

        DlfMetaToken token = provider.getCredentials(user(name));
        assertEquals("ak-" + name + "-1", token.getAccessKeyId());
        assertEquals("sk-" + name, token.getAccessKeySecret());
        assertEquals(name, token.getIdentifier());
        assertEquals(name, token.getUserName());
        // The key id still ends in -1, so this call made no request.
        assertEquals(token.getAccessKeyId(), provider.getCredentials(user(name)).getAccessKeyId());

        // a caller that needs more lifetime than is left gets a fresh token
        DlfAuthContext longer = user(name);
        // 3 hours is 10800 seconds, more than the 7200 left on the cached token, so the provider
        // fetches again; the new key ends in -2 and the counter reads 2.
        longer.setMinDurationSeconds(3 * 3600L);
        assertEquals("ak-" + name + "-2", provider.getCredentials(longer).getAccessKeyId());
        assertEquals(2, tokenRequests.get());
    }

    @Test
    void secretsDirectoryProviderReadsTheDataTokenFileOfTheResource(@TempDir Path dir) throws Exception {
        DlfInnerResource table = DlfInnerResource.builder().catalogUuid("c1").databaseUuid("d1").tableUuid("t1").build();
        // The expiration lies far ahead, so the token read from the file is used as is.
        Files.write(dir.resolve("bob:c1:d1:t1"), "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\",\"Expiration\":\"2999-01-01T00:00:00Z\"}".getBytes(StandardCharsets.UTF_8));
        Properties p = new Properties();
        p.setProperty("dlf.tokenCache.data.credential.provider", DlfTokenCredentialsProvider.class.getName());
        p.setProperty("dlf.tokenCache.data.credential.provider.url", "secrets://" + dir + "/");

        DlfDataToken token = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfDataToken.class)
                .getCredentials(DlfAuthContext.builder().userName("bob").dlfInnerResource(table).build());
        assertEquals("ak", token.getAccessKeyId());
        assertEquals("st", token.getSecurityToken());
        assertEquals(Instant.parse("2999-01-01T00:00:00Z"), token.getExpiration().toInstant());
        assertEquals("bob:c1:d1:t1", token.getIdentifier());
    }

    /**
     * MANUAL akMode with a key id and secret gives a SimpleCredentialsProvider; adding a security
     * token to the same settings gives a SimpleStsCredentialsProvider.
     */
    @Test
    void manualAkModeOnAV1EndpointPicksTheStaticProviders() {
        Properties p = new Properties();
        p.setProperty("dlf.catalog.endpoint", "dlf.cn-test.example");
        p.setProperty("dlf.catalog.akMode", "MANUAL");
        p.setProperty("dlf.catalog.accessKeyId", "ak");
        p.setProperty("dlf.catalog.accessKeySecret", "sk");
        DlfCredentialsProvider<DlfMetaToken> simple = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class);
        // The context starts with an empty user name, and after getCredentials its user name is
        // the access key id.
        DlfAuthContext anonymous = user("");
        DlfMetaToken token = simple.getCredentials(anonymous);
        assertInstanceOf(SimpleCredentialsProvider.class, simple);
        assertEquals("ak", anonymous.getUserName());
        assertEquals("sk", token.getAccessKeySecret());
        // Static keys without a securityToken setting yield a token without one.
        assertNull(token.getSecurityToken());

        p.setProperty("dlf.catalog.securityToken", "st");
        DlfCredentialsProvider<DlfMetaToken> sts = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class);
        assertInstanceOf(SimpleStsCredentialsProvider.class, sts);
        assertEquals("st", sts.getCredentials(user("carol")).getSecurityToken());
    }

    @Test
    void legacyEmrProviderNameReadsTheInstanceRoleFromTheMetadataUrl() {
        Properties p = new Properties();
        p.setProperty("dlf.credential.provider", "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential.EmrStsCredentialsProvider");
        p.setProperty("dlf.emr.url", url("/meta/"));
        DlfCredentialsProvider<DlfMetaToken> provider = DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class);
        assertInstanceOf(EcsStsCredentialsProvider.class, provider);
        DlfMetaToken token = provider.getCredentials(user("ignored"));
        assertEquals("ak-worker-role", token.getAccessKeyId());
        assertEquals("ak-worker-role", token.getUserName());
    }

    @Test
    void badSettingsAndTokensAreRejected() {
        // Null properties are rejected before any provider is looked up.
        assertThrows(IllegalArgumentException.class, () -> DlfCredentialsProviderFactory.createDlfCredentialsProvider(null, "", DlfMetaToken.class));
        Properties p = new Properties();
        p.setProperty("dlf.credential.provider", "no.such.Provider");
        // An unknown class name fails creation, and the message names the class.
        assertTrue(assertThrows(RuntimeException.class, () -> DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class))
                .getMessage().contains("no.such.Provider"));
        p.setProperty("dlf.credential.provider", DlfTokenCredentialsProvider.class.getName());
        // A token provider with no url fails, and so does one whose url has the ftp scheme.
        assertThrows(IllegalArgumentException.class, () -> DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class));
        p.setProperty("dlf.credential.provider.url", "ftp://host/");
        assertThrows(IllegalArgumentException.class, () -> DlfCredentialsProviderFactory.createDlfCredentialsProvider(p, "", DlfMetaToken.class));
        // Token JSON that has only an AccessKeyId is refused when it is parsed.
        assertThrows(InvalidCredentialsException.class, () -> DlfMetaToken.fromJson("{\"AccessKeyId\":\"ak\"}", "dave"));
    }
}
