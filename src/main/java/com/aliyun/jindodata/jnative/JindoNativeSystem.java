/*
 * Exposes a broad set of file-system, object-storage and management operations as native methods
 * on one native object. Nearly every operation takes a single ByteBuffer request and returns a
 * JdoNativeResult. A few also take a reader, a writer or a second buffer. close() releases the
 * native object.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoNativeResult;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeSystem extends NativeClass implements JniPackageHolder {
    private boolean closed = false;

    /**
     * Each call goes to the native object whose address sits in the inherited nativeObjectPtr
     * field. Failures can surface as IOException, and otherwise the outcome is carried in the
     * returned JdoNativeResult.
     */
    public native JdoNativeResult initSystem(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult hasCapOf(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getSysType(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getRealPath(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult mkdir(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult rename(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult remove(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getFileStatus(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult listDirectory(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult listDirectoryIterative(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getContentSummary(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getFileChecksum(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult setMeta(ByteBuffer writeBuffer) throws IOException;

    /**
     * createFile and appendFile also receive a JindoNativeWriter, and openFile a
     * JindoNativeReader. The caller creates that object and passes it in, and it is a NativeClass
     * whose pointer field is marked for native use.
     */
    public native JdoNativeResult createFile(ByteBuffer writeBuffer, JindoNativeWriter jindoNativeWriter) throws IOException;

    public native JdoNativeResult appendFile(ByteBuffer writeBuffer, JindoNativeWriter jindoNativeWriter) throws IOException;

    public native JdoNativeResult openFile(ByteBuffer writeBuffer, JindoNativeReader jindoNativeReader) throws IOException;

    public native JdoNativeResult truncate(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult concatFile(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult createSymlink(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getLinkTarget(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getFileLinkStatus(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult recoverLease(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult isFileClosed(ByteBuffer writeBuffer) throws IOException;

    /**
     * Permission, owner and time changes follow the same one-buffer, one-result shape as the other
     * metadata calls.
     */
    public native JdoNativeResult setPermission(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult setOwner(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult setTimes(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getFileBlockLocations(ByteBuffer writeBuffer) throws IOException;

    /**
     * The snapshot operations each take one request buffer, as the metadata calls do.
     */
    public native JdoNativeResult allowSnapshot(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult disallowSnapshot(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult createSnapshot(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult removeSnapshot(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult renameSnapshot(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult snapshotDiff(ByteBuffer writeBuffer) throws IOException;

    /**
     * Extended-attribute set, get, list and remove calls, each with a single request buffer.
     */
    public native JdoNativeResult setXAttr(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getXAttr(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getXAttrs(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult listXAttrs(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult removeXAttr(ByteBuffer writeBuffer) throws IOException;

    /**
     * ACL changes and queries, again one request buffer per call.
     */
    public native JdoNativeResult modifyAclEntries(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult removeAclEntries(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult removeDefaultAcl(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult removeAcl(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult setAcl(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getAclStatus(ByteBuffer writeBuffer) throws IOException;

    /**
     * Storage-policy get, set, unset and check calls.
     */
    public native JdoNativeResult getStoragePolicy(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult setStoragePolicy(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult unsetStoragePolicy(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult checkStoragePolicy(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getChecksum2(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult archivePath(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult restorePath(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult unarchivePath(ByteBuffer writeBuffer) throws IOException;

    /**
     * readObject, putObject and uploadPart take two buffers instead of one; for putObject and
     * uploadPart the second is named body.
     */
    public native JdoNativeResult readObject(ByteBuffer request, ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult putObject(ByteBuffer request, ByteBuffer body) throws IOException;

    public native JdoNativeResult putObjectTagging(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getObjectTagging(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult putTagging(ByteBuffer writeBuffer) throws IOException;

    /**
     * The upload-related calls here take a single request buffer, except uploadPart above.
     */
    public native JdoNativeResult initUploadObject(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult uploadPart(ByteBuffer request, ByteBuffer body) throws IOException;

    public native JdoNativeResult copyPart(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult completeUploadObject(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult listMultipartUpload(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult abortUploadObject(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult checkPermission(ByteBuffer writeBuffer) throws IOException;

    public native JdoNativeResult getServerDefaults(ByteBuffer writeBuffer) throws IOException;


    /**
     * Checking the flag under the instance lock keeps concurrent or repeated close calls from
     * running destroy twice; the operations above do not consult this flag.
     */
    public void close() {
        synchronized (this) {
            if (closed)
                return;
            this.destroy();
            closed = true;
        }
    }

    @Override
    protected native void destroy();
}
