/*
 * Removes the default ACL from a path through the native system. The constructor qualifies the
 * path. execute sends an encoded request holding only the request path and per-path extra options
 * to nativeSystem.removeDefaultAcl. Stats are logged under removeDefaultAcl.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveDefaultAclRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRemoveDefaultAclCall extends JindoApiCall {
    private Path path;


    public JindoRemoveDefaultAclCall(JindoCoreContext coreContext, Path path) {
        super(coreContext);
        this.path = qualifyPath(path);
    }

    public void execute() throws IOException {
        // The emptiness check looks at the qualified path's string, not at the request path placed
        // in the request.
        if(StringUtils.isEmpty(path.toString())){
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoFileRemoveDefaultAclRequest request = new JdoFileRemoveDefaultAclRequest();

        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = this.coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());
        // The encoder is released by try-with-resources after the native call. A JdoException from
        // encoding or from the call is rethrown as IOException with the original as its cause.
        try {
            try(JdoFileRemoveDefaultAclRequestEncoder encoder = new JdoFileRemoveDefaultAclRequestEncoder(request)){
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
                coreContext.nativeSystem.removeDefaultAcl(requestBuffer).get();
            }
        } catch (JdoException e){
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeDefaultAcl", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
