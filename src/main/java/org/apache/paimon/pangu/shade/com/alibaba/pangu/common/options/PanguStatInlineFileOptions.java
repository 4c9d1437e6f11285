/*
 * Keeps the native options struct for stat-ing an inline file. The struct is initialised with
 * library defaults and given a timeout by create, which writes it to native memory before
 * getOptions hands it out.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_stat_inlinefile_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguStatInlineFileOptions implements Disposable, Optionable<pangu_stat_inlinefile_options> {

  private pangu_stat_inlinefile_options options;

  public PanguStatInlineFileOptions() {
    options = new pangu_stat_inlinefile_options();
    PanguLightClientLibrary.pangu_stat_inlinefile_options_init(this.options);
  }

  /**
   * A timeout of 0 or less maps to 60000000 microseconds, while 3000000 stays 3 s.
   */
  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    // From here on, field changes reach native memory only through an explicit write().
    options.setAutoWrite(false);
  }

  @Override
  public pangu_stat_inlinefile_options getOptions() {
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
