/*
 * Adapts one bucket's Jindo multipart store to Paimon's MultiPartUploadStore, turning each object
 * name into a full path on the file system's scheme and authority. A caller starts an upload to
 * get its id, uploads numbered parts under that id, and then either completes the upload with the
 * returned parts or aborts it.
 */
package org.apache.paimon.jindo;

import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.apache.hadoop.fs.Path;
import org.apache.paimon.fs.MultiPartUploadStore;

/**
 * The multipart uploads of one bucket, through its Jindo file system's {@link JindoMpuStore}.
 * Objects are named by their path in the bucket, without the leading "/".
 */
public class JindoMultiPartUploadStore
        implements MultiPartUploadStore<SerializableJdoObjectPart, String> {

    private final JindoHadoopSystem fs;
    private final JindoMpuStore store;

    public JindoMultiPartUploadStore(JindoHadoopSystem fs, JindoMpuStore store) {
        this.fs = fs;
        this.store = store;
    }

    private Path path(String objectName) {
        return new Path(fs.getUri().getScheme(), fs.getUri().getAuthority(), "/" + objectName);
    }

    @Override
    public Path workingDirectory() {
        return fs.getWorkingDirectory();
    }

    @Override
    public String startMultiPartUpload(String objectName) throws IOException {
        // The returned upload id must be passed to every later part, complete and abort call for
        // this object.
        return store.initMultiPartUpload(path(objectName));
    }

    /** Returns the ETag of the completed object. */
    @Override
    public String completeMultipartUpload(String objectName, String uploadId,
            List<SerializableJdoObjectPart> parts, long byteLength) throws IOException {
        JdoObjectPartList partList = new JdoObjectPartList();
        // Each serializable part is turned back into the Jindo part type before the list goes to
        // the store.
        partList.setParts(parts.stream().map(SerializableJdoObjectPart::toJdoObjectPart)
                .toArray(JdoObjectPart[]::new));
        return store.commitMultiPartUploadWithReply(path(objectName), uploadId, partList).getETag();
    }

    /** Sends the first byteLength bytes of the file as the part. */
    @Override
    public SerializableJdoObjectPart uploadPart(String objectName, String uploadId, int partNumber,
            File file, int byteLength) throws IOException {
        // The whole file is read into memory and only its first byteLength bytes are copied into a
        // direct buffer, then flipped so they read from position zero. A file shorter than
        // byteLength makes put throw IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.allocateDirect(byteLength);
        buffer.put(Files.readAllBytes(file.toPath()), 0, byteLength).flip();
        return new SerializableJdoObjectPart(
                store.uploadPart(path(objectName), uploadId, partNumber, buffer).getPartInfo());
    }

    @Override
    public void abortMultipartUpload(String objectName, String uploadId) throws IOException {
        store.abortMultipartUpload(path(objectName), uploadId);
    }
}
