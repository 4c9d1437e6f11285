package com.aliyun.jindodata.jnative;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.UUID;

/**
 * Loads the packaged native library once per context. It first looks next to classpath entries,
 * then extracts the jar resource into a new private folder in the temp directory.
 */
public abstract class NativeCodeLoader implements JniPackageHolder {
  /**
   * An error is kept in ctx.error for getError, and nativeCodeLoaded stays false, so a later call
   * tries again. Any collected analysis log is printed to stderr while it is non-empty.
   */
  public static void load(NativeLibContext ctx) {

    // load native code only once per context
    // use context as lock
    synchronized (ctx) {
      try {
        if (!ctx.nativeCodeLoaded) {
          loadLibrary(ctx);
          // Set only when loadLibrary returned without throwing.
          ctx.nativeCodeLoaded = true;
        }
      } catch (Throwable throwable) {
        ctx.error = String.valueOf(throwable);
      } finally {
        String anaLog = ctx.analysisLogMsg.toString();
        if (anaLog.length() > 0) {
          System.err.println(anaLog);
        }
      }
    }
  }

  /**
   * Only a name starting with "windows" is rejected; every other os.name passes. This runs before
   * any file is touched.
   */
  static void checkOSType() {
    String os = System.getProperty("os.name");
    os = os.toLowerCase();
    if (os.startsWith("windows")) {
      throw new RuntimeException("OS type Windows is not supported. Only MacOS and Linux are supported.");
    }
  }

  static void loadLibrary(NativeLibContext ctx) {
    checkOSType();
    // A readable library beside a classpath entry wins and skips extraction.
    if (tryLoadLibraryFromClasspath(ctx)) {
      return;
    }
    // The extraction folder is made in java.io.tmpdir, or in /tmp when that is unset.
    if (System.getProperty("java.io.tmpdir") == null) {
      File tmpFolder = privateFolder(new File("/tmp"));
      try {
        loadLibrary(tmpFolder, ctx);
      } catch (Throwable origEx) {
        throw origEx;
      }
    } else {
      File tmpFolder = privateFolder(new File(System.getProperty("java.io.tmpdir")));
      try {
        loadLibrary(tmpFolder, ctx);
      } catch (Throwable loadError) {
        throw loadError;
      }
    }
  }

