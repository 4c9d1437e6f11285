/*
 * Renames a path through the native file system with the prefix-move option set. It encodes a
 * rename request, sends it, and parses the reply's ret string as a boolean. Unlike
 * JindoAtomicRenameCall, it performs no source or destination check and reads no configuration, so
 * a root source or a nested destination is passed to the native rename as given.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoRenameWithPrefixCall extends JindoApiCall {

  static final Logger LOG = LoggerFactory.getLogger(JindoAtomicRenameCall.class);

  private Path srcPath;
  private Path dstPath;

  public JindoRenameWithPrefixCall(JindoCoreContext context, Path srcPath, Path dstPath) {
    super(context);
    this.srcPath = srcPath;
    this.dstPath = dstPath;
  }

  public boolean rename() throws IOException {
    Path qualifiedSrcPath = qualifyPath(srcPath);
    Path qualifiedDstPath = qualifyPath(dstPath);
    JdoRenamePathRequest request = new JdoRenamePathRequest();
    request.setSrcPath(JindoUtils.getRequestPath(qualifiedSrcPath));
    request.setDstPath(JindoUtils.getRequestPath(qualifiedDstPath));
    // The options builder is made directly from the qualified path strings rather than from
    // coreContext.getExtraOptionsBuilder as in JindoAtomicRenameCall.
    JdoExtraOptionsBuilder builder = new JdoExtraOptionsBuilder(qualifiedSrcPath.toString(),
        qualifiedDstPath.toString());
    builder.addExtraOption("JDO_RENAME_OPTS_IS_PREFIX_MOVE", true);
    request.setExtraOptionsList(builder.build());
    // Any failure while encoding, in the native rename or while decoding is rethrown as
    // IOException. Both coders are closed by try-with-resources, the decoder before the encoder.
    try {
      try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(request)) {
        ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
        JdoNativeResult result = coreContext.nativeSystem.rename(requestBuffer);
        try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
          JdoRenamePathReply reply = decoder.decode();
          // Returns true only when ret reads "true" in any case; null or any other text gives
          // false.
          return Boolean.parseBoolean(reply.getRet());
        }
      }
    } catch (Exception e) {
      throw new IOException("Rename failed", e);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("renameWithPrefixLink", srcPath, dstPath, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
