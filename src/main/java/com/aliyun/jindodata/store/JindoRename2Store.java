/*
 * Declares folder-level batch calls reached through JindoStores.getRename2Store; renameFiles takes
 * flags for existing destinations and hidden files, and moveToAppropriateTrash takes a
 * Configuration.
 */
package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

/**
 * Batch renames and deletes, and moves to the trash.
 */
public interface JindoRename2Store {
  boolean renameFiles(Path srcFolder, Path destFolder, boolean errorOnExists,
      boolean ignoreHidden) throws IOException;
  boolean moveToAppropriateTrash(Path p, Configuration conf) throws IOException;
  boolean deleteFiles(Path p) throws IOException;
}
