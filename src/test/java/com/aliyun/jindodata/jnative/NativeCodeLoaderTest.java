/*
 * Points a NativeLibContext at a directory that does not exist, overriding isSupport to true so
 * the load is attempted, and expects the recorded error to name the VERSION file under that
 * directory.
 */
package com.aliyun.jindodata.jnative;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NativeCodeLoaderTest {
  @Test
  void failedLoadIsReported() {
    NativeLibContext missing = new NativeLibContext("/no-such-library/", "none") {
      @Override
      public boolean isSupport() {
        return true;
      }
    };
    NativeCodeLoader.load(missing);
    String error = NativeCodeLoader.getError(missing);
    assertNotNull(error);
    assertTrue(error.contains("/no-such-library/VERSION"), error);
  }
}
