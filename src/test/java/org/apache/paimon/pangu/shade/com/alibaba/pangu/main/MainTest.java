package org.apache.paimon.pangu.shade.com.alibaba.pangu.main;

import org.apache.paimon.pangu.PanguMockRoot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The CLI (J2) on the stand-in library over a temporary directory. */
class MainTest {

  @TempDir static Path tmp;

  @BeforeAll
  static void mockRoot() throws Exception {
    PanguMockRoot.use(Files.createDirectory(tmp.resolve("pangu")));
  }

  /** Runs Main with the given stdin; returns {stdout, stderr}. */
  private static String[] run(String stdin, String... args) throws Exception {
    // Saves the real streams so that the finally block restores them even if Main throws;
    // otherwise later output would keep going into this run's buffers.
    PrintStream out = System.out;
    PrintStream err = System.err;
    InputStream in = System.in;
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    ByteArrayOutputStream e = new ByteArrayOutputStream();
    // Autoflush and UTF-8 make sure everything Main prints is in the buffers when toString decodes
    // them below.
    System.setOut(new PrintStream(o, true, StandardCharsets.UTF_8));
    System.setErr(new PrintStream(e, true, StandardCharsets.UTF_8));
    // The stdin text holds the answers to the rm prompt; an empty string supplies no input.
    System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
    try {
      Main.main(args);
    } finally {
      System.setOut(out);
      System.setErr(err);
      System.setIn(in);
    }
    return new String[] {o.toString(StandardCharsets.UTF_8), e.toString(StandardCharsets.UTF_8)};
  }

  @Test
  void putListGetStatfsMkdirAndRemove() throws Exception {
    // larger than the 1 MiB stream buffer, so several appends and reads
    byte[] data = new byte[1_500_000];
    // The fixed seed 7 makes the file content the same on every run.
    new Random(7).nextBytes(data);
    Path local = Files.write(tmp.resolve("data.bin"), data);

    // The put output must show the --replication=2 value both as replication and as panguTypeInfo
    // copy=2.
    String put = run("", "put", local.toString(), "dfs://c1/dir/data.bin", "--replication=2")[0];
    assertTrue(put.contains("replication: 2") && put.contains("panguTypeInfo: copy=2"), put);
    run("", "mkdir", "dfs://c1/dir/sub");

    String ls = run("", "ls", "dfs://c1/dir")[0];
    assertTrue(ls.contains("Path dfs://c1/dir is dir ? true"), ls);
    // A file entry's path is printed without a trailing slash, while the directory entry on the
    // next line ends in sub/.
    assertTrue(ls.contains("fileSize = 1500000") && ls.contains("path = dfs://c1/dir/data.bin]"), ls);
    assertTrue(ls.contains("path = dfs://c1/dir/sub/]"), ls);
    assertTrue(ls.contains("dirStat: PanguEntryStat[panguDirectoryStat = PanguDirectoryStat[dirCount = 1, "
        + "dirSize = 1500000, fileCount = 1]"), ls);

    Path back = tmp.resolve("back.bin");
    run("", "get", "dfs://c1/dir/data.bin", back.toString());
    assertArrayEquals(data, Files.readAllBytes(back));
    // Only this test writes to cluster c1, so the used bytes equal the one file's 1500000 bytes.
    assertTrue(run("", "statfs", "dfs://c1/")[0].contains("total_used_bytes=1500000"));

    // Answering n cancels the removal, and the following ls still finds the file's fileStat.
    assertTrue(run("n\n", "rm", "dfs://c1/dir/data.bin")[0].contains("Cancel it.."));
    assertTrue(run("", "ls", "dfs://c1/dir/data.bin")[0].contains("fileStat: "));
    run("y\n", "rm", "dfs://c1/dir/data.bin");
    // With empty stdin, --force still removes the directory along with its sub entry, so the next
    // ls reports the path as missing on stderr.
    run("", "rm", "dfs://c1/dir", "--force");
    assertEquals("ERROR: dfs://c1/dir not existed\n", run("", "ls", "dfs://c1/dir")[1]);
  }

  @Test
  void refusesWhatACommandCannotDo() throws Exception {
    Path local = Files.write(tmp.resolve("small.txt"), "hello".getBytes(StandardCharsets.UTF_8));
    run("", "put", local.toString(), "dfs://c2/a.txt");
    // A second put to an existing path is refused on stderr instead of overwriting the file.
    assertEquals("ERROR: dfs://c2/a.txt existed already or is a dir\n",
        run("", "put", local.toString(), "dfs://c2/a.txt")[1]);
    assertEquals("ERROR: dfs://c2/ not a file\n", run("", "get", "dfs://c2/", "x")[1]);
    assertEquals("ERROR: dfs://c2/none not existed\n", run("y\n", "rm", "dfs://c2/none")[1]);
    // A command with too few paths prints a usage line on stderr; the get case prints a command
    // list that leaves out mkdir.
    assertEquals("Usage: ./my [ls/rm/statfs/get/put/mkdir ] path1 path2\n", run("", "ls")[1]);
    assertEquals("Usage: ./my [ls/rm/statfs/get/put ] path1 path2\n", run("", "get", "dfs://c2/a.txt")[1]);
  }
}
