/*
 * Provides small string helpers in which isEmpty treats null and length zero alike, and the array
 * join delegates to the Iterable join.
 */
package com.aliyun.jindodata.thirdparty.util;

import java.util.Arrays;
import java.util.Locale;

/**
 * Null-safe string helpers used across the file systems.
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(CharSequence cs) {
    return cs == null || cs.length() == 0;
  }

  public static boolean isNotEmpty(CharSequence cs) {
    return !isEmpty(cs);
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    // Two nulls compare equal, and a null against a non-null gives false in either order.
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static String trim(String s) {
    return s == null ? null : s.trim();
  }

  /**
   * Unlike the other helpers, this throws on null. Locale.ENGLISH keeps the mapping independent of
   * the default locale.
   */
  public static String toLowerCase(String s) {
    return s.toLowerCase(Locale.ENGLISH);
  }

  public static String join(Iterable<?> items, String separator) {
    if (items == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    // The separator starts empty and is set after the first item, so [a, b, c] with "," gives
    // "a,b,c". An empty iterable gives "", and null items print as "null".
    String sep = "";
    for (Object item : items) {
      sb.append(sep).append(item);
      sep = separator;
    }
    return sb.toString();
  }

  public static String join(Object[] items, String separator) {
    // A null array yields null, not an empty string.
    return items == null ? null : join(Arrays.asList(items), separator);
  }
}
