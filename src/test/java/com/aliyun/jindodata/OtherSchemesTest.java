package com.aliyun.jindodata;

import com.aliyun.jindodata.dlf.DlfOssFileSystem;
import com.aliyun.jindodata.dlf.DlfTrashPolicy;
import com.aliyun.jindodata.dls.JindoDlsFileSystem;
import com.aliyun.jindodata.jfs.JindoJfsFileSystem;
import com.aliyun.jindodata.jindo.JindoFileSystem;
import com.aliyun.jindodata.oss.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.oss.auth.CustomCredentialsProvider;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.Trash;
import org.apache.hadoop.security.UserGroupInformation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.*;

/** J5 on the engine stand-in: dls, dlf and the multi-store jfs/jindo file systems. */
class OtherSchemesTest {
  @TempDir
  static java.nio.file.Path root;

  @BeforeAll
  static void engineRoot() {
    System.setProperty("jindo.engine.root", root.toString());
  }

  @Test
  void dlsWithCredentialsFromTheEnvironment() throws Exception {
    try (FileSystem fs = FsRoundTrip.open("dls://ns1/",
        "fs.dls.impl", JindoDlsFileSystem.class.getName(), "fs.dls.endpoint", "cn-local.example")) {
      assertEquals(System.getenv("DLS_ACCESS_KEY_ID"), fs.getConf().get("fs.dls.accessKeyId"));
      FsRoundTrip.run(fs, "dls://ns1/d");
    }
  }

  @Test
  void dlfWithItsTrashPolicyKeepsFilesInPlace() throws Exception {
    try (FileSystem fs = FsRoundTrip.open("dlf://b1/",
        "fs.dlf.impl", DlfOssFileSystem.class.getName(), "fs.dlf.endpoint", "cn-local.example",
        "fs.dlf.bucket.b1.accessKeyId", "k", "fs.dlf.accessKeySecret", "s",
        "fs.trash.classname", DlfTrashPolicy.class.getName(), "fs.trash.interval", "10")) {
      assertEquals("k", fs.getConf().get("fs.dlf.accessKeyId"));
      FsRoundTrip.run(fs, "dlf://b1/d");
      Path kept = new Path("dlf://b1/kept.txt");
      fs.create(kept).close();
      assertFalse(Trash.moveToAppropriateTrash(fs, kept, fs.getConf()));
      assertTrue(fs.exists(kept));
    }
  }

  @ParameterizedTest
  @ValueSource(strings = {"jfs", "jindo"})
  void multiStoreFileSystemsHandOnEachBucketsCredentials(String scheme) throws Exception {
    String impl = (scheme.equals("jfs") ? JindoJfsFileSystem.class : JindoFileSystem.class).getName();
    try (FileSystem fs = FsRoundTrip.open(scheme + "://ns2/", "fs." + scheme + ".impl", impl,
        "jindo.common.accessKeyId", "commonId", "jindo.common.accessKeySecret", "commonSecret",
        "fs.oss.bucket.b1.credentials.provider", CommonCredentialsProvider.class.getName(),
        "fs.s3.bucket.b3.credentials.provider", CommonCredentialsProvider.class.getName(),
        "fs.obs.bucket.b2.credentials.provider", CustomCredentialsProvider.class.getName(),
        "aliyun.oss.provider.url", "http://localhost:8090/sts")) {
      Configuration conf = fs.getConf();
      assertEquals("commonId", conf.get("fs.oss.bucket.b1.accessKeyId"));
      assertEquals("commonSecret", conf.get("fs.s3.bucket.b3.accessKeySecret"));
      assertEquals("http://localhost:8090/sts", conf.get("fs.obs.bucket.b2.provider.endpoint"));
      assertEquals("JSON", conf.get("fs.obs.bucket.b2.provider.format"));
      assertEquals(UserGroupInformation.getCurrentUser().getShortUserName(),
          conf.get("fs.jindo.filestore.user"));
      FsRoundTrip.run(fs, scheme + "://ns2/d");
    }
  }
}
