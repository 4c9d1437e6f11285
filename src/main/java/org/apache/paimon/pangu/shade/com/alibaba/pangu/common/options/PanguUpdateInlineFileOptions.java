/*
 * Prepares the native options struct for updating an inline file. It takes library defaults on
 * construction, and create then sets the timeout and writes the struct out once.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_update_inlinefile_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguUpdateInlineFileOptions implements Disposable, Optionable<pangu_update_inlinefile_options> {

  private pangu_update_inlinefile_options options;

  public PanguUpdateInlineFileOptions() {
    options = new pangu_update_inlinefile_options();
    PanguLightClientLibrary.pangu_update_inlinefile_options_init(this.options);
  }

  /**
   * Call once after construction; a timeout of -5 or 0 is replaced by 60000000 microseconds.
   */
  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    options.setAutoWrite(false);
  }

  @Override
  public pangu_update_inlinefile_options getOptions() {
    // Reached only after destroy, since the constructor always assigns the struct.
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    if (this.options != null) {
      // Disables JNA's read-back before the struct is released; a second destroy does nothing.
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
