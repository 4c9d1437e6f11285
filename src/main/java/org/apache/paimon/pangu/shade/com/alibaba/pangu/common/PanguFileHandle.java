package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_file_handle;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileSystem;

/**
 * Pairs a private copy of the native handle with a Java-side length. Only closed is volatile, and
 * nothing here is synchronized.
 */
public class PanguFileHandle {

    private final PanguFileSystem fileSystem;
    private final pangu_file_handle.ByValue fileHandle;
    private long fileLength = 0;

    private final String path;
    private volatile boolean closed = false;

    public PanguFileHandle(final PanguFileSystem fileSystem,
                           final pangu_file_handle fileHandle,
                           final long fileLength,
                           final String path) {
        this.fileSystem = fileSystem;

        // A fresh ByValue struct keeps this handle apart from the caller's struct, which may later
        // change or be reused.
        this.fileHandle = new pangu_file_handle.ByValue();
        set(fileHandle);

        this.fileLength = fileLength;
        this.path = path;
    }

    public void set(final pangu_file_handle fileHandle) {
        set(fileHandle.low, fileHandle.high);
    }

    /**
     * Writes to native memory once, then turns off auto-write so later JNA calls do not resync
     * Java fields. Later changes must go through set().
     */
    private void set(long low, long high) {
        fileHandle.low = low;
        fileHandle.high = high;
        fileHandle.write(); // write auto to native memory
        fileHandle.setAutoWrite(false); // stop jna sync
    }

    public pangu_file_handle.ByValue getJnaPanguFileHandle() {
        if (fileHandle == null) {
            throw new IllegalStateException("invalid handle for path " + path);
        }

        return fileHandle;
    }

    public long getFileLength() {
        return fileLength;
    }

    /**
     * Only updates the cached length, for example after an append. inc is not checked and may be
     * negative.
     */
    public void incFileLength(long inc) {
        fileLength += inc;
    }

    public String getPath() {
        return path;
    }

    /**
     * get filesystem that created this file handle for libpangu method invoke
     *
     * @return filesystem used for native method invoke
     */
    public PanguFileSystem getFileSystem() {
        // Throws after setClosed(true). setClosed(false) makes it usable again.
        if (closed) {
            throw new IllegalStateException("path closed with: " + path);
        }

        return fileSystem;
    }

    /**
     * set or revoke closed flag for this file handle
     *
     * @param closed    true if closed
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

}
