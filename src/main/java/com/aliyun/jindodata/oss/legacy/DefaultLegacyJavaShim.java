/*
 * Passes configuration through unchanged. updateConf is overridden to return the caller's own
 * object, not a copy, so the parent's file load and both rewriting steps never run.
 */
package com.aliyun.jindodata.oss.legacy;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Default shim that does nothing. */
public class DefaultLegacyJavaShim extends AbstractLegacyJavaShim {
  public static final Logger LOG = LoggerFactory.getLogger(DefaultLegacyJavaShim.class);

  @Override
  public Configuration updateConf(URI uri, Configuration source) throws IOException {
    return source;
  }

  @Override
  protected Configuration loadConfByFile(String env, String filename) {
    // Only reached if called directly, and an empty configuration adds nothing when overlaid.
    return new Configuration();
  }

  @Override
  protected Configuration updateConfByKey(URI uri, Configuration source) {
    return source;
  }

  @Override
  protected Configuration updateConfByPrefix(URI uri, Configuration source) {
    return source;
  }
}
