package org.apache.hadoop.fs;

import java.io.IOException;
import java.lang.reflect.Field;

import org.apache.hadoop.security.UserGroupInformation;

/**
 * Access to Hadoop's FileSystem cache, which is package-private: this class sits in its package.
 */
public final class FsUtils {

  private FsUtils() {
  }

  /**
   * The cache key a file system was created under, or null when it did not come from the cache.
   */
  private static FileSystem.Cache.Key keyOf(FileSystem fs) {
    try {
      Field field = FileSystem.class.getDeclaredField("key");
      field.setAccessible(true);
      return (FileSystem.Cache.Key) field.get(fs);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  public static void removeFileSystemCache(FileSystem fs) {
    FileSystem.Cache.Key key = keyOf(fs);
    if (key != null) {
      FileSystem.CACHE.remove(key, fs);
    }
  }

  private static String describe(UserGroupInformation ugi) {
    return ugi + " (hash " + ugi.hashCode() + ")";
  }

  /**
   * The user of the cache key the file system was created under.
   */
  public static String getFsCachedUgiString(FileSystem fs) {
    FileSystem.Cache.Key key = keyOf(fs);
    return key == null ? "not cached" : describe(key.ugi);
  }

  public static String getCurrentUgiString() {
    try {
      return describe(UserGroupInformation.getCurrentUser());
    } catch (IOException e) {
      return "unknown user: " + e;
    }
  }
}
