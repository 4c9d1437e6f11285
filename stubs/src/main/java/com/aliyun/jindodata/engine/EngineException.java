package com.aliyun.jindodata.engine;

/**
 * Part of the native engine stand-in: an error the engine answers with a JdoErrors code.
 */
public class EngineException extends Exception {
  final int code;

  public EngineException(int code, String message) {
    super(message);
    this.code = code;
  }
}
