/*
 * Removes all ACL entries from a path through the native system. The constructor qualifies the
 * path. execute builds a request from the request path and per-path extra options, encodes it, and
 * passes the buffer to nativeSystem.removeAcl. Stats are logged under removeAcl.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveAclRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRemoveAclCall extends JindoApiCall {
    private Path path;

    public JindoRemoveAclCall(JindoCoreContext coreContext, Path path) {
        super(coreContext);
        this.path = qualifyPath(path);
    }

    public void execute() throws IOException {
        // The emptiness check uses the qualified path's string rather than the derived request
        // path.
        if(StringUtils.isEmpty(path.toString())){
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoFileRemoveAclRequest request = new JdoFileRemoveAclRequest();

        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = this.coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());
        // Try-with-resources closes the encoder after the native call. A JdoException from
        // encoding or from the call is rethrown as IOException with the original as cause.
        try {
            try(JdoFileRemoveAclRequestEncoder encoder = new JdoFileRemoveAclRequestEncoder(request)){
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
                coreContext.nativeSystem.removeAcl(requestBuffer).get();
            }
        } catch (JdoException e){
            throw new IOException(e);
        }

    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeAcl", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
