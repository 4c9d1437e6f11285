/*
 * Builds the configuration for a URI in three steps. It copies the caller's configuration and
 * overlays the settings read from a file, so file values replace source values with the same name.
 * It then passes the result through a key-mapping step and a prefix-rewriting step, which
 * subclasses supply.
 */
package com.aliyun.jindodata.oss.legacy;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;

public abstract class AbstractLegacyJavaShim {
  public Configuration updateConf(URI uri, Configuration source) throws IOException {
    Configuration cfg = loadConfByFile("B2SDK_CONF_DIR", "bigboot.cfg");
    Configuration conf = new Configuration(source);
    for (Map.Entry<String, String> entry : cfg) {
      String key = entry.getKey();
      String value = entry.getValue();
      conf.set(key, value);
    }
    // Key mapping runs first, so the prefix step also sees any keys it added.
    Configuration dest1 = updateConfByKey(uri, conf);
    Configuration dest2 = updateConfByPrefix(uri, dest1);
    return dest2;
  };

  abstract Configuration loadConfByFile(String env, String filename);

  abstract Configuration updateConfByKey(URI uri, Configuration source);

  abstract Configuration updateConfByPrefix(URI uri, Configuration source);
}
