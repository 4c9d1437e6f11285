package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;

import org.apache.hadoop.fs.Path;

/**
 * What a file system of this project offers beside the Hadoop API: capability and system type queries, and
 * the optional stores. Each store getter returns null when the path's store lacks the capability.
 */
public interface JindoStores {
  boolean hasCapOf(Path path, int cap);

  JdoSysTypeInfo getRootSysType();

  JdoSysTypeInfo getSysType(Path path);

  Path getRealPath(Path path);

  JindoRename2Store getRename2Store(Path path);

  JindoArchiveStore getArchiveStore(Path path);

  JindoSnapshotStore getSnapshotStore(Path path);

  JindoMpuStore getMpuStore(Path path);

  JindoChecksum2Store getChecksum2Store(Path path);

  JindoChecksumStore getChecksumStore(Path path);

  JindoVersionStore getVersionStore(Path path);

  JindoSetMetaStore getSetMetaStore(Path path);

  JindoTaggingStore getTaggingStore(Path path);

  JindoHsmStore getHsmStore(Path path);

  JindoLeaseStore getLeaseStore(Path path);
}
