/*
 * Collects option key/value pairs as string entries in insertion order and turns them into a
 * JdoExtraOptionsList for a native request. Typed overloads convert their values to text, and the
 * setter helpers add fixed keys for user agent and caller context. enablePrefixLink optionally
 * derives URL-encoded prefixes from Hive staging paths. A single path yields a destination prefix,
 * while a source and rename destination yield a copy-source prefix and a destination prefix. Keys
 * are not deduplicated, so adding a key twice keeps both entries.
 */
package com.aliyun.jindodata.impl.util;

import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionEntry;
import com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class JdoExtraOptionsBuilder {

  private String path;
  private String pathForRenameDest;
  /**
   * build copies this list into a fresh array on each call, so more options can be added and built
   * again later.
   */
  private List<JdoExtraOptionEntry> extraOptionsList = new ArrayList<>();

  public JdoExtraOptionsBuilder(String path) {
    this.path = path;
    // An empty rename destination selects the normal-request branch in enablePrefixLink.
    this.pathForRenameDest = "";
  }

  public JdoExtraOptionsBuilder(String srcPath, String destPath) {
    this.path = srcPath;
    this.pathForRenameDest = destPath;
  }

  /**
   * Adds OSS prefix-link options derived from Hive staging paths when enabled.
   */
  public JdoExtraOptionsBuilder enablePrefixLink(boolean enableHiveFastMove) {
    if (!enableHiveFastMove) {
      return this;
    }

    // A source plus a destination uses the rename branch, and a source alone uses the normal
    // branch. An empty source adds nothing.
    if (StringUtils.isNotEmpty(this.path) && StringUtils.isNotEmpty(this.pathForRenameDest)) {
      try {
        return enablePrefixLinkForOtherRename();
      } catch (UnsupportedEncodingException e) {
        // fall back to no prefix-link options
      }

    } else if (StringUtils.isNotEmpty(this.path) && StringUtils.isEmpty(this.pathForRenameDest)) {
      try {
        return enablePrefixLinkForNormalRequest();
      } catch (UnsupportedEncodingException e) {
        // fall back to no prefix-link options
      }

    }

    return this;
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, String value) {
    JdoExtraOptionEntry newEntry = new JdoExtraOptionEntry();
    newEntry.setOptKey(key);
    newEntry.setOptValue(value);
    extraOptionsList.add(newEntry);
    return this;
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, boolean value) {
    return addExtraOption(key, String.valueOf(value));
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, short value) {
    return addExtraOption(key, Short.toString(value));
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, int value) {
    return addExtraOption(key, Integer.toString(value));
  }

  public JdoExtraOptionsBuilder addExtraOption(String key, long value) {
    return addExtraOption(key, Long.toString(value));
  }

  public JdoExtraOptionsList build() {
    JdoExtraOptionsList options = new JdoExtraOptionsList();
    options.setOptionEntries(extraOptionsList.toArray(new JdoExtraOptionEntry[0]));
    return options;
  }

  private JdoExtraOptionsBuilder enablePrefixLinkForNormalRequest() throws UnsupportedEncodingException {
    String commonPrefixPath = getCommonPath(this.path);
    if (StringUtils.isNotEmpty(commonPrefixPath)) {
      String encodedCommonPrefix = URLEncoder.encode(commonPrefixPath, "UTF-8");
      addExtraOption("x-oss-prefix-link-destination-prefix", encodedCommonPrefix);
    }
    return this;
  }

  private JdoExtraOptionsBuilder enablePrefixLinkForOtherRename() throws UnsupportedEncodingException {
    String srcPrefixPath = getCommonPath(this.path);
    String dstPrefixPath = getCommonPath(this.pathForRenameDest);

    // Both values are encoded before either is added. When only one side yields a staging prefix,
    // only that side's option is added.
    if (StringUtils.isNotEmpty(srcPrefixPath) && StringUtils.isNotEmpty(dstPrefixPath)) {
      String encodedSrcPrefix = URLEncoder.encode(srcPrefixPath, "UTF-8");
      String encodedDstPrefix = URLEncoder.encode(dstPrefixPath, "UTF-8");
      addExtraOption("x-oss-prefix-link-copy-source-destination-prefix", encodedSrcPrefix);
      addExtraOption("x-oss-prefix-link-destination-prefix", encodedDstPrefix);
    } else if (StringUtils.isNotEmpty(srcPrefixPath)) {
      String encodedSrcPrefix = URLEncoder.encode(srcPrefixPath, "UTF-8");
      addExtraOption("x-oss-prefix-link-copy-source-destination-prefix", encodedSrcPrefix);
    } else if (StringUtils.isNotEmpty(dstPrefixPath)) {
      String encodedDstPrefix = URLEncoder.encode(dstPrefixPath, "UTF-8");
      addExtraOption("x-oss-prefix-link-destination-prefix", encodedDstPrefix);
    }
    return this;
  }

  protected static String getCommonPath(String originPath) {
    String path = "";

    if (originPath.startsWith("oss://")) {
      path = originPath.replace("oss://", "/");

      try {
        boolean foundHiveStagingComponent = false;
        boolean foundHiveStagingDstComponent = false;
        List<String> components = getJindoPathComponents(path);
        String bucketPrefix = "";
        for (String comp : components) {
          // Keeps the first component, which is the bucket name, for the offset used below.
          if (bucketPrefix == "") {
            bucketPrefix = comp;
          }
          // Each marker must appear exactly once. A second occurrence clears its flag and stops
          // the scan, so the method returns "".
          if (comp.startsWith(".hive-staging_hive_")) {
            if (!foundHiveStagingComponent) {
              foundHiveStagingComponent = true;
            } else {
              foundHiveStagingComponent = false;
              break;
            }
          } else if (comp.startsWith("-ext-100")) {
            if (!foundHiveStagingDstComponent) {
              foundHiveStagingDstComponent = true;
            } else {
              foundHiveStagingDstComponent = false;
              break;
            }
          }
        }

        if (foundHiveStagingComponent && foundHiveStagingDstComponent) {
          // Cuts from just after "/bucket/" through the first "-ext-100" plus 10 characters. For
          // example, "/bkt/db/t/.hive-staging_hive_x/-ext-10000/f" has bucket length 3, so the cut
          // starts at 5 and the result is "db/t/.hive-staging_hive_x/-ext-10000/".
          return path.substring(bucketPrefix.length() + 2, path.indexOf("-ext-100") + 10) + "/";
        } else {
          return "";
        }
      } catch (Throwable e) {
        // Covers, for example, a path ending with "-ext-100", where the fixed 10-character end
        // runs past the string and substring throws.
        return "";
      }
    } else {
      return "";
    }

  }

  private static List<String> getJindoPathComponents(String path) {
    ArrayList<String> ret = new ArrayList<String>();
    // Empty pieces from leading or doubled slashes are dropped.
    for (String component : path.split("/")) {
      if (!component.isEmpty()) {
        ret.add(component);
      }
    }
    return ret;
  }

  public void setUserAgentModule(String userAgentModule) {
    // Each call appends another entry; a repeated call adds a second entry with the same key.
    addExtraOption("user-agent-module", userAgentModule);
  }

  public void setUserAgentFeatures(String userAgentFeatures) {
    addExtraOption("user-agent-features", userAgentFeatures);
  }

  public void setUserAgentExtended(String userAgentExtended) {
    addExtraOption("user-agent-extended", userAgentExtended);
  }

  // For caller context
  public void setCallerContext(String context) {
    addExtraOption("JDO_CALLER_CONTEXT_OPTS_CONTEXT", context);
  }

  public void setCallerContextSignature(String signature) {
    addExtraOption("JDO_CALLER_CONTEXT_OPTS_SIGNATURE", signature);
  }
}
