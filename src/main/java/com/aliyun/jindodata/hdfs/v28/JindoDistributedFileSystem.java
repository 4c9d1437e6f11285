/*
 * Presents a Hadoop DistributedFileSystem whose calls are served either by the inherited HDFS
 * client or by an inner JindoHdfsFileSystem. initialize sets up the inner client first. From its
 * root system type and any setup error it decides once whether to fall back, then sets up the HDFS
 * client in both modes. The stored shouldFallback flag picks the target of nearly every later
 * call, and calls made before initialize find it false and go to the inner client. Operations with
 * no inner counterpart return null, -1 or an empty iterator, or do nothing, unless falling back.
 * close shuts down both clients and finalize the inner one.
 */
package com.aliyun.jindodata.hdfs.v28;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.hdfs.JindoHdfsFileSystem;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.BlockStorageLocation;
import org.apache.hadoop.fs.BlockStoragePolicySpi;
import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.CreateFlag;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileChecksum;
import org.apache.hadoop.fs.FileEncryptionInfo;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.FsUtils;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Options;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.QuotaUsage;
import org.apache.hadoop.fs.RemoteIterator;
import org.apache.hadoop.fs.StorageType;
import org.apache.hadoop.fs.XAttrSetFlag;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.hdfs.DistributedFileSystem;
import org.apache.hadoop.hdfs.client.HdfsDataOutputStream;
import org.apache.hadoop.hdfs.protocol.BlockStoragePolicy;
import org.apache.hadoop.hdfs.protocol.EncryptionZone;
import org.apache.hadoop.hdfs.protocol.OpenFileEntry;
import org.apache.hadoop.hdfs.protocol.SnapshotDiffReport;
import org.apache.hadoop.hdfs.protocol.SnapshottableDirectoryStatus;
import org.apache.hadoop.hdfs.security.token.delegation.DelegationTokenIdentifier;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.util.Progressable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Overrides test shouldFallback and call the DistributedFileSystem implementation through super
 * when it is true, otherwise the matching innerFS method. A few have no inner branch and return a
 * fixed value or do nothing. When adding an override, keep that shape so each call reaches exactly
 * one backend.
 */
public class JindoDistributedFileSystem extends DistributedFileSystem
{
    /**
     * Shared by every instance; used to report failed client setup during initialize.
     */
    public static final Logger LOG = LoggerFactory.getLogger(JindoDistributedFileSystem.class);
    /**
     * Built together with this object rather than inside initialize, so getRootSysType can still
     * be asked after innerFS.initialize has thrown.
     */
    JindoHdfsFileSystem innerFS = new JindoHdfsFileSystem();
    /**
     * Written only in initialize and read by the routing methods. Before initialize runs it is
     * false, so those calls reach innerFS.
     */
    boolean shouldFallback;

    @Override
    public synchronized void initialize(URI uri, Configuration conf) throws IOException {
        // Holds whatever the inner setup threw, or null on success, for the fallback decision
        // further down.
        Throwable innerIOE = null;
        try {
            innerFS.initialize(uri, conf);
        } catch (Throwable e) {
            // Catching Throwable rather than only IOException means Errors as well as exceptions
            // from the inner setup are logged here instead of ending initialize.
            LOG.warn("Failed to init native HDFS Client, some features would be limited: " + e.getMessage(), e);
            innerIOE = e;
        }

        // Asked even when the inner setup failed. The result and innerIOE together go to
        // shouldFallBackToHdfs, which alone decides the routing for the lifetime of this object.
        JdoSysTypeInfo jdoSysType = innerFS.getRootSysType();
        shouldFallback = JindoHdfsFileSystem.shouldFallBackToHdfs(jdoSysType, innerIOE);
        // The HDFS client is set up in both modes. Its failure is rethrown only when it is the
        // chosen backend; otherwise it is only logged and the native client carries on.
        try {
            super.initialize(uri, conf);
        } catch (Throwable e) {
            LOG.warn("Failed to init original HDFS Client, some features would be limited: " + e.getMessage(), e);
            if (shouldFallback) {
                throw e;
            }
        }

        // statistics is the field the superclass initialize fills in. It is handed to innerFS in
        // either mode, and any failure here is ignored so initialize still completes.
        try {
            innerFS.setStatistics(statistics);
        } catch (Throwable e) {
        }
    }

