package com.aliyun.jindodata.common;

import org.apache.hadoop.util.StopWatch;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.MagicCommitPaths;
import com.aliyun.jindodata.types.ObjectCommitData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an implementation of magic commit file.
 * A magic file will not be made visible, instead it will be stored to
 * in-mem map maintained by magic commit logic.
 */
public class JindoMagicObjectOutputStream
    extends JindoOutputStream
{
  static final Logger LOG = LoggerFactory.getLogger(JindoMagicObjectOutputStream.class);

  // Indicate the magic file has been finalized or not, also, hold the finalized reply.
  private JdoFinalizeFileReply reply = null;

  @VisibleForTesting
  public JdoFinalizeFileReply getFinalizeReply() {
    return reply;
  }

  public JindoMagicObjectOutputStream(WriteContext context)
      throws IOException
  {
    // Closing finalizes the file into the in-memory magic tracker and does not make it visible at
    // its path.
    super(context);
  }

  @Override
  public synchronized void close()
      throws IOException
  {
    // Repeated close calls do nothing.
    if (closed) {
      return;
    }

    try {
      // The finally block still marks the stream closed, unregisters it and cleans up on this
      // early return.
      if (writeBuffer == null) {
        LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
        return;
      }
      writeOutBuffer();
      StopWatch sw = new StopWatch().start();
      // The reply is stored before saveToInMemTracker, which builds the commit data from it.
      reply = context.nativeWriter.finalizeFile(false);
      saveToInMemTracker();
      writeElapsedNanos += sw.stop().now();
    } catch(IOException e) {
      LOG.error("Close " + context.path + " error " + e.getMessage(), e);
      // A missing file is rethrown as FileNotFoundException so callers can still tell it apart
      // from other I/O errors.
      if(e instanceof FileNotFoundException) {
        throw new FileNotFoundException("Close stream " + context.path + " error: " + e.getMessage());
      } else {
        throw new IOException("Close stream " + context.path + " error: " + e.getMessage(), e);
      }
    } finally {
      // Runs on success, failure and early return alike, so the stream never stays registered as
      // being written.
      closed = true;
      JindoCoreContext coreContextRef = context.coreContextRef;
      JindoHadoopSystem fsRef = coreContextRef.fsRef;
      fsRef.removeFileBeingWritten(this);

      FsStats.logStats("upload",
          context.path,
          null,
          byteWriten,
          null,
          writeElapsedNanos,
          "6.5.6-nextarch");

      cleanUp();
    }
  }

  /*
   * Store the result of the in mem file and file length to two static maps in memory,
   * so that they can be accessed later to generate commit result files when the job
   * is committing.
   */
  private void saveToInMemTracker() throws IOException {
    // save raw file path and its uploaded length.
    JindoInMemoryMagicTracker.getMagicFileLengthMap().putIfAbsent(context.path, byteWriten);

    // convert FinalizeReply to ObjectCommitData
    ObjectCommitData commitData = ObjectCommitData.loadFromFinalizeReply(reply);
    // The length is the byte count written through this stream. Commit data is grouped by the
    // magic id taken from the path, one entry per closed file.
    commitData.setLength(byteWriten);

    if (LOG.isDebugEnabled()) {
      LOG.debug(commitData.toString());
    }
    // store file path => object data list.
    final String uniqueKey = MagicCommitPaths.extractUniqueMagicId(context.path);
    ((List) JindoInMemoryMagicTracker.getTaskAttemptIdToCommitDataMap().computeIfAbsent(
        uniqueKey,
        k -> new ArrayList<>())).add(commitData);
  }

}
