/*
 * Reads one file through a native reader held in ReadContext, in two ways: sequential reads that
 * go through a single block-sized JindoTimedBuffer, and positioned reads. seek only records
 * lazySeekPosition. The next sequential read calls doSeekAndBuffer, which turns that position into
 * a block id and an offset, seeks the native reader and lets bufferMore fill the block; the
 * strategies then copy from the shared buffer. Positioned reads either borrow the sequential state
 * under the stream lock (seek, read, seek back) or, with lockFreePread, pread into a per-call
 * pooled buffer without touching that state. The counters are logged on close.
 */
package com.aliyun.jindodata.common;

import org.apache.hadoop.util.StopWatch;
import com.aliyun.jindodata.api.spec.protos.fb.JindoBufferFactory;
import com.aliyun.jindodata.api.spec.protos.fb.JindoTimedBuffer;
import com.aliyun.jindodata.context.ReadContext;
import com.google.common.base.Preconditions;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.ByteBufferPositionedReadable;
import org.apache.hadoop.fs.ByteBufferReadable;
import org.apache.hadoop.fs.FSInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * buffer holds the block numbered currentBufferId, so the file offset of the read cursor is
 * currentBufferId * bufferSize + buffer.position().
 */
public class JindoInputStream
        extends FSInputStream
        implements ByteBufferReadable, ByteBufferPositionedReadable {
  static final Logger LOG = LoggerFactory.getLogger(JindoInputStream.class);
  protected final ReadContext context;

  /**
   * Reused by the single-byte read() so that each call does not allocate.
   */
  protected byte[] oneByteBuf = new byte[1];
  /**
   * -1 until bufferMore fills the first block; doSeekAndBuffer sets it one below the target so
   * that bufferMore's increment lands on the target.
   */
  protected long currentBufferId = -1;
  /**
   * -1 means no seek is pending; any value of 0 or more is a target that seek has checked against
   * 0..fileSize and that has not been applied yet.
   */
  protected long lazySeekPosition = -1;

  protected JindoTimedBuffer buffer;

  protected boolean closed = false;
  /**
   * byteReaded counts bytes fetched from the native reader into blocks; byteNeeded counts bytes
   * handed to callers by the sequential reads.
   */
  protected long byteReaded = 0;
  protected long byteNeeded = 0;
  protected int readTimes = 0;
  protected long readElapsedNanos = 0;

  public JindoInputStream(ReadContext context) {
    this.context = context;
    // bufferMore replaces any buffer whose capacity is 0 with one from
    // JindoBufferFactory.allocateTimedBuffer of bufferSize.
    this.buffer = new JindoTimedBuffer();
  }

  @Override
  public synchronized int read() throws IOException {
    int n;
    // Retries while a read returns 0 bytes, so the caller gets either one byte or -1.
    // The array read counts the byte in the statistics.
    while((n = this.read(this.oneByteBuf, 0, 1)) == 0) {
      continue;
    }
    // Masks to 0..255 so that a data byte of 0xff is not mistaken for the -1 end-of-stream value.
    return n == -1 ? -1 : oneByteBuf[0] & 0xff;
  }

  @Override
  public synchronized int read(byte[] buff, int off, int len) throws IOException {
    ReaderStrategy reader =
        new ArrayBufferStrategy(buff, off, len);
    int byteRead = reader.readBuffer();
    // At end of file byteRead is -1, so stats are not updated for it.
    if (context.stats != null && byteRead >=0 ) {
      context.stats.incrementBytesRead(byteRead);
    }

    byteNeeded += byteRead;
    readTimes ++;
    return byteRead;
  }

  public synchronized int read(ByteBuffer byteBuffer) throws IOException {
    // Same flow and accounting as the array read, but it fills the ByteBuffer from its position up
    // to its limit.
    ReaderStrategy reader = new ByteBufferStrategy(byteBuffer);
    int byteRead = reader.readBuffer();
    if (this.context.stats != null && byteRead >=0 ) {
      this.context.stats.incrementBytesRead(byteRead);
    }

    byteNeeded += byteRead;
    readTimes ++;
    return byteRead;
  }

  interface ReaderStrategy {
    int readBuffer() throws IOException;
  }

  /**
   * Copies from the shared block into a caller ByteBuffer one byte at a time, at most one block's
   * remainder per call.
   */
  private class ByteBufferStrategy implements ReaderStrategy {
    private ByteBuffer buf;

    ByteBufferStrategy(ByteBuffer buf) {
      this.buf = buf;
    }

    @Override
    public int readBuffer() throws IOException {
      checkStream();
      if (this.buf == null) {
        throw new NullPointerException("Input buffer is null");
      } else {
        // The saved position and limit are put back if anything throws, so a failed read leaves
        // the caller's buffer as it was.
        int oldpos = this.buf.position();
        int oldlimit = this.buf.limit();
        boolean success = false;

        int i;
        try {
          doSeekAndBuffer();
          int remaining = buffer.remaining();

          // An exhausted block triggers loading the next one: -1 (no block left) is passed up as
          // end of stream, and 0 (an empty block) as a zero-length read.
          if(remaining <= 0) {
            int ret = bufferMore();
            if (ret == 0 || ret == -1) {
              return ret;
            }
          }

          synchronized (buffer) {
            // Reloads the block's data if the smart buffer was released, then copies the smaller
            // of the two remainders; for example, 100 bytes of space and 40 left in the block copy
            // 40.
            ensureBuffer(true);
            int n = Math.min(this.buf.remaining(), buffer.remaining());
            for(int i1=0; i1 < n; i1++) {
              this.buf.put(buffer.get());
            }
            success = true;
            i = n;
          }

        } finally {
          if (!success) {
            this.buf.position(oldpos);
            this.buf.limit(oldlimit);
          }

        }

        return i;
      }
    }
  }

  private class ArrayBufferStrategy implements ReaderStrategy {
    private byte[] buf;
    private int off;
    private int len;

    ArrayBufferStrategy(byte[] buf, int off, int len) {
      this.buf = buf;
      this.off = off;
      this.len = len;
    }

    public int readBuffer() throws IOException {
      checkStream();
      if (this.buf == null) {
        throw new NullPointerException("Input buffer is null");
      } else if (this.off >= 0 && this.len >= 0 && this.len <= this.buf.length - this.off) {
        if (this.len == 0) {
          return 0;
        } else {

          doSeekAndBuffer();
          int remaining = buffer.remaining();

          if(remaining <= 0) {
            int ret = bufferMore();
            if (ret == 0 || ret == -1) {
              return ret;
            }
          }

          int bytesCopied;
          synchronized (buffer) {
            ensureBuffer(true);
            int n = Math.min(this.len, buffer.remaining());
            // One bulk copy, which never crosses into the next block, so a read can return less
            // than len.
            buffer.get(this.buf, this.off, n);
            bytesCopied = n;
          }

          return bytesCopied;
        }
      } else {
        throw new IndexOutOfBoundsException();
      }
    }
  }

  @Override
  public int read(long position, byte[] buffer, int offset, int length) throws IOException {
    validatePositionedReadArgs(position, buffer, offset, length);
    int expectedLen = getActualPositionedReadLength(position, length);
    if (expectedLen <= 0) {
      return expectedLen;
    } else {
      int read = readFromPostion(position, buffer, offset, expectedLen);
      if (context.stats != null) {
        context.stats.incrementReadOps(1);
      }
      return read;
    }
  }

  @Override
  public void readFully(long position, byte[] buffer, int offset, int length) throws IOException {
    this.validatePositionedReadArgs(position, buffer, offset, length);
    int actualLen = getActualPositionedReadLength(position, length);
    int nread;
    int nbytes;
    // A range that runs past the end fails before any read. Otherwise the loop repeats because one
    // readFromPostion call may return fewer bytes (one block's remainder, or the
    // maxPositionBufferSize cap).
    if (actualLen < length) {
      throw new EOFException("End of file reached before reading fully.");
    } else if (actualLen == 0) {
      return;
    }
    for(nread = 0; nread < length; nread += nbytes) {
      nbytes = readFromPostion(position + (long)nread, buffer, offset + nread, length - nread);
      if (nbytes < 0) {
        throw new EOFException("End of file reached before reading fully.");
      }
    }

    if (context.stats != null) {
      context.stats.incrementReadOps(1);
      context.stats.incrementBytesRead(nread);
    }
  }

  @Override
  public void readFully(long position, byte[] buffer) throws IOException {
    readFully(position, buffer, 0, buffer.length);
  }

  /**
   * With bufferSize 1024, currentBufferId 2 and buffer position 100, this gives 2148. Before the
   * first block it is only buffer.position().
   */
  protected synchronized long getUnderlyingPos() {
    return currentBufferId < 0 ? buffer.position() : currentBufferId * context.bufferSize + buffer.position();
  }

  @Override
  public synchronized long getPos() throws IOException {
    checkStream();
    if (lazySeekPosition >= 0) {
      return lazySeekPosition;
    }

    return getUnderlyingPos();
  }

  // Reload a released buffer, re-reading its content when requested.
  private synchronized void ensureBuffer(boolean withData) throws IOException {
    // ensureBuffer dereferences buffer, so calling it after cleanUp has nulled the field throws
    // here.
    if (buffer == null) {
      throw new NullPointerException("buffer not initialized");
    }

    // A buffer of capacity 0 is not a smart buffer and has nothing to reload.
    if (buffer.capacity() == 0) {
      // non smart buffer
      return;
    }

    synchronized (buffer) {
      if (buffer.isValid()) {
        return;
      }

      LOG.info("reloading released buffer {}", buffer.getUuid());
      // The reload keeps the old capacity. With withData it restores the old limit and preads from
      // the block's file offset, so the bytes match what the block held. bufferMore passes false
      // because readFully overwrites them anyway.
      ByteBuffer newBuf = JindoBufferFactory.allocateBuffer(buffer.capacity());
      if (withData) {
        newBuf.limit(buffer.limit());
        context.nativeReader.pread(newBuf, currentBufferId < 0 ? 0 : currentBufferId * context.bufferSize);
      }

      // The same JindoTimedBuffer object now wraps the new memory, so the buffer field and any
      // lock held on it stay valid.
      buffer.rewrap(newBuf);
      JindoBufferFactory.registerBuffer(buffer);
    }
  }

  public synchronized boolean seekToNewSource(long targetPos) throws IOException {
    // There is no other source to switch to, so this always reports false.
    return false;
  }

  @Override
  public synchronized void seek(long newPos) throws IOException {
    checkStream();
    if (newPos < 0L) {
      throw new EOFException("Cannot seek to a negative offset: Pos = " + newPos + ", Path = " + context.path);
    } else if (newPos > context.fileSize) {
      throw new EOFException("Attempted to seek or read past the end of the file: Pos = " + newPos + ", File Size = " + context.fileSize + ", Path = " + context.path);
    } else {

      this.lazySeekPosition = newPos;
    }
  }

  /**
   * Applies a pending seek. With bufferSize 1024, a target of 3000 gives block 2 at offset 952. If
   * that block is already loaded, only the buffer position moves and nothing is read.
   */
  protected synchronized void doSeekAndBuffer() throws IOException {
    if (lazySeekPosition < 0) {
      return;
    }

    LOG.debug("InputStream seek newPos/getUnderlyingPos(): " + lazySeekPosition + "/" + getUnderlyingPos());

    if (getUnderlyingPos() != lazySeekPosition) {
      long newBufferId = lazySeekPosition / context.bufferSize;
      long newOffset = lazySeekPosition % context.bufferSize;
      // The end of a file that ends on a block boundary is the end of its last block.
      if (newBufferId == context.totalBuffers && newBufferId > 0) {
        newBufferId -= 1;
        newOffset = context.bufferSize;
      }

      if (newBufferId != currentBufferId) {
        // Moves the native reader to the block start, because bufferMore's readFully reads from
        // the reader's current position.
        seekInternal(newBufferId * context.bufferSize);
        currentBufferId = newBufferId;
        // step back one buffer so that bufferMore advances to the real newBufferId
        currentBufferId -= 1;

        LOG.debug("InputStream newOffset/currentBufferId: " + newOffset + "/" + currentBufferId);

        // No block is left at this id, so the offset is set to bufferSize.
        if (bufferMore() < 0) {
          newOffset = context.bufferSize;
        }

      }

      LOG.debug("readBuffer.smartBuffer() pos/limit: " + buffer.position() + "/" + buffer.limit());

      try {
        // The offset is at most bufferSize, so the int cast keeps it. For example, fileSize 2048,
        // bufferSize 1024 and totalBuffers 2 with a target of 2048 become block 1 at offset 1024,
        // its limit, so the next read sees an empty block.
        buffer.position((int) newOffset);
      } catch (IllegalArgumentException e) {
        // Logs the buffer and file state before rethrowing when the offset lies beyond the filled
        // block's limit.
        LOG.warn("Buffer error: buffer position {}, limit {}, new offset {}, file offset {}, file size {}, buffer @ {}, path {}", buffer.position(), buffer.limit(), newOffset, lazySeekPosition, context.fileSize, System.identityHashCode(buffer), context.path);
        throw e;
      }
    }

    // Cleared only after success; if an exception is thrown above, the target stays pending and
    // the next read tries again.
    lazySeekPosition = -1;
  }

  @Override
  public synchronized int available() throws IOException {
    checkStream();
    // Counts the bytes from the current or pending position up to fileSize, capped at
    // Integer.MAX_VALUE.
    return (int) Math.min(Integer.MAX_VALUE, context.fileSize - getPos());
  }

  @Override
  public synchronized long skip(long n) throws IOException {
    checkStream();
    if(n <= 0L) {
      return 0L;
    } else if(this.getPos() + n < context.fileSize) {
      this.seek(this.getPos() + n);
      return n;
    } else {
      long curPos = this.getPos();
      this.seek(context.fileSize);
      return context.fileSize - curPos;
    }
  }

  @Override
  public synchronized int read(byte[] b) throws IOException {
    return this.read(b, 0, b.length);
  }

  protected void checkStream() throws IOException {
    if(this.closed) {
      throw new IOException("Stream is closed!");
    }
  }

  protected void validatePositionedReadArgs(long position, byte[] buffer, int offset, int length) throws EOFException {
    // Each bad argument is checked in turn with its own exception type: a negative length gives
    // IllegalArgumentException, a negative position EOFException, a negative offset
    // IllegalArgumentException, and a destination too small IndexOutOfBoundsException.
    Preconditions.checkArgument(length >= 0, "length is negative");
    if (position < 0) {
      throw new EOFException("position is negative");
    } else if (offset < 0) {
      throw new IllegalArgumentException("offset is negative");
    } else {
      Preconditions.checkArgument(buffer != null, "Null buffer");
      if (buffer.length - offset < length) {
        throw new IndexOutOfBoundsException("Requested more bytes than destination buffer size: request length=" + length + ", with offset =" + offset + "; buffer capacity =" + (buffer.length - offset));
      }
    }
  }

  /**
   * Returns 0 for a zero length, -1 when position is at or past fileSize, and otherwise length
   * clipped to the bytes left.
   */
  private int getActualPositionedReadLength(long position, int length) {
    if (length == 0) {
      return 0;
    } else {
      long remaining = context.fileSize - position;
      if (remaining <= 0L) {
        return -1;
      } else {
        if (length <= remaining) {
          return length;
        } else {
          return (int)remaining;
        }
      }
    }
  }

  @Override
  public int read(long position, ByteBuffer byteBuffer) throws IOException {
    Preconditions.checkArgument(byteBuffer != null, "Null buffer");
    if (position < 0) {
      throw new EOFException("position is negative");
    } else if (position >= context.fileSize) {
      return -1;
    }

    int length = byteBuffer.limit() - byteBuffer.position();
    if (length == 0) {
      return 0;
    }

    long remainingLength = context.fileSize - position;
    int actualLength;
    if (remainingLength < length) {
      actualLength = (int)remainingLength;
    } else {
      actualLength = length;
    }

    int read = readFromPostion(position, byteBuffer, actualLength);
    if (context.stats != null && read > 0) {
      context.stats.incrementReadOps(1);
      context.stats.incrementBytesRead(read);
    }
    return read;
  }

  /**
   * Returns false for a zero length, so readFully does nothing. It throws when the range passes
   * the file end, including any position at or past fileSize.
   */
  private boolean validatePositionedReadArgsForByteBuffer(long position, ByteBuffer byteBuffer, int length) throws EOFException {
    Preconditions.checkArgument(byteBuffer != null, "Null buffer");
    if (position < 0) {
      throw new EOFException("position is negative");
    } else {
      int actualLen = getActualPositionedReadLength(position, length);
      if (actualLen < length) {
        throw new EOFException("End of file reached before reading fully.");
      } else {
        return actualLen != 0;
      }
    }
  }

  @Override
  public void readFully(long position, ByteBuffer byteBuffer) throws IOException {
    int length = byteBuffer.limit() - byteBuffer.position();
    int nread;
    int nbytes;
    if (!validatePositionedReadArgsForByteBuffer(position, byteBuffer, length)) {
      return;
    }

    for(nread = 0; nread < length; nread += nbytes) {
      nbytes = readFromPostion(position + (long)nread, byteBuffer, length - nread);
      if (nbytes < 0) {
        throw new EOFException("End of file reached before reading fully.");
      }
    }

    if (context.stats != null) {
      context.stats.incrementReadOps(1);
    }
  }

  /**
   * Advances to the next block and fills it from the native reader: a full bufferSize, or the tail
   * for the last block. With fileSize 2500 and bufferSize 1024, block 2 gets 2500 - 2048 = 452
   * bytes. It returns the bytes loaded, or -1 when no block is left.
   */
  protected int bufferMore() throws IOException {
    if (currentBufferId + 1 >= context.totalBuffers) {
      return -1;
    }
    currentBufferId += 1;
    if (buffer.capacity() == 0) {
      // hard coded to smart buffer for now
      buffer = JindoBufferFactory.allocateTimedBuffer(context.bufferSize);
      buffer.limit(0);
    }

    long length = context.bufferSize;
    if(currentBufferId == context.totalBuffers - 1) {
      length = context.fileSize - currentBufferId * context.bufferSize;
    }

    StopWatch sw = new StopWatch().start();
    try {
      // fill the whole buffer
      buffer.position(0);
      buffer.limit((int) length);
      synchronized (buffer) {
        // false: a released buffer is replaced without re-reading, because readFully fills it
        // right after.
        ensureBuffer(false);
        context.nativeReader.readFully(buffer.getBuffer());
      }
      byteReaded += buffer.remaining();
    } catch (Exception e) {
      // On failure it closes the native reader and returns the buffer to the pool before wrapping
      // the error.
      cleanUp();
      throw new IOException("Read from " + context.path + " with error message: " + e.getMessage(), e);
    }

    readElapsedNanos += sw.stop().now();

    return buffer.remaining();
  }

  protected void seekInternal(long position) throws IOException {
    try {
      context.nativeReader.seek(position);
    } catch (Exception e) {
      this.cleanUp();
      throw new IOException("Seek to " + position + " error", e);
    }
  }

  public int readFromPostion(long position, byte[] buffer, int offset, int length) throws IOException {
    // lockFreePread picks between reusing the stream cursor under the lock and a standalone pread.
    if (context.lockFreePread) {
      return readFromPostionLockFree(position, buffer, offset, length);
    }
    return readFromPostionSync(position, buffer, offset, length);
  }

  /**
   * Saves getPos (a pending seek included), reads through the sequential path and restores that
   * position lazily in finally. One call stops at a block boundary: with bufferSize 1024, position
   * 1000 and length 100 it returns 24.
   */
  private synchronized int readFromPostionSync(long position, byte[] buffer, int offset, int length) throws IOException {
    long oldPos = getPos();
    StopWatch sw = new StopWatch().start();

    int previousBackendCount = context.nativeReader.getBackendRequestCount();
    try {
      this.seek(position);
      return this.read(buffer, offset, length);
    } finally {
      this.seek(oldPos);

      FsStats.logStats("s_pread",
          context.path,
          null,
          length,
          "position:" + position + ",BackendRequestCount:" +
              (context.nativeReader.getBackendRequestCount() - previousBackendCount),
          sw.stop().now(),
          "6.5.6-nextarch");
    }
  }

  private int readFromPostionLockFree(long position, byte[] buffer, int offset, int length) throws IOException {
    // Not synchronized: it uses only nativeReader.pread and its own temporary buffer, so the
    // cursor and the shared block are left untouched.
    if (position < 0) {
      throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
    }

    // With a cap above 1, a request of 10000 and a cap of 4096 reads 4096 bytes; readFully then
    // loops for the rest.
    if (context.maxPositionBufferSize > 1) {
      length = length > context.maxPositionBufferSize ? context.maxPositionBufferSize : length;
    }

    StopWatch sw = new StopWatch().start();

    ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
    int previousBackendCount = context.nativeReader.getBackendRequestCount();
    try {
      partBuffer.limit(length);
      // pread reports how many bytes it placed, and that count becomes both the copy length and
      // the return value.
      length = context.nativeReader.pread(partBuffer, position);
      partBuffer.limit(length);

      partBuffer.get(buffer, offset, length);
      return length;
    } finally {
      FsStats.logStats("pread",
          context.path,
          null,
          length,
          "position:" + position + ",BackendRequestCount:" +
              (context.nativeReader.getBackendRequestCount() - previousBackendCount),
          sw.stop().now(),
          "6.5.6-nextarch");

      // Returned in finally, so the pooled buffer goes back even when pread or the copy throws.
      JindoBufferFactory.returnBuffer(partBuffer);
    }
  }

  /**
   * The ByteBuffer form always takes the standalone pread path, whatever lockFreePread says. The
   * put advances the caller's position by the bytes read.
   */
  public int readFromPostion(long position, ByteBuffer byteBuffer, int length) throws IOException {
    if (position < 0) {
      throw new EOFException("Cannot seek to a negative offset: Pos = " + position);
    }

    if (context.maxPositionBufferSize > 1) {
      length = length > context.maxPositionBufferSize ? context.maxPositionBufferSize : length;
    }

    StopWatch sw = new StopWatch().start();

    ByteBuffer partBuffer = JindoBufferFactory.allocateBuffer(length);
    int previousBackendCount = context.nativeReader.getBackendRequestCount();

    try {
      partBuffer.limit(length);
      length = context.nativeReader.pread(partBuffer, position);
      partBuffer.limit(length);

      byteBuffer.put(partBuffer);
      return length;
    } finally {

      FsStats.logStats("pread",
          context.path,
          null,
          length,
          "position:" + position + ",BackendRequestCount:" +
              (context.nativeReader.getBackendRequestCount() - previousBackendCount),
          sw.stop().now(),
          "6.5.6-nextarch");

      JindoBufferFactory.returnBuffer(partBuffer);
    }
  }

  @Override
  public synchronized void close() throws IOException {
    FsStats.logStats("read",
        context.path,
        null,
        context.fileSize,
        "byteReaded:" + byteReaded +
            ",byteNeeded:" + byteNeeded +
            ",readTimes:" + readTimes +
            ",BackendRequestCountTotal:" + context.nativeReader.getBackendRequestCount(),
        readElapsedNanos,
        "6.5.6-nextarch");
    if (!closed) {
      closed = true;
      cleanUp();
      super.close();
    }
  }

  @Override
  public void finalize() {
    cleanUp();
  }

  private synchronized void cleanUp() {
    context.nativeReader.close();

    // Buffers of capacity 0 were never taken from the pool and are not returned. Setting buffer to
    // null stops a second cleanUp from returning the same buffer twice.
    if (buffer != null && buffer.capacity() > 0) {
      JindoBufferFactory.returnBuffer(buffer);
      buffer = null;
    }
  }

}
