/*
 * Writes operation statistics to the SLF4J log at info level. One overload records a command with
 * a single path, and two record source, destination, size and elapsed time. Path arguments go
 * through printOssPath, which keeps jindo and hdfs URIs whole but rebuilds other schemed URIs as
 * scheme, host and path, dropping any user info before an '@'.
 */
package com.aliyun.jindodata.common;

import java.net.URI;

import org.apache.hadoop.fs.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FsStats {
  private static final Logger LOG = LoggerFactory.getLogger(FsStats.class);

  public static void logStats(String cmd, Path path, String parameter) {
    LOG.info("cmd={}, path={}, parameter={}",
        cmd, printOssPath(path), parameter);
  }

  public static void logStats(String cmd, Path src, Path dst, long size, String parameter, long timeInNs, String version) {
    // Nanoseconds become milliseconds by integer division, which truncates, so 2,999,999 ns logs
    // as 2 ms.
    LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
        cmd, printOssPath(src), printOssPath(dst), size, parameter, timeInNs / 1000 / 1000, version);
  }

  public static void logStats(String cmd, String src, String dst, long size, String parameter, long timeInNs, String version) {
    LOG.info("cmd={}, src={}, dst={}, size={}, parameter={}, time-in-ms={}, version={}",
        cmd, src, dst, size, parameter, timeInNs / 1000 / 1000, version);
  }

  public static String printOssPath(Path path) {
    if (path == null) {
      return null;
    }

    URI uri = path.toUri();
    LOG.debug("path: " + uri.getPath() + ", schema :" + uri.getScheme() + ", host: " + uri.getHost());
    // The authority may carry "user:password@host:port"; strip the user info so
    // credentials are not written into logs.
    if ("jindo".equals(uri.getScheme()) ||
        "hdfs".equals(uri.getScheme()))  {
      return uri.toString();
    } else if (uri.getScheme() != null) {
      // With a parsed host, the rebuilt string keeps only scheme, host and path, so user info,
      // port and query are left out.
      if (uri.getHost() != null) {
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
      }

      // getHost is null when the authority is not in server form, so the text after the first '@'
      // is kept instead: 'u:p@bucket' gives 'bucket', and an '@' at index 0 keeps the whole
      // authority.
      String host = uri.getAuthority();
      try {
        int offset = uri.getAuthority().indexOf("@");
        host = offset > 0 ? uri.getAuthority().substring(offset + 1) : uri.getAuthority();
      } catch (Throwable ignored) {}
      return uri.getScheme() + "://" + host + uri.getPath();
    } else {
      return uri.getPath();
    }
  }
}
