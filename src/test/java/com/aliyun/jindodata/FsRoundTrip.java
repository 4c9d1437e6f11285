package com.aliyun.jindodata;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

import java.io.IOException;
import java.net.URI;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

/** The J4 operations on a file system of another scheme: write, list, read back, rename, delete. */
public final class FsRoundTrip {
  private FsRoundTrip() {
  }

  /** A new (uncached) file system for uri with these settings besides the defaults. */
  public static FileSystem open(String uri, String... keyValues) throws IOException {
    Configuration conf = new Configuration();
    for (int i = 0; i < keyValues.length; i += 2) {
      conf.set(keyValues[i], keyValues[i + 1]);
    }
    return FileSystem.newInstance(URI.create(uri), conf);
  }

  public static void run(FileSystem fs, String dir) throws IOException {
    Path a = new Path(dir, "a.txt");
    try (FSDataOutputStream out = fs.create(a)) {
      out.write("hello".getBytes(UTF_8));
    }
    assertEquals(1, fs.listStatus(new Path(dir)).length);
    byte[] tail = new byte[3];
    try (FSDataInputStream in = fs.open(a)) {
      in.readFully(2, tail);
    }
    assertEquals("llo", new String(tail, UTF_8));
    Path b = new Path(dir, "b.txt");
    assertTrue(fs.rename(a, b));
    assertEquals(5, fs.getFileStatus(b).getLen());
    assertTrue(fs.delete(new Path(dir), true));
    assertFalse(fs.exists(b));
  }
}
