/*
 * Applies a JindoMetaFileStatus to a path by handing the work to one JindoSetMetaCall built on the
 * shared core context. The call runs start, then execute, and end sits in a finally block so it
 * runs even when either step throws.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoSetMetaCall;
import com.aliyun.jindodata.store.JindoSetMetaStore;
import com.aliyun.jindodata.types.JindoMetaFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoSetMetaStoreImpl extends JindoStoreImplBase implements JindoSetMetaStore {

    public JindoSetMetaStoreImpl(
            JindoCoreContext coreContext
    ) {
        super(coreContext);
    }

    @Override
    public void setMeta(Path f, JindoMetaFileStatus meta) throws IOException {
        // A new call object is built for each invocation, so no call state is shared between
        // setMeta calls.
        JindoSetMetaCall call = new JindoSetMetaCall(coreContext, f, meta);
        try {
            call.start();
            call.execute();
        } finally {
            call.end();
        }
    }
}
