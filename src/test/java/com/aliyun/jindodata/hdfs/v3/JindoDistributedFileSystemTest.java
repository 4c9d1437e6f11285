package com.aliyun.jindodata.hdfs.v3;

import com.aliyun.jindodata.FsRoundTrip;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileContext;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Options;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.hdfs.DistributedFileSystem;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.net.URI;

import static org.junit.jupiter.api.Assertions.*;

/** hdfs:// through the wrapper: the engine serves its own namespaces, stock HDFS a namenode's. */
class JindoDistributedFileSystemTest {
  @Test
  void servesItsNamespaceAndFallsBackToStockHdfs(@TempDir java.nio.file.Path tmp) throws Exception {
    // The engine root is set before the first open, so the ns1 round trip runs under this test's
    // temporary directory.
    System.setProperty("jindo.engine.root", tmp.resolve("engine").toString());
    String impl = JindoDistributedFileSystem.class.getName();
    try (FileSystem fs = FsRoundTrip.open("hdfs://ns1/", "fs.hdfs.impl", impl)) {
      // ns1 names no running namenode, so the wrapper stays on the engine path.
      assertFalse(((JindoDistributedFileSystem) fs).shouldFallback);
      FsRoundTrip.run(fs, "hdfs://ns1/d");
    }

    Configuration clusterConf = new Configuration();
    clusterConf.set(MiniDFSCluster.HDFS_MINIDFS_BASEDIR, tmp.resolve("dfs").toString());
    // A one-datanode cluster keeps its storage under the dfs subdirectory, and its URI points at a
    // live namenode.
    MiniDFSCluster cluster = new MiniDFSCluster.Builder(clusterConf).numDataNodes(1).build();
    try (FileSystem fs = FsRoundTrip.open(cluster.getURI().toString(), "fs.hdfs.impl", impl)) {
      // Against the cluster URI the same wrapper class takes the fallback path.
      assertTrue(((JindoDistributedFileSystem) fs).shouldFallback);
      FsRoundTrip.run(fs, "/d");
      // A directory made through the wrapper is then looked up with the cluster's own client,
      // proving the write reached the namenode.
      fs.mkdirs(new Path("/kept"));
      assertTrue(cluster.getFileSystem().exists(new Path("/kept")));
    } finally {
      // Shutdown sits in finally so a failed assertion does not leave the cluster running.
      cluster.shutdown();
    }
  }

  /** FileContext through HDFS on the engine path; a rename the engine refuses throws, and rename options hold. */
  @Test
  void fileContextServesTheEngineNamespace(@TempDir java.nio.file.Path tmp) throws Exception {
    System.setProperty("jindo.engine.root", tmp.toString());
    Configuration conf = new Configuration();
    conf.set("fs.hdfs.impl", JindoDistributedFileSystem.class.getName());
    // FileContext resolves a scheme through fs.AbstractFileSystem.<scheme>.impl, while
    // FileSystem.newInstance below uses fs.hdfs.impl, so both keys are needed.
    conf.set("fs.AbstractFileSystem.hdfs.impl", HDFS.class.getName());
    FileContext fc = FileContext.getFileContext(URI.create("hdfs://ns2/"), conf);
    Path d = new Path("hdfs://ns2/d");
    // With createParent true, one call builds both d and d/s.
    fc.mkdir(new Path(d, "s"), FsPermission.getDirDefault(), true);
    // A file written through the FileSystem API is renamed and read through FileContext, so both
    // APIs must see one namespace.
    try (FileSystem fs = FileSystem.newInstance(d.toUri(), conf);
        FSDataOutputStream out = fs.create(new Path(d, "a"))) {
      out.write('x');
    }
    fc.rename(new Path(d, "a"), new Path(d, "b"));
    try (FSDataInputStream in = fc.open(new Path(d, "b"))) {
      assertEquals('x', in.read());
    }
    // The cast works because the wrapper is a DistributedFileSystem, and the rename with Options
    // is public there.
    try (DistributedFileSystem fs = (DistributedFileSystem) FileSystem.newInstance(d.toUri(), conf)) {
      try (FSDataOutputStream out = fs.create(new Path(d, "c"))) {
        out.write('y');
      }
      // OVERWRITE replaces the existing b with c, so b now holds 'y'.
      fs.rename(new Path(d, "c"), new Path(d, "b"), Options.Rename.OVERWRITE);
      // With NONE, an existing destination (the directory s) makes the rename throw.
      assertThrows(IOException.class, () -> fs.rename(new Path(d, "b"), new Path(d, "s"), Options.Rename.NONE));
    }
    try (FSDataInputStream in = fc.open(new Path(d, "b"))) {
      assertEquals('y', in.read());
    }
    // Only b and s remain: a became b, and c then overwrote b.
    assertEquals(2, fc.util().listStatus(d).length);
    // Moving a directory into its own subtree is refused.
    assertThrows(IOException.class, () -> fc.rename(new Path(d, "s"), new Path(d, "s/t")));
    assertTrue(fc.delete(d, true));
    assertFalse(fc.util().exists(d));
  }
}
