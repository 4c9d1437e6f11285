/*
 * Removes one extended attribute from a path through the native system. The constructor qualifies
 * the path and stores the raw attribute name. execute checks that the name has the form
 * prefix.rest and maps the prefix to a numeric namespace code. It then sends only the part after
 * the first dot, together with that code and a recursive flag, in an encoded request to
 * nativeSystem.removeXAttr. Stats are logged under removeXAttr.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRemoveXattrRequestEncoder;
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

public class JindoRemoveXAttrCall extends JindoApiCall {
    private Path path;
    private String name;

    /**
     * These namespace codes are what the request carries. SECURITY is 2 and SYSTEM is 3, even
     * though the if-chain below tests SYSTEM before SECURITY.
     */
    private static final int JD_USER_NS = 0;
    private static final int JD_TRUSTED_NS = 1;
    private static final int JD_SECURITY_NS = 2;
    private static final int JD_SYSTEM_NS = 3;
    private static final int JD_RAW_NS = 4;

    public JindoRemoveXAttrCall(JindoCoreContext coreContext, Path path, String name) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.name=name;
    }

    public void execute() throws IOException {
        String requestPath = JindoUtils.getRequestPath(this.path);
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null name fails here with NullPointerException, before any parsing.
        Preconditions.checkNotNull(this.name, "XAttr name cannot be null.");
        // Only the first dot splits the name. "user.a.b" gives the prefix "user" and the attribute
        // "a.b".
        int prefixIndex = name.indexOf(".");
        // Both a missing dot (index -1) and a prefix shorter than three characters fail here;
        // "ab.x" has its dot at index 2 and is rejected, while "raw.x" passes with index 3.
        if (prefixIndex < 3) {
            throw new HadoopIllegalArgumentException(
                "An XAttr name must be prefixed with user/trusted/security/system/raw, followed by a '.'");
        } else if (prefixIndex == name.length() - 1) {
            throw new HadoopIllegalArgumentException("XAttr name cannot be empty.");
        } else {
            String prefixName = name.substring(0, prefixIndex);
            int ns;
            // Prefixes match regardless of case, so "USER.foo" and "user.foo" both map to
            // namespace 0 and send the attribute name "foo". An unknown prefix of three or more
            // letters, such as "abc.x", reaches the final else and is rejected.
            if (StringUtils.equalsIgnoreCase(prefixName, "USER")) {
                ns = JD_USER_NS;
            } else if (StringUtils.equalsIgnoreCase(prefixName, "TRUSTED")) {
                ns = JD_TRUSTED_NS;
            } else if (StringUtils.equalsIgnoreCase(prefixName, "SYSTEM")) {
                ns = JD_SYSTEM_NS;
            } else if (StringUtils.equalsIgnoreCase(prefixName, "SECURITY")) {
                ns = JD_SECURITY_NS;
            } else if (StringUtils.equalsIgnoreCase(prefixName, "RAW")) {
                ns = JD_RAW_NS;
            } else {
                throw new HadoopIllegalArgumentException(
                    "An XAttr name must be prefixed with user/trusted/security/system/raw, followed by a '.'");
            }
        JdoRemoveXattrRequest request = new JdoRemoveXattrRequest();
        request.setPath(requestPath);
        request.setXAttrName(name.substring(prefixIndex+1));
        request.setXAttrNs(ns);
        // The recursive flag is always sent as true.
        request.setRecursive(true);

        JdoExtraOptionsBuilder jdoExtraOptionsBuilder =
            coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());
        // Try-with-resources closes the encoder after the native call. A JdoException from
        // encoding or from the call is wrapped in IOException.
        try (JdoRemoveXattrRequestEncoder encoder =
            new JdoRemoveXattrRequestEncoder(request)) {

            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();

            coreContext.nativeSystem.removeXAttr(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeXAttr", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
