/*
 * Adapts JindoDlsFileSystem to Hadoop's AbstractFileSystem API through DelegateToFileSystem, so
 * FileContext calls are forwarded to a new filesystem instance created for each JindoDLS. The
 * constructor creates that instance and then shares the scheme's statistics object with it.
 */
package com.aliyun.jindodata.dls;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.DelegateToFileSystem;
import org.apache.hadoop.fs.FileSystem;

/**
 * DLS implementation of AbstractFileSystem.
 * This impl delegates to JindoDlsFileSystem.
 */
@InterfaceAudience.Public
@InterfaceStability.Evolving
public class JindoDLS extends DelegateToFileSystem
{

  public JindoDLS(final URI theUri, final Configuration conf) throws IOException, URISyntaxException
  {
    // The scheme comes from the URI itself, and false tells DelegateToFileSystem that no authority
    // is required.
    super(theUri, new JindoDlsFileSystem(), conf, theUri.getScheme(), false);
    // Hands the statistics that AbstractFileSystem keeps for this scheme to the wrapped
    // filesystem, so both count into the same object.
    setStatistics(getStatistics());
  }

  void setStatistics(FileSystem.Statistics statistics)
  {
    ((JindoDlsFileSystem) fsImpl).setStatistics(statistics);
  }

  public int getUriDefaultPort()
  {
    // -1 means the scheme has no default port, the same value as DLS_DEFAULT_PORT.
    return -1;
  }
}
