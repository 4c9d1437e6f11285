/*
 * Opens a file for writing on the native store with a chosen storage class and an optional second
 * checksum, and returns the native writer that the inherited create call writes through. The
 * constructor passes the default file permission, masked by the configured umask, plus two fixed
 * true flags to the parent call. initNativeWriter builds a create request from the inherited
 * fields, encodes it and blocks on the native createFile. An already-exists error code is turned
 * into Hadoop's FileAlreadyExistsException, so callers can tell it apart from other I/O failures.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.call.JindoCreateCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoCreateWithStorageOptionCall extends JindoCreateCall {

  /**
   * Numeric storage class, converted once from the caller's string in the constructor and later
   * sent as an extra option.
   */
  private int storageClass;
  private String checksum2;

  public JindoCreateWithStorageOptionCall(
      JindoCoreContext coreContext,
      Path f, int bufferSize, short replication,
      long blockSize, Progressable progress, String storageClass) {
    // Passes a null checksum2, so initNativeWriter adds no checksum option for calls made through
    // this constructor.
    this(coreContext, f, bufferSize, replication, blockSize, progress, storageClass, null);
  }

  public JindoCreateWithStorageOptionCall(
      JindoCoreContext coreContext,
      Path f, int bufferSize, short replication,
      long blockSize, Progressable progress,
      String storageClass, String checksum2) {
    super(coreContext, f,
        FsPermission.getFileDefault().applyUMask(FsPermission.getUMask(coreContext.conf)),
        true,
        true,
        bufferSize,
        replication,
        blockSize,
        progress);
    this.storageClass = JindoUtils.getStorageClass(storageClass);
    this.checksum2 = checksum2;
  }

  @Override
  protected JindoNativeWriter initNativeWriter(Path writerPath) throws IOException {
    JdoCreateFileRequest request = new JdoCreateFileRequest();
    request.setPath(JindoUtils.getRequestPath(writerPath));
    request.setPermission(this.permission.toShort());
    request.setCreateParent(this.createParent);
    request.setBlockSize(this.blockSize);
    request.setReplication(this.replication);
    // The create-parent extra option is always sent as true, separately from the createParent
    // field set on the request above.
    JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(writerPath)
        .addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", true)
        .addExtraOption("JDO_CREATE_OPTS_STORAGE_CLASS", this.storageClass);
    // Adds the checksum option only when the value is non-null and non-empty.
    if (StringUtils.isNotEmpty(this.checksum2)) {
      builder.addExtraOption("JDO_CREATE_OPTS_OBJECT_CHECKSUM2",
          this.checksum2);
    }
    request.setExtraOptionsList(builder.build());
    // flag 3: create with overwrite, flag 1: create without overwrite
    if (this.overwrite) {
      request.setFlag(3);
    } else {
      request.setFlag(1);
    }

    JindoNativeWriter writer = new JindoNativeWriter();
    // The encoder is closed when the block ends. get() waits for the native call to finish, so a
    // failure surfaces inside this try block.
    try(JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(request)) {
      ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
      coreContext.nativeSystem.createFile(requestBuffer, writer).get();
    } catch (JdoException jdoException) {
      // 4111: the file already exists
      if (jdoException.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR) {
        throw new FileAlreadyExistsException(jdoException.getErrorMsg());
      } else {
        // Any other error code is wrapped, keeping the original exception as the cause.
        throw new IOException(jdoException);
      }
    }
    return writer;
  }

  @Override
  protected void logStats() {
    // Records the elapsed time under the createWithOption name for the qualified path.
    FsStats.logStats("createWithOption", qualifiedPath, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
