/*
 * Asks the native system where the blocks in a byte range of a file are located, and converts the
 * reply into Hadoop BlockLocation objects. The file's status supplies both the request path and
 * the length used in conversion, and start and len are sent as given. A NullPointerException while
 * decoding or converting yields null instead of an array.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileBlockLocationsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileBlockLocationsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.FileStatus;

public class JindoGetFileBlockLocations extends JindoApiCall {
    /**
     * Kept whole because execute() needs both its path and its length, and logStats uses the path.
     */
    private FileStatus file;
    private long start;
    private long len;

    public JindoGetFileBlockLocations(JindoCoreContext coreContext, FileStatus file, long start, long len) {
        super(coreContext);
        this.file = file;
        this.start = start;
        this.len = len;
    }

    public BlockLocation[] execute() throws IOException {
        JdoGetFileBlockLocationsRequest request = new JdoGetFileBlockLocationsRequest();
        // The path is taken from the FileStatus as it is; this call applies no qualifyPath.
        request.setPath(JindoUtils.getRequestPath(this.file.getPath()));
        request.setLen(this.len);
        request.setStart(this.start);
        request.setExtraOptionsList(this.coreContext.getExtraOptionsBuilder(this.file.getPath()).build());
        BlockLocation[] locations;
        try (JdoGetFileBlockLocationsRequestEncoder encoder = new JdoGetFileBlockLocationsRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = this.coreContext.nativeSystem.getFileBlockLocations(buffer);
            try (JdoGetFileBlockLocationsReplyDecoder decoder = new JdoGetFileBlockLocationsReplyDecoder(nativeResult)) {
                JdoGetFileBlockLocationsReply reply = decoder.decode();
                // file.getLen() is passed with the block list, so the conversion uses the length
                // recorded in the status, not a length from the native reply.
                locations = JindoUtils.convertToBlockLocations(reply.getBlockList(), file.getLen());
            } catch (NullPointerException e) {
                return null;
            } catch (JdoException e) {
                // A JdoException from decoding becomes an IOException with the native exception as
                // its cause.
                throw new IOException(e);
            }
        }
        return locations;
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getFileBlockLocation", this.file.getPath(),
                null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
