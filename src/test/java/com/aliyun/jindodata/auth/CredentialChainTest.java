package com.aliyun.jindodata.auth;

import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import org.apache.hadoop.conf.Configuration;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.URI;
import java.util.Base64;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

/** What each provider chain turns its settings into: keys, or a provider endpoint and format. */
class CredentialChainTest {
  private static final URI BUCKET = URI.create("oss://bucket1/dir");

  private static Configuration conf(String... keyValues) {
    Configuration conf = new Configuration(false);
    for (int i = 0; i < keyValues.length; i += 2) {
      conf.set(keyValues[i], keyValues[i + 1]);
    }
    return conf;
  }

  @Test
  void staticKeysPreferTheBucketsOwn() throws IOException {
    CredentialContext ctx = OssAuthUtils.createCredentialContext(BUCKET, conf(
        "fs.oss.accessKeyId", "globalId", "fs.oss.accessKeySecret", "globalSecret",
        "fs.oss.bucket.bucket1.accessKeyId", "bucketId",
        "fs.jfs.cache.oss.securityToken", "legacyToken"));
    assertEquals("bucketId", ctx.accessKeyId);
    assertEquals("globalSecret", ctx.accessKeySecret);
    assertEquals("legacyToken", ctx.securityToken);
    assertNull(ctx.providerEndpoint);
  }

  @Test
  void environmentVariablesOfTheDlsChain() throws IOException {
    // DLS_ACCESS_KEY_ID/SECRET are set for the test JVM in the pom
    CredentialContext ctx = DlsAuthUtils.createCredentialContext(URI.create("dls://ns1/"), conf());
    assertEquals(System.getenv("DLS_ACCESS_KEY_ID"), ctx.accessKeyId);
    assertEquals(System.getenv("DLS_ACCESS_KEY_SECRET"), ctx.accessKeySecret);
  }

  @Test
  void customProviderUrlWhenNoKeys() throws IOException {
    CredentialContext ctx = OssAuthUtils.createCredentialContext(BUCKET, conf(
        "fs.oss.credentials.provider", "SimpleCredentialsProvider,CustomCredentialsProvider",
        "aliyun.oss.provider.url", "http://localhost:8090/sts"));
    assertNull(ctx.accessKeyId);
    assertEquals("http://localhost:8090/sts", ctx.providerEndpoint);
    assertEquals("JSON", ctx.providerTokenFormat);
  }

  @Test
  void assumeRoleParametersSortedWithEncodedKeys() throws IOException {
    CredentialContext ctx = OssAuthUtils.createCredentialContext(BUCKET, conf(
        "fs.oss.bucket.bucket1.credentials.provider", "AssumeRoleStsCredentialsProvider",
        "assume.role.sts.accessKeyId", " id ", "assume.role.sts.accessKeySecret", "secret",
        "assume.role.roleArn", "acs:ram::1:role/r", "assume.role.sts.endpoint", "localhost:9"));
    Base64.Encoder b64 = Base64.getEncoder();
    assertEquals("provider://ASSUME_ROLE?assume.role.durationSeconds=3600"
        + "&assume.role.roleArn=acs:ram::1:role/r"
        + "&assume.role.sts.accessKeyId=" + b64.encodeToString("id".getBytes(UTF_8))
        + "&assume.role.sts.accessKeySecret=" + b64.encodeToString("secret".getBytes(UTF_8))
        + "&assume.role.sts.endpoint=localhost:9", ctx.providerEndpoint);
    assertEquals("PLAIN", ctx.providerTokenFormat);
  }

  @Test
  void chainErrorsCarryTheProjectsMessages() {
    IOException noKeys = assertThrows(IOException.class,
        () -> OssAuthUtils.createCredentialContext(BUCKET, conf()));
    assertEquals("ERROR: not found login secrets, please configure the accessKeyId and"
        + " accessKeySecret.", noKeys.getMessage());

    IOException notLast = assertThrows(IOException.class,
        () -> OssAuthUtils.createCredentialContext(BUCKET, conf(
            "fs.oss.credentials.provider", "CustomCredentialsProvider,SimpleCredentialsProvider")));
    assertTrue(notLast.getMessage().endsWith("CustomCredentialsProvider should be configured at last."));

    IOException unknown = assertThrows(IOException.class,
        () -> OssAuthUtils.createCredentialContext(BUCKET, conf(
            "fs.oss.credentials.provider", "NoSuchProvider")));
    assertTrue(unknown.getMessage().startsWith(
        "From option fs.oss.credentials.provider java.lang.ClassNotFoundException"));

    assertThrows(IllegalArgumentException.class, () -> OssAuthUtils.createCredentialContext(
        URI.create("oss://id:secret@bucket1/"), conf()));
  }
}
