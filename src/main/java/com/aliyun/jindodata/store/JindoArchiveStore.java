/*
 * Declares the archive-tier calls a store may offer for a path, reached through
 * JindoStores.getArchiveStore.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

/**
 * Archive tiers of a store path: archive, unarchive, restore, tagging, and create with a
 * storage class.
 */
public interface JindoArchiveStore {
  /**
   * Here storageClass is a numeric code, while create takes the storage class as a String name.
   */
  JdoArchiveReply archive(Path path, int storageClass) throws IOException;
  JdoUnarchiveReply unarchive(Path path, int storageClass) throws IOException;
  /**
   * Unlike archive and unarchive, restore takes a count of days rather than a storage class.
   */
  JdoRestoreReply restore(Path path, int days) throws IOException;
  /**
   * These are the buffer, replication, block size and progress parameters of Hadoop's
   * FileSystem.create, plus a storage class name.
   */
  FSDataOutputStream create(Path f, int bufferSize, short replication, long blockSize,
      Progressable progress, String storageClass) throws IOException;
  void putTagging(Path path, JdoStringKeyValuePairList tagging) throws IOException;
}
