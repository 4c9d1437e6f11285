/*
 * Base for native wrappers: stores the native object's address and requires destroy.
 */
package com.aliyun.jindodata.jnative;

public abstract class NativeClass implements JniPackageHolder {
  @UsedByNativeCode
  protected volatile long nativeObjectPtr = 0L; // 平台需要保证long能存储指针
  protected abstract void destroy();
}
