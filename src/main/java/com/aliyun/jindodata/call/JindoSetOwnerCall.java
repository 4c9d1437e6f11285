/*
 * Changes the owner and group of one path through the native system. execute() puts both names and
 * the qualified request path into a set-owner request, adds the context's extra options, encodes
 * the request and calls the native setOwner. A JdoException is rethrown as IOException, and
 * logStats records the call under "setOwner".
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetOwnerRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoSetOwnerCall extends JindoApiCall {
    private Path path;
    private String owner;
    private String group;

    public JindoSetOwnerCall(JindoCoreContext coreContext, Path path, String owner, String group) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.owner = owner;
        this.group = group;
    }

    public void execute() throws IOException {
        JdoSetOwnerRequest jdoRequest = new JdoSetOwnerRequest();
        // Owner and group are passed unchanged, with no null or empty check here.
        jdoRequest.setUsername(owner);
        jdoRequest.setGroupName(group);
        jdoRequest.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        jdoRequest.setExtraOptionsList(optionsBuilder.build());

        try (JdoSetOwnerRequestEncoder encoder = new JdoSetOwnerRequestEncoder(jdoRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The native call runs inside the encoder's try block, so the encoder is still open
            // while its buffer is used.
            coreContext.nativeSystem.setOwner(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("setOwner", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
