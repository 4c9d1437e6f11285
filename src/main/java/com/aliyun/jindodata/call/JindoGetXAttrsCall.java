/*
 * Fetches the extended attributes of one path through the native system and returns them as a map.
 * The constructor qualifies the path. execute validates each requested name and splits it at the
 * first dot into a namespace code and a bare name. It then packs these, the request path and the
 * path's extra options into an encoded request, and converts the decoded native reply into the
 * map. A JdoException raised while decoding reaches callers as an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetXattrsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.HadoopIllegalArgumentException;
import org.apache.hadoop.fs.Path;

public class JindoGetXAttrsCall extends JindoApiCall {
    private Path path;
    /**
     * Requested names are in "prefix.name" form; when this is null or empty, the request still
     * carries an attribute list, but with no entries.
     */
    private List<String> names;

    public JindoGetXAttrsCall(
            JindoCoreContext coreContext,
            Path path,
            List<String> names) {
        super(coreContext);
        this.path = this.qualifyPath(path);
        this.names = names;
    }

    public Map<String, byte[]> execute() throws IOException {
        // Only the qualified path's string form is checked here; each attribute name is checked
        // inside the loop below.
        if (StringUtils.isEmpty(this.path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetXattrsRequest request = new JdoGetXattrsRequest();
        JdoFileXattrList xattrs = new JdoFileXattrList();
        List<JdoFileXattr> xattrList = new ArrayList<>();
        if (names != null && names.size() > 0) {
            for (String name : names) {
                Preconditions.checkNotNull(name, "XAttr name cannot be null.");
                // The first dot separates prefix from name, so "user.a.b" gives prefix "user" and
                // name "a.b"; a name with no dot gives -1, which the next check rejects.
                final int prefixIndex = name.indexOf(".");
                if (prefixIndex < 3) { // Prefix length is at least 3.
                    throw new HadoopIllegalArgumentException(
                            "An XAttr name must be prefixed with " +
                                    "user/trusted/security/system/raw, followed by a '.'");
                } else if (prefixIndex == name.length() - 1) {
                    throw new HadoopIllegalArgumentException(
                            "XAttr name cannot be empty.");
                }

                String prefix = name.substring(0, prefixIndex);
                short ns;
                // The prefix is matched ignoring case and mapped to a numeric code: user 0,
                // trusted 1, security 2, system 3, raw 4. For "USER.foo" the attribute gets
                // namespace 0 and name "foo".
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
                    throw new HadoopIllegalArgumentException(
                            "An XAttr name must be prefixed with " +
                                    "user/trusted/security/system/raw, followed by a '.'");
                }
                JdoFileXattr attr = new JdoFileXattr();
                attr.setNameSpace(ns);
                attr.setName(name.substring(prefixIndex + 1));
                xattrList.add(attr);
            }
        }
        // The array is set even when no names were given, in which case it has length zero.
        xattrs.setFileXattrs(xattrList.toArray(new JdoFileXattr[0]));
        request.setXattrList(xattrs);

        // set path
        request.setPath(JindoUtils.getRequestPath(path));

        // set extra option
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // Encoder and decoder are both closed by try-with-resources once the map is built; only
        // the inner decode block turns a JdoException into an IOException.
        try (JdoGetXattrsRequestEncoder encoder = new JdoGetXattrsRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getXAttrs(byteBuffer);
            try (final JdoGetXattrsReplyDecoder decoder = new JdoGetXattrsReplyDecoder(nativeResult)) {
                final JdoGetXattrsReply reply = decoder.decode();
                return JindoUtils.convertXAttrReplyToMapResult(reply.getXattrList());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        // Records the operation name, the path and the elapsed time taken from the inherited stop
        // watch.
        FsStats.logStats("getXAttrs", path, null, 0L,
                null,
                this.stopWatch.now(),
                "6.5.6-nextarch");
    }
}
