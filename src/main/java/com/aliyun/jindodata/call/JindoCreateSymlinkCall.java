/*
 * Creates a symbolic link through the native system. The constructor qualifies both paths and
 * turns them into request paths; execute() checks them, encodes a create-symlink request and waits
 * on the native call. Native errors surface as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateSymlinkRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.security.AccessControlException;

public class JindoCreateSymlinkCall extends JindoApiCall {
    private String target;
    private String link;
    private boolean createParent;

    /**
     * Only the request-path strings are kept; the Path arguments themselves are not stored.
     */
    public JindoCreateSymlinkCall(JindoCoreContext coreContext, Path target, Path link, boolean createParent) {
        super(coreContext);
        this.target = JindoUtils.getRequestPath(qualifyPath(target));
        this.link = JindoUtils.getRequestPath(qualifyPath(link));
        this.createParent = createParent;
    }

    public void execute() throws AccessControlException,
            FileNotFoundException, UnsupportedFileSystemException, IOException {
        // Rejects an empty target or link request path with IllegalArgumentException before any
        // native call.
        if (StringUtils.isEmpty(this.target) || StringUtils.isEmpty(this.link)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoCreateSymlinkRequest request = new JdoCreateSymlinkRequest();
        // The target is sent as the request's path and the link as its link field.
        request.setPath(this.target);
        request.setLink(this.link);
        request.setCreateParent(createParent);
        // Extra options are looked up from a Path rebuilt from the target's request string, not
        // from the link.
        JdoExtraOptionsBuilder optionBuilder = coreContext.getExtraOptionsBuilder(new Path(target));
        request.setExtraOptionsList(optionBuilder.build());

        try (JdoCreateSymlinkRequestEncoder encoder = new JdoCreateSymlinkRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // get() waits for completion, so a native failure is thrown inside this try and
            // wrapped below.
            coreContext.nativeSystem.createSymlink(buffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    /**
     * Logs the link as the main path and the target as the second path.
     */
    @Override
    protected void logStats() {
        FsStats.logStats("createSymlink", this.link,
                this.target, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
