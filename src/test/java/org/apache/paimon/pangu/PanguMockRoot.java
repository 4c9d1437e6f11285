package org.apache.paimon.pangu;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.nio.file.Path;

/** Points the stand-in client library (loaded under -Dmock=true) at a directory of the test. */
public final class PanguMockRoot {

  interface LibC extends Library {
    int setenv(String name, String value, int overwrite);
  }

  private PanguMockRoot() {}

  /** Takes effect for file systems created afterwards; set before any Pangu class loads. */
  public static void use(Path root) {
    System.setProperty("mock", "true");
    Native.load("c", LibC.class).setenv("PANGU_MOCK_ROOT", root.toString(), 1);
  }
}
