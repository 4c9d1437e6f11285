/*
 * Reads the ACL status of one path. execute() encodes a get-ACL request, passes it to the native
 * system, decodes the native result and converts the reply to Hadoop's AclStatus. Native decode
 * errors become IOException, while a NullPointerException during decode or conversion makes
 * execute() return null.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileGetAclStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileGetAclStatusRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclStatus;

public class JindoGetAclCall extends JindoApiCall {
    private Path path;

    public JindoGetAclCall(JindoCoreContext coreContext, Path path) {
        super(coreContext);
        this.path = qualifyPath(path);
    }

    public AclStatus execute() throws IOException {
        // Empty qualified paths are rejected before any request is built.
        if (StringUtils.isEmpty(this.path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoFileGetAclStatusRequest request = new JdoFileGetAclStatusRequest();
        request.setPath(JindoUtils.getRequestPath(this.path));
        JdoExtraOptionsBuilder optionBuilder = coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(optionBuilder.build());
        AclStatus status;
        try (JdoFileGetAclStatusRequestEncoder encoder = new JdoFileGetAclStatusRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getAclStatus(buffer);
            // The decoder is nested inside the encoder's try, so it is closed before the encoder.
            try (JdoFileGetAclStatusReplyDecoder decoder = new JdoFileGetAclStatusReplyDecoder(nativeResult)) {
                JdoFileGetAclStatusReply reply = decoder.decode();
                status = JindoUtils.convertToAclStatus(reply);
            } catch (NullPointerException nullPointerException) {
                return null;
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
        return status;
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getAclStatus", this.path, null, 0L,
                null, stopWatch.now(), "6.5.6-nextarch");
    }
}
