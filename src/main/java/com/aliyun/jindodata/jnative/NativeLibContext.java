/*
 * Holds one native library's resource names and its load state, which NativeCodeLoader reads and
 * updates while synchronized on the context. The OS and CPU flags and the Linux release text are
 * worked out once, when the class is initialized. Subclasses pass the resource folder and library
 * name, and decide in isSupport whether this platform can use the library.
 */
package com.aliyun.jindodata.jnative;

import java.io.BufferedReader;
import java.io.FileReader;

public abstract class NativeLibContext {
  static final String osName = System.getProperty("os.name").toLowerCase();
  static final String osArch = System.getProperty("os.arch").toLowerCase();

  protected static String LINUX_RELEASE_INFO;

  protected static final boolean isMacOs = osName.startsWith("mac");
  protected static final boolean isLinuxOs = osName.startsWith("linux");
  protected static final boolean isX86_64 = osArch.startsWith("amd64") || osArch.startsWith("x86_64");
  protected static final boolean isAarch64 = osArch.startsWith("aarch64");

  static {
    if (osName.startsWith("linux")) {
      // On non-Linux systems the field is set to an empty string rather than left null, so
      // subclasses can call contains on it safely.
      LINUX_RELEASE_INFO = readFileToString("/etc/issue");
    } else {
      LINUX_RELEASE_INFO = "";
    }
  }

  private final String resourcePath;
  private final String libPrefix;
  private final String versionResourcePath;

  /**
   * NativeCodeLoader.load sets this only after a load succeeds, so a failed attempt is tried again
   * on the next call.
   */
  boolean nativeCodeLoaded = false;

  /**
   * Stays null until a load fails; it then holds that failure's text, which getError returns.
   */
  String error;

  // only need dump analysis log once
  boolean isAnalysisLogDumped = false;
  StringBuilder analysisLogMsg = new StringBuilder();

  /**
   * For example, "/jindosdk/" and "jindosdk" give "/jindosdk/VERSION" and "libjindosdk-";
   * resourcePath must end with "/" for these joins to work.
   */
  public NativeLibContext(String resourcePath, String libName) {
    this.resourcePath = resourcePath;
    this.versionResourcePath = resourcePath + "VERSION";
    this.libPrefix = "lib" + libName + "-";
  }

  public abstract boolean isSupport();

  public String getResourcePath() {
    return this.resourcePath;
  }

  public String getVersionResourcePath() {
    return this.versionResourcePath;
  }

  public String getLibPrefix() {
    return this.libPrefix;
  }

  /**
   * Every OS other than macOS gets ".so", Windows included; the loader rejects Windows separately.
   */
  public String getFileExtension() {
    if (isMacOs) {
      return ".dylib";
    } else {
      return ".so";
    }
  }

  private static String readFileToString(String filePath) {
    StringBuffer fileData = new StringBuffer();
    try {
      try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
        char[] buf = new char[512];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
          String readData = String.valueOf(buf, 0, numRead);
          fileData.append(readData);
        }
      }
      return fileData.toString();
    } catch (Throwable e) {
      // Any failure returns an empty string, even if part of the file was already read.
      return "";
    }
  }

}
