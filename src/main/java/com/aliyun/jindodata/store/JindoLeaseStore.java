package com.aliyun.jindodata.store;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

/**
 * Leases of files being written: recovery and the closed check.
 */
public interface JindoLeaseStore {
  boolean recoverLease(Path f) throws IOException;
  boolean isFileClosed(Path src) throws IOException;
}