    /**
     * Keeps the statistics on this object in every case but passes them to innerFS only on the
     * native path. In fallback mode innerFS keeps whatever initialize gave it.
     */
    public void setStatistics(FileSystem.Statistics statistics) {
        this.statistics = statistics;
        if (!shouldFallback) {
            innerFS.setStatistics(statistics);
        }
    }

    @Override
    public String getScheme() {
        // The scheme, URI, default block size and replication below all come from the chosen
        // backend, so they agree with where reads and writes actually go.
        return shouldFallback ? super.getScheme() : innerFS.getScheme();
    }

    @Override
    public URI getUri() {
        // On the native path the URI reported to callers, which FileSystem also uses when
        // qualifying paths, comes from innerFS.
        return shouldFallback ? super.getUri() : innerFS.getUri();
    }

    @Override
    public Path getWorkingDirectory() {
        return shouldFallback ? super.getWorkingDirectory() : innerFS.getWorkingDirectory();
    }

    @Override
    public long getDefaultBlockSize() {
        return shouldFallback ? super.getDefaultBlockSize() : innerFS.getDefaultBlockSize();
    }

    @Override
    public short getDefaultReplication() {
        return shouldFallback ? super.getDefaultReplication() : innerFS.getDefaultReplication();
    }

    /**
     * Each backend keeps its own working directory. Because shouldFallback changes only in
     * initialize, a directory set here is read back by getWorkingDirectory from the same backend.
     */
    @Override
    public void setWorkingDirectory(Path dir) {
        if (shouldFallback) {
            super.setWorkingDirectory(dir);
        } else {
            innerFS.setWorkingDirectory(dir);
        }
    }

    @Override
    public Path getHomeDirectory() {
        return shouldFallback ? super.getHomeDirectory() : innerFS.getHomeDirectory();
    }

    //////// common /////////

    @Override
    public BlockLocation[] getFileBlockLocations(FileStatus file,
        long start, long len) throws IOException {
        // The FileStatus and Path overloads route separately, so each backend resolves block
        // locations for its own files.
        return shouldFallback ? super.getFileBlockLocations(file, start, len) : innerFS.getFileBlockLocations(file, start, len);
    }

    @Override
    public BlockLocation[] getFileBlockLocations(final Path p, final long start, final long len)
        throws IOException {
        return shouldFallback ? super.getFileBlockLocations(p, start, len) : innerFS.getFileBlockLocations(p, start, len);
    }

    @Override
    public BlockStorageLocation[] getFileBlockStorageLocations(List<BlockLocation> blocks) throws IOException, UnsupportedOperationException {
        // No inner counterpart: the native path returns null rather than an array, so callers must
        // check for null before reading storage locations.
        return shouldFallback ? super.getFileBlockStorageLocations(blocks) : null;
    }

    /**
     * Only the chosen backend receives the flag; the other keeps its own setting.
     */
    @Override
    public void setVerifyChecksum(boolean verifyChecksum) {
        if (shouldFallback) {
            super.setVerifyChecksum(verifyChecksum);
        } else {
            innerFS.setVerifyChecksum(verifyChecksum);
        }
    }

    @Override
    public boolean recoverLease(final Path f) throws IOException {
        // On the native path lease recovery goes to the lease store that innerFS returns for this
        // path. The store is looked up on every call, not cached here.
        return shouldFallback ? super.recoverLease(f) : innerFS.getLeaseStore(f).recoverLease(f);
    }

    @Override
    public FSDataInputStream open(Path f, int bufferSize) throws IOException {
        return shouldFallback ? super.open(f, bufferSize) : innerFS.open(f, bufferSize);
    }

    @Override
    public FSDataOutputStream append(final Path f, final int bufferSize,
        final Progressable progress) throws IOException {
        return shouldFallback ? super.append(f, bufferSize, progress) : innerFS.append(f, bufferSize, progress);
    }

    @Override
    public FSDataOutputStream append(final Path f, EnumSet<CreateFlag> flag,
        final int bufferSize, final Progressable progress) throws IOException {
        // On the native path the CreateFlag set is not passed on; the three-argument innerFS
        // append is used, so flag-driven behaviour applies only in fallback mode.
        return shouldFallback ? super.append(f, flag, bufferSize, progress) : innerFS.append(f, bufferSize, progress);
    }

