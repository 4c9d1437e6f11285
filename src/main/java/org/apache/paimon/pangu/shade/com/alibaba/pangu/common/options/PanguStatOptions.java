/*
 * Wraps a native stat options struct: the constructor applies library defaults, a create overload
 * sets the timeout and writes it out, and getOptions and getTimeOut read it until destroy clears
 * it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_stat_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

/**
 * Options for querying information of files or directories.
 */
public class PanguStatOptions implements Disposable, Optionable<pangu_stat_options> {

  private pangu_stat_options options;

  public PanguStatOptions() {
    options = new pangu_stat_options();
    PanguLightClientLibrary.pangu_stat_options_init(this.options);
  }

  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    options.write();
    options.setAutoWrite(false);
  }

  /**
   * Uses -1 so the default of 60000000 microseconds applies.
   */
  public void create(){
    create(-1L);
  }

  @Override
  public pangu_stat_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  /**
   * Returns the timeout held in the Java field, for example 60000000 after create(); before any
   * create it reflects what the constructor's init set.
   */
  public long getTimeOut() {
    // Throws after destroy, like getOptions.
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options.api_opts.timeout_in_us;
  }

  @Override
  public void destroy() {
    if (this.options != null) {
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
