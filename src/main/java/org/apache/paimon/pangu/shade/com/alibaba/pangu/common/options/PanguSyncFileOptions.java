/*
 * Owns the native options struct for a file sync call. Construct it, then call create with a
 * timeout to write the struct to native memory. Read it through getOptions until destroy drops it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_sync_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguSyncFileOptions implements Disposable, Optionable<pangu_sync_file_options> {

  private pangu_sync_file_options options;

  public PanguSyncFileOptions() {
    options = new pangu_sync_file_options();
    PanguLightClientLibrary.pangu_sync_file_options_init(this.options);
  }

  /**
   * Nonpositive timeouts become 60000000 microseconds (60 s).
   */
  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    options.setAutoWrite(false);
  }

  @Override
  public pangu_sync_file_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    if (this.options != null) {
      // Stops JNA from reading native memory back into the fields; the reference is dropped next.
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
