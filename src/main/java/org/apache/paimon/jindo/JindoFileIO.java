package org.apache.paimon.jindo;

import com.aliyun.jindodata.oss.JindoOssFileSystem;
import com.aliyun.jindodata.store.JindoMpuStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.fs.FileSystem;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.RenamingTwoPhaseOutputStream;
import org.apache.paimon.fs.TwoPhaseOutputStream;
import org.apache.paimon.fs.hadoop.HadoopFileIO;

/**
 * Paimon {@link org.apache.paimon.fs.FileIO} for oss:// over {@link JindoOssFileSystem}, one file
 * system per bucket, set up from the catalog's Hadoop configuration. A two-phase output stream
 * uploads in multiparts where the bucket's store has them, else it writes a file to rename.
 */
public class JindoFileIO extends HadoopFileIO {

    private static final long serialVersionUID = 1L;

    private transient Map<String, JindoOssFileSystem> fileSystems;

    public JindoFileIO() {
        super(null);
    }

    @Override
    public boolean isObjectStore() {
        return true;
    }

    @Override
    protected synchronized FileSystem createFileSystem(org.apache.hadoop.fs.Path path) throws IOException {
        if (fileSystems == null) {
            fileSystems = new HashMap<>();
        }
        JindoOssFileSystem fs = fileSystems.get(path.toUri().getAuthority());
        if (fs == null) {
            fs = new JindoOssFileSystem();
            fs.initialize(path.toUri(), hadoopConf());
            fileSystems.put(path.toUri().getAuthority(), fs);
        }
        return fs;
    }

    @Override
    public TwoPhaseOutputStream newTwoPhaseOutputStream(Path path, boolean overwrite) throws IOException {
        JindoMultiPartUploadStore store = multiPartUploadStore(path);
        if (store == null) {
            return new RenamingTwoPhaseOutputStream(this, path, overwrite);
        }
        if (!overwrite && exists(path)) {
            throw new IOException("File " + path + " already exists.");
        }
        return new JindoTwoPhaseOutputStream(store, new org.apache.hadoop.fs.Path(path.toUri()), path);
    }

    /** The multipart uploads of the path's bucket; null where its store has none. */
    JindoMultiPartUploadStore multiPartUploadStore(Path path) throws IOException {
        org.apache.hadoop.fs.Path hadoopPath = new org.apache.hadoop.fs.Path(path.toUri());
        JindoOssFileSystem fs = (JindoOssFileSystem) createFileSystem(hadoopPath);
        JindoMpuStore store = fs.getMpuStore(hadoopPath);
        return store == null ? null : new JindoMultiPartUploadStore(fs, store);
    }

    @Override
    public synchronized void close() throws IOException {
        if (fileSystems != null) {
            for (JindoOssFileSystem fs : fileSystems.values()) {
                fs.close();
            }
            fileSystems.clear();
        }
        // A later call sets up the file systems again.
        fsMap = null;
    }
}
