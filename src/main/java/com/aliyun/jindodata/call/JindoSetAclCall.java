/*
 * Replaces the ACL of one path by converting Hadoop AclEntry objects into native ACL entries and
 * sending them in a set-ACL request. execute() first rejects an empty path string and a null spec.
 * It then maps each entry field by field, wraps the array in an entry list, adds the context's
 * extra options and passes the encoded request to the native setAcl. Nothing is returned; failures
 * surface as exceptions.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntry;
import com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryList;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFileSetAclRequestEncoder;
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

public class JindoSetAclCall extends JindoApiCall {
    private Path path;
    private List<AclEntry> aclSpec;

    public JindoSetAclCall(JindoCoreContext coreContext, Path path, List<AclEntry> aclSpec) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.aclSpec = aclSpec;
    }

    public void execute() throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null spec fails here with NullPointerException before any conversion; an empty list
        // yields a zero-length entry array.
        Preconditions.checkNotNull(aclSpec, "aclSpec cannot be null.");
        JdoFileAclEntry[] acls = new JdoFileAclEntry[aclSpec.size()];
        for (int i = 0 ; i < aclSpec.size(); i++) {
            acls[i] = new JdoFileAclEntry();
            // Scope, type and permission are sent as enum ordinals, so they depend on the Hadoop
            // enum order: a DEFAULT-scope GROUP entry with READ_EXECUTE becomes scope 1, type 1,
            // permission 5.
            acls[i].setAclEntryScope((short) aclSpec.get(i).getScope().ordinal());
            acls[i].setAclEntryType((short) aclSpec.get(i).getType().ordinal());
            acls[i].setName(aclSpec.get(i).getName());
            acls[i].setAclPermission((short) aclSpec.get(i).getPermission().ordinal());
        }
        JdoFileAclEntryList aclEntryList = new JdoFileAclEntryList();
        aclEntryList.setAclEntries(acls);
        JdoFileSetAclRequest request = new JdoFileSetAclRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setAclEntryList(aclEntryList);

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoFileSetAclRequestEncoder encoder = new JdoFileSetAclRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The result of get() is discarded; a JdoException raised here or while encoding is
            // rethrown as IOException.
            coreContext.nativeSystem.setAcl(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("setAcl", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
