/*
 * Tells whether a string is null or has zero length.
 */
package com.aliyun.jindodata.impl.util;

/**
 * Emptiness checks.
 */
public final class CollectionUtils {

  private CollectionUtils() {
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
