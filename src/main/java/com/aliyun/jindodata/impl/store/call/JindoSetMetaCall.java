/*
 * Sends a path's metadata to the native store in one setMeta request: owner, group, permission,
 * access and modification times, replication, block size, an optional ACL spec and extended
 * attributes. execute first converts the xattr map into namespace-coded entries. It drops any
 * entry whose name lacks a known namespace prefix. It then fills the request and maps a
 * JdoException to an IOException.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattr;
import com.aliyun.jindodata.api.spec.protos.JdoFileXattrList;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.call.JindoApiCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;

public class JindoSetMetaCall extends JindoApiCall {

  private JindoMetaFileStatus metaStatus;
  private Path path;

  public JindoSetMetaCall(JindoCoreContext coreContext, Path path, JindoMetaFileStatus metaStatus) {
    super(coreContext);
    // The path is qualified once here, so the request and the stats log use the same form.
    this.path = qualifyPath(path);
    this.metaStatus = metaStatus;
  }

  public void execute() throws IOException {
    String requestPath = JindoUtils.getRequestPath(path);
    // An empty request path is rejected before any request is built, with an unchecked exception
    // rather than an IOException.
    if (StringUtils.isEmpty(requestPath)) {
      throw new IllegalArgumentException("Input parameter is not correct");
    }
    JdoFileXattrList xattrs = new JdoFileXattrList();
    List<JdoFileXattr> xattrList = new ArrayList<>();
    if (metaStatus.getXAttrs() != null &&
        metaStatus.getXAttrs().size() > 0) {
      Iterator<Map.Entry<String, byte[]>> iter = metaStatus.getXAttrs().entrySet().iterator();
      while(iter.hasNext()) {
        Map.Entry<String, byte[]> entry = iter.next();
        if (StringUtils.isEmpty(entry.getKey())) {
          continue;
        }
        // name format: {namespace}.{name}
        String name = entry.getKey();
        int prefixIndex = name.indexOf(".");
        // Skips names with no dot (index -1) and names whose prefix is shorter than three
        // characters. For example, "ab.x" has its dot at 2 and is dropped, while "raw.x" has its
        // dot at 3 and passes.
        if (prefixIndex < 3) {
          continue;
        }
        String prefix = name.substring(0, prefixIndex);
        // Prefixes match case-insensitively and map to USER 0, TRUSTED 1, SECURITY 2, SYSTEM 3 and
        // RAW 4. Any other prefix is skipped without error. For example, "user.tag" gives
        // namespace 0 and name "tag".
        int ns = -1;
        if (StringUtils.equalsIgnoreCase(prefix, "USER")) {
          ns = 0;
        } else if (StringUtils.equalsIgnoreCase(prefix, "TRUSTED")) {
          ns = 1;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SYSTEM")) {
          ns = 3;
        } else if (StringUtils.equalsIgnoreCase(prefix, "SECURITY")) {
          ns = 2;
        } else if (StringUtils.equalsIgnoreCase(prefix, "RAW")) {
          ns = 4;
        } else {
          continue;
        }
        JdoFileXattr xattr = new JdoFileXattr();
        xattr.setNameSpace((short) ns);
        // Only the first dot splits the name, so "user.a.b" is sent with the name "a.b".
        xattr.setName(name.substring(prefixIndex + 1));
        xattr.setValue(JindoUtils.bytes2String(entry.getValue()));
        xattrList.add(xattr);
      }
    }
    // When no attribute qualifies, an empty array is sent, so the request always carries an xattr
    // list.
    xattrs.setFileXattrs(xattrList.toArray(new JdoFileXattr[0]));
    JdoSetMetaRequest request = new JdoSetMetaRequest();
    // Sends the full qualified path string, not the request path computed above.
    request.setPath(path.toString());
    request.setOwner(metaStatus.getOwner());
    request.setGroup(metaStatus.getGroup());
    // The permission is read without a null check, so metaStatus must carry one.
    request.setPermission(metaStatus.getPermission().toShort());
    request.setAtime(metaStatus.getAccessTime());
    request.setMtime(metaStatus.getModificationTime());
    request.setReplication(metaStatus.getReplication());
    request.setBlockSize(metaStatus.getBlockSize());
    // The ACL spec is set only when an entry list is present; otherwise the field stays unset.
    if (metaStatus.getAclEntries() != null) {
      request.setAclSpec(AclEntry.aclSpecToString(metaStatus.getAclEntries()));
    }
    request.setXAttrs(xattrs);
    try {
      JindoCommonApis.setMeta(coreContext.nativeSystem, request);
    } catch (JdoException jdoException) {
      throw new IOException("Set meta failed, " + jdoException.getMessage(), jdoException);
    }
  }

  @Override
  protected void logStats() {
    FsStats.logStats("setMeta", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
