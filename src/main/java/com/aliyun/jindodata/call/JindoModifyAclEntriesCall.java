/*
 * Adds or updates ACL entries on a path through the native system. The constructor qualifies the
 * path. execute turns each Hadoop AclEntry into a JdoFileAclEntry and puts the array into a list.
 * It then builds a request with the request path and per-path extra options, encodes it, and
 * passes the buffer to nativeSystem.modifyAclEntries. Stats are logged under the setAcl label.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileModifyAclEntriesRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.base.Preconditions;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;

public class JindoModifyAclEntriesCall extends JindoApiCall {
    private Path path;
    private List<AclEntry> aclSpec;
    public JindoModifyAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.aclSpec = aclSpec;
    }

    public void execute() throws IOException {
        // The emptiness check runs on the qualified path's string, not on the request path that is
        // sent.
        if(StringUtils.isEmpty(path.toString())){
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null aclSpec fails here with NullPointerException, before any conversion or native
        // call.
        Preconditions.checkNotNull(this.aclSpec, "aclSpec cannot be null.");
        // Scope, type and permission are sent as enum ordinals cast to short, so the native side
        // depends on the order of Hadoop's enum constants; for example FsAction.READ_EXECUTE has
        // ordinal 5. An empty aclSpec produces an empty array.
        JdoFileAclEntry[] tmpEntries = new JdoFileAclEntry[aclSpec.size()];
        for (int i =0 ; i<aclSpec.size();i++){
            tmpEntries[i]=new JdoFileAclEntry();
            tmpEntries[i].setAclEntryScope((short)aclSpec.get(i).getScope().ordinal());
            tmpEntries[i].setAclEntryType((short)aclSpec.get(i).getType().ordinal());
            tmpEntries[i].setName(aclSpec.get(i).getName());
            tmpEntries[i].setAclPermission((short)aclSpec.get(i).getPermission().ordinal());
        }
        JdoFileAclEntryList generatedList=new JdoFileAclEntryList();
        generatedList.setAclEntries(tmpEntries);

        JdoFileModifyAclEntriesRequest request = new JdoFileModifyAclEntriesRequest();

        request.setPath(JindoUtils.getRequestPath(path));
        request.setAclEntryList(generatedList);

        JdoExtraOptionsBuilder jdoExtraOptionsBuilder =
                coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());
        try {
            // Try-with-resources closes the encoder after the native call returns or throws. A
            // JdoException from encoding or from the native call is wrapped in IOException.
            try(JdoFileModifyAclEntriesRequestEncoder encoder
                    = new JdoFileModifyAclEntriesRequestEncoder(request)){
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();

                coreContext.nativeSystem.modifyAclEntries(requestBuffer).get();
            }
        } catch (JdoException e){
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("setAcl", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
