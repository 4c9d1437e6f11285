/*
 * Fills a native rename options struct with library defaults; create then sets the timeout, an
 * optional inline-file condition and the forcible flag before writing it to native memory. The two
 * shorter create overloads delegate to the four-argument one, so every path shares the same
 * fallback and write order. getOptions serves the struct until destroy clears it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_rename_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

/**
 * Rename options for pangu.
 */
public class PanguRenameOptions implements Disposable, Optionable<pangu_rename_options> {

  private pangu_rename_options options;

  public PanguRenameOptions() {
    options = new pangu_rename_options();
    PanguLightClientLibrary.pangu_rename_options_init(this.options);
  }

  /**
   * Timeouts of zero or less become 60000000 microseconds, and the shorter overloads pass -1 to
   * get that default.
   */
  public void create(long timeoutInUs, String inlineFilePath, String inlineFileContent, boolean isForcible) {
    // set timeout_in_us
    options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60000000L;
    // set inline file path and content
    if (inlineFilePath != null && inlineFileContent != null) {
      options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
      options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
    } else {
      // Reached when either string is null: both condition fields are cleared together rather than
      // set one-sided.
      options.condition.inlinefile_path = Pointer.NULL;
      options.condition.inlinefile_content = Pointer.NULL;
    }
    // set isForcible
    options.is_forcible = Booleans.cast(isForcible);
    // Must come after every field assignment, because automatic writing is switched off on the
    // next line.
    options.write();
    options.setAutoWrite(false);
  }

  public void create(long timeoutInUs, boolean isForcible) {
    create(timeoutInUs, null, null, isForcible);
  }

  /**
   * For example, create(true) yields a 60000000-microsecond timeout, no inline condition and
   * is_forcible taken from true.
   */
  public void create(boolean isForcible) {
    create(-1L, isForcible);
  }

  @Override
  public pangu_rename_options getOptions() {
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
