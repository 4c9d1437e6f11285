package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Storage policy checks of the hierarchical storage.
 */
public interface JindoHsmStore {
  String checkStoragePolicy(Path path) throws IOException;
}
