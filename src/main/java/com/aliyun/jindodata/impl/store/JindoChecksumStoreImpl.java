/*
 * Fetches a Hadoop-style file checksum by running a checksum call with a fixed MD5-of-MD5-of-CRC32
 * type, the given block size and the caller's calculate flag.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.call.JindoGetHadoopChecksumCall;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.store.JindoChecksumStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

public class JindoChecksumStoreImpl extends JindoStoreImplBase implements JindoChecksumStore {
    public JindoChecksumStoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public FileChecksum getFileChecksum(Path path, long blockSize) throws IOException {
        // The two-argument form always passes calculate as false.
        return getFileChecksum(path, blockSize, false);
    }

    @Override
    public FileChecksum getFileChecksum(Path path, long blockSize,
        boolean calculate) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // Packed checksum type descriptor understood by the native layer
        int checksumType = JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32;
        JindoGetHadoopChecksumCall checksumCall =
            new JindoGetHadoopChecksumCall(this.coreContext, path, checksumType, blockSize, calculate);

        try {
            // start, execute and end must run in this order; end sits in finally, so it runs even
            // when start or execute throws.
            checksumCall.start();
            return checksumCall.execute();
        } finally {
            checksumCall.end();
        }
    }
}
