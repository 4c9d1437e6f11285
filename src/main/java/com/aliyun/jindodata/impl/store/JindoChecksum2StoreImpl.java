/*
 * Creates files with a storage option and a second checksum value, and fetches a file's second
 * checksum from the native store. The short create fills in defaults and forwards to the full
 * create, which passes everything to a creation call object between start and end.
 * getFileChecksum2 validates and qualifies the path, then builds and encodes a request with extra
 * options. It calls the native layer and converts the decoded checksum into a Hadoop FileChecksum.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Reply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Request;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksum2ReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileChecksum2RequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoCreateWithStorageOptionCall;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoChecksum2Store;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

public class JindoChecksum2StoreImpl extends JindoStoreImplBase implements JindoChecksum2Store {
    public JindoChecksum2StoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public FSDataOutputStream create(Path f, String storageOption, String checksum2)
        throws IOException {
        // The defaults are a buffer size from io.file.buffer.size (4096 when unset), replication
        // 1, a block size of 134217728 bytes (128 × 1024 × 1024, so 128 MiB) and no progress
        // callback.
        return create(f, coreContext.conf.getInt("io.file.buffer.size", 4096), (short) 1,
            134217728L, null, storageOption, checksum2);
    }

    @Override
    public FSDataOutputStream create(Path f, int bufferSize, short replication, long blockSize,
        Progressable progress, String storageOption, String checksum2) throws IOException {
        // Uses the same call type as the archive store's create, with checksum2 passed as one more
        // argument; end runs in finally whatever start or create does.
        JindoCreateWithStorageOptionCall call = new JindoCreateWithStorageOptionCall(coreContext, f,
            bufferSize, replication, blockSize, progress, storageOption, checksum2);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public FileChecksum getFileChecksum2(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoGetFileChecksum2Request request = new JdoGetFileChecksum2Request();
        request.setPath(JindoUtils.getRequestPath(path));

        // Here the extra options are looked up with the qualified path, because path was
        // reassigned above.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoGetFileChecksum2RequestEncoder encoder = new JdoGetFileChecksum2RequestEncoder(request)) {

            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getChecksum2(byteBuffer);

            try (JdoGetFileChecksum2ReplyDecoder decoder = new JdoGetFileChecksum2ReplyDecoder(nativeResult)) {

                JdoGetFileChecksum2Reply reply = decoder.decode();
                // Only the reply's checksum field is used; JindoUtils turns it into the
                // FileChecksum returned to callers, and a JdoException while decoding becomes an
                // IOException.
                return JindoUtils.convertToFileCheckSum(reply.getChecksum());
            } catch (JdoException exception) {
                throw new IOException(exception);
            }
        }
    }
}
