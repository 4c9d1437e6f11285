/*
 * Two-phase output stream that writes a file as a multipart upload through the given store, with
 * each part held as a SerializableJdoObjectPart and each upload identified by a String.
 */
package org.apache.paimon.jindo;

import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.paimon.fs.MultiPartUploadStore;
import org.apache.paimon.fs.MultiPartUploadTwoPhaseOutputStream;
import org.apache.paimon.fs.TwoPhaseOutputStream;

/** {@link MultiPartUploadTwoPhaseOutputStream} for JindoData. Uploads files in multiparts. */
public class JindoTwoPhaseOutputStream
        extends MultiPartUploadTwoPhaseOutputStream<SerializableJdoObjectPart, String> {

    public JindoTwoPhaseOutputStream(
            MultiPartUploadStore<SerializableJdoObjectPart, String> multiPartUploadStore,
            Path hadoopPath,
            org.apache.paimon.fs.Path targetPath)
            throws IOException {
        super(multiPartUploadStore, hadoopPath, targetPath);
    }

    @Override
    public TwoPhaseOutputStream.Committer committer() {
        // The committer receives the state the second phase needs: the upload id, the parts
        // uploaded so far, the object name, the current position and the target path.
        return new JindoMultiPartUploadCommitter(
                uploadId, uploadedParts, objectName, position, targetPath);
    }
}
