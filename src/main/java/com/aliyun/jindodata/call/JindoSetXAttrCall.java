/*
 * Sets one extended attribute on a path through the native system. execute() validates the path
 * and the attribute name, then splits the name at its first '.'. It maps the prefix to a namespace
 * number and sends the remaining name and the optional value in a set-xattr request with the
 * context's extra options. Validation failures throw before any request is built; native failures
 * become IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetXattrRequestEncoder;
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

public class JindoSetXAttrCall extends JindoApiCall {
    private Path path;
    private String name;
    private byte[] value;

    public JindoSetXAttrCall(JindoCoreContext coreContext, Path path, String name, byte[] value) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.name = name;
        this.value = value;
    }

    public void execute() throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        Preconditions.checkNotNull(name, "XAttr name cannot be null.");
        // Only the first dot splits the name, so "user.a.b" has prefix "user" and attribute name
        // "a.b".
        final int prefixIndex = name.indexOf(".");
        // This also rejects a name with no dot, where indexOf returns -1, and short prefixes such
        // as "ab.c"; "raw.x", with its dot at index 3, passes.
        if (prefixIndex < 3) { // Prefix length is at least 3.
            throw new HadoopIllegalArgumentException("An XAttr name must be " +
                    "prefixed with user/trusted/security/system/raw, followed by a '.'");
        } else if (prefixIndex == name.length() - 1) {
            // A name such as "user." ends with its dot, so the attribute part would be empty.
            throw new HadoopIllegalArgumentException("XAttr name cannot be empty.");
        }
        final String prefix = name.substring(0, prefixIndex);
        // Prefixes compare case-insensitively, so "User.x" maps to 0. The numbers follow the
        // Hadoop XAttr namespace order USER, TRUSTED, SECURITY, SYSTEM, RAW, and a prefix like
        // "userx" is rejected.
        int ns = 0;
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
            throw new HadoopIllegalArgumentException("An XAttr name must be prefixed " +
                    "with user/trusted/security/system/raw, followed by a '.'");
        }
        JdoSetXattrRequest request = new JdoSetXattrRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setXAttrNs(ns);
        request.setXAttrName(name.substring(prefixIndex + 1));
        // A null value leaves the value field unset.
        if (null != value) {
            request.setXAttrValue(JindoUtils.bytes2String(value));
        }
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());
        try (JdoSetXattrRequestEncoder encoder = new JdoSetXattrRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.setXAttr(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("setXAttr", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
