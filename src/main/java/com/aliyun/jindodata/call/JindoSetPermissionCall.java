/*
 * Sets the permission bits of one path through the native system. execute() copies the short value
 * and the qualified request path into a set-permission request and adds the context's extra
 * options. It then encodes the request and calls the native setPermission, discarding the result.
 * A JdoException from these steps becomes an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetPermissionRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoSetPermissionCall extends JindoApiCall {
    private Path path;
    private short permission;

    public JindoSetPermissionCall(JindoCoreContext coreContext, Path path, short permission) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.permission = permission;
    }

    public void execute() throws IOException {
        JdoSetPermissionRequest jdoRequest = new JdoSetPermissionRequest();
        // The short is sent as given; no range or mask is applied here.
        jdoRequest.setPermission(permission);
        jdoRequest.setPath(JindoUtils.getRequestPath(path));

        // Extra options come from the context for this single path only.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        jdoRequest.setExtraOptionsList(optionsBuilder.build());

        try (JdoSetPermissionRequestEncoder encoder = new JdoSetPermissionRequestEncoder(jdoRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.setPermission(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        // Logged under "setPermission" with no destination path.
        FsStats.logStats("setPermission", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
