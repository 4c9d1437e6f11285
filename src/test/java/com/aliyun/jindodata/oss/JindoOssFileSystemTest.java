package com.aliyun.jindodata.oss;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** J4: oss:// as a Hadoop file system, on the native engine stand-in. */
class JindoOssFileSystemTest {
  @TempDir
  java.nio.file.Path root;
  FileSystem fs;

  @BeforeEach
  void open() throws IOException {
    System.setProperty("jindo.engine.root", root.toString());
    Configuration conf = new Configuration();
    conf.set("fs.oss.impl", JindoOssFileSystem.class.getName());
    conf.set("fs.oss.accessKeyId", "ak");
    conf.set("fs.oss.accessKeySecret", "sk");
    conf.set("fs.oss.endpoint", "localhost");
    // The seek test builds its data from 65536-byte blocks, and the hflush test counts against the
    // 100-byte hflush buffer.
    conf.set("fs.oss.read.buffer.size", "65536");
    conf.set("fs.oss.hflush.buffer.size", "100");
    conf.setBoolean("fs.oss.impl.disable.cache", true);
    fs = FileSystem.get(URI.create("oss://bucket/"), conf);
  }

  @AfterEach
  void close() throws IOException {
    fs.close();
  }

  @Test
  void writeListReadRenameDelete() throws IOException {
    Path file = new Path("oss://bucket/dir/a.txt");
    try (FSDataOutputStream out = fs.create(file)) {
      out.write("hello jindo".getBytes(StandardCharsets.UTF_8));
    }
    FileStatus[] listed = fs.listStatus(new Path("oss://bucket/dir"));
    assertEquals(1, listed.length);
    assertEquals(file, listed[0].getPath());
    // "hello jindo" is 11 bytes.
    assertEquals(11, listed[0].getLen());
    byte[] word = new byte[5];
    try (FSDataInputStream in = fs.open(file)) {
      // A positional read of 5 bytes at offset 6 returns "jindo" without using the stream's own
      // position.
      in.readFully(6, word);
    }
    assertEquals("jindo", new String(word, StandardCharsets.UTF_8));
    Path moved = new Path("oss://bucket/other/b.txt");
    // The destination's parent directory is created before the rename.
    assertTrue(fs.mkdirs(moved.getParent()));
    assertTrue(fs.rename(file, moved));
    assertFalse(fs.exists(file));
    // The recursive delete of other removes the moved file with it.
    assertTrue(fs.delete(new Path("oss://bucket/other"), true));
    assertThrows(FileNotFoundException.class, () -> fs.getFileStatus(moved));
  }

  @Test
  void hflushCountsSingleBytesOnce() throws IOException {
    Path file = new Path("oss://bucket/log");
    try (FSDataOutputStream out = fs.create(file)) {
      // The first 60 bytes are flushed as an array, so they are visible before the single-byte
      // writes begin.
      out.write(new byte[60]);
      out.hflush();
      for (int i = 0; i < 60; i++) {
        out.write(i);
      }
      out.hflush();
      // 60 bytes since the last flush stay below the 100-byte hflush buffer
      assertEquals(60, fs.getFileStatus(file).getLen());
    }
    // After close, all 120 bytes are present: 60 from the array plus 60 single bytes, each counted
    // once.
    assertEquals(120, fs.getFileStatus(file).getLen());
  }

  @Test
  void singleByteReadsCountOnceInTheStatistics() throws IOException {
    Path file = new Path("oss://bucket/bytes");
    try (FSDataOutputStream out = fs.create(file)) {
      out.write(new byte[11]);
    }
    // The statistics are shared per scheme and class, so the test measures the change from a
    // baseline.
    FileSystem.Statistics stats = FileSystem.getStatistics("oss", fs.getClass());
    long before = stats.getBytesRead();
    try (FSDataInputStream in = fs.open(file)) {
      while (in.read() >= 0) {
      }
    }
    // Eleven read() calls that each return one byte must add exactly 11, not double-count.
    assertEquals(11, stats.getBytesRead() - before);
  }

  @Test
  void seekToTheEndThenBackReadsTheLastBlock() throws IOException {
    Path file = new Path("oss://bucket/blocks");
    // There are two 65536-byte blocks, the read buffer size: i/65536+1 fills the first with 1 and
    // the second with 2.
    byte[] data = new byte[2 * 65536];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i / 65536 + 1);
    }
    try (FSDataOutputStream out = fs.create(file)) {
      out.write(data);
    }
    try (FSDataInputStream in = fs.open(file)) {
      // Seeking exactly to the length is allowed, and the next read returns -1.
      in.seek(data.length);
      assertEquals(-1, in.read());
      // Back at 0, the first read returns a byte of the first block, value 1.
      in.seek(0);
      assertEquals(1, in.read());
      in.seek(data.length);
      assertEquals(-1, in.read());
      // After the earlier end-of-file seeks, the last 10 bytes must still come from the second
      // block's data.
      in.seek(data.length - 10);
      byte[] tail = new byte[10];
      in.readFully(tail);
      assertArrayEquals(Arrays.copyOfRange(data, data.length - 10, data.length), tail);
    }
  }
}
