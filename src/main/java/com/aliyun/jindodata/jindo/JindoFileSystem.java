/*
 * Hadoop FileSystem for the jindo scheme, built on JindoHadoopSystem. initialize checks the scheme
 * and hands over to the parent class. initializeCore records the current user's short name in the
 * configuration and runs the parent setup. It then sets aligned write and read buffer sizes on
 * coreContext and marks the instance initialized, so later initialize calls are no-ops.
 */
package com.aliyun.jindodata.jindo;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoFileSystem extends JindoHadoopSystem {
    public static final Logger LOG = LoggerFactory.getLogger(JindoFileSystem.class);

    private UserGroupInformation owner;
    /**
     * Becomes true only after initializeCore finishes. A failed setup therefore leaves it false,
     * and the next initialize call retries.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        if (initialized.get()) {
            return;
        }
        if (!uri.getScheme().equals(JindoFsConstant.FS_JINDO_SCHEME)) {
            throw new IOException("Wrong scheme: JindoFileSystem only support jindo scheme, please check your configuration files.");
        }
        super.initialize(uri, conf);
    }

    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        owner = UserGroupInformation.getCurrentUser();
        // Set before super.initializeCore so that the parent setup can read
        // fs.jindo.filestore.user. This changes the caller's conf.
        conf.set("fs.jindo.filestore.user", owner.getShortUserName());

        super.initializeCore(uri, conf);

        int bufferSize = conf.getInt(JindoFsConstant.JINDO_FS_WRITER_BUFFER_SIZE, JindoFsConstant.JINDO_FS_WRITER_BUFFER_SIZE_DEFAULT);
        // Reads fs.jindo.write.buffer.size, or 128 KB when it is unset, and aligns it before use.
        bufferSize = JindoCoreContext.alignBufferSize(bufferSize);
        coreContext.writeBufferSize = bufferSize;

        bufferSize = conf.getInt(JindoFsConstant.JINDO_FS_READER_BUFFER_SIZE, JindoFsConstant.JINDO_FS_READER_BUFFER_SIZE_DEFAULT);
        bufferSize = JindoCoreContext.alignBufferSize(bufferSize);
        coreContext.readBufferSize = bufferSize;

        initialized.set(true);
    }

    /**
     * Returns conf after JindoAuthUtils has copied credentials for each configured object-store
     * bucket into it.
     */
    protected Configuration initializeCredential(URI uri , Configuration conf) throws IOException {
        return JindoAuthUtils.updateCredentialConfiguration(conf);
    }

    @Override
    public String getScheme() {
        return JindoFsConstant.FS_JINDO_SCHEME;
    }

    @Override
    public void finalize() {
        // Public override that only forwards to the parent.
        super.finalize();
    }

}
