/*
 * Bridges native logging to SLF4J. getLogLevel returns the most verbose enabled level, from 0 for
 * trace to 4 for error, or 5 when all are off. The log methods pass a message straight to the
 * matching SLF4J call.
 */
package com.aliyun.jindodata.jnative;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NativeLogger implements JniPackageHolder {
  static private final Logger log = LoggerFactory.getLogger(NativeLogger.class);

  static public int getLogLevel() {
    if (log.isTraceEnabled()) {
      return 0;
    }

    if (log.isDebugEnabled()) {
      return 1;
    }

    if (log.isInfoEnabled()) {
      return 2;
    }

    if (log.isWarnEnabled()) {
      return 3;
    }

    if (log.isErrorEnabled()) {
      return 4;
    }

    return 5;
  }

  static public void logInfo(String msg) {
    log.info(msg);
  }

  static public void logDebug(String msg) {
    log.debug(msg);
  }

  static public void logError(String msg) {
    log.error(msg);
  }

  static public void logTrace(String msg) {
    log.trace(msg);
  }

  static public void logWarn(String msg) {
    log.warn(msg);
  }
}
