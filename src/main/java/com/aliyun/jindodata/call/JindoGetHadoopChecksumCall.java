/*
 * Asks the native layer for a file checksum computed with the chosen algorithm capability, and
 * converts the result into a Hadoop FileChecksum. The short constructor leaves the block size
 * unset and calculation off. The long constructor accepts both, but only for the MD5MD5CRC32
 * capability. execute adds these settings as extra options before calling JindoCommonApis.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileChecksumResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;

import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;

public class JindoGetHadoopChecksumCall extends JindoApiCall {
    private final Path path;
    /**
     * A JdoCapDef capability code, passed straight through as the request's checksum algorithm.
     */
    private final int checksumCap;
    /**
     * -1 means unset; only a positive value is sent to the native layer.
     */
    private long blockSize;
    /**
     * Always sent as JDO_CHECKSUM_OPTS_CALCULATE, even when false.
     */
    private boolean calculate;

    public JindoGetHadoopChecksumCall(JindoCoreContext coreContext, Path path, int checksumCap) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.checksumCap = checksumCap;
        this.blockSize = -1;
        this.calculate = false;
    }

    public JindoGetHadoopChecksumCall(JindoCoreContext coreContext, Path path, int checksumCap, long blockSize, boolean calculate) {
        super(coreContext);
        this.path = qualifyPath(path);
        // This check runs in the constructor, so an unsupported capability fails before any
        // request is built or any native call is made.
        if (checksumCap != JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5MD5_CRC32) {
            throw new IllegalArgumentException("Only MD5MD5CRC support BlockSize.");
        }
        this.checksumCap = checksumCap;
        this.blockSize = blockSize;
        this.calculate = calculate;
    }

    public FileChecksum execute() throws IOException {
        JdoGetFileChecksumRequest request = new JdoGetFileChecksumRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setChecksumAlgorithm(checksumCap);

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        builder.addExtraOption("JDO_CHECKSUM_OPTS_CALCULATE", calculate);
        // Zero or negative sizes are left out; for example, the short constructor's -1 never sends
        // the block-size option.
        if (blockSize > 0) {
            builder.addExtraOption("JDO_CHECKSUM_OPTS_BLOCK_SIZE", blockSize);
        }
        request.setExtraOptionsList(builder.build());

        try {
            JdoFileChecksumResult jdoFileChecksumResult = JindoCommonApis.getFileChecksum(coreContext.nativeSystem, request);
            return JindoUtils.convertToFileCheckSum(jdoFileChecksumResult);
        } catch (JdoException e) {
            // Native failures are wrapped in IOException, with the JdoException as its cause.
            throw new IOException(e);
        }

    }

    @Override
    protected void logStats() {
        FsStats.logStats("fileChecksum", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
