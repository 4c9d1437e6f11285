package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

/**
 * Files created with, and read back by, the second checksum kind of the store.
 */
public interface JindoChecksum2Store {
  FSDataOutputStream create(Path f, String storageOption, String checksum2) throws IOException;
  FSDataOutputStream create(Path f, int bufferSize, short replication, long blockSize,
      Progressable progress, String storageOption, String checksum2) throws IOException;
  FileChecksum getFileChecksum2(Path path) throws IOException;
}
