/*
 * Builds the native file-system create options struct. It holds read-ahead and write-buffer limits
 * and one extra_info string made from the SDK mode literal followed by optional arguments. The
 * chosen SDK mode is also kept on the Java side, where getSdkMode can read it. The short create
 * overloads pass a null metric id and 0 for both limits, then hand on to the five-argument create.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import java.util.List;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_fs_create_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;

public class PanguFsCreateOptions implements Disposable, Optionable<pangu_fs_create_options> {
    private pangu_fs_create_options options = new pangu_fs_create_options();

    /**
     * The mode passed to the last create call; it is null until create runs and stays set after
     * destroy.
     */
    private PanguSdkMode sdkMode;

    public PanguFsCreateOptions() {
        PanguLightClientLibrary.pangu_fs_create_options_init(this.options);
    }

    public void create(PanguSdkMode sdkMode) {
        // No arguments and 0 for both size limits are passed on.
        this.create(null, sdkMode, null, 0, 0);
    }

    public void create(PanguSdkMode sdkMode, List<String> argv) {
        this.create(null, sdkMode, argv, 0, 0);
    }

    public void create(String metricId, PanguSdkMode sdkMode, List<String> argv,
                       long readAheadSizeLimit, long writeBufferSizeLimit) {

        // A null mode throws IllegalArgumentException before any state changes, so sdkMode keeps
        // its previous value.
        if (sdkMode == null) {
            throw new IllegalArgumentException("invalid sdk mode");
        }

        this.sdkMode = sdkMode;

        // The extra info starts as "sdk_mode=" plus getLiteral(), and each argument follows after
        // one space; with literal L and argv ["x", "y=1"], the result is "sdk_mode=L x y=1". A
        // null or empty argv leaves only "sdk_mode=L".
        StringBuilder extraInfoBuffer = new StringBuilder("sdk_mode=" + this.sdkMode.getLiteral());
        if (argv != null) {
            for (String arg : argv) {
                extraInfoBuffer.append(" ");
                extraInfoBuffer.append(arg);
            }
        }

        String extraInfo = extraInfoBuffer.toString();

        // The limits are stored exactly as given, and the short overloads always pass 0; the
        // metricId parameter is not written into the struct here.
        this.options.readahead_size_limit = readAheadSizeLimit;
        this.options.write_buffer_size_limit = writeBufferSizeLimit;
        this.options.extra_info = PointerUtils.from(extraInfo);

        this.options.write();
        // Auto-write is turned off after this one write.
        this.options.setAutoWrite(false);
    }

    @Override
    public pangu_fs_create_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    public PanguSdkMode getSdkMode() {
        return this.sdkMode;
    }

    @Override
    public void destroy() {
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
