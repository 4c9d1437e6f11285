package com.aliyun.jindodata.thirdparty.util;

import java.util.Comparator;

import org.apache.hadoop.fs.permission.AclEntry;

/**
 * ACL entry helpers.
 */
public final class AclUtils {

  /**
   * Orders entries by scope, type, name (unnamed first) and permission; 0 only for entries equal
   * in all four.
   */
  public static final Comparator<AclEntry> ACL_ENTRY_COMPARATOR =
      Comparator.comparing(AclEntry::getScope)
          .thenComparing(AclEntry::getType)
          .thenComparing(AclEntry::getName, Comparator.nullsFirst(Comparator.naturalOrder()))
          .thenComparing(AclEntry::getPermission);

  private AclUtils() {
  }
}
