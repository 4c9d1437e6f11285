/*
 * Renames a path through the native file system with the atomic-rename option set, after rejecting
 * a root source or a destination nested under the source. rename() qualifies both paths and checks
 * them, then calls setupAtomicRenameConfigs, which sets type and, for the OTS type, the endpoint,
 * table name and credential fields through createOtsCredential. These public fields are shared
 * state that rename() reads right after setup to add the OTS extra options, so setup must run
 * before the options are built. The request is encoded and sent, and the reply's ret string is
 * parsed as a boolean.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.ots.impl.OtsAuthUtils;
import com.google.common.base.Strings;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoAtomicRenameCall extends JindoApiCall {

  static final Logger LOG = LoggerFactory.getLogger(JindoAtomicRenameCall.class);

  private Path srcPath;
  private Path dstPath;

  public JindoAtomicRenameCall(JindoCoreContext context, Path srcPath, Path dstPath) {
    super(context);
    this.srcPath = srcPath;
    this.dstPath = dstPath;
  }

  /**
   * Returns false without any native call when checkRenamePath rejects the pair. Any exception
   * from encoding, the native call or decoding is wrapped in an IOException.
   */
  public boolean rename() throws IOException {
    Path qualifiedSrcPath = qualifyPath(srcPath);
    Path qualifiedDstPath = qualifyPath(dstPath);

    // check src and dst
    if (!checkRenamePath(qualifiedSrcPath, qualifiedDstPath)) {
      return false;
    }

    // Runs on every call and rereads the configuration, so the fields reflect the current conf. It
    // throws before any request is built when the type is unknown or the OTS endpoint or table
    // name is missing.
    setupAtomicRenameConfigs(coreContext.conf);

    JdoRenamePathRequest request = new JdoRenamePathRequest();
    request.setSrcPath(JindoUtils.getRequestPath(qualifiedSrcPath));
    request.setDstPath(JindoUtils.getRequestPath(qualifiedDstPath));
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(qualifiedSrcPath,
        qualifiedDstPath)
        .addExtraOption("JDO_RENAME_OPTS_IS_ATOMIC_RENAME", true);

    // Only the OTS type forwards credentials, and each option is added only when its value is
    // non-empty; createOtsCredential sets either the key fields or the provider endpoint and
    // format fields.
    if (type == ATOMIC_RENAME_TYPE_OTS) {
      if (StringUtils.isNotEmpty(accessKeyId)) {
        builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_ID",
                accessKeyId);
      }
      if (StringUtils.isNotEmpty(accessKeySecret)) {
        builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_ACCESS_KEY_SECRET",
                accessKeySecret);
      }
      if (StringUtils.isNotEmpty(securityToken)) {
        builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_SECURITY_TOKEN",
                securityToken);
      }
      if (StringUtils.isNotEmpty(providerEndpoint)) {
        builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_ENDPOINT",
                providerEndpoint);
      }
      if (StringUtils.isNotEmpty(providerTokenFormat)) {
        builder.addExtraOption("JDO_RENAME_OPTS_ATOMIC_RENAME_OTS_PROVIDER_FORMAT",
                providerTokenFormat);
      }
    }

    request.setExtraOptionsList(builder.build());
    try {
      try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(request)) {
        ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
        JdoNativeResult result = coreContext.nativeSystem.rename(requestBuffer);
        try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
          JdoRenamePathReply reply = decoder.decode();
          // Boolean.parseBoolean gives true only for the text "true", ignoring case; a null or any
          // other ret gives false.
          return Boolean.parseBoolean(reply.getRet());
        }
      }
    } catch (Exception e) {
      throw new IOException("Rename failed", e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("rename2", srcPath, dstPath, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }

  /**
   * Example: for src /a and dst /a/b/c the loop walks up to /a/b and then /a, which equals src, so
   * it stops at a non-null parent and the rename is refused. For dst /x/y it walks past the root
   * to a null parent, and the pair is accepted. A dst equal to src is not caught here, because
   * only the ancestors of dst are compared.
   */
  protected boolean checkRenamePath(Path src, Path dst) {
    if (src.isRoot()) {
      return false;
    }
    // reject a destination that lies below the source
    Path parent = dst.getParent();
    while (parent != null && !src.equals(parent)) {
      parent = parent.getParent();
    }
    if (parent != null) {
      return false;
    }
    return true;
  }

  public String endpoint;
  public String tableName;
  /**
   * Set by setupAtomicRenameConfigs to ATOMIC_RENAME_TYPE_OSS or ATOMIC_RENAME_TYPE_OTS; rename()
   * compares it with the OTS value.
   */
  public byte type;

  /**
   * Credential fields filled by createOtsCredential and forwarded by rename() as OTS extra
   * options.
   */
  public String accessKeyId;
  public String accessKeySecret;
  public String securityToken;
  public long timeout;
  public String providerEndpoint;
  public String providerTokenFormat;

  public static byte ATOMIC_RENAME_TYPE_OSS = 0;
  public static byte ATOMIC_RENAME_TYPE_OTS = 1;

  public void setupAtomicRenameConfigs(Configuration conf) throws IOException {
    // The type defaults to OSS when the key is absent. The comparison is case-sensitive after
    // trimming, so "ots" falls into the unsupported branch.
    String typeStr = conf.getTrimmed("fs.oss.atomic.rename.type", "OSS");
    if ("OSS".equals(typeStr)) {
      type = ATOMIC_RENAME_TYPE_OSS;
    } else if ("OTS".equals(typeStr)) {
      type = ATOMIC_RENAME_TYPE_OTS;
      // Credentials are resolved before the endpoint and table checks, so the provider lookup
      // still runs when those checks then throw.
      createOtsCredential(conf);

      String endpoint = conf.getTrimmed("fs.oss.atomic.rename.ots.endpoint");
      if (StringUtils.isEmpty(endpoint)) {
        throw new IOException("ERROR: fail to get TableStore endpoint for atomic rename.");
      }
      this.endpoint = conf.getTrimmed("fs.oss.atomic.rename.ots.endpoint");

      String tableName = conf.getTrimmed("fs.oss.atomic.rename.ots.tableName");
      if (StringUtils.isEmpty(tableName)) {
        throw new IOException("ERROR: fail to get TableStore tableName for atomic rename.");
      }
      this.tableName = conf.getTrimmed("fs.oss.atomic.rename.ots.tableName");
    } else {
      throw new IOException("ERROR: the atomic rename type: " + typeStr + " is not supported.");
    }
  }

  public void createOtsCredential(Configuration conf) throws IOException {
    // Uses the static keys from the provider chain when both the key id and the secret are
    // non-empty, and stores the token only if the credentials report using one. Otherwise it
    // records the endpoint and token format of the chain's Jindo provider and leaves the key
    // fields untouched.
    JindoCredentialProviderList providers = OtsAuthUtils.createCredentialProviderSet(null, conf);

    String accessKey = null;
    String secretKey = null;
    String securityToken = null;

    JindoCloudCredentials credentials = providers.getCredentials();
    if (credentials != null) {
      accessKey = credentials.getAccessKeyId();
      secretKey = credentials.getAccessKeySecret();
      boolean hasSessionCreds = credentials.useSecurityToken();
      if (hasSessionCreds) {
        securityToken = credentials.getSecurityToken();
      }
    }
    if (!Strings.isNullOrEmpty(accessKey) && !Strings.isNullOrEmpty(secretKey)) {
      this.accessKeyId = accessKey;
      this.accessKeySecret = secretKey;
      this.securityToken = securityToken;
    } else {
      AbstractCredentialsProvider provider =
          providers.getJindoCredentialsProvider(false);
      if (provider != null) {
        this.providerEndpoint = AuthUtils.getProviderEndpoint(provider);
        this.providerTokenFormat = provider.getTokenFormat();
      }
    }
  }
}
