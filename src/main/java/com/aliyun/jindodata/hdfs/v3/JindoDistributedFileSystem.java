/*
 * Presents a Hadoop DistributedFileSystem whose calls are served either by the inherited HDFS
 * client or by a wrapped JindoHdfsFileSystem. initialize starts both clients. It then fixes one
 * boolean, shouldFallback, from the inner client's root system type and any error the inner client
 * raised while starting. Every later override reads that flag and forwards to super when it is
 * true and to the inner client when it is false. Operations the inner client does not take over
 * are answered locally on that path with null, an empty result, -1, an exception or no action, and
 * close shuts down both clients.
 */
package com.aliyun.jindodata.hdfs.v3;

import com.aliyun.jindodata.api.spec.protos.JdoSysTypeInfo;
import com.aliyun.jindodata.hdfs.JindoHdfsFileSystem;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.BlockLocation;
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
import org.apache.hadoop.hdfs.protocol.AddErasureCodingPolicyResponse;
import org.apache.hadoop.hdfs.protocol.BlockStoragePolicy;
import org.apache.hadoop.hdfs.protocol.EncryptionZone;
import org.apache.hadoop.hdfs.protocol.ErasureCodingPolicy;
import org.apache.hadoop.hdfs.protocol.ErasureCodingPolicyInfo;
import org.apache.hadoop.hdfs.protocol.OpenFileEntry;
import org.apache.hadoop.hdfs.protocol.SnapshotDiffReport;
import org.apache.hadoop.hdfs.protocol.SnapshottableDirectoryStatus;
import org.apache.hadoop.hdfs.security.token.delegation.DelegationTokenIdentifier;
import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.util.Progressable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both clients live in one object: the superclass state belongs to the HDFS client and innerFS
 * holds the other, so only the flag decides which of the two answers a given call.
 */
public class JindoDistributedFileSystem extends DistributedFileSystem {
  public static final Logger LOG = LoggerFactory.getLogger(JindoDistributedFileSystem.class);
  /**
   * Constructed together with this object, but usable only once initialize has run its initialize;
   * close releases it. Every non-fallback branch below goes through this instance or through a
   * store it returns for a path.
   */
  JindoHdfsFileSystem innerFS = new JindoHdfsFileSystem();
  /**
   * Written once in initialize and read without locking afterwards. Before initialize runs it
   * keeps Java's default of false, so a call made that early takes the inner branch.
   */
  boolean shouldFallback;

  @Override
  public synchronized void initialize(URI uri, Configuration conf) throws IOException {
    // Holds the inner client's start-up failure, or stays null on success, so that the failure can
    // take part in the fallback decision instead of being thrown.
    Throwable innerIOE = null;

    try {
      // Runs first because both the root system type read below and the fallback choice depend on
      // its outcome; any Throwable is caught here, not only IOException.
      innerFS.initialize(uri, conf);
    } catch (Throwable e) {
      LOG.warn("Failed to init native HDFS Client, some features would be limited: "
              + e.getMessage(),
          e);
      innerIOE = e;
    }

    // Read even when the inner start failed; the failure itself is passed to shouldFallBackToHdfs
    // alongside this value.
    JdoSysTypeInfo jdoSysType = innerFS.getRootSysType();
    shouldFallback = JindoHdfsFileSystem.shouldFallBackToHdfs(jdoSysType, innerIOE);

    try {
      // The HDFS client is started whatever backend was chosen, because this object is still a
      // DistributedFileSystem and close later closes the superclass as well.
      super.initialize(uri, conf);
    } catch (Throwable e) {
      LOG.warn("Failed to init original HDFS Client, some features would be limited: "
              + e.getMessage(),
          e);
      // A failed HDFS start is fatal only when HDFS is the chosen backend; with the inner client
      // chosen, the error is logged and initialize returns normally.
      if (shouldFallback) {
        throw e;
      }
    }

    try {
      // Hands the inherited statistics object to the inner client on both paths; a failure here is
      // ignored and does not undo the initialization already done.
      innerFS.setStatistics(statistics);
    } catch (Throwable ignored) {
    }
  }

