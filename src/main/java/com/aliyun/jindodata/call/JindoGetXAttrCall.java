/*
 * Reads one extended attribute of a path. The name is split at its first '.' into a namespace
 * prefix and the attribute's own name. The prefix becomes a numeric namespace code, and both
 * values go into the request. The native reply's value string is turned into bytes by
 * JindoUtils.string2Bytes.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.HadoopIllegalArgumentException;
import org.apache.hadoop.fs.Path;

public class JindoGetXAttrCall extends JindoApiCall{
    private Path path;
    /**
     * The full name including its prefix, for example "user.tag"; it is parsed in execute, so a
     * malformed name fails only when execute runs.
     */
    private String name;

    public JindoGetXAttrCall(JindoCoreContext context, Path path, String name) {
        super(context);
        this.path = qualifyPath(path);
        this.name = name;
    }

    public byte[] execute() throws IOException {

        String requestPath = JindoUtils.getRequestPath(path);
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetXattrRequest request = new JdoGetXattrRequest();
        request.setPath(requestPath);

        Preconditions.checkNotNull(name, "XAttr name cannot be null.");
        // The split uses the first dot, so any later dots belong to the attribute name: "user.a.b"
        // gives the prefix "user" and the name "a.b".
        final int prefixIndex = name.indexOf(".");
        // A name with no dot gives -1 and is rejected here too; "ab.x" gives 2 and is rejected.
        if (prefixIndex < 3) {// Prefix length is at least 3.
            throw new HadoopIllegalArgumentException("An XAttr name must be " +
                    "prefixed with user/trusted/security/system/raw, followed by a '.'");
        } else if (prefixIndex == name.length() - 1) {
            // A trailing dot, as in "user.", leaves nothing after the prefix.
            throw new HadoopIllegalArgumentException("XAttr name cannot be empty.");
        }
        String prefix = name.substring(0, prefixIndex);
        // Namespace codes: user 0, trusted 1, security 2, system 3, raw 4.
        int ns;
        // Matching ignores case, so "User.x" and "USER.x" map to the same code.
        if (StringUtils.equalsIgnoreCase(prefix, "USER")) {
            ns = 0;
        } else if (StringUtils.equalsIgnoreCase(prefix, "TRUSTED")) {
            ns = 1;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SYSTEM")) {
            ns = 3;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SECURITY")) {
            ns = 2;
        } else if (StringUtils.equalsIgnoreCase(prefix, "RAW")) {
            ns = 4;
        } else {
            throw new HadoopIllegalArgumentException("An XAttr name must be " +
                    "prefixed with user/trusted/security/system/raw, followed by a '.'");
        }
        // The code chosen in the chain above goes into the request.
        request.setXAttrNs(ns);
        // The prefix and the dot are stripped; for example, "trusted.owner" sends namespace 1 and
        // the name "owner".
        request.setXAttrName(name.substring(prefixIndex + 1));

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoGetXattrRequestEncoder encoder = new JdoGetXattrRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult getXAttrResult = coreContext.nativeSystem.getXAttr(requestBuffer);
            try {
                try (JdoGetXattrReplyDecoder decoder = new JdoGetXattrReplyDecoder(getXAttrResult)) {
                    JdoGetXattrReply reply = decoder.decode();
                    // The reply's value string is converted to the byte array that Hadoop callers
                    // expect.
                    return JindoUtils.string2Bytes(reply.getXAttrValue());
                }
            } catch (JdoException e) {
                // Decode failures are wrapped in IOException, with the JdoException as its cause.
                throw new IOException(e);
            }

        }
    }

    @Override
    protected void logStats() {
        // Logs the call under "getXAttr" with the qualified path and elapsed time; the attribute
        // name is not recorded.
        FsStats.logStats("getXAttr", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }

}
