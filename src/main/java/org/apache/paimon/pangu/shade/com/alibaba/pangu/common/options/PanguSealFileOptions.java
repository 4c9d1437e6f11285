/*
 * Sets up a native seal-file options struct. The constructor supplies library defaults, and create
 * adds a timeout and an optional inline-file condition, then writes the struct to native memory.
 * The one-argument create passes null path and content, so it clears the condition.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_seal_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;

/**
 * Seal file options for pangu.
 */
public class PanguSealFileOptions implements Disposable, Optionable<pangu_seal_file_options> {

  private pangu_seal_file_options options;

  public PanguSealFileOptions() {
    options = new pangu_seal_file_options();
    PanguLightClientLibrary.pangu_seal_file_options_init(this.options);
  }

  public void create(long timeoutInUs) {
    create(timeoutInUs, null, null);
  }

  /**
   * Nonpositive timeouts fall back to 60000000 microseconds, so create(0) means 60 s.
   */
  public void create(long timeoutInUs, String inlineFilePath, String inlineFileContent) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    // set inline file path and content
    if (inlineFilePath != null && inlineFileContent != null) {
      options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
      options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
    } else {
      // Taken if either string is null; both fields are reset together, so the condition is all or
      // nothing.
      options.condition.inlinefile_path = Pointer.NULL;
      options.condition.inlinefile_content = Pointer.NULL;
    }
    options.write();
    options.setAutoWrite(false);
  }

  @Override
  public pangu_seal_file_options getOptions() {
    if (this.options == null) {
      throw new IllegalStateException("invalid options");
    }
    return this.options;
  }

  @Override
  public void destroy() {
    // The null check makes repeated destroy calls harmless; after the first one, getOptions
    // throws.
    if (this.options != null) {
      this.options.setAutoRead(false);
      this.options = null;
    }
  }
}
