package com.aliyun.jindodata;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

class VersionTest {
  @Test
  void bannerPrintsVersionBuildAndBuilder() {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    try {
      Version.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    assertArrayEquals(new String[] {
        "EMR-JindoData 6.5.6-nextarch",
        "Subversion a6cef988077b0cb244ae432b2f3dac899efc1f3c",
        "Compiled by ci-builder on 1212_1204"},
        out.toString(StandardCharsets.UTF_8).split("\\R"));
  }
}
