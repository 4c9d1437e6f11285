/*
 * Implements Paimon's FileIO on Pangu. For each path, a PanguFileSystemCache entry supplies the
 * client, its environment and a shared DirectBufferPool. configure must run before any other call,
 * since every operation reads the DfsOptions it builds. Streams are opened through the client and
 * wrapped in buffered Pangu streams. Metadata calls translate the client's errno codes, turning a
 * missing entry into FileNotFoundException or false. getFileStatus, delete and rename retry a
 * missing path with a trailing slash appended, to reach a directory.
 */
package org.apache.paimon.pangu;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.FileStatus;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.PositionOutputStream;
import org.apache.paimon.fs.SeekableInputStream;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguEnv;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFile;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileSystem;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguAppendOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFlushFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguPreadOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSyncFileOptions;

public class PanguFileIO implements FileIO {
    private static final String SLASH = "/";

    /**
     * Sixty seconds in microseconds: 60 × 1000 × 1000 = 60,000,000, which fits in an int before
     * widening to long.
     */
    private static final long OPEN_TIMEOUT_IN_US = 60 * 1000 * 1000;
    /**
     * Null until configure is called.
     */
    private DfsOptions options;

    @Override
    public boolean isObjectStore() {
        return false;
    }

    @Override
    public void configure(CatalogContext context) {
        this.options = new DfsOptions(context.options());
    }

    @Override
    public SeekableInputStream newInputStream(Path path) throws IOException {
        try {
            // Opens with the configured QoS flow, sync-IO flag and IO advice; later positional
            // reads use their own options object created with the 60-second timeout.
            PanguFile panguFile =
                    getFileSystem(path)
                            .openRead(
                                    path.toString(),
                                    options.qosFlow(),
                                    options.syncIo(),
                                    options.ioAdvice());

            PanguPreadOptions panguPreadOptions = new PanguPreadOptions();
            panguPreadOptions.create(OPEN_TIMEOUT_IN_US);

            return new PanguDataInputStream(
                    new PanguFileInputStream(
                            panguFile,
                            options.readBufferSize(),
                            getDirectBufferPool(path),
                            options.bufferReleaseAfterBatchRead(),
                            panguPreadOptions));
        } catch (InterruptedException e) {
            throw new IOException(e);
        } catch (PanguException panguException) {
            // Only a missing file is mapped to FileNotFoundException; any other Pangu error is
            // rethrown unchanged.
            if (panguException.getPanguErrno().equals(PanguErrno.PANGU_ENOENT)) {
                throw new FileNotFoundException(
                        String.format("File %s is not found on Pangu.", path));
            }
            throw panguException;
        }
    }

    @Override
    public PositionOutputStream newOutputStream(Path path, boolean overwrite) throws IOException {
        // Three cache lookups for the same path, one each for the environment, the client and the
        // buffer pool.
        PanguEnv env = getPanguEnv(path);
        PanguFileSystem fs = getFileSystem(path);
        DirectBufferPool directBufferPool = getDirectBufferPool(path);
        PanguFile panguFile;
        try {
            // Creates the file first, replacing an existing one only when overwrite is set, then
            // reopens it in append mode for writing.
            fs.createFile(path.toString(), options.fileType(), true, overwrite);
            panguFile = fs.openAppend(path.toString(), options.qosFlow(), options.syncIo());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }

        PanguAppendOptions panguAppendOptions = new PanguAppendOptions();
        panguAppendOptions.create(OPEN_TIMEOUT_IN_US, -1);
        PanguFlushFileOptions panguFlushFileOptions = new PanguFlushFileOptions();
        // Flush and sync use the environment's timeout, while append uses the fixed 60-second
        // timeout.
        panguFlushFileOptions.create(env.timeoutUs);
        PanguSyncFileOptions panguSyncFileOptions = new PanguSyncFileOptions();
        panguSyncFileOptions.create(env.timeoutUs);
        // The environment's write-buffer limit narrowed to int for the output stream.
        int maxWriteBufferSize = (int) env.maxWriteBufferSize;

        return new PanguDataOutputStream(
                new PanguFileOutputStream(
                        panguFile,
                        panguAppendOptions,
                        panguFlushFileOptions,
                        panguSyncFileOptions,
                        directBufferPool,
                        maxWriteBufferSize,
                        true));
    }

    @Override
    public FileStatus getFileStatus(Path path) throws IOException {
        // Stats the path as given first; if that throws, a path without a trailing slash is tried
        // again as a directory, e.g. "/t/db" and then "/t/db/".
        String pathString = path.toString();
        Exception previousException = null;
        PanguEntryStat panguEntryStat = null;
        try {
            panguEntryStat = statPanguEntryStat(pathString);
        } catch (InterruptedException | PanguException e) {
            previousException = e;
        }

        if (panguEntryStat == null) {
            if (pathString.endsWith(SLASH)) {
                // Already slash-terminated, so no retry: a missing entry gives
                // FileNotFoundException, any other error an IOException.
                throwFileNotFoundExceptionIfNecessary(previousException, path);
                throw new IOException(previousException);
            } else {
                try {
                    panguEntryStat = statPanguEntryStat(pathString + SLASH);
                } catch (InterruptedException | PanguException e) {
                    // Whether to report FileNotFoundException depends on the first attempt's
                    // error, while other failures wrap the retry's error.
                    throwFileNotFoundExceptionIfNecessary(previousException, path);
                    throw new IOException(e);
                }
            }
        }
        return new PanguFileStatus(panguEntryStat);
    }

