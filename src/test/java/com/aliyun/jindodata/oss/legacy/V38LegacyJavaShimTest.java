/*
 * Checks that V38LegacyJavaShim.updateConf rewrites a bigboot.cfg file and legacy option names
 * into fs.oss.* keys for bucket b1: the [bigboot-client] section's temp data dirs win over the
 * [bigboot] one, a global legacy endpoint and a client.oss access key id carry over, and a legacy
 * per-bucket endpoint is not copied.
 */
package com.aliyun.jindodata.oss.legacy;

import org.apache.hadoop.conf.Configuration;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;

class V38LegacyJavaShimTest {
  @Test
  void mapsBigbootCfgAndLegacyPrefixes() throws Exception {
    // B2SDK_CONF_DIR is set for the test JVM in the pom
    Path dir = Paths.get(System.getenv("B2SDK_CONF_DIR"));
    Files.createDirectories(dir);
    Files.write(dir.resolve("bigboot.cfg"), String.join("\n",
        "[bigboot]", "client.temp-data-dirs = /wrong", "# comment",
        "[bigboot-client]", "client.temp-data-dirs = /mnt/disk1/tmp,/mnt/disk2/tmp").getBytes());
    // Built without default resources, so the source holds only the three keys set below.
    Configuration source = new Configuration(false);
    source.set("fs.jfs.cache.oss.endpoint", "oss-cn-example.local");
    source.set("fs.jfs.cache.oss.bucket.b1.endpoint", "ignored");
    source.set("client.oss.accessKeyId", "legacyId");

    Configuration conf = new V38LegacyJavaShim().updateConf(URI.create("oss://b1/"), source);
    assertEquals("/mnt/disk1/tmp,/mnt/disk2/tmp", conf.get("fs.oss.tmp.data.dirs"));
    assertEquals("oss-cn-example.local", conf.get("fs.oss.endpoint"));
    assertEquals(null, conf.get("fs.oss.bucket.b1.endpoint"));
    assertEquals("legacyId", conf.get("fs.oss.accessKeyId"));
  }
}
