/*
 * Adapts Hadoop's file-context API for the hdfs scheme onto a new JindoHdfsFileSystem. The
 * constructor hands that instance and the URI's scheme to DelegateToFileSystem, then gives the
 * instance the statistics object held by the delegating layer.
 */
package com.aliyun.jindodata.hdfs;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;
import org.apache.hadoop.fs.FileSystem;

/**
 * Implements the AbstractFileSystem for the hdfs scheme by delegating to JindoHdfsFileSystem.
 */
@InterfaceAudience.Public
@InterfaceStability.Evolving
public class HDFS extends DelegateToFileSystem {
  public HDFS(URI theUri, Configuration conf) throws IOException,
      URISyntaxException {
    // The false argument tells DelegateToFileSystem that URIs need no authority part.
    super(theUri, new JindoHdfsFileSystem(), conf, theUri.getScheme(), false);
    // This runs after super(), so fsImpl is already the JindoHdfsFileSystem created above, which
    // the cast in setStatistics depends on.
    setStatistics(getStatistics());
  }

  void setStatistics(FileSystem.Statistics statistics) {
    ((JindoHdfsFileSystem) fsImpl)
      .setStatistics(statistics);
  }

  @Override
  public int getUriDefaultPort() {
    // -1 declares no default port for this scheme.
    return -1;
  }
}
