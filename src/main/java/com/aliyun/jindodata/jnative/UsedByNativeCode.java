package com.aliyun.jindodata.jnative;

public @interface UsedByNativeCode {
    // Marks fields and methods that are referenced by native code by name.
}
