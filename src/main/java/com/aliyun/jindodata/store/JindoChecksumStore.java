/*
 * Declares checksum lookups reached through JindoStores.getChecksumStore; both overloads take the
 * block size, and the second adds a calculate flag.
 */
package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

/**
 * File checksums computed by the store.
 */
public interface JindoChecksumStore {
  FileChecksum getFileChecksum(Path path, long blockSize) throws IOException;
  FileChecksum getFileChecksum(Path path, long blockSize, boolean calculate) throws IOException;
}
