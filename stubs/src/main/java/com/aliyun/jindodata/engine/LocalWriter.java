package com.aliyun.jindodata.engine;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the native engine stand-in: a file opened by createFile or appendFile, written through
 * JindoNativeWriter. Written bytes go straight to the file; finalizeFile closes it.
 */
class LocalWriter implements Closeable {
  /** The open writers, by file: each holds its file's lease until it is closed. */
  static final Map<Path, LocalWriter> OPEN = new ConcurrentHashMap<>();
  private final FileChannel channel;
  private final Path file;

  LocalWriter(Path file, boolean append) throws IOException {
    this.file = file;
    channel = append ? FileChannel.open(file, StandardOpenOption.WRITE, StandardOpenOption.APPEND)
        : FileChannel.open(file, StandardOpenOption.WRITE, StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING);
    OPEN.put(file, this);
  }

  /** Writes buf from its position to its limit, leaving the buffer's position as it was. */
  void write(ByteBuffer buf) throws IOException {
    ByteBuffer src = buf.duplicate();
    while (src.hasRemaining()) {
      channel.write(src);
    }
  }

  void flush() throws IOException {
    channel.force(false);
  }

  @Override
  public void close() throws IOException {
    OPEN.remove(file, this);
    channel.close();
  }
}
