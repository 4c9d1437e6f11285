package com.aliyun.jindodata.types;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.permission.AclEntry;

/**
 * Everything JindoSetMetaStore.setMeta writes to a path: the owner, group, permission, times,
 * replication and block size of a file status, plus ACL entries and extended attributes (named
 * "namespace.name", e.g. "user.tag").
 */
public class JindoMetaFileStatus extends FileStatus {

  private final List<AclEntry> aclEntries;
  private final Map<String, byte[]> xAttrs;

  public JindoMetaFileStatus(FileStatus status, List<AclEntry> aclEntries,
      Map<String, byte[]> xAttrs) throws IOException {
    super(status);
    this.aclEntries = aclEntries;
    this.xAttrs = xAttrs;
  }

  public List<AclEntry> getAclEntries() {
    return aclEntries;
  }

  public Map<String, byte[]> getXAttrs() {
    return xAttrs;
  }
}
