package org.apache.paimon.jindo;

import java.io.IOException;
import java.util.List;

import org.apache.paimon.fs.BaseMultiPartUploadCommitter;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.MultiPartUploadStore;
import org.apache.paimon.fs.Path;

/**
 * Completes (commit) or aborts (discard) the multipart upload of a {@link
 * JindoTwoPhaseOutputStream}, later and elsewhere, through the {@link JindoFileIO} it is given.
 */
public class JindoMultiPartUploadCommitter
        extends BaseMultiPartUploadCommitter<SerializableJdoObjectPart, String> {

    private static final long serialVersionUID = 1L;

    public JindoMultiPartUploadCommitter(String uploadId, List<SerializableJdoObjectPart> uploadedParts,
            String objectName, long position, Path targetPath) {
        super(uploadId, uploadedParts, objectName, position, targetPath);
    }

    @Override
    protected MultiPartUploadStore<SerializableJdoObjectPart, String> multiPartUploadStore(
            FileIO fileIO, Path targetPath) throws IOException {
        return ((JindoFileIO) fileIO).multiPartUploadStore(targetPath);
    }
}
