/*
 * Removes specific ACL entries from a path through the native system. The constructor qualifies
 * the path. execute converts each Hadoop AclEntry into a JdoFileAclEntry that carries scope, type
 * and name, puts the array into a list, and adds the request path and per-path extra options. It
 * then encodes the request and passes it to nativeSystem.removeAclEntries. Stats are logged under
 * removeAclEntries.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileRemoveAclEntriesRequestEncoder;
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

public class JindoRemoveAclEntriesCall extends JindoApiCall {
    private Path path;
    private List<AclEntry> aclSpec;

    public JindoRemoveAclEntriesCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.aclSpec=aclSpec;
    }

    public void execute() throws IOException {
        if(StringUtils.isEmpty(path.toString())){
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null aclSpec fails here with NullPointerException, before any request is built.
        Preconditions.checkNotNull(this.aclSpec, "aclSpec cannot be null.");
        // Entries carry only scope, type and name; no permission is set. Scope and type are sent
        // as enum ordinals cast to short, so DEFAULT scope becomes 1 and GROUP type becomes 1. An
        // empty aclSpec sends an empty array.
        JdoFileAclEntry[] tmpEntries = new JdoFileAclEntry[aclSpec.size()];
        for (int i =0 ; i<aclSpec.size();i++){
            tmpEntries[i]=new JdoFileAclEntry();
            tmpEntries[i].setAclEntryScope((short)aclSpec.get(i).getScope().ordinal());
            tmpEntries[i].setAclEntryType((short)aclSpec.get(i).getType().ordinal());
            tmpEntries[i].setName(aclSpec.get(i).getName());
        }
        JdoFileAclEntryList generatedList = new JdoFileAclEntryList();
        generatedList.setAclEntries(tmpEntries);

        JdoFileRemoveAclEntriesRequest request = new JdoFileRemoveAclEntriesRequest();

        request.setPath(JindoUtils.getRequestPath(path));
        request.setAclEntryList(generatedList);

        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = this.coreContext.getExtraOptionsBuilder(this.path);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());
        try {
            // The encoder is closed by try-with-resources, and a JdoException from encoding or
            // from the native call is wrapped in IOException.
            try(JdoFileRemoveAclEntriesRequestEncoder encoder = new JdoFileRemoveAclEntriesRequestEncoder(request)){
                ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
                coreContext.nativeSystem.removeAclEntries(requestBuffer).get();
            }
        } catch (JdoException e){
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("removeAclEntries", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