    private PanguEntryStat statPanguEntryStat(String pathString)
            throws InterruptedException, IOException {
        // A new Path is built from the string so the cache lookup uses the exact form being
        // stat-ed, trailing slash included.
        return getFileSystem(new Path(pathString)).stat(pathString);
    }

    private void throwFileNotFoundExceptionIfNecessary(Exception previousException, Path path)
            throws FileNotFoundException {
        // Returns normally for any other error, leaving the caller to throw its own IOException.
        if (isFileNotFoundException(previousException)) {
            throw new FileNotFoundException(String.format("File %s is not found on Pangu.", path));
        }
    }

    private boolean isFileNotFoundException(Exception exception) {
        // Only a PanguException carrying PANGU_ENOENT counts; null and other exception types give
        // false.
        if (exception instanceof PanguException) {
            return Objects.equals(
                    ((PanguException) exception).getPanguErrno(), PanguErrno.PANGU_ENOENT);
        } else {
            return false;
        }
    }

    @Override
    public FileStatus[] listStatus(Path path) throws IOException {
        String pathString = path.toString();
        PanguFileSystem fs = getFileSystem(path);

        try {
            // A directory yields one status per child; any other path yields a one-element array
            // holding its own status.
            if (fs.isDirectory(pathString)) {
                List<PanguEntryStat> panguEntryStats = fs.listDir(pathString);
                return panguEntryStats.stream()
                        .map(PanguFileStatus::new)
                        .toArray(PanguFileStatus[]::new);
            } else {
                return new PanguFileStatus[] {new PanguFileStatus(fs.stat(pathString))};
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        } catch (PanguException panguException) {
            throwFileNotFoundExceptionIfNecessary(panguException, path);
            throw panguException;
        }
    }

    @Override
    public boolean exists(Path path) throws IOException {
        try {
            // Only FileNotFoundException means absent; any other failure still propagates.
            return getFileStatus(path) != null;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean delete(Path path, boolean recursive) throws IOException {
        String pathString = path.toString();
        PanguFileSystem fs = getFileSystem(path);

        try {
            // The client signals success with return code 0; any other code gives false without an
            // exception.
            return isActionSucceeded(fs.delete(pathString, recursive));
        } catch (Exception e) {
            // Every exception is caught here, runtime ones included, so that a missing plain path
            // can be retried as a directory.
            Exception previousException = e;
            if (!pathString.endsWith(SLASH) && isFileNotFoundException(previousException)) {
                try {
                    return isActionSucceeded(fs.delete(pathString + SLASH, recursive));
                } catch (Exception exception) {
                    previousException = exception;
                }
            }

            // A path still missing after the retry gives false; other errors are wrapped in
            // IOException.
            if (isFileNotFoundException(previousException)) {
                return false;
            } else {
                throw new IOException(previousException);
            }
        }
    }

    @Override
    public boolean mkdirs(Path path) throws IOException {
        PanguFileSystem fs = getFileSystem(path);

        try {
            return isActionSucceeded(fs.mkDirs(path.toString()));
        } catch (Exception e) {
            // An existing entry counts as success only when it is a directory, e.g. mkdirs on a
            // path held by a regular file returns false.
            if (isFileAlreadyExistException(e)) {
                return getFileStatus(path).isDir();
            } else {
                throw new IOException(e);
            }
        }
    }

    private boolean isFileAlreadyExistException(Exception exception) {
        if (exception instanceof PanguException) {
            return Objects.equals(
                    ((PanguException) exception).getPanguErrno(), PanguErrno.PANGU_EEXIST);
        } else {
            return false;
        }
    }

    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        PanguFileSystem fs = getFileSystem(src);
        String srcString = src.toString();
        String dstString = dst.toString();

        try {
            // Not forcible: an existing destination fails the rename, which Paimon's atomic
            // writes (e.g. a snapshot commit) rely on.
            return isActionSucceeded(fs.rename(srcString, dstString, false));
        } catch (Exception e) {
            Exception previousException = e;
            // As in delete, a missing path without a trailing slash is retried as a directory.
            if (!srcString.endsWith(SLASH) && isFileNotFoundException(previousException)) {
                try {
                    // Both paths get the slash, so a directory source is renamed to a directory
                    // destination.
                    return isActionSucceeded(
                            fs.rename(srcString + SLASH, dstString + SLASH, false));
                } catch (Exception exception) {
                    previousException = exception;
                }
            }
            // A missing source or an existing destination gives false instead of an exception.
            if (isFileNotFoundException(previousException)
                    || isFileAlreadyExistException(previousException)) {
                return false;
            } else {
                throw new IOException(previousException);
            }
        }
    }

    private boolean isActionSucceeded(int returnCode) {
        return returnCode == 0;
    }

    /**
     * Each of these helpers looks the path up in the cache anew.
     */
    private PanguEnv getPanguEnv(Path path) throws IOException {
        return readFsCache(path).env();
    }

    private PanguFileSystem getFileSystem(Path path) throws IOException {
        return readFsCache(path).fs();
    }

    private DirectBufferPool getDirectBufferPool(Path path) throws IOException {
        return readFsCache(path).directBufferPool();
    }

    /**
     * The cache holds one entry per scheme and authority, so each path reaches its own cluster.
     */
    private PanguFileSystemCache.CacheValue readFsCache(Path path) throws IOException {
        return PanguFileSystemCache.get(path, options);
    }
}
