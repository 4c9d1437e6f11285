/*
 * Declares snapshot calls on a directory path: allowing and disallowing snapshots, creating,
 * renaming and deleting them by name, and comparing two of them.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Snapshots of a directory.
 */
public interface JindoSnapshotStore {
  /**
   * This returns a Path for the new snapshot rather than void.
   */
  Path createSnapshot(Path path, String snapshotName) throws IOException;
  void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException;
  void deleteSnapshot(Path path, String snapshotName) throws IOException;
  void allowSnapshot(Path path) throws IOException;
  void disallowSnapshot(Path path) throws IOException;
  JdoSnapshotDiffReportReply snapshotDiff(Path path, String fromSnapshot,
      String toSnapshot) throws IOException;
}
