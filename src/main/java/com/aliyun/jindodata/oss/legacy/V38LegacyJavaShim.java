/*
 * Translates older client settings into the current fs.oss.* keys. Through the parent's
 * updateConf, client.temp-data-dirs is first read from an INI file and overlaid on the caller's
 * configuration. updateConfByKey then copies that value to fs.oss.tmp.data.dirs.
 * updateConfByPrefix copies each fs.jfs.cache.oss.* or client.oss.* key to fs.oss.* with the same
 * suffix, and rewrites credential provider class names on the way. Each step reads and writes
 * fresh copies, so the configuration passed in is left unchanged.
 */
package com.aliyun.jindodata.oss.legacy;

import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class V38LegacyJavaShim extends AbstractLegacyJavaShim {
  public static final Logger LOG = LoggerFactory.getLogger(V38LegacyJavaShim.class);

  @Override
  protected Configuration loadConfByFile(String env, String filename) {
    Configuration cfg = new Configuration();
    // The directory comes from the environment variable named by env, with a fixed install path
    // used when that variable is unset.
    String B2SDK_CONF_DIR = System.getenv(env);
    if (B2SDK_CONF_DIR == null) {
      B2SDK_CONF_DIR = "/usr/lib/b2smartdata-current/conf";
    } else {
      LOG.debug("Find env {} is {}", env, B2SDK_CONF_DIR);
    }
    LOG.debug("Load {} from under {}", filename, B2SDK_CONF_DIR);
    // Only client.temp-data-dirs in the bigboot-client section is read. A missing or unreadable
    // file is logged at debug level and yields an empty configuration rather than an error.
    try {
      String cfgPath = new Path(B2SDK_CONF_DIR, filename).toString();
      LOG.debug("Load IniFile {}", cfgPath);
      IniFile iniFile = new IniFile(cfgPath);
      String tempDirs = iniFile.getString("bigboot-client", "client.temp-data-dirs", "");
      // A blank entry is skipped, so it never replaces the caller's setting.
      if (tempDirs == null || "".equals(tempDirs)) {
        // do nothing;
      } else {
        cfg.set("client.temp-data-dirs", tempDirs);
        LOG.debug("GetConf Key {} value {}", "client.temp-data-dirs", tempDirs);
      }
    } catch (IOException e) {
      LOG.debug("Cannot load {} because {}", filename, e.toString());
    }
    return cfg;
  }

  @Override
  protected Configuration updateConfByKey(URI uri, Configuration source) {
    // The loop reads one copy and writes another, so it never iterates a configuration it is
    // changing.
    Configuration dest = new Configuration(source);
    Configuration conf = new Configuration(source);

    Map<String, String> legacyConfKeys =
        new HashMap<String, String>() {
          {
            put("client.temp-data-dirs", "fs.oss.tmp.data.dirs");
          }
        };
    for (Map.Entry<String, String> entry : conf) {
      String key = entry.getKey();
      String value = entry.getValue();

      if (legacyConfKeys.containsKey(key)) {
        LOG.debug("Updating Key {} from {} value {}", key, legacyConfKeys.get(key), value);
        // The old key is kept and recorded as the source of the new one. For example,
        // client.temp-data-dirs=/a,/b also sets fs.oss.tmp.data.dirs=/a,/b.
        dest.set(legacyConfKeys.get(key), value, key);
      }
    }
    return dest;
  }

  @Override
  protected Configuration updateConfByPrefix(URI uri, Configuration source) {
    Configuration dest = new Configuration(source);
    Configuration conf = new Configuration(source);

    String legacyKeys[] = {"client.temp-data-dirs"};
    String currentKeys[] = {"fs.oss.tmp.data.dirs"};
    // These arrays are parallel: the legacy prefix at index i maps to the current prefix at index
    // i, and both legacy prefixes map to fs.oss.
    String legacyKeyPrefixes[] = {"fs.jfs.cache.oss.", "client.oss."};
    String currentKeyPrefixes[] = {"fs.oss.", "fs.oss."};

    for (Map.Entry<String, String> entry : conf) {
      String key = entry.getKey();
      String value = entry.getValue();

      for (int i = 0; i < legacyKeyPrefixes.length; i++) {
        String legacyKeyPrefix = legacyKeyPrefixes[i];
        String currentKeyPrefix = currentKeyPrefixes[i];
        // The key must be longer than the prefix, so a key equal to the bare prefix is skipped.
        if (key.startsWith(legacyKeyPrefix) && !legacyKeyPrefix.equals(key)) {
          String stripped = key.substring(legacyKeyPrefix.length());
          // Per-bucket options and the impl class are not copied, for example
          // client.oss.bucket.x.endpoint or fs.jfs.cache.oss.impl.
          if (stripped.startsWith("bucket.") || "impl".equals(stripped)) {
            LOG.debug("Ignoring bucket option {}", key);
          } else if ("credentials.provider".equals(stripped)) {
            // Each replaceAll below rewrites every occurrence, so a comma-separated provider list
            // is translated entry by entry. Names that match none of the seven old classes pass
            // through as they are.
            String provider = value;
            String oldProvider = "";
            String newProvider = "";
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.SimpleAliyunCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.EnvironmentVariableCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.JindoCommonCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.EcsStsCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.EmrStsCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.CustomCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            oldProvider = "org.apache.paimon.shade.dlf_2.com.aliyun.emr.fs.auth.CupidStsCredentialsProvider";
            newProvider = "com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider";
            LOG.debug(
                "Replacing Provider {} from {} to {}",
                provider,
                oldProvider,
                newProvider);
            provider = provider.replaceAll(oldProvider, newProvider);
            // The new key's source names the legacy key and its own sources, for example
            // client.oss.credentials.provider via [core-site.xml].
            String origin = "[" + StringUtils.join(conf.getPropertySources(key), ", ") + "]";
            // For example, client.oss.credentials.provider becomes fs.oss.credentials.provider.
            String generic = currentKeyPrefix + stripped;
            LOG.debug(
                "Updating Prefix {} Key {} from {} value {}",
                legacyKeyPrefix,
                generic,
                origin,
                provider);
            // An fs.oss. key already set in the source is overwritten by the legacy value. If both
            // legacy prefixes carry the same suffix, whichever entry is visited last wins.
            dest.set(generic, provider, key + " via " + origin);
          } else {
            String origin = "[" + StringUtils.join(conf.getPropertySources(key), ", ") + "]";
            String generic = currentKeyPrefix + stripped;
            LOG.debug(
                "Updating Prefix {} Key {} from {}", legacyKeyPrefix, generic, origin);
            // Any other suffix is copied verbatim. For example, fs.jfs.cache.oss.endpoint=x sets
            // fs.oss.endpoint=x.
            dest.set(generic, value, key + " via " + origin);
          }
        }
      }
    }

    return dest;
  }
}
