/*
 * Builds and owns the native options struct for releasing a file lock. Callers construct it, call
 * create once with a timeout, read it through getOptions, then call destroy.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_release_filelock_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguReleaseFileLockOptions implements Disposable, Optionable<pangu_release_filelock_options> {

  private pangu_release_filelock_options options;

  public PanguReleaseFileLockOptions() {
    options = new pangu_release_filelock_options();
    PanguLightClientLibrary.pangu_release_filelock_options_init(this.options);
  }

  public void create(long timeoutInUs) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    // Copies the defaults and the chosen timeout into the native struct, for example 60000000
    // microseconds when 0 was passed.
    options.write();
    options.setAutoWrite(false);
  }

  @Override
  public pangu_release_filelock_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    if (this.options != null) {
      // Stops JNA from refreshing the Java fields from native memory after calls, before the
      // reference is dropped.
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
