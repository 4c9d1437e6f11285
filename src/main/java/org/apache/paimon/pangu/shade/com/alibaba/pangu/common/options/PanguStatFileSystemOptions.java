/*
 * Wraps the native options struct for a file-system stat call. After construction with library
 * defaults, either create overload sets the timeout and writes the struct to native memory.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_stat_filesystem_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguStatFileSystemOptions implements Disposable, Optionable<pangu_stat_filesystem_options> {

  private pangu_stat_filesystem_options options;

  public PanguStatFileSystemOptions() {
    options = new pangu_stat_filesystem_options();
    PanguLightClientLibrary.pangu_stat_filesystem_options_init(this.options);
  }

  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    options.setAutoWrite(false);
  }

  /**
   * Passes -1, which the timeout fallback turns into 60000000 microseconds.
   */
  public void create(){
    create(-1L);
  }

  @Override
  public pangu_stat_filesystem_options getOptions() {
    // Only reachable after destroy has cleared the struct.
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    // Auto-read is switched off so JNA stops syncing native memory into the fields before the
    // reference is released.
    if (this.options != null) {
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