    @Override
    public FSDataOutputStream append(Path f, EnumSet<CreateFlag> flag, int bufferSize,
        Progressable progress, InetSocketAddress[] favoredNodes) throws IOException {
        // Like the flag overload, and favoredNodes are also not passed on the native path; only
        // the HDFS client receives them.
        return shouldFallback ? super.append(f, flag, bufferSize, progress, favoredNodes) : innerFS.append(f, bufferSize, progress);
    }

    @Override
    public FSDataOutputStream create(Path f, FsPermission permission,
        boolean overwrite, int bufferSize, short replication, long blockSize,
        Progressable progress) throws IOException {
        return shouldFallback ?
            super.create(f, permission, overwrite, bufferSize, replication, blockSize, progress) :
            innerFS.create(f, permission, overwrite, bufferSize, replication, blockSize, progress);
    }

    @Override
    public HdfsDataOutputStream create(final Path f, final FsPermission permission,
        boolean overwrite, int bufferSize, short replication,
        long blockSize, Progressable progress, InetSocketAddress[] favoredNodes)
        throws IOException {
        // Unlike append, this form passes favoredNodes to innerFS. Its create must therefore
        // return an HdfsDataOutputStream to fit this method's return type.
        return shouldFallback ?
            super.create(f, permission, overwrite, bufferSize, replication, blockSize, progress, favoredNodes) :
            innerFS.create(f, permission, overwrite, bufferSize, replication, blockSize, progress, favoredNodes);
    }

    @Override
    public FSDataOutputStream create(final Path f, final FsPermission permission,
                                     final EnumSet<CreateFlag> cflags, final int bufferSize, final short replication,
                                     final long blockSize, final Progressable progress,
                                     final Options.ChecksumOpt checksumOpt) throws IOException {
        // The CreateFlag set and checksum options reach both backends unchanged.
        return shouldFallback ? super.create(f, permission, cflags, bufferSize, replication,
            blockSize, progress, checksumOpt) :
                innerFS.create(f, permission, cflags, bufferSize, replication, blockSize,
                    progress, checksumOpt);
    }

    /**
     * Same as create(), except fails if parent directory doesn't already exist.
     */
    @Override
    public FSDataOutputStream createNonRecursive(final Path f, final FsPermission permission,
        final EnumSet<CreateFlag> flag, final int bufferSize, final short replication,
        final long blockSize, final Progressable progress) throws IOException {
        // The same arguments reach innerFS.createNonRecursive as reach the HDFS client.
        return shouldFallback ?
            super.createNonRecursive(f, permission, flag, bufferSize, replication, blockSize, progress) :
            innerFS.createNonRecursive(f, permission, flag, bufferSize, replication, blockSize, progress);
    }

    @Override
    public boolean setReplication(Path src,
        short replication) throws IOException {
        return shouldFallback ? super.setReplication(src, replication) : innerFS.setReplication(src, replication);
    }

    @Override
    public void setStoragePolicy(final Path src, final String policyName) throws IOException {
        if (shouldFallback) {
            super.setStoragePolicy(src, policyName);
        } else {
            innerFS.setStoragePolicy(src, policyName);
        }
    }

    @Override
    /** Unset the storage policy set for this file or directory. */
    public void unsetStoragePolicy(final Path src) throws IOException {
        if (shouldFallback) {
            super.unsetStoragePolicy(src);
        } else {
            innerFS.unsetStoragePolicy(src);
        }
    }

    @Override
    public BlockStoragePolicySpi getStoragePolicy(Path path) throws IOException {
        return shouldFallback ? super.getStoragePolicy(path) : innerFS.getStoragePolicy(path);
    }

    @Override
    public Collection<BlockStoragePolicy> getAllStoragePolicies() throws IOException {
        return shouldFallback ? super.getAllStoragePolicies() : innerFS.getAllStoragePolicies();
    }

    @Override
    public long getBytesWithFutureGenerationStamps() throws IOException {
        // No inner counterpart: the native path returns -1 instead of a byte count. Callers
        // treating the result as a size must check for it.
        return shouldFallback ? super.getBytesWithFutureGenerationStamps() : -1;
    }

