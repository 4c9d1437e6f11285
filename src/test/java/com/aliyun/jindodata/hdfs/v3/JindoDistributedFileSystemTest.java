package com.aliyun.jindodata.hdfs.v3;

import com.aliyun.jindodata.FsRoundTrip;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** hdfs:// through the wrapper: the engine serves its own namespaces, stock HDFS a namenode's. */
class JindoDistributedFileSystemTest {
  @Test
  void servesItsNamespaceAndFallsBackToStockHdfs(@TempDir java.nio.file.Path tmp) throws Exception {
    System.setProperty("jindo.engine.root", tmp.resolve("engine").toString());
    String impl = JindoDistributedFileSystem.class.getName();
    try (FileSystem fs = FsRoundTrip.open("hdfs://ns1/", "fs.hdfs.impl", impl)) {
      assertFalse(((JindoDistributedFileSystem) fs).shouldFallback);
      FsRoundTrip.run(fs, "hdfs://ns1/d");
    }

    Configuration clusterConf = new Configuration();
    clusterConf.set(MiniDFSCluster.HDFS_MINIDFS_BASEDIR, tmp.resolve("dfs").toString());
    MiniDFSCluster cluster = new MiniDFSCluster.Builder(clusterConf).numDataNodes(1).build();
    try (FileSystem fs = FsRoundTrip.open(cluster.getURI().toString(), "fs.hdfs.impl", impl)) {
      assertTrue(((JindoDistributedFileSystem) fs).shouldFallback);
      FsRoundTrip.run(fs, "/d");
      fs.mkdirs(new Path("/kept"));
      assertTrue(cluster.getFileSystem().exists(new Path("/kept")));
    } finally {
      cluster.shutdown();
    }
  }
}
