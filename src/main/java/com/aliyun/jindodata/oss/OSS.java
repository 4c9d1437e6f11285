/*
 * Exposes the same delegating AbstractFileSystem under the class name OSS, passing the URI and
 * configuration to JindoOSS unchanged.
 */
package com.aliyun.jindodata.oss;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;

@InterfaceAudience.Public
@InterfaceStability.Evolving
public class OSS extends JindoOSS {
  public OSS(URI theUri, Configuration conf)
          throws IOException, URISyntaxException {
    super(theUri, conf);
  }
}