    @Override
    public BlockStoragePolicy[] getStoragePolicies() throws IOException {
        // Both this array form and getAllStoragePolicies route to the same backend, so the policy
        // lists agree.
        return shouldFallback ? super.getStoragePolicies() : innerFS.getStoragePolicies();
    }

    @Override
    public void concat(Path trg, Path [] psrcs) throws IOException {
        if (shouldFallback) {
            super.concat(trg, psrcs);
        } else {
            innerFS.concat(trg, psrcs);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean rename(Path src, Path dst) throws IOException {
        return shouldFallback ? super.rename(src, dst) : innerFS.rename(src, dst);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void rename(Path src, Path dst, final Options.Rename... options)
        throws IOException {
        // On the native path FileSystem's rename applies the options, such as OVERWRITE, and
        // throws when the rename did not happen.
        if (shouldFallback) {
            super.rename(src, dst, options);
        } else {
            innerFS.rename(src, dst, options);
        }
    }

    @Override
    public boolean truncate(final Path f, final long newLength) throws IOException {
        return shouldFallback ? super.truncate(f, newLength) : innerFS.truncate(f, newLength);
    }

    @Override
    public boolean delete(Path f, boolean recursive) throws IOException {
        return shouldFallback ? super.delete(f, recursive) : innerFS.delete(f, recursive);
    }

    @Override
    public ContentSummary getContentSummary(Path f) throws IOException {
        return shouldFallback ? super.getContentSummary(f) : innerFS.getContentSummary(f);
    }

    @Override
    public QuotaUsage getQuotaUsage(Path f) throws IOException {
        return shouldFallback ? super.getQuotaUsage(f) : innerFS.getQuotaUsage(f);
    }

    @Override
    public void setQuota(Path src, long namespaceQuota, long storagespaceQuota)
        throws IOException {
        // Quota changes reach only the HDFS client. On the native path the call returns without
        // doing anything and without throwing.
        if (shouldFallback) {
            super.setQuota(src, namespaceQuota, storagespaceQuota);
        }
    }

    @Override
    public void setQuotaByStorageType(Path src, StorageType type, long quota)
        throws IOException {
        // Same as setQuota: ignored unless falling back.
        if (shouldFallback) {
            super.setQuotaByStorageType(src, type, quota);
        }
    }

    /////// list ///////
    /**
     * List all the entries of a directory.
     */
    @Override
    public FileStatus[] listStatus(Path p) throws IOException {
        return shouldFallback ? super.listStatus(p) : innerFS.listStatus(p);
    }

    @Override
    protected RemoteIterator<LocatedFileStatus> listLocatedStatus(Path p, PathFilter filter) throws IOException {
        // FileSystem builds listLocatedStatus(Path) and listFiles on this protected hook, so
        // routing it here sends those public listings to the same backend.
        return shouldFallback ? super.listLocatedStatus(p, filter) : innerFS.listLocatedStatus(p, filter);
    }

    /**
     * Returns a remote iterator over the entries of a directory.
     *
     * @param p target path
     * @return remote iterator
     */
    @Override
    public RemoteIterator<FileStatus> listStatusIterator(final Path p)
        throws IOException {
        return shouldFallback ? super.listStatusIterator(p) : innerFS.listStatusIterator(p);
    }

    /////////// dir ///////////

    @Override
    public boolean mkdir(Path f, FsPermission permission) throws IOException {
        // mkdir and mkdirs each route to the same-named method on the chosen backend.
        return shouldFallback ? super.mkdir(f, permission) : innerFS.mkdir(f, permission);
    }

    @Override
    public boolean mkdirs(Path f, FsPermission permission) throws IOException {
        return shouldFallback ? super.mkdirs(f, permission) : innerFS.mkdirs(f, permission);
    }

    /**
     * The HDFS backend uses its own primitiveMkdir; innerFS uses mkdirs.
     *
     * @param f absolute path
     * @param absolutePermission target dir permission
     * @return mkdirs success or not
     * @throws IOException e
     */
    protected boolean primitiveMkdir(Path f, FsPermission absolutePermission)
        throws IOException {
        // Both create missing parent directories.
        return shouldFallback ? super.primitiveMkdir(f, absolutePermission) : innerFS.mkdirs(f, absolutePermission);
    }

    ///////    close    /////////////

    @Override
    public void close() throws IOException {
        // The inner client is closed first and any failure is ignored. The finally block passes
        // this object to FsUtils.removeFileSystemCache even when that close throws.
        try {
            innerFS.close();
        } catch (Throwable ignored) {
        } finally {
            FsUtils.removeFileSystemCache(this);
        }

        try {
            // The HDFS client is closed in both modes, since initialize sets it up in both. Its
            // failures are also swallowed, so a failing HDFS close does not surface to the caller.
            super.close();
        } catch (Throwable ignored) {}
    }

    @Override
    public String toString() {
        // The text comes from whichever backend serves calls, so logs show the native client's
        // description unless falling back.
        return shouldFallback ? super.toString() : innerFS.toString();
    }


    ////// symlink //////

    @Override
    public FileStatus getFileStatus(Path f) throws IOException {
        return shouldFallback ? super.getFileStatus(f) : innerFS.getFileStatus(f);
    }

    @Override
    public void createSymlink(final Path target, final Path link,
        final boolean createParent) throws IOException {
        if (shouldFallback) {
            super.createSymlink(target, link, createParent);
        } else {
            innerFS.createSymlink(target, link, createParent);
        }
    }

    @Override
    public boolean supportsSymlinks() {
        // Symlink support is reported by the chosen backend, and createSymlink, getFileLinkStatus
        // and getLinkTarget route the same way.
        return shouldFallback ? super.supportsSymlinks() : innerFS.supportsSymlinks();
    }

    @Override
    public FileStatus getFileLinkStatus(final Path f)
        throws IOException {
        return shouldFallback ? super.getFileLinkStatus(f) : innerFS.getFileLinkStatus(f);
    }

    @Override
    public Path getLinkTarget(Path f) throws IOException {
        return shouldFallback ? super.getLinkTarget(f) : innerFS.getLinkTarget(f);
    }

    @Override
    public FileChecksum getFileChecksum(final Path f)
        throws IOException {
        return shouldFallback ? super.getFileChecksum(f) : innerFS.getFileChecksum(f);
    }

    @Override
    public FileChecksum getFileChecksum(final Path f, final long length)
        throws IOException {
        // The length form covers only the first length bytes of the file; both forms are computed
        // by the chosen backend.
        return shouldFallback ? super.getFileChecksum(f, length) : innerFS.getFileChecksum(f, length);
    }

    @Override
    public void setPermission(Path p, FsPermission permission
    ) throws IOException {
        if (shouldFallback) {
            super.setPermission(p, permission);
        } else {
            innerFS.setPermission(p, permission);
        }
    }

    @Override
    public void setOwner(Path p, String username, String groupname
    ) throws IOException {
        if (shouldFallback) {
            super.setOwner(p, username, groupname);
        } else {
            innerFS.setOwner(p, username, groupname);
        }
    }

    @Override
    public void setTimes(Path p, long mtime, long atime
    ) throws IOException {
        if (shouldFallback) {
            super.setTimes(p, mtime, atime);
        } else {
            innerFS.setTimes(p, mtime, atime);
        }
    }

    @Override
    public Token<DelegationTokenIdentifier> getDelegationToken(String renewer) throws IOException {
        // No inner counterpart: the native path issues no delegation token and returns null, so
        // code collecting tokens must tolerate null.
        return shouldFallback ? super.getDelegationToken(renewer) : null;
    }


    //////////////// snapshot ///////////////////

    @Override
    public void allowSnapshot(Path path) throws IOException {
        if (shouldFallback) {
            super.allowSnapshot(path);
        } else {
            // On the native path each snapshot operation goes to the snapshot store innerFS
            // returns for the given directory, looked up on every call.
            innerFS.getSnapshotStore(path).allowSnapshot(path);
        }
    }

    @Override
    public void disallowSnapshot(Path path) throws IOException {
        if (shouldFallback) {
            super.disallowSnapshot(path);
        } else {
            innerFS.getSnapshotStore(path).disallowSnapshot(path);
        }
    }

    @Override
    public Path createSnapshot(Path path, String snapshotName) throws IOException {
        // The returned snapshot path is whatever the chosen backend produces.
        return shouldFallback ? super.createSnapshot(path, snapshotName) :
            innerFS.getSnapshotStore(path).createSnapshot(path, snapshotName);
    }

    @Override
    public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException {
        if (shouldFallback) {
            super.renameSnapshot(path, snapshotOldName, snapshotNewName);
        } else {
            innerFS.getSnapshotStore(path).renameSnapshot(path, snapshotOldName, snapshotNewName);
        }
    }

    /**
     * Returns the snapshottable directories, or null when not falling back to HDFS.
     *
     * @return The list of all the current snapshottable directories
     * @throws IOException If an I/O error occurred
     */
    @Override
    public SnapshottableDirectoryStatus[] getSnapshottableDirListing() throws IOException {
        return shouldFallback ? super.getSnapshottableDirListing() : null;
    }

    @Override
    public void deleteSnapshot(Path snapshotDir, String snapshotName) throws IOException {
        if (shouldFallback) {
            super.deleteSnapshot(snapshotDir, snapshotName);
        } else {
            // The store is looked up by snapshotDir, the same directory the snapshot was created
            // under.
            innerFS.getSnapshotStore(snapshotDir).deleteSnapshot(snapshotDir, snapshotName);
        }
    }

    /**
     * Get the difference between two snapshots, or between a snapshot and the
     * current tree of a directory.
     *
     * @param fromSnapshot
     *          start point of the diff.
     *          Null indicates the current tree.
     * @param toSnapshot
     *          end point of the diff.  Null indicates the current tree.
     * @return The difference report represented as a {@link SnapshotDiffReport},
     *          or null when not falling back to HDFS.
     * @throws IOException If an I/O error occurred.
     */
    @Override
    public SnapshotDiffReport getSnapshotDiffReport(final Path snapshotDir,
        final String fromSnapshot, final String toSnapshot) throws IOException {
        return shouldFallback ? super.getSnapshotDiffReport(snapshotDir, fromSnapshot, toSnapshot) : null;
    }

    @Override
    public boolean isFileClosed(final Path src) throws IOException {
        // Uses the same per-path lease store as recoverLease, so both answer from one place.
        return shouldFallback ? super.isFileClosed(src) : innerFS.getLeaseStore(src).isFileClosed(src);
    }

    @Override
    public void modifyAclEntries(Path path, List<AclEntry> aclSpec)
        throws IOException {
        if (shouldFallback) {
            super.modifyAclEntries(path, aclSpec);
        } else {
            // ACL changes and getAclStatus all route to the chosen backend with the list of
            // entries passed unchanged.
            innerFS.modifyAclEntries(path, aclSpec);
        }
    }

    @Override
    public void removeAclEntries(Path path, List<AclEntry> aclSpec)
        throws IOException {
        if (shouldFallback) {
            super.removeAclEntries(path, aclSpec);
        } else {
            innerFS.removeAclEntries(path, aclSpec);
        }
    }

    @Override
    public void removeDefaultAcl(Path path)
        throws IOException {
        if (shouldFallback) {
            super.removeDefaultAcl(path);
        } else {
            innerFS.removeDefaultAcl(path);
        }
    }

    @Override
    public void removeAcl(Path path)
        throws IOException {
        if (shouldFallback) {
            super.removeAcl(path);
        } else {
            innerFS.removeAcl(path);
        }
    }

    @Override
    public void setAcl(Path path, List<AclEntry> aclSpec) throws IOException {
        if (shouldFallback) {
            super.setAcl(path, aclSpec);
        } else {
            innerFS.setAcl(path, aclSpec);
        }
    }

    @Override
    public AclStatus getAclStatus(Path path) throws IOException {
        return shouldFallback ? super.getAclStatus(path) : innerFS.getAclStatus(path);
    }

    @Override
    public void createEncryptionZone(final Path path, final String keyName) throws IOException {
        // Encryption zone creation reaches only the HDFS client; on the native path the call does
        // nothing and does not throw.
        if (shouldFallback) {
            super.createEncryptionZone(path, keyName);
        }
    }

    @Override
    public EncryptionZone getEZForPath(final Path path) throws IOException {
        // No inner counterpart: the native path returns null as if the path were in no zone.
        return shouldFallback ? super.getEZForPath(path) : null;
    }

    @Override
    public RemoteIterator<EncryptionZone> listEncryptionZones() throws IOException {
        // The native path returns an iterator with no elements: hasNext is always false and next
        // returns null instead of throwing, so only loops guarded by hasNext behave as with an
        // empty listing.
        return shouldFallback ? super.listEncryptionZones() : new RemoteIterator<EncryptionZone>() {
            @Override
            public boolean hasNext() throws IOException {
                return false;
            }

            @Override
            public EncryptionZone next() throws IOException {
                return null;
            }
        };
    }

    @Override
    public FileEncryptionInfo getFileEncryptionInfo(Path path) throws IOException {
        // Native path returns null for every file.
        return shouldFallback ? super.getFileEncryptionInfo(path) : null;
    }

    @Override
    public void provisionEZTrash(Path path, FsPermission trashPermission) throws IOException {
        // Ignored on the native path, like createEncryptionZone.
        if (shouldFallback) {
            super.provisionEZTrash(path, trashPermission);
        }
    }

    @Override
    public void setXAttr(Path path, String name, byte[] value,
        EnumSet<XAttrSetFlag> flag) throws IOException {
        if (shouldFallback) {
            super.setXAttr(path, name, value, flag);
        } else {
            // The XAttrSetFlag set reaches innerFS unchanged. The get, list and remove calls below
            // route the same way.
            innerFS.setXAttr(path, name, value, flag);
        }
    }

    @Override
    public byte[] getXAttr(Path path, String name) throws IOException {
        return shouldFallback ? super.getXAttr(path, name) : innerFS.getXAttr(path, name);
    }

    @Override
    public Map<String, byte[]> getXAttrs(Path path) throws IOException {
        return shouldFallback ? super.getXAttrs(path) : innerFS.getXAttrs(path);
    }

    @Override
    public Map<String, byte[]> getXAttrs(Path path, List<String> names)
        throws IOException {
        return shouldFallback ? super.getXAttrs(path, names) : innerFS.getXAttrs(path, names);
    }

    @Override
    public List<String> listXAttrs(Path path) throws IOException {
        return shouldFallback ? super.listXAttrs(path) : innerFS.listXAttrs(path);
    }

    @Override
    public void removeXAttr(Path path, String name) throws IOException {
        if (shouldFallback) {
            super.removeXAttr(path, name);
        } else {
            innerFS.removeXAttr(path, name);
        }
    }

    @Override
    public void access(Path path, FsAction mode) throws IOException {
        if (shouldFallback) {
            super.access(path, mode);
        } else {
            innerFS.access(path, mode);
        }
    }

    @Override
    public Path getTrashRoot(Path path) {
        // Trash locations come from the chosen backend, so trash paths are resolved where deletes
        // would go.
        return shouldFallback ? super.getTrashRoot(path) : innerFS.getTrashRoot(path);
    }

    @Override
    public Collection<FileStatus> getTrashRoots(boolean allUsers) {
        return shouldFallback ? super.getTrashRoots(allUsers) : innerFS.getTrashRoots(allUsers);
    }

    @Override
    public RemoteIterator<OpenFileEntry> listOpenFiles() throws IOException {
        // Same empty iterator as listEncryptionZones: hasNext is always false and next returns
        // null.
        return shouldFallback ? super.listOpenFiles() : new RemoteIterator<OpenFileEntry>() {
            @Override
            public boolean hasNext() throws IOException {
                return false;
            }

            @Override
            public OpenFileEntry next() throws IOException {
                return null;
            }
        };
    }

    @Override
    public FsServerDefaults getServerDefaults() throws IOException {
        // Defaults such as block size and replication reported here come from the backend that
        // will receive the writes.
        return shouldFallback ? super.getServerDefaults() : innerFS.getServerDefaults();
    }

    /**
     * Runs when the object is garbage collected and closes innerFS again even if close already
     * did. Every throwable is dropped, and neither the HDFS client nor the FsUtils cache is
     * touched here.
     */
    @Override
    public void finalize() {
        try {
            innerFS.close();
        } catch (Throwable ignored) {
        }
    }
}
