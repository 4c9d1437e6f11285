package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.jnative.NativeLibContext;

/**
 * Stand-in for the native library's loading context: NativeCodeLoader loads the stand-in library
 * built from stubs/native/jindoengine.c, the resource /jindoengine/libjindoengine-VERSION.so.
 * Found through META-INF/services; Linux on x86_64 and aarch64.
 */
public class EngineLibContext extends NativeLibContext {
  public EngineLibContext() {
    super("/jindoengine/", "jindoengine");
  }

  @Override
  public boolean isSupport() {
    return isLinuxOs && (isX86_64 || isAarch64);
  }
}
