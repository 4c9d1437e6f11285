package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.FsRoundTrip;
import com.aliyun.jindodata.dls.JindoDlsFileSystem;
import com.aliyun.jindodata.oss.JindoOssFileSystem;
import com.sun.net.httpserver.HttpServer;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

/**
 * What a file system's provider chain turns its settings into, in the configuration handed to the
 * engine at initSystem: keys, or a provider endpoint and format.
 */
class CredentialChainTest {
  @TempDir
  static java.nio.file.Path root;

  @BeforeAll
  static void engineRoot() {
    System.setProperty("jindo.engine.root", root.toString());
  }

  /** The configuration an oss:// file system hands to the engine for these settings. */
  private static Configuration handedToEngine(String uri, String... keyValues) throws IOException {
    String[] all = new String[keyValues.length + 4];
    all[0] = "fs.oss.impl";
    all[1] = JindoOssFileSystem.class.getName();
    all[2] = "fs.oss.endpoint";
    all[3] = "cn-local.example";
    System.arraycopy(keyValues, 0, all, 4, keyValues.length);
    try (FileSystem fs = FsRoundTrip.open(uri, all)) {
      return fs.getConf();
    }
  }

  @Test
  void staticKeysPreferTheBucketsOwn() throws IOException {
    Configuration conf = handedToEngine("oss://bucket1/dir",
        "fs.oss.accessKeyId", "globalId", "fs.oss.accessKeySecret", "globalSecret",
        "fs.oss.bucket.bucket1.accessKeyId", "bucketId",
        "fs.jfs.cache.oss.securityToken", "legacyToken");
    assertEquals("bucketId", conf.get("fs.oss.accessKeyId"));
    assertEquals("globalSecret", conf.get("fs.oss.accessKeySecret"));
    assertEquals("legacyToken", conf.get("fs.oss.securityToken"));
    assertNull(conf.get("fs.oss.provider.endpoint"));
  }

  @Test
  void customProviderUrlIsFetchedByTheEngine() throws IOException {
    List<String> asked = new ArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      asked.add(exchange.getRequestURI().toString());
      byte[] body = "{\"AccessKeyId\":\"stsId\",\"AccessKeySecret\":\"stsSecret\"}".getBytes(UTF_8);
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/sts") ? 200 : 403,
          body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    String url = "http://localhost:" + server.getAddress().getPort();
    try {
      Configuration conf = handedToEngine("oss://bucket1/",
          "fs.oss.credentials.provider", "SimpleCredentialsProvider,CustomCredentialsProvider",
          "aliyun.oss.provider.url", url + "/sts?role=r1");
      assertNull(conf.get("fs.oss.accessKeyId"));
      assertEquals(url + "/sts?role=r1", conf.get("fs.oss.provider.endpoint"));
      assertEquals("JSON", conf.get("fs.oss.provider.format"));
      assertEquals(List.of("/sts?role=r1"), asked);

      IOException refused = assertThrows(IOException.class, () -> handedToEngine("oss://bucket1/",
          "fs.oss.credentials.provider", "CustomCredentialsProvider",
          "aliyun.oss.provider.url", url + "/denied"));
      assertTrue(refused.getMessage().contains("No credentials from " + url + "/denied"),
          refused.getMessage());
    } finally {
      server.stop(0);
    }
  }

  /** Registered in the test resources' META-INF/services. */
  public static class TestAuthorizationProvider implements ExternalAuthorizationProvider {
    static final List<String> ASKED = new ArrayList<>();

    @Override
    public String identifier() {
      return "test";
    }

    @Override
    public JindoCloudCredentials getCredentials(String path, String user) {
      ASKED.add(path);
      return new JindoCloudCredentials("extId", "extSecret");
    }
  }

  @Test
  void dlsAuthorizationMethodMakesTheEngineAskTheExternalProvider() throws IOException {
    String[] dls = {"fs.dls.impl", JindoDlsFileSystem.class.getName(), "fs.dls.endpoint", "local",
        "fs.dls.credentials.provider", "SimpleCredentialsProvider"};
    try (FileSystem fs = FsRoundTrip.open("dls://ns9/", concat(dls,
        "fs.dls.authorization.method", "java-test"))) {
      assertEquals("java-test", fs.getConf().get("fs.dls.provider.endpoint"));
    }
    assertEquals(List.of("dls://ns9"), TestAuthorizationProvider.ASKED);
    IOException unknown = assertThrows(IOException.class, () -> FsRoundTrip.open("dls://ns9/",
        concat(dls, "fs.dls.authorization.method", "java-none")));
    assertTrue(unknown.getMessage().contains("No credentials from java-none"), unknown.getMessage());
  }

  private static String[] concat(String[] a, String... b) {
    String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, all, a.length, b.length);
    return all;
  }

  @Test
  void assumeRoleParametersSortedWithEncodedKeys() throws IOException {
    Configuration conf = handedToEngine("oss://bucket1/",
        "fs.oss.bucket.bucket1.credentials.provider", "AssumeRoleStsCredentialsProvider",
        "assume.role.sts.accessKeyId", " id ", "assume.role.sts.accessKeySecret", "secret",
        "assume.role.roleArn", "acs:ram::1:role/r", "assume.role.sts.endpoint", "localhost:9");
    Base64.Encoder b64 = Base64.getEncoder();
    assertEquals("provider://ASSUME_ROLE?assume.role.durationSeconds=3600"
        + "&assume.role.roleArn=acs:ram::1:role/r"
        + "&assume.role.sts.accessKeyId=" + b64.encodeToString("id".getBytes(UTF_8))
        + "&assume.role.sts.accessKeySecret=" + b64.encodeToString("secret".getBytes(UTF_8))
        + "&assume.role.sts.endpoint=localhost:9", conf.get("fs.oss.provider.endpoint"));
    assertEquals("PLAIN", conf.get("fs.oss.provider.format"));
  }

  @Test
  void chainErrorsCarryTheProjectsMessages() {
    IOException noKeys = assertThrows(IOException.class, () -> handedToEngine("oss://bucket1/"));
    assertEquals("ERROR: not found login secrets, please configure the accessKeyId and"
        + " accessKeySecret.", noKeys.getMessage());

    IOException notLast = assertThrows(IOException.class, () -> handedToEngine("oss://bucket1/",
        "fs.oss.credentials.provider", "CustomCredentialsProvider,SimpleCredentialsProvider"));
    assertTrue(notLast.getMessage().endsWith("CustomCredentialsProvider should be configured at last."));

    IOException unknown = assertThrows(IOException.class, () -> handedToEngine("oss://bucket1/",
        "fs.oss.credentials.provider", "NoSuchProvider"));
    assertTrue(unknown.getMessage().startsWith(
        "From option fs.oss.credentials.provider java.lang.ClassNotFoundException"));

    assertThrows(IllegalArgumentException.class,
        () -> handedToEngine("oss://id:secret@bucket1/"));
  }
}
