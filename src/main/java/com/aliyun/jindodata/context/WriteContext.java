/*
 * Mutable per-stream state for writing one file, read and changed by JindoOutputStream.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.jnative.JindoNativeWriter;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

public class WriteContext {
  public FileSystem.Statistics stats;
  public Configuration conf;
  public Path path;
  public int bufferSize;
  /**
   * Set to null by the stream's cleanUp after a failure or on close.
   */
  public JindoNativeWriter nativeWriter;

  public boolean isCrcCheckEnabled = false;
  /**
   * flushEnabled gates sync, hflush and hsync; hflushEnabled further gates hflush alone.
   */
  public boolean flushEnabled = false;
  public boolean hflushEnabled = false;
  /**
   * hflush thresholds in calls and bytes; 0 turns each off, and a positive hflushBufferSize
   * replaces hflushIntervalSize.
   */
  public int hflushIntervalCount = 0;
  public int hflushIntervalSize = 0;
  public int hflushBufferSize = 0;

  public JindoCoreContext coreContextRef;
}
