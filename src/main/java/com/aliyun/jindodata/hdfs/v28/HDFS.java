/*
 * Binds Hadoop's file-context API for the hdfs scheme to a new JindoDistributedFileSystem through
 * DelegateToFileSystem. The URI's scheme is used as the supported scheme, and the false argument
 * means no authority is required. The constructor then gives that instance the delegating layer's
 * statistics.
 */
package com.aliyun.jindodata.hdfs.v28;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;
import org.apache.hadoop.fs.FileSystem;

@InterfaceAudience.Public
@InterfaceStability.Evolving
public class HDFS extends DelegateToFileSystem {
  public HDFS(URI theUri, Configuration conf) throws IOException,
      URISyntaxException {
    super(theUri, new JindoDistributedFileSystem(), conf, theUri.getScheme(), false);
    // This runs after super(), so fsImpl already holds the instance that the cast in setStatistics
    // expects.
    setStatistics(getStatistics());
  }

  void setStatistics(FileSystem.Statistics statistics) {
    ((JindoDistributedFileSystem) fsImpl).setStatistics(statistics);
  }

  @Override
  public int getUriDefaultPort() {
    // -1 declares no default port for this scheme.
    return -1;
  }
}