  // A new folder inside parent that only this user can write, so no other local user can place or
  // swap the library between its content check and its load. It goes at exit with what is in it.
  private static File privateFolder(File parent) {
    try {
      File folder = Files.createTempDirectory(parent.toPath(), "jindo-native-").toFile();
      folder.deleteOnExit();
      return folder;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  // extract the shared lib into tmpFolder if it is missing or differs from the packaged one,
  // writing to a temporary file first and renaming it to sharedLibFile
  // so a partially written file is never loaded
  static void loadLibrary(File tmpFolder, NativeLibContext ctx) {
    // native code version
    String version = getVersion(ctx);

    // sharedLibFile is the final lib file
    String libFileName = ctx.getLibPrefix() + version + ctx.getFileExtension();
    File sharedLibFile = new File(tmpFolder, libFileName);
    sharedLibFile.deleteOnExit();

    // resource path of the shared lib file inside the jar
    String libResourcePath = ctx.getResourcePath() + ctx.getLibPrefix() + version + ctx.getFileExtension();
    // Opened only if the file already exists and always closed in the finally. A failure to open
    // it is ignored.
    FileInputStream fileDiscriptorHolder = null;
    try {
      if (sharedLibFile.exists()) {
        try {
          fileDiscriptorHolder = new FileInputStream(sharedLibFile);
        } catch (Throwable e) {
          // do nothing
        }
      }
      // Any byte difference from the jar resource forces re-extraction. A missing resource also
      // counts as a difference, and extraction then fails with "resource not found".
      if (!sharedLibFile.exists() || !hasResourceContent(libResourcePath, sharedLibFile)) {
        // if the sharedLibFile exists but does not match the packaged lib
        // we also reload the sharedLibFile
        extractLibraryFile(libResourcePath, sharedLibFile, tmpFolder, ctx);
      }
      if (!sharedLibFile.exists()) {
        throw new RuntimeException(
                String.format("find library file at %s is not found", sharedLibFile));
      }

      // Execute permission is required as well as read.
      if (!sharedLibFile.canExecute() || !sharedLibFile.canRead()) {
        throw new RuntimeException(
                String.format("find library file at %s but cannot read", sharedLibFile));
      }

      try {
        System.load(sharedLibFile.getAbsolutePath());
      } catch (UnsatisfiedLinkError originEx) {
        // Only the "already loaded in another classloader" error is retried. Any other link error
        // is logged and rethrown.
        if (!originEx.getMessage().contains("already loaded in another classloader")) {
          dumpAnalysisLog(ctx, sharedLibFile, originEx);
          throw originEx;
        }

        // copy libxxx.so to libxxx-uuid.so in tmpFolder and load the copy
        try {
          // A JVM ties one native library file to one classloader. Loading a copy under a unique
          // name lets this classloader get its own instance.
          String uuid = UUID.randomUUID().toString();
          String tmpLibFileName = ctx.getLibPrefix() + version + "-" + uuid + ctx.getFileExtension();

          File copiedFile = new File(tmpFolder, tmpLibFileName);

          // copy
          Files.copy(sharedLibFile.toPath(), copiedFile.toPath());
          setReadable(copiedFile);

          System.load(copiedFile.getAbsolutePath());

          // delete copied file
          copiedFile.delete();
        } catch (Throwable quietEx) {
          // Both errors go into the analysis log, but the caller gets the original link error.
          dumpAnalysisLog(ctx, sharedLibFile, originEx, quietEx);
          throw originEx;
        }
      } catch (Throwable originEx) {
        // Any other load failure is logged and rethrown unchanged.
        dumpAnalysisLog(ctx, sharedLibFile, originEx);
        throw originEx;
      }
    } finally {
      if (fileDiscriptorHolder != null) {
        try {
          fileDiscriptorHolder.close();
        } catch (Throwable e) {
          // do nothing
        }
      }
    }
  }

  /**
   * Builds the diagnostic report in ctx.analysisLogMsg at most once per context. It also writes it
   * to a new /tmp file named with the current millisecond. All errors are swallowed so reporting
   * never replaces the load failure.
   */
  public static void dumpAnalysisLog(NativeLibContext ctx, File sharedLibFile, Throwable... ex) {
    if (ctx.isAnalysisLogDumped) return;
    ctx.isAnalysisLogDumped = true;
    try {
      // dump code location and classloader urls, for debug
      try {
          // The jar or directory this class was loaded from.
          File f = new File(NativeCodeLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath());
          ctx.analysisLogMsg.append("JNI code source: ").append(f.getAbsolutePath()).append("\n");
      } catch (Throwable e) {
          // do nothing
      }
      
      if (sharedLibFile != null) {
        long filelen = sharedLibFile.length();
        ctx.analysisLogMsg.append("sharedLibFile: ").append(sharedLibFile.getAbsolutePath()).append(" ").append(filelen).append(" bytes").append("\n");
      } else {
        ctx.analysisLogMsg.append("nativeLibFile is null \n");
      }

      // dump classloader urls, filter them with jindo/jindodata/bigboot/juice keywords
      ctx.analysisLogMsg.append("classloader jars:\n");
      ClassLoader cls = NativeCodeLoader.class.getClassLoader();
      while (cls != null) {
        if (cls instanceof URLClassLoader) {
          URL[] urls = ((URLClassLoader) cls).getURLs();
          LinkedList<String> urlFilePathList = new LinkedList<String>();
          for (URL url : urls) {
            String urlFilePath = url.getFile();
            // A path with "*" stands for every file in its parent directory, so that directory is
            // listed instead.
            if (urlFilePath.contains("*")) {
              File urlFile = new File(urlFilePath);
              File dir = urlFile.getParentFile();
              if (dir.isDirectory()) {
                File[] subFiles = dir.listFiles();
                if (subFiles != null) {
                  for (File subFile : subFiles) {
                    if (subFile.isFile()) {
                      // push inserts at the head, so paths are reported in reverse order.
                      urlFilePathList.push(subFile.getAbsolutePath());
                    }
                  }
                }
              }
            } else {
              urlFilePathList.push(urlFilePath);
            }
          }

          for (String urlFilePath : urlFilePathList) {
            if (
                urlFilePath.toLowerCase().contains("jindo") ||
                urlFilePath.toLowerCase().contains("jindodata") ||
                urlFilePath.toLowerCase().contains("bigboot") ||
                urlFilePath.toLowerCase().contains("juice")
               ) {
              File urlFile = new File(urlFilePath);
              if (urlFile.isFile()) {
                ctx.analysisLogMsg.append(urlFilePath).append(" ").append(urlFile.length()).append(" bytes").append("\n");
              } else {
                ctx.analysisLogMsg.append(urlFilePath).append("\n");
              }
            }
          }
        }
        // Walks up the parent chain until getParent returns null.
        cls = cls.getParent();
      }

      String finalLogMsg = ctx.analysisLogMsg.toString();

      // dump to file
      try {
        String fileName = "/tmp/jboot_load_native_err_" + System.currentTimeMillis();
        Path errFile = Paths.get(fileName);
        // CREATE_NEW fails if the file exists, so a second report in the same millisecond is
        // dropped.
        Files.write(errFile, Arrays.asList(finalLogMsg), StandardOpenOption.CREATE_NEW);
      } catch (Throwable e) {
        // do nothing
      }
    } catch (Throwable err) {
      // do nothing
    }
  }

  /**
   * Random UUID name in the same folder as the final file, so the later rename stays in one
   * directory. It always ends in ".so", even on macOS.
   */
  private static File tmpFile(File tmpFolder, NativeLibContext ctx) {
    String uuid = UUID.randomUUID().toString();
    String extractedLibFileName =
            String.format("%s%s.so", ctx.getLibPrefix(), uuid);
    File extractedLibFile = new File(tmpFolder, extractedLibFileName);

    return extractedLibFile;
  }

  /**
   * Readable and executable by everyone, writable by the owner only. Any refused permission change
   * throws.
   */
  private static void setReadable(File file) {
    if (!file.setReadable(true, false)
            || !file.setExecutable(true, false)
            || !file.setWritable(true, true)) {
      throw new RuntimeException("Invalid path" + " for library path");
    }
  }

  /**
   * True only for identical bytes and identical length. A 3-byte file against a 4-byte resource
   * differs at the 4th read (-1 vs a byte). A missing resource or an IOException gives false.
   */
  private static boolean hasResourceContent(String libResourcePath, File file) {
    try (InputStream expected = NativeCodeLoader.class.getResourceAsStream(libResourcePath);
         InputStream actual = new FileInputStream(file)) {
      if (expected == null) {
        return false;
      }
      InputStream a = new BufferedInputStream(expected);
      InputStream b = new BufferedInputStream(actual);
      int x;
      do {
        x = a.read();
        if (x != b.read()) {
          return false;
        }
      } while (x != -1);
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  // get native code version
  public static String getVersion(NativeLibContext ctx) {
    // Only the first line is used. A missing resource throws, and an empty one yields null, which
    // ends up as "null" in file names.
    try (InputStream reader =
            NativeCodeLoader.class.getResourceAsStream(ctx.getVersionResourcePath())) {

      if (reader == null) {
        throw new RuntimeException(ctx.getVersionResourcePath() + " is not found!");
      }
      try (BufferedReader br = new BufferedReader(new InputStreamReader(reader))) {
        return br.readLine();
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Writes the resource to a random temp name, checks its size, then renames it onto
   * sharedLibFile.
   */
  private static void extractLibraryFile(String libResourcePath, File sharedLibFile, File tmpFolder,
          NativeLibContext ctx) {

    File extractedLibFile = tmpFile(tmpFolder, ctx);
    byte[] buffer = new byte[8192];
    long fileSize = 0;
    try (InputStream reader = NativeCodeLoader.class.getResourceAsStream(libResourcePath)) {

      try (FileOutputStream writer = new FileOutputStream(extractedLibFile)) {
        // The writer already exists at this point, so an empty temp file is left for deleteOnExit.
        if (reader == null) {
          throw new RuntimeException(
                  "resource " + libResourcePath + " not found, maybe incomplete compile package!");
        }

        int bytesRead = 0;
        while ((bytesRead = reader.read(buffer)) != -1) {
          writer.write(buffer, 0, bytesRead);
          fileSize += bytesRead;
        }
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      // Registered even on success. After a rename the temp path is gone, so this only removes
      // leftovers.
      extractedLibFile.deleteOnExit();
    }

    // make the file readable and executable for everyone, writable for the owner
    setReadable(extractedLibFile);

    // check file size
    if (fileSize != extractedLibFile.length()) {
      throw new RuntimeException(
              String.format("Failed to write a native library file at %s", extractedLibFile));
    }

    try {
      // Whether an existing target is replaced depends on the platform. A false result throws.
      boolean renameResult = extractedLibFile.renameTo(sharedLibFile);
      // check rename result
      if (renameResult == false) {
        throw new RuntimeException(
                String.format("Failed to rename file %s to %s", extractedLibFile, sharedLibFile));
      }
    } catch (SecurityException se) {
      // ignore the security exception if the target file already exists
      if (!sharedLibFile.exists()) {
        throw new RuntimeException(se);
      }
    }

    // Size is checked again on the final path after the rename.
    if (fileSize != sharedLibFile.length()) {
      throw new RuntimeException(String.format(
              "sharedLibFile %s file size is not expected, real is %d expected is %d",
              sharedLibFile, sharedLibFile.length(), fileSize));
    }
  }

  /**
   * When isSupport is false, reports OS name, arch and release text. Otherwise returns ctx.error,
   * which may be null.
   */
  public static String getError(NativeLibContext ctx) {
    if (!ctx.isSupport()) {
      return "The platform is not support or jindo-core-$extends.jar is not install: "
              + NativeLibContext.osName + "/" + NativeLibContext.osArch + "/"
              + NativeLibContext.LINUX_RELEASE_INFO;
    }
    return ctx.error;
  }

  // try to load shared lib file from the directories of urls in classpath,
  // in the order of the urls in classpath
  static boolean tryLoadLibraryFromClasspath(NativeLibContext ctx) {
    // Every failure, including a link error from System.load, becomes false so extraction is tried
    // next.
    try {
      // Keeps insertion order and drops duplicate directories.
      Set<File> urlDirSet = new LinkedHashSet<File>();

      // list all urls in classpath and classloader parents' classpath
      ClassLoader cls = NativeCodeLoader.class.getClassLoader();
      collectUrlDir(cls, urlDirSet);

      // list all urls in the context classloader and its parents' classpath
      cls = Thread.currentThread().getContextClassLoader();
      collectUrlDir(cls, urlDirSet);

      // native code version
      String version = getVersion(ctx);

      // sharedLibFile is the final lib file name
      String libFileName = ctx.getLibPrefix() + version + ctx.getFileExtension();

      File libFile = null;
      // The first readable match in classpath order wins. Only the versioned name is checked, not
      // the content.
      for (File urlDir : urlDirSet) {
        File tryLibFile = new File(urlDir, libFileName);
        if (tryLibFile.exists() && tryLibFile.canRead()) {
          libFile = tryLibFile;
          break;
        }
      }

      if (libFile != null) {
        System.load(libFile.getAbsolutePath());
        return true;
      }
    } catch (Throwable e) {
      // do nothing
    }
    return false;
  }

  /**
   * Adds, for each URLClassLoader up the parent chain, the entry itself if it is a directory,
   * otherwise its parent. This also applies to missing or wildcard paths.
   */
  static void collectUrlDir(ClassLoader cls, Set<File> urlDirSet) {
    while (cls != null) {
      if (cls instanceof URLClassLoader) {
        URL[] urls = ((URLClassLoader) cls).getURLs();
        for (URL url : urls) {
          String urlFilePath = url.getFile();
          File urlFile = new File(urlFilePath);
          if (urlFile.isFile()) {
            urlDirSet.add(urlFile.getParentFile());
          } else if (urlFile.isDirectory()) {
            urlDirSet.add(urlFile);
          } else {
            urlDirSet.add(urlFile.getParentFile());
          }
        }
      }
      cls = cls.getParent();
    }
  }
}
