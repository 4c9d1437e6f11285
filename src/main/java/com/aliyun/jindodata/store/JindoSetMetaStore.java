package com.aliyun.jindodata.store;

import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * All metadata of a path set in one call.
 */
public interface JindoSetMetaStore {
  void setMeta(Path f, JindoMetaFileStatus meta) throws IOException;
}
