/*
 * Prepares the options struct for a native file refresh call. The constructor fills it with
 * library defaults, and create gives it a timeout and then writes it to native memory.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_refresh_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguRefreshFileOptions implements Disposable, Optionable<pangu_refresh_file_options> {

  private pangu_refresh_file_options options;

  public PanguRefreshFileOptions() {
    options = new pangu_refresh_file_options();
    PanguLightClientLibrary.pangu_refresh_file_options_init(this.options);
  }

  /**
   * Must run after the constructor so the defaults are in place; timeouts of 0 or -1 both become
   * 60000000 microseconds.
   */
  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    options.setAutoWrite(false);
  }

  @Override
  public pangu_refresh_file_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    // Repeat calls do nothing; afterwards getOptions throws IllegalStateException.
    if (this.options != null) {
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
