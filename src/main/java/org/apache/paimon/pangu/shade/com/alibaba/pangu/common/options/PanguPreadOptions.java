/*
 * Holds a native pread options struct: the constructor loads library defaults, create sets the
 * timeout and copies the fields to native memory, and getOptions returns the struct until destroy
 * drops it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_pread_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguPreadOptions implements Disposable, Optionable<pangu_pread_options> {

  private pangu_pread_options options;

  public PanguPreadOptions() {
    options = new pangu_pread_options();
    PanguLightClientLibrary.pangu_pread_options_init(this.options);
  }

  /**
   * A timeout of zero or less becomes 60000000 microseconds (60 s), while create(5000000) keeps 5
   * s.
   */
  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    // After this, Java field edits are no longer copied before native calls; they need their own
    // write().
    options.setAutoWrite(false);
  }

  @Override
  public pangu_pread_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    if (this.options != null) {
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
