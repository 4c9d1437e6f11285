/*
 * Mutable holder of cache operation options, defaulting to recursive, data cache on, one replica,
 * batches of 2000000.
 */
package com.aliyun.jindodata.context;

public class CacheOpContext {
  public boolean shouldPin = false;
  public boolean shouldLoadMemory = false;
  public boolean sync = false;
  public boolean smallfile = false;
  public int fileBatchSize = 2000000;
  public int replica = 1;
  public boolean recursive = true;
  public boolean dataCache = true;
}
