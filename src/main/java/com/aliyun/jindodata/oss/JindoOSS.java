/*
 * Adapts JindoOssFileSystem to Hadoop's AbstractFileSystem API through DelegateToFileSystem. Each
 * instance wraps a new JindoOssFileSystem, takes its scheme from the given URI and shares this
 * wrapper's statistics object with that filesystem.
 */
package com.aliyun.jindodata.oss;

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
public class JindoOSS extends DelegateToFileSystem {

  public JindoOSS(URI theUri, Configuration conf)
          throws IOException, URISyntaxException {
    // The final false means the URI is not required to carry an authority.
    super(theUri, new JindoOssFileSystem(), conf,
            theUri.getScheme(), false);

    setStatistics(getStatistics());
  }

  void setStatistics(FileSystem.Statistics statistics) {
    ((JindoOssFileSystem)fsImpl).setStatistics(statistics);
  }

  @Override
  public int getUriDefaultPort() {
    // -1 tells Hadoop the scheme has no default port.
    return -1;
  }
}
