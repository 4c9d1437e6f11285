package com.aliyun.jindodata.engine;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Part of the native engine stand-in: one native of JindoNativeSystem. It decodes its request,
 * does the work on the store and returns the encoded reply, or null for a call without one.
 * extra is the second argument of the natives that take two (a writer, a reader or a buffer).
 */
public interface SystemOp {
  ByteBuffer apply(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException;
}
