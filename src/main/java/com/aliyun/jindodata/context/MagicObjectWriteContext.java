/*
 * WriteContext plus a JindoMpuStore client and two paths, pendingSetPath and holderPath.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.store.JindoMpuStore;

import org.apache.hadoop.fs.Path;

public class MagicObjectWriteContext extends WriteContext {
  public JindoMpuStore mpuClient;
  public Path pendingSetPath;
  public Path holderPath;
}
