/*
 * IOException subtype carrying only a message, so callers can catch this case separately.
 */
package com.aliyun.jindodata.common;

import java.io.IOException;

public class JindoAlreadyBeingCreatedException  extends IOException {
  public JindoAlreadyBeingCreatedException(String msg) {
    super(msg);
  }
}
