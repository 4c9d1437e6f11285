/*
 * Exposes the DLS filesystem to Hadoop under the class name DLS; it adds nothing to JindoDLS,
 * whose constructor does all the wiring.
 */
package com.aliyun.jindodata.dls;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;

/**
 * DLS implementation of AbstractFileSystem.
 * This impl delegates to JindoDLS.
 */
@InterfaceAudience.Public
@InterfaceStability.Evolving
public class DLS extends JindoDLS
{
  public DLS(final URI theUri, final Configuration conf) throws IOException, URISyntaxException
  {
    super(theUri, conf);
  }
}
