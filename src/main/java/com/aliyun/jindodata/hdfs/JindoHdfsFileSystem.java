/*
 * Runs the Jindo Hadoop file system for the hdfs scheme. initialize accepts only URIs whose scheme
 * is exactly hdfs, and it returns at once after initialization has finished. initializeCore stores
 * the current user's short name in the configuration before the core starts, then writes aligned
 * read, write and positional buffer sizes into coreContext. mkdir later hands that same
 * coreContext to its call object. shouldFallBackToHdfs decides from a reported system type and an
 * error whether hdfs handling applies.
 */
package com.aliyun.jindodata.hdfs;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.call.JindoMkdirCall;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Options;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.hdfs.DFSClient;
import org.apache.hadoop.hdfs.client.HdfsDataOutputStream;
import org.apache.hadoop.hdfs.protocol.BlockStoragePolicy;
import org.apache.hadoop.security.UserGroupInformation;
import org.apache.hadoop.util.Progressable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jindo file system for the hdfs scheme.
 */
public class JindoHdfsFileSystem extends JindoHadoopSystem {
  public static final Logger LOG = LoggerFactory.getLogger(JindoHdfsFileSystem.class);

  /**
   * Set to true only at the end of initializeCore. Once it is set, initialize returns early, so a
   * later call keeps the first URI and configuration.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);

  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    if (initialized.get()) {
      return;
    }

    // A URI without a scheme, such as a bare relative path, fails here instead of being treated as
    // hdfs.
    if(StringUtils.isEmpty(uri.getScheme())) {
      throw new IOException("The scheme is empty: " + "JindoHdfsFileSystem only support hdfs scheme, please check your configuration files.");
    }

    // The check uses equals, so it is case-sensitive and a scheme written as HDFS is rejected.
    if(!uri.getScheme().equals(JindoHdfsConstant.FS_HDFS_SCHEME)) {
      throw new IOException("Wrong scheme: " + "JindoHdfsFileSystem only support hdfs scheme, please check your configuration files.");
    }

    super.initialize(uri, conf);
  }

  @Override
  protected void initializeCore(URI uri, Configuration conf) throws IOException {
    UserGroupInformation owner = UserGroupInformation.getCurrentUser();
    // This is set before super.initializeCore so the core sees the short name of the current
    // Hadoop user.
    conf.set("fs.jindo.filestore.user", owner.getShortUserName());
    super.initializeCore(uri, conf);
    int wBufferSize = conf.getInt(JindoHdfsConstant.JINDO_HDFS_WRITER_BUFFER_SIZE,
        JindoHdfsConstant.JINDO_HDFS_WRITER_BUFFER_SIZE_DEFAULT);
    int rBufferSize = conf.getInt(JindoHdfsConstant.JINDO_HDFS_READER_BUFFER_SIZE,
        JindoHdfsConstant.JINDO_HDFS_READER_BUFFER_SIZE_DEFAULT);
    // The positional-read buffer size is read from an fs.oss key, not an fs.hdfs key, and defaults
    // to 1048576 bytes (1 MiB).
    int maxPositionBufferSize = conf.getInt("fs.oss.read.position.buffer.size", 1048576);
    // All three sizes pass through alignBufferSize before they are stored in the shared
    // coreContext.
    coreContext.maxPositionBufferSize = (JindoCoreContext.alignBufferSize(maxPositionBufferSize));
    coreContext.writeBufferSize = (JindoCoreContext.alignBufferSize(wBufferSize));
    coreContext.readBufferSize = (JindoCoreContext.alignBufferSize(rBufferSize));
    // The flag is set only after the core and buffer sizes are in place, so an exception above
    // leaves it false and initialize can run again.
    initialized.set(true);
  }

  public boolean mkdir(Path f, FsPermission permission) throws IOException {
    // Builds one mkdir call on the shared coreContext, with a false flag as the fourth argument.
    JindoMkdirCall call = new JindoMkdirCall(coreContext, f, permission, false);
    try {
      call.start();
      return call.execute();
    } finally {
      // end() runs in the finally block, so it runs even when start or execute throws.
      call.end();
    }
  }

  /**
   * FileSystem's rename with options, public so that the hdfs wrappers can pass their options on.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void rename(Path src, Path dst, Options.Rename... options) throws IOException {
    super.rename(src, dst, options);
  }

  public HdfsDataOutputStream create(Path f, FsPermission permission, boolean overwrite, int bufferSize,
      short replication, long blockSize, Progressable progress, InetSocketAddress[] favoredNodes) throws IOException {
    return null;
  }

  public DFSClient getClient() {
    return null;
  }

  @Override
  public Collection<BlockStoragePolicy> getAllStoragePolicies() throws IOException {
    return null;
  }

  public BlockStoragePolicy[] getStoragePolicies() throws IOException {
    return null;
  }

  @Override
  protected Configuration initializeCredential(URI uri, Configuration conf) throws IOException {
    // Passes credential setup to JindoAuthUtils and returns the configuration it produces.
    return JindoAuthUtils.updateCredentialConfiguration(conf);
  }

  @Override
  public String getScheme() {
    return "hdfs";
  }

  /**
   * Returns true when the system type is hdfs, or when it is unknown and the error
   * reports an HA namenode setup; other errors are rethrown.
   */
  public static boolean shouldFallBackToHdfs(JdoSysTypeInfo jdoSysType, Throwable innerIOE) throws IOException {
    // A null type becomes an empty string, which the HA branch below treats as an unknown type.
    String realSysType = jdoSysType != null ? jdoSysType.getSysType() : "";
    // The match ignores case, so a type of HDFS or Hdfs returns true whatever the error is.
    if (JindoHdfsConstant.FS_HDFS_SCHEME.equalsIgnoreCase(realSysType)) {
      return true;
    } else {
      if (innerIOE == null) {
        // With no error and a non-hdfs type, there is no fallback.
        return false;
      }

      String message = innerIOE.getMessage();
      // Any error whose message lacks the HA-namenode phrase, including an error with a null
      // message, is wrapped and rethrown.
      if (message == null || !message.contains("is configured for HA namenodes")) {
        throw new IOException(innerIOE);
      } else {
        // When the HA phrase is present, fallback happens only if no type was given. A null or
        // empty type returns true, while a type such as oss returns false.
        return StringUtils.isEmpty(realSysType);
      }
    }
  }

  @Override
  public void finalize() {
    super.finalize();
  }
}
