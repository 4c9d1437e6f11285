/*
 * Hadoop FileSystem for the jfs scheme, built on JindoHadoopSystem. initialize rejects URIs
 * without the jfs scheme, then hands over to the parent class. initializeCore puts the current
 * Hadoop user's short name into the configuration and runs the parent setup. It then stores
 * aligned write and read buffer sizes on the shared coreContext and sets the initialized flag.
 * Once initializeCore completes, later initialize calls return at once.
 */
package com.aliyun.jindodata.jfs;

import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.jindo.impl.JindoAuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.UserGroupInformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoJfsFileSystem extends JindoHadoopSystem {

    public static final Logger LOG = LoggerFactory.getLogger(JindoJfsFileSystem.class);

    private UserGroupInformation owner;
    /**
     * Set only as the last step of initializeCore. If setup throws before that point, the next
     * initialize call runs the whole setup again.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        if (initialized.get()) {
            return;
        }
        String scheme = uri.getScheme();
        // Checked before the equals call below, so a URI with no scheme gets this message instead
        // of failing on a null scheme.
        if (StringUtils.isEmpty(scheme)) {
            throw new IOException("The scheme is empty: JindoJfsFileSystem only support jfs scheme, please check your configuration files.");
        }
        if (!uri.getScheme().equals(JindoJfsConstant.FS_JFS_SCHEME)) {
            throw new IOException("Wrong scheme: JindoJfsFileSystem only support jfs scheme, please check your configuration files.");
        }
        super.initialize(uri, conf);
    }

    protected void initializeCore(URI uri, Configuration conf) throws IOException {
        // Writes into the caller's conf before the parent setup, so that setup already sees
        // fs.jindo.filestore.user.
        owner = UserGroupInformation.getCurrentUser();
        conf.set("fs.jindo.filestore.user", owner.getShortUserName());

        super.initializeCore(uri, conf);

        int bufferSize = conf.getInt(JindoJfsConstant.JINDO_JFS_WRITER_BUFFER_SIZE, JindoJfsConstant.JINDO_JFS_WRITER_BUFFER_SIZE_DEFAULT);
        // When the key is unset, the 128 KB default is used and is aligned the same way.
        bufferSize = JindoCoreContext.alignBufferSize(bufferSize);
        coreContext.writeBufferSize = bufferSize;

        bufferSize = conf.getInt(JindoJfsConstant.JINDO_JFS_READER_BUFFER_SIZE, JindoJfsConstant.JINDO_JFS_READER_BUFFER_SIZE_DEFAULT);
        bufferSize = JindoCoreContext.alignBufferSize(bufferSize);
        coreContext.readBufferSize = bufferSize;

        initialized.set(true);
    }

    /**
     * Delegates to JindoAuthUtils, which writes resolved credentials for each configured OSS, S3,
     * OBS and COS bucket into conf and returns it.
     */
    protected Configuration initializeCredential(URI uri , Configuration conf) throws IOException {
        return JindoAuthUtils.updateCredentialConfiguration(conf);
    }

    @Override
    public String getScheme() {
        return JindoJfsConstant.FS_JFS_SCHEME;
    }

    /**
     * Makes finalize public and forwards to the parent's finalize.
     */
    @Override
    public void finalize() {
        super.finalize();
    }

}
