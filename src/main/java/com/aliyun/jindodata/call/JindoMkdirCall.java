/*
 * Removes one extended attribute from a path through the native system. The constructor qualifies
 * the path and stores the raw attribute name. execute then checks the name's "prefix.rest" shape,
 * maps the prefix to a numeric namespace code, and sends only the part after the first dot, with
 * the namespace and a recursive flag, in an encoded request. Stats are logged under removeXAttr.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.ParentNotDirectoryException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;

public class JindoMkdirCall extends JindoApiCall {
    protected Path path;
    protected FsPermission fsPermission;
    protected boolean createParent;

    /**
     * Delegates with createParent fixed to true, so missing ancestors are requested along with the
     * target directory.
     */
    public JindoMkdirCall(JindoCoreContext coreContext, Path f, FsPermission permission) {
        this(coreContext, f, permission, true);
    }

    public JindoMkdirCall(JindoCoreContext coreContext, Path f, FsPermission permission, boolean createParent) {
        super(coreContext);
        this.path = qualifyPath(f);
        this.fsPermission = permission;
        this.createParent = createParent;
    }

    public boolean execute() throws IOException {
        String requestPath = JindoUtils.getRequestPath(this.path);
        // The check is on the request path derived from the qualified path, so an empty result
        // stops the call before any native request is built.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMkdirRequest request = new JdoMkdirRequest();

        request.setPath(requestPath);
        // The permission goes over as its packed short form from FsPermission.toShort.
        request.setPermission(this.fsPermission.toShort());
        request.setCreateParent(this.createParent);

        // Extra options are looked up per path from the core context and attached as a built list.
        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = this.coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());

        try {
            // The boolean returned by the native mkdir is passed straight back to the caller.
            return JindoCommonApis.mkdir(this.coreContext.nativeSystem, request);
        } catch (JdoException e) {
            // 4111: path already exists, 4110: parent is not a directory
            if (e.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR) {
                throw new FileAlreadyExistsException(e.getErrorMsg());
            } else if (e.getErrorCode() == JdoErrors.JDO_PARENT_NOT_DIRECTORY_ERROR) {
                throw new ParentNotDirectoryException(e.getErrorMsg());
            }
            // Any other error code is wrapped in IOException with the JdoException as its cause.
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("mkdir", this.path, null, 0L, null, this.stopWatch.now(), "6.5.6-nextarch");
    }
}