  /**
   * The inherited field is updated on every call, but the object is passed on to the inner client
   * only when that client is the backend.
   */
  public void setStatistics(FileSystem.Statistics statistics) {
    this.statistics = statistics;
    if (!shouldFallback) {
      innerFS.setStatistics(statistics);
    }
  }

  @Override
  public String getScheme() {
    return shouldFallback ? super.getScheme() : innerFS.getScheme();
  }

  @Override
  public URI getUri() {
    return shouldFallback ? super.getUri() : innerFS.getUri();
  }

  /**
   * With innerFS there is no default port, as HDFS.getUriDefaultPort says.
   */
  @Override
  public int getDefaultPort() {
    return shouldFallback ? super.getDefaultPort() : -1;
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

  @Override
  public void setWorkingDirectory(Path dir) {
    // shouldFallback does not change after initialize, so this setter and getWorkingDirectory
    // always touch the same backend and a directory set here is the one read back.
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

  @Override
  public BlockLocation[] getFileBlockLocations(FileStatus file, long start, long len)
      throws IOException {
    // Both overloads route on the same flag, so a FileStatus obtained from one backend is resolved
    // by that same backend.
    return shouldFallback ? super.getFileBlockLocations(file, start, len)
        : innerFS.getFileBlockLocations(file, start, len);
  }

  @Override
  public BlockLocation[] getFileBlockLocations(Path p, long start, long len) throws IOException {
    return shouldFallback ? super.getFileBlockLocations(p, start, len)
        : innerFS.getFileBlockLocations(p, start, len);
  }

  @Override
  public void setVerifyChecksum(boolean verifyChecksum) {
    // Only the active backend receives the setting; the other client keeps whatever setting it
    // already had.
    if (shouldFallback) {
      super.setVerifyChecksum(verifyChecksum);
    } else {
      innerFS.setVerifyChecksum(verifyChecksum);
    }
  }

  @Override
  public boolean recoverLease(Path f) throws IOException {
    // On the inner path, lease recovery is not a method of the file system itself: a lease store
    // is fetched for the given path and then asked to recover it.
    return shouldFallback ? super.recoverLease(f) : innerFS.getLeaseStore(f).recoverLease(f);
  }

  @Override
  public HdfsDataOutputStreamBuilder createFile(Path path) {
    if (shouldFallback) {
      return super.createFile(path);
    } else {
      // On the inner path the builder form of create is refused with an unchecked exception, so
      // only the create overloads below can create files there.
      throw new IllegalArgumentException(
          "Ths method 'HdfsDataOutputStreamBuilder createFile(Path path)' is not supported.");
    }
  }

  @Override
  public FSDataInputStream open(Path f, int bufferSize) throws IOException {
    return shouldFallback ? super.open(f, bufferSize) : innerFS.open(f, bufferSize);
  }

  @Override
  public FSDataOutputStream append(Path f, int bufferSize, Progressable progress)
      throws IOException {
    return shouldFallback ? super.append(f, bufferSize, progress)
        : innerFS.append(f, bufferSize, progress);
  }

  @Override
  public FSDataOutputStream append(Path f, EnumSet<CreateFlag> flag, int bufferSize,
      Progressable progress) throws IOException {
    // On the inner path only f, bufferSize and progress reach innerFS; the CreateFlag set is used
    // only by the HDFS client.
    return shouldFallback ? super.append(f, flag, bufferSize, progress)
        : innerFS.append(f, bufferSize, progress);
  }

  @Override
  public FSDataOutputStream append(Path f, EnumSet<CreateFlag> flag, int bufferSize,
      Progressable progress, InetSocketAddress[] favoredNodes) throws IOException {
    // As in the previous overload, flag and favoredNodes are passed on only to the HDFS client.
    return shouldFallback ? super.append(f, flag, bufferSize, progress, favoredNodes)
        : innerFS.append(f, bufferSize, progress);
  }

  @Override
  public FSDataOutputStream create(Path f, FsPermission permission, boolean overwrite,
      int bufferSize, short replication, long blockSize, Progressable progress) throws IOException {
    return shouldFallback
        ? super.create(f, permission, overwrite, bufferSize, replication, blockSize, progress)
        : innerFS.create(f, permission, overwrite, bufferSize, replication, blockSize, progress);
  }

  @Override
  public HdfsDataOutputStream create(Path f, FsPermission permission, boolean overwrite,
      int bufferSize, short replication, long blockSize, Progressable progress,
      InetSocketAddress[] favoredNodes) throws IOException {
    // The declared return type is HdfsDataOutputStream on both branches, so this innerFS create
    // overload yields that type as well.
    return shouldFallback
        ? super.create(f, permission, overwrite, bufferSize, replication, blockSize, progress,
            favoredNodes)
        : innerFS.create(f, permission, overwrite, bufferSize, replication, blockSize, progress,
            favoredNodes);
  }

  @Override
  public FSDataOutputStream create(Path f, FsPermission permission, EnumSet<CreateFlag> cflags,
      int bufferSize, short replication, long blockSize, Progressable progress,
      Options.ChecksumOpt checksumOpt) throws IOException {
    return shouldFallback
        ? super.create(f, permission, cflags, bufferSize, replication, blockSize, progress,
            checksumOpt)
        : innerFS.create(f, permission, cflags, bufferSize, replication, blockSize, progress,
            checksumOpt);
  }

  @Override
  public FSDataOutputStream createNonRecursive(Path f, FsPermission permission,
      EnumSet<CreateFlag> flag, int bufferSize, short replication, long blockSize,
      Progressable progress) throws IOException {
    return shouldFallback
        ? super.createNonRecursive(f, permission, flag, bufferSize, replication, blockSize, progress)
        : innerFS.createNonRecursive(f, permission, flag, bufferSize, replication, blockSize,
            progress);
  }

  @Override
  public boolean setReplication(Path src, short replication) throws IOException {
    return shouldFallback ? super.setReplication(src, replication)
        : innerFS.setReplication(src, replication);
  }

  @Override
  public void setStoragePolicy(Path src, String policyName) throws IOException {
    // Storage policy calls are forwarded to innerFS, whereas satisfyStoragePolicy further down
    // does nothing on that path.
    if (shouldFallback) {
      super.setStoragePolicy(src, policyName);
    } else {
      innerFS.setStoragePolicy(src, policyName);
    }
  }

  @Override
  public void unsetStoragePolicy(Path src) throws IOException {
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
    // -1 on the inner path is a fixed answer, not a count obtained from the inner client.
    return shouldFallback ? super.getBytesWithFutureGenerationStamps() : -1L;
  }

  @Override
  public BlockStoragePolicy[] getStoragePolicies() throws IOException {
    return shouldFallback ? super.getStoragePolicies() : innerFS.getStoragePolicies();
  }

  @Override
  public void concat(Path trg, Path[] psrcs) throws IOException {
    if (shouldFallback) {
      super.concat(trg, psrcs);
    } else {
      innerFS.concat(trg, psrcs);
    }
  }

  @Override
  public boolean rename(Path src, Path dst) throws IOException {
    return shouldFallback ? super.rename(src, dst) : innerFS.rename(src, dst);
  }

  /**
   * With innerFS, FileSystem's rename applies the options as the HDFS client does: an existing
   * destination is replaced only with OVERWRITE, and a rename that did not happen throws.
   */
  @Override
  public void rename(Path src, Path dst, Options.Rename... options) throws IOException {
    if (shouldFallback) {
      super.rename(src, dst, options);
    } else {
      innerFS.rename(src, dst, options);
    }
  }

  @Override
  public boolean truncate(Path f, long newLength) throws IOException {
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
  public void setQuota(Path src, long namespaceQuota, long storagespaceQuota) throws IOException {
    // On the inner path the call returns without error, so a caller cannot tell from the call
    // alone that no quota was stored.
    if (shouldFallback) {
      super.setQuota(src, namespaceQuota, storagespaceQuota);
    } else {
      // do nothing for jindofs.
    }
  }

  @Override
  public void setQuotaByStorageType(Path src, StorageType type, long quota) throws IOException {
    if (shouldFallback) {
      super.setQuotaByStorageType(src, type, quota);
    } else {
      // do nothing in Jindo.
    }
  }

  @Override
  public FileStatus[] listStatus(Path p) throws IOException {
    return shouldFallback ? super.listStatus(p) : innerFS.listStatus(p);
  }

  @Override
  protected RemoteIterator<LocatedFileStatus> listLocatedStatus(Path p, PathFilter filter)
      throws IOException {
    // Protected like the superclass method it overrides; the same flag decides which client lists
    // the directory and applies the filter.
    return shouldFallback ? super.listLocatedStatus(p, filter) : innerFS.listLocatedStatus(p,
        filter);
  }

  @Override
  public RemoteIterator<FileStatus> listStatusIterator(Path p) throws IOException {
    return shouldFallback ? super.listStatusIterator(p) : innerFS.listStatusIterator(p);
  }

  @Override
  public boolean mkdir(Path f, FsPermission permission) throws IOException {
    return shouldFallback ? super.mkdir(f, permission) : innerFS.mkdir(f, permission);
  }

  @Override
  public boolean mkdirs(Path f, FsPermission permission) throws IOException {
    return shouldFallback ? super.mkdirs(f, permission) : innerFS.mkdirs(f, permission);
  }

  /**
   * The HDFS backend uses its own primitiveMkdir; innerFS uses mkdirs with the given absolute
   * permission.
   */
  protected boolean primitiveMkdir(Path f, FsPermission absolutePermission) throws IOException {
    return shouldFallback ? super.primitiveMkdir(f, absolutePermission)
        : innerFS.mkdirs(f, absolutePermission);
  }

  @Override
  public void close() throws IOException {
    // close both file systems, and ensure it also removed from cache
    try {
      // innerFS is closed before the HDFS client, and its errors are dropped so that the cache
      // removal in finally and the superclass close still run.
      innerFS.close();
    } catch (Throwable ignored) {
    } finally {
      // Runs even if innerFS.close threw, so this instance leaves the FileSystem cache before the
      // HDFS client is closed.
      FsUtils.removeFileSystemCache(this);
    }

    try {
      // Errors from the HDFS client are swallowed as well, so a shutdown failure in either backend
      // does not reach the caller through these two calls.
      super.close();
    } catch (Throwable ignored) {
    }
  }

  @Override
  public String toString() {
    // Describes only the active backend, so two instances on the same URI can print differently
    // depending on their flag.
    return shouldFallback ? super.toString() : innerFS.toString();
  }

  @Override
  public FileStatus getFileStatus(Path f) throws IOException {
    return shouldFallback ? super.getFileStatus(f) : innerFS.getFileStatus(f);
  }

  @Override
  public void createSymlink(Path target, Path link, boolean createParent) throws IOException {
    if (shouldFallback) {
      super.createSymlink(target, link, createParent);
    } else {
      innerFS.createSymlink(target, link, createParent);
    }
  }

  @Override
  public boolean supportsSymlinks() {
    return shouldFallback ? super.supportsSymlinks() : innerFS.supportsSymlinks();
  }

  @Override
  public FileStatus getFileLinkStatus(Path f) throws IOException {
    return shouldFallback ? super.getFileLinkStatus(f) : innerFS.getFileLinkStatus(f);
  }

  @Override
  public Path getLinkTarget(Path f) throws IOException {
    return shouldFallback ? super.getLinkTarget(f) : innerFS.getLinkTarget(f);
  }

  @Override
  public FileChecksum getFileChecksum(Path f) throws IOException {
    return shouldFallback ? super.getFileChecksum(f) : innerFS.getFileChecksum(f);
  }

  @Override
  public FileChecksum getFileChecksum(Path f, long length) throws IOException {
    return shouldFallback ? super.getFileChecksum(f, length) : innerFS.getFileChecksum(f, length);
  }

  @Override
  public void setPermission(Path p, FsPermission permission) throws IOException {
    if (shouldFallback) {
      super.setPermission(p, permission);
    } else {
      innerFS.setPermission(p, permission);
    }
  }

  @Override
  public void setOwner(Path p, String username, String groupname) throws IOException {
    if (shouldFallback) {
      super.setOwner(p, username, groupname);
    } else {
      innerFS.setOwner(p, username, groupname);
    }
  }

  @Override
  public void setTimes(Path p, long mtime, long atime) throws IOException {
    if (shouldFallback) {
      super.setTimes(p, mtime, atime);
    } else {
      innerFS.setTimes(p, mtime, atime);
    }
  }

  @Override
  public Token<DelegationTokenIdentifier> getDelegationToken(String renewer) throws IOException {
    // On the inner path no delegation token is issued and the caller receives null.
    return shouldFallback ? super.getDelegationToken(renewer) : null;
  }

  @Override
  public void allowSnapshot(Path path) throws IOException {
    if (shouldFallback) {
      super.allowSnapshot(path);
    } else {
      // Snapshot operations on the inner path are served by a store that innerFS returns for the
      // path, not by innerFS directly; each method asks innerFS for that store again.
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
    return shouldFallback ? super.createSnapshot(path, snapshotName)
        : innerFS.getSnapshotStore(path).createSnapshot(path, snapshotName);
  }

  @Override
  public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName)
      throws IOException {
    if (shouldFallback) {
      super.renameSnapshot(path, snapshotOldName, snapshotNewName);
    } else {
      innerFS.getSnapshotStore(path).renameSnapshot(path, snapshotOldName, snapshotNewName);
    }
  }

  @Override
  public SnapshottableDirectoryStatus[] getSnapshottableDirListing() throws IOException {
    // Listing snapshottable directories is not taken over by the inner client; that path yields
    // null rather than an empty array, as getSnapshotDiffReport below does for its report.
    return shouldFallback ? super.getSnapshottableDirListing() : null;
  }

  @Override
  public void deleteSnapshot(Path snapshotDir, String snapshotName) throws IOException {
    if (shouldFallback) {
      super.deleteSnapshot(snapshotDir, snapshotName);
    } else {
      innerFS.getSnapshotStore(snapshotDir).deleteSnapshot(snapshotDir, snapshotName);
    }
  }

  @Override
  public SnapshotDiffReport getSnapshotDiffReport(Path snapshotDir, String fromSnapshot,
      String toSnapshot) throws IOException {
    return shouldFallback ? super.getSnapshotDiffReport(snapshotDir, fromSnapshot, toSnapshot)
        : null;
  }

  @Override
  public boolean isFileClosed(Path src) throws IOException {
    // Uses the same per-path lease store lookup as recoverLease.
    return shouldFallback ? super.isFileClosed(src) : innerFS.getLeaseStore(src).isFileClosed(src);
  }

  @Override
  public void modifyAclEntries(Path path, List<AclEntry> aclSpec) throws IOException {
    // Every ACL operation here routes purely on the flag and passes its arguments to innerFS
    // unchanged.
    if (shouldFallback) {
      super.modifyAclEntries(path, aclSpec);
    } else {
      innerFS.modifyAclEntries(path, aclSpec);
    }
  }

  @Override
  public void removeAclEntries(Path path, List<AclEntry> aclSpec) throws IOException {
    if (shouldFallback) {
      super.removeAclEntries(path, aclSpec);
    } else {
      innerFS.removeAclEntries(path, aclSpec);
    }
  }

  @Override
  public void removeDefaultAcl(Path path) throws IOException {
    if (shouldFallback) {
      super.removeDefaultAcl(path);
    } else {
      innerFS.removeDefaultAcl(path);
    }
  }

  @Override
  public void removeAcl(Path path) throws IOException {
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
  public void createEncryptionZone(Path path, String keyName) throws IOException {
    // Zone creation does nothing on the inner path and returns normally; provisionEZTrash behaves
    // the same way, and the lookups below answer null.
    if (shouldFallback) {
      super.createEncryptionZone(path, keyName);
    }
  }

  @Override
  public EncryptionZone getEZForPath(Path path) throws IOException {
    return shouldFallback ? super.getEZForPath(path) : null;
  }

  @Override
  public RemoteIterator<EncryptionZone> listEncryptionZones() throws IOException {
    // The inner branch returns an iterator with no elements: hasNext is always false, so a
    // standard loop ends at once, and next returns null rather than throwing
    // NoSuchElementException.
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
    return shouldFallback ? super.getFileEncryptionInfo(path) : null;
  }

  @Override
  public void provisionEZTrash(Path path, FsPermission trashPermission) throws IOException {
    if (shouldFallback) {
      super.provisionEZTrash(path, trashPermission);
    }
  }

  @Override
  public void setXAttr(Path path, String name, byte[] value, EnumSet<XAttrSetFlag> flag)
      throws IOException {
    if (shouldFallback) {
      super.setXAttr(path, name, value, flag);
    } else {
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
  public Map<String, byte[]> getXAttrs(Path path, List<String> names) throws IOException {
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
    // Trash root lookups declare no IOException, so the innerFS methods they forward to declare no
    // checked exceptions either.
    return shouldFallback ? super.getTrashRoot(path) : innerFS.getTrashRoot(path);
  }

  @Override
  public Collection<FileStatus> getTrashRoots(boolean allUsers) {
    return shouldFallback ? super.getTrashRoots(allUsers) : innerFS.getTrashRoots(allUsers);
  }

  @Override
  public RemoteIterator<OpenFileEntry> listOpenFiles() throws IOException {
    // Same empty iterator shape as listEncryptionZones, so no open file is ever reported on the
    // inner path.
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
  public void setErasureCodingPolicy(Path path, String ecPolicyName) throws IOException {
    // Erasure coding setters, like satisfyStoragePolicy, do nothing on the inner path; the getters
    // give null, an empty list or an empty map.
    if (shouldFallback) {
      super.setErasureCodingPolicy(path, ecPolicyName);
    }
  }

  @Override
  public void satisfyStoragePolicy(Path path) throws IOException {
    if (shouldFallback) {
      super.satisfyStoragePolicy(path);
    }
  }

  @Override
  public ErasureCodingPolicy getErasureCodingPolicy(Path path) throws IOException {
    return shouldFallback ? super.getErasureCodingPolicy(path) : null;
  }

  @Override
  public Collection<ErasureCodingPolicyInfo> getAllErasureCodingPolicies() throws IOException {
    // Arrays.asList() with no arguments is a fixed-size empty list, so adding to the returned
    // collection throws UnsupportedOperationException; the map below is a fresh mutable HashMap.
    return shouldFallback ? super.getAllErasureCodingPolicies() : Arrays.asList();
  }

  @Override
  public Map<String, String> getAllErasureCodingCodecs() throws IOException {
    return shouldFallback ? super.getAllErasureCodingCodecs() : new HashMap<>();
  }

  @Override
  public AddErasureCodingPolicyResponse[] addErasureCodingPolicies(ErasureCodingPolicy[] policies)
      throws IOException {
    return shouldFallback ? super.addErasureCodingPolicies(policies) : null;
  }

  @Override
  public void removeErasureCodingPolicy(String ecPolicyName) throws IOException {
    if (shouldFallback) {
      super.removeErasureCodingPolicy(ecPolicyName);
    }
  }

  @Override
  public void enableErasureCodingPolicy(String ecPolicyName) throws IOException {
    if (shouldFallback) {
      super.enableErasureCodingPolicy(ecPolicyName);
    }
  }

  @Override
  public void disableErasureCodingPolicy(String ecPolicyName) throws IOException {
    if (shouldFallback) {
      super.disableErasureCodingPolicy(ecPolicyName);
    }
  }

  @Override
  public void unsetErasureCodingPolicy(Path path) throws IOException {
    if (shouldFallback) {
      super.unsetErasureCodingPolicy(path);
    }
  }

  @Override
  public HdfsDataOutputStreamBuilder appendFile(Path path) {
    // Unlike createFile, which throws on the inner path, appendFile returns null there.
    return shouldFallback ? super.appendFile(path) : null;
  }

  @Override
  public FsServerDefaults getServerDefaults() throws IOException {
    // Server defaults come from innerFS on the inner path, unlike the erasure coding and
    // encryption queries above, which are answered locally.
    return shouldFallback ? super.getServerDefaults() : innerFS.getServerDefaults();
  }

}
