/*
 * Holds per-file-system state shared with the streams: configuration, URI, working directory,
 * buffer sizes, feature switches and the native system handle. checkStatus throws once the atomic
 * closed flag is set, so a close in one thread is seen by checks in another.
 * getExtraOptionsBuilder qualifies paths and attaches user-agent values and, when enabled, the
 * Hadoop caller context for native calls. alignBufferSize clamps requested buffer sizes between 64
 * KiB and 8 MiB.
 */
package com.aliyun.jindodata.context;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeSystem;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.ipc.CallerContext;
import org.apache.hadoop.security.UserGroupInformation;

public class JindoCoreContext {
  /**
   * Upper bound for aligned buffer sizes.
   */
  protected static final int BLOCKLET_SIZE =
      8 * 1024 * 1024; // 8M by default
  /**
   * Lower bound for aligned buffer sizes.
   */
  protected static final int BLOCKLET_SIZE_MIN =
      64 * 1024; // 64KB

  public JindoNativeSystem nativeSystem = new JindoNativeSystem();
  public AtomicBoolean closed = new AtomicBoolean(false);
  public Configuration conf;
  public URI uri;
  public Path workingDir;
  public FileSystem.Statistics statistics;
  public String endpoint;
  public boolean dataLakeStorage = false;
  public FsPermission uMask;
  public int writeBufferSize;
  public int readBufferSize;
  /**
   * 1 MiB by default.
   */
  public int maxPositionBufferSize = 1024*1024;
  public boolean lockFreePread = true;
  public boolean enableHiveFastRename = false;
  public boolean atomicRename = false;
  public boolean listIsCmd = false;
  public boolean objDirTime = false;
  public boolean serverDefaults = false;
  public boolean callerContext = false;
  public int listMaxKeys = 100;
  /**
   * Captured once in the constructor, so later changes to the current user are not reflected.
   */
  private String ugiOwner;
  public String userAgentModule = "";
  public String userAgentFeatures = "";
  public String userAgentExtended = "";

  /**
   * Back-reference used by streams; JindoOutputStream unregisters itself through it on close.
   */
  public JindoHadoopSystem fsRef;

  /**
   * If looking up the current user fails, the owner is an empty string rather than an error.
   */
  public JindoCoreContext() {
    try {
      ugiOwner = UserGroupInformation.getCurrentUser().getShortUserName();
    } catch (IOException e) {
      ugiOwner = "";
    }
  }

  public void checkStatus() throws IOException {
    if (closed.get()) {
      // Logs which instance was closed before throwing.
      if (JindoHadoopSystem.LOG.isDebugEnabled()) {
        JindoHadoopSystem.debugLogJindoFileSystem("JindoFS checkStatus", this, uri, null);
      }
      throw new IOException("FileSystem is already closed, a workaround would be set \"fs.%s.impl.disable.cache\"" +
          " (replace %s with scheme, such as fs.oss.impl.disable.cache for oss://bucket/path.) " +
          "with \"true\" at Hadoop Configuration or core-site.xml. " +
          "Because of some plugins or frameworks are not aware of Hadoop FileSystem Cache is shared at process " +
          "level and abuse of FileSystem.close(), it is better to find out which plugin or framework made the " +
          "mistake."
      );
    }
  }

  public String getOwner() {
    return ugiOwner;
  }

  public static int alignBufferSize(int bufferSize) {
    return alignBufferSize(bufferSize, BLOCKLET_SIZE, BLOCKLET_SIZE_MIN);
  }

  /**
   * Sizes above blockletSize are cut to it and sizes below minReturnSize raised to it; an in-range
   * size that does not divide blockletSize drops to a power of two. Example, 8 MiB blocklet: 3 MiB
   * does not divide it, log2(3145728) is about 21.58, exp 21, result 2 MiB; 4 MiB divides it and
   * is kept.
   */
  public static int alignBufferSize(int requestBufferSize, int blockletSize, int minReturnSize) {
    if (requestBufferSize > blockletSize) {
      requestBufferSize = blockletSize;
    } else if (requestBufferSize < minReturnSize) {
      requestBufferSize = minReturnSize;
    } else {
      if (blockletSize % requestBufferSize != 0) {
        // The int cast truncates, so the rounding is always downward.
        int exp = (int)(Math.log(requestBufferSize) / Math.log(2));
        requestBufferSize = (1 << exp);
      }
    }
    return requestBufferSize;
  }

  /**
   * Qualifies the path against uri and workingDir so the native layer gets a full path string.
   */
  public JdoExtraOptionsBuilder getExtraOptionsBuilder(Path path) {
    Path qualifiedPath = JindoUtils.qualifyPath(path, uri, workingDir);
    JdoExtraOptionsBuilder opBuilder = new JdoExtraOptionsBuilder(qualifiedPath.toString());

    opBuilder.setUserAgentModule(userAgentModule);
    opBuilder.setUserAgentFeatures(userAgentFeatures);
    opBuilder.setUserAgentExtended(userAgentExtended);

    // The caller context is attached only when the switch is on and the current context is valid;
    // its signature bytes are decoded with Hadoop's signature encoding.
    if (callerContext) {
      CallerContext callerContext = CallerContext.getCurrent();
      if (callerContext != null && callerContext.isContextValid()) {
        opBuilder.setCallerContext(callerContext.getContext());
        if (callerContext.getSignature() != null) {
          opBuilder.setCallerContextSignature(
              new String(callerContext.getSignature(), CallerContext.SIGNATURE_ENCODING));
        }
      }
    }

    // The prefix link option follows enableHiveFastRename.
    return opBuilder.enablePrefixLink(enableHiveFastRename);
  }

  /**
   * Same options as the one-path form, for operations on a source and a destination path.
   */
  public JdoExtraOptionsBuilder getExtraOptionsBuilder(Path srcPath, Path destPath) {
    Path srcQualifiedPath = JindoUtils.qualifyPath(srcPath, uri, workingDir);
    Path destQualifiedPath = JindoUtils.qualifyPath(destPath, uri, workingDir);
    JdoExtraOptionsBuilder opBuilder = new JdoExtraOptionsBuilder(srcQualifiedPath.toString(),
        destQualifiedPath.toString());

    opBuilder.setUserAgentModule(userAgentModule);
    opBuilder.setUserAgentFeatures(userAgentFeatures);
    opBuilder.setUserAgentExtended(userAgentExtended);

    if (callerContext) {
      CallerContext callerContext = CallerContext.getCurrent();
      if (callerContext != null && callerContext.isContextValid()) {
        opBuilder.setCallerContext(callerContext.getContext());
        if (callerContext.getSignature() != null) {
          opBuilder.setCallerContextSignature(
              new String(callerContext.getSignature(), CallerContext.SIGNATURE_ENCODING));
        }
      }
    }

    return opBuilder.enablePrefixLink(enableHiveFastRename);
  }

  @Override
  public String toString() {
    // Identity hash in hex lets debug logs tell instances apart without printing fields.
    return Integer.toHexString(System.identityHashCode(this));
  }
}
