/*
 * Buffers bytes written to a Hadoop output stream in a pooled chunk buffer and hands each filled
 * buffer to the context's native writer, finalizing the file on close. write copies into
 * writeBuffer; when not all bytes fit, writeOutBuffer drains the buffer to nativeWriter and the
 * rest is written recursively. sync, hflush and hsync share flushInternal, which the context's
 * flush switches gate; hflush also waits for count or size thresholds through shouldFlush, while
 * the other two flush at once. A failed write calls cleanUp, which closes the native writer and
 * returns the buffer to the pool, so later writes and flushes raise IOException.
 */
package com.aliyun.jindodata.common;

import com.aliyun.jindodata.api.ChunkBuffer;
import org.apache.hadoop.util.StopWatch;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.hadoop.fs.Syncable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoOutputStream extends OutputStream implements Syncable {
  static final Logger LOG = LoggerFactory.getLogger(JindoOutputStream.class);

  /**
   * Set only in the finally block of close; checkStatus reads it before each write and flush.
   */
  protected boolean closed;
  /**
   * Reused by write(int) so a single byte takes the array path without a new allocation.
   */
  protected final byte[] singleByteBuf = new byte[1];
  /**
   * Null once cleanUp has returned it to the pool; methods treat null as the sign of an earlier
   * failure.
   */
  protected ChunkBuffer writeBuffer;

  /**
   * False until the first doFlush; while false, shouldFlush forces a flush whenever bytes are
   * pending.
   */
  protected boolean flushed = false;
  /**
   * Deferred hflush calls and bytes written since the last real flush; both reset to zero in
   * doFlush.
   */
  protected long unflushedCount = 0;
  protected long unflushedSize = 0;
  /**
   * Bytes handed to the native writer, reported with the elapsed time when the stream closes.
   */
  protected long byteWriten = 0;
  protected long writeElapsedNanos = 0;
  protected WriteContext context;

  /**
   * The buffer size comes from context.bufferSize and the memory from the JindoBufferFactory pool;
   * context.nativeWriter must be set before data is written.
   */
  public JindoOutputStream(WriteContext context) throws IOException {
    this.context = context;
    writeBuffer = new ChunkBuffer(JindoBufferFactory.allocateBuffer(
        context.bufferSize));
  }

  /**
   * Returns -1 when there is no context or writer, which includes after cleanUp has nulled the
   * writer.
   */
  public long getStartPos() {
    if (context != null && context.nativeWriter != null) {
      return context.nativeWriter.getStartPos();
    } else {
      return -1;
    }
  }

  /**
   * super.flush does nothing, so a plain flush pushes no data; hflush, hsync or sync do.
   */
  public void flush() throws IOException {
    super.flush();
  }

  /**
   * Returns true only when every configured threshold is met; a threshold of 0 turns its check
   * off, and a positive hflushBufferSize replaces hflushIntervalSize. Example after the first
   * flush: count threshold 3, interval size 1024, unflushedCount 1, unflushedSize 2000: count 1 <
   * 3 raises it to 2 and defers, size passes, result false.
   */
  private synchronized boolean shouldFlush() {
    boolean shouldDoFlush = true;
    if (context.hflushIntervalCount > 0) {
      if (unflushedCount < context.hflushIntervalCount) {
        LOG.debug("pendingFlush By Count: unflushedCount: {}, thresholdCount: {}",
            unflushedCount, context.hflushIntervalCount);
        unflushedCount += 1;
        shouldDoFlush = false;
      }
    }

    if (context.hflushBufferSize > 0) {
      if (unflushedSize < context.hflushBufferSize) {
        LOG.debug("pendingFlush By BufferSize: unflushedBytes: {}, thresholdBytes: {}",
            unflushedSize, context.hflushBufferSize);
        shouldDoFlush = false;
      }
    } else if (context.hflushIntervalSize > 0) {
      if (unflushedSize < context.hflushIntervalSize) {
        LOG.debug("pendingFlush By IntervalSize: unflushedBytes: {}, thresholdBytes: {}",
            unflushedSize, context.hflushIntervalSize);
        shouldDoFlush = false;
      }
    }

    // 如果没有被动flushed, 且之前有数据写入，则强制flush
    if (unflushedSize > 0 && !flushed) {
      return true;
    }
    return shouldDoFlush;
  }

  /**
   * Counters reset only after both the drain and the native flush succeed, so a failure leaves
   * them as they were.
   */
  private synchronized void doFlush() throws IOException {
    if (writeBuffer == null || context.nativeWriter == null) {
      throw new IOException("Write buffer has been released because of former write failure, just do some clean up");
    }
    writeOutBuffer();
    context.nativeWriter.flush();
    unflushedCount = 0;
    unflushedSize = 0;
    flushed = true;
  }

  /**
   * A closed stream makes any flush a logged no-op instead of an error.
   */
  private synchronized void flushInternal(String action) throws IOException {
    try {
      checkStatus();
    } catch (IOException e) {
      LOG.warn("Stream closed: " + e.getMessage());
      return;
    }

    // flushEnabled off disables sync, hflush and hsync alike.
    if (!context.flushEnabled) {
      LOG.info("Not real " + action + ", to disable this message, please update log4j level" +
          " for 'com.aliyun.jindodata.common.JindoOutputStream'");
      return;
    }

    // Only hflush checks hflushEnabled and the thresholds; sync and hsync flush on every call.
    if ("hflush".equals(action)) {
      if (!context.hflushEnabled) {
        LOG.info("Not real " + action + ", to disable this message, please update log4j level" +
            " for 'com.aliyun.jindodata.common.JindoOutputStream'");
        return;
      }

      if (shouldFlush()) {
        doFlush();
      }
    } else {
      doFlush();
    }
  }

  /**
   * A second close returns at once without touching the writer.
   */
  public synchronized void close() throws IOException {
    if (closed) {
      return;
    }

    try {
      // This return still runs the finally block, so the stream is marked closed and unregistered.
      if (writeBuffer == null) {
        LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
        return;
      }

      // Pending bytes must reach the native writer before finalizeFile, or the tail of the file is
      // lost.
      writeOutBuffer();

      StopWatch sw = new StopWatch().start();
      context.nativeWriter.finalizeFile();
      writeElapsedNanos += sw.stop().now();
    } catch (IOException e) {
      LOG.error("Close " + context.path + " error " + e.getMessage(), e);
      // Keeps FileNotFoundException as its own type so callers can tell a missing path apart; the
      // cause is not attached.
      if (e instanceof FileNotFoundException) {
        throw new FileNotFoundException("Close stream " + context.path +
            " error: " + e.getMessage());
      } else {
        throw new IOException("Close stream " + context.path +
            " error: " + e.getMessage(), e);
      }
    } finally {
      // Runs on success and on failure; context.coreContextRef and its fsRef must be set here.
      closed = true;
      JindoCoreContext coreContextRef = context.coreContextRef;
      JindoHadoopSystem fsRef = coreContextRef.fsRef;
      fsRef.removeFileBeingWritten(this);
      FsStats.logStats("upload", context.path, null,
          byteWriten, null, writeElapsedNanos,
          "6.5.6-nextarch");
      // cleanUp comes last, after the stats are logged, and releases the writer and buffer.
      cleanUp();
    }
  }

  @Override
  public synchronized void write(int b) throws IOException {
    checkStatus();

    // Only the low 8 bits of b are kept.
    this.singleByteBuf[0] = (byte) b;
    this.write(this.singleByteBuf, 0, 1);
  }

  @Override
  public synchronized void write(byte[] buffer, int off, int len)
      throws IOException {
    checkStatus();

    if (writeBuffer == null) {
      LOG.warn("Write buffer has been released because of former write failure, just do some clean up");
      throw new IOException("Write buffer has been released because of former write failure, just do some clean up");
    }

    // ChunkBuffer.write returns how many bytes fit. Example: 1000 bytes with 600 free gives
    // nWritten 600, the buffer is drained, then 400 bytes are written from off + 600.
    int nWritten = writeBuffer.write(buffer, off, len);
    if (nWritten < len) {
      try {
        writeOutBuffer();
      } catch (Exception e) {
        // Releases the writer and buffer before rethrowing, so any later call finds writeBuffer
        // null.
        cleanUp();
        if (e instanceof FileNotFoundException) {
          throw new FileNotFoundException("Write offset " + off +
              ", length " + len + " error: " + e.getMessage());
        } else {
          throw new IOException("Write offset " + off + ", length "
              + len + " error: " + e.getMessage(), e);
        }
      }
      write(buffer, off + nWritten, len - nWritten);
    }
    // the recursion above counts the rest
    unflushedSize += nWritten;
  }

  @Override
  protected void finalize() {
    cleanUp();
  }

  /**
   * Flips the buffer to read mode, sends what it holds, then clears it for reuse; an empty buffer
   * skips the native call but is still cleared.
   */
  protected void writeOutBuffer() throws IOException {
    if (writeBuffer == null) {
      return;
    }
    if (writeBuffer.buffer() == null) {
      return;
    }
    StopWatch sw = new StopWatch().start();
    writeBuffer.flipBuffer();
    try {
      if (writeBuffer.buffer().remaining() > 0) {
        context.nativeWriter.write(writeBuffer.buffer());
      }
      byteWriten += writeBuffer.buffer().remaining();
      writeBuffer.buffer().clear();
    } catch (Exception e) {
      // Any exception, runtime ones included, releases resources before being wrapped.
      cleanUp();
      if (e instanceof FileNotFoundException) {
        throw new FileNotFoundException(
            "Failed to write after some tries, path " + context.path +
                " error: " + e.getMessage());
      } else {
        throw new IOException("Failed to write after some tries, path " +
            context.path + " error: " + e.getMessage(), e);
      }
    } finally {
      // Time is added even when the write fails.
      writeElapsedNanos += sw.stop().now();
    }
  }

  protected void checkStatus() throws IOException {
    if (closed) {
      throw new IOException("Stream is closed!");
    }
  }

  /**
   * Each resource is released at most once, then nulled, so repeated calls are harmless.
   */
  protected void cleanUp() {
    if (context.nativeWriter != null) {
      context.nativeWriter.close();
      context.nativeWriter = null;
    }

    if (writeBuffer != null) {
      JindoBufferFactory.returnBuffer(writeBuffer.buffer());
      writeBuffer = null;
    }
  }

  /**
   * Skips the check when either side is null; otherwise unequal values throw.
   */
  public void checkChecksum(Long clientChecksum, Long serverChecksum) throws IOException {
    if (clientChecksum == null || serverChecksum == null) {
      return;
    }

    if (!clientChecksum.equals(serverChecksum)) {
      throw new IOException("InconsistentException [ClientChecksum]: "
          + clientChecksum + ",[ServerChecksum]: " + serverChecksum);
    }
  }

  /**
   * sync and hsync bypass the hflush thresholds.
   */
  public void sync() throws IOException {
    flushInternal("sync");
  }

  @Override
  public void hflush() throws IOException {
    flushInternal("hflush");
  }

  @Override
  public void hsync() throws IOException {
    flushInternal("hsync");
  }
}
