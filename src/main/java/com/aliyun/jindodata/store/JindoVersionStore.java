/*
 * Declares version-aware counterparts of listing, deleting and summarizing a path.
 * listStatusVersion returns JindoHadoopFileStatus entries, and deleteVersion takes a recursive
 * flag.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.Path;

/**
 * Object versions: listing, deletion and content summary.
 */
public interface JindoVersionStore {
  JindoHadoopFileStatus[] listStatusVersion(Path f) throws IOException;
  boolean deleteVersion(Path f, boolean recursive) throws IOException;
  ContentSummary getContentSummaryVersion(Path path) throws IOException;
}
