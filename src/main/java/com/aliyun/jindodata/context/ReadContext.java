/*
 * Mutable per-stream state for reading one file: path, size, buffer settings, statistics, the
 * native reader and a back-reference to the core context.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.jnative.JindoNativeReader;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class ReadContext {
  public FileSystem.Statistics stats;
  public Configuration conf;
  public Path path;
  public long fileSize;
  public int bufferSize;
  public int maxPositionBufferSize = 1024*1024;
  public boolean lockFreePread = true;
  public long totalBuffers;
  public JindoNativeReader nativeReader;

  public JindoCoreContext coreContextRef;
}
