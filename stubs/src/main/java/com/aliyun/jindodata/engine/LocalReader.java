package com.aliyun.jindodata.engine;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Part of the native engine stand-in: a file opened by openFile, read through JindoNativeReader.
 * No call moves the caller's buffer's position.
 */
class LocalReader implements Closeable {
  private final FileChannel channel;
  private long cursor;
  int requests;

  LocalReader(Path file) throws IOException {
    channel = FileChannel.open(file, StandardOpenOption.READ);
  }

  void seek(long pos) {
    cursor = pos;
  }

  long length() throws IOException {
    return channel.size();
  }

  /** Fills buf from index 0 to its limit with the bytes at pos; the count, -1 at the end. */
  int pread(ByteBuffer buf, long pos) throws IOException {
    requests++;
    ByteBuffer dst = buf.duplicate();
    dst.position(0);
    int total = 0;
    while (dst.hasRemaining()) {
      int n = channel.read(dst, pos + total);
      if (n < 0) {
        break;
      }
      total += n;
    }
    return total == 0 && buf.limit() > 0 ? -1 : total;
  }

  /** Fills buf from its position to its limit with the bytes at the cursor, and moves the cursor. */
  void readFully(ByteBuffer buf) throws IOException {
    requests++;
    ByteBuffer dst = buf.duplicate();
    while (dst.hasRemaining()) {
      int n = channel.read(dst, cursor);
      if (n < 0) {
        throw new EOFException("End of file at " + cursor);
      }
      cursor += n;
    }
  }

  @Override
  public void close() throws IOException {
    channel.close();
  }
}
