/*
 * Serves version-aware listing, deletion and content summary for a path. Each one builds a single
 * call object on the shared core context, runs start, then execute, and returns execute's result.
 * end sits in a finally block so it runs even when a step throws.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.call.JindoGetContentSummaryCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.oss.call.JindoDeleteVersionCall;
import com.aliyun.jindodata.oss.call.JindoGetContentSummaryVersionCall;
import com.aliyun.jindodata.oss.call.JindoListVersionCall;
import com.aliyun.jindodata.store.JindoVersionStore;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.Path;

public class JindoVersionStoreImpl extends JindoStoreImplBase implements JindoVersionStore {

    public JindoVersionStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public JindoHadoopFileStatus[] listStatusVersion(Path f) throws IOException {
        // The listing call is built with false as its third argument, and its execute result, an
        // array of file statuses, is returned directly.
        JindoListVersionCall call = new JindoListVersionCall(coreContext, f, false);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public boolean deleteVersion(Path f, boolean recursive) throws IOException {
        // The variable has the general delete-call type, but start, execute and end run on the
        // JindoDeleteVersionCall instance; the content-summary call below follows the same pattern
        // with its versioned subclass.
        JindoDeleteCall call = new JindoDeleteVersionCall(coreContext, f, recursive);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }

    @Override
    public ContentSummary getContentSummaryVersion(Path path) throws IOException {
        JindoGetContentSummaryCall call = new JindoGetContentSummaryVersionCall(coreContext, path);
        try {
            call.start();
            return call.execute();
        } finally {
            call.end();
        }
    }
}
