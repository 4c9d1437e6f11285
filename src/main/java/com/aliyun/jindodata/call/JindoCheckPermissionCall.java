/*
 * Asks the native filesystem to check one FsAction on a qualified path and returns its answer as a
 * boolean. The request carries the request path and the action's ordinal as a short, and the
 * reply's string result is parsed with Boolean.parseBoolean. Timing and stats logging follow the
 * start()/end() pattern of the base class.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckPermissionRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsAction;

public class JindoCheckPermissionCall extends JindoApiCall {
    private Path path;
    private FsAction mode;

    public JindoCheckPermissionCall(JindoCoreContext coreContext, Path path, FsAction mode) {
        super(coreContext);
        // The path is qualified once here, so both the request and logStats use the qualified
        // form.
        this.path = qualifyPath(path);
        this.mode = mode;
    }

    public boolean checkPermission() throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoCheckPermissionRequest request = new JdoCheckPermissionRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // FsAction ordinals follow the rwx bit values: NONE is 0, EXECUTE 1, WRITE 2, READ 4,
        // READ_WRITE 6 and ALL 7.
        request.setAccess((short) mode.ordinal());

        try (JdoCheckPermissionRequestEncoder encoder = new JdoCheckPermissionRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.checkPermission(requestBuffer);
            try (JdoCheckPermissionReplyDecoder decoder = new JdoCheckPermissionReplyDecoder(nativeResult)) {
                JdoCheckPermissionReply checkPermissionReply = decoder.decode();
                // parseBoolean yields true only for "true" in any letter case; any other text, or
                // null, gives false.
                return Boolean.parseBoolean(checkPermissionReply.getRet());
            } catch (JdoException je) {
                throw new IOException(je);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("checkPermission", path, null, 0L, null,
                stopWatch.now(), "6.5.6-nextarch");
    }
}
