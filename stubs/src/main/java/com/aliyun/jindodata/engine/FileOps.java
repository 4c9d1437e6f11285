/*
 * Registers the file system operations in NativeBridge.OPS and their caps in LocalStore.CAPS, and
 * serves them from local files through LocalStore entries. Owner, group and permission live in
 * each entry's properties file. createFile, appendFile and openFile attach a LocalWriter or
 * LocalReader to the handle passed as their third argument.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.engine.LocalStore.Entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

/**
 * Part of the native engine stand-in: the file system natives of JindoNativeSystem that an
 * oss:// Hadoop file system uses (status, listing, directories, create/append/open, delete,
 * rename, content summary, times, owner, permission, server defaults, block locations).
 */
final class FileOps {
  private FileOps() {
  }

  static void register() {
    NativeBridge.OPS.put("hasCapOf", FileOps::hasCapOf);
    NativeBridge.OPS.put("getSysType", FileOps::getSysType);
    NativeBridge.OPS.put("getRealPath", FileOps::getRealPath);
    NativeBridge.OPS.put("getFileStatus", FileOps::getFileStatus);
    NativeBridge.OPS.put("listDirectory", FileOps::listDirectory);
    NativeBridge.OPS.put("listDirectoryIterative", FileOps::listDirectoryIterative);
    NativeBridge.OPS.put("mkdir", FileOps::mkdir);
    NativeBridge.OPS.put("createFile", FileOps::createFile);
    NativeBridge.OPS.put("appendFile", FileOps::appendFile);
    NativeBridge.OPS.put("openFile", FileOps::openFile);
    NativeBridge.OPS.put("remove", FileOps::remove);
    NativeBridge.OPS.put("rename", FileOps::rename);
    NativeBridge.OPS.put("getContentSummary", FileOps::getContentSummary);
    NativeBridge.OPS.put("setTimes", FileOps::setTimes);
    NativeBridge.OPS.put("setOwner", FileOps::setOwner);
    NativeBridge.OPS.put("setPermission", FileOps::setPermission);
    NativeBridge.OPS.put("getServerDefaults", FileOps::getServerDefaults);
    NativeBridge.OPS.put("getFileBlockLocations", FileOps::getFileBlockLocations);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_MKDIR,
        JdoCapDef.JDO_OPERATION_CAP_REMOVE, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_STATUS,
        JdoCapDef.JDO_OPERATION_CAP_LIST_DIR, JdoCapDef.JDO_OPERATION_CAP_RENAME,
        JdoCapDef.JDO_OPERATION_CAP_GET_CONTENT_SUMMARY, JdoCapDef.JDO_OPERATION_CAP_SET_OWNER,
        JdoCapDef.JDO_OPERATION_CAP_SET_PERMISSION, JdoCapDef.JDO_OPERATION_CAP_SET_TIMES,
        JdoCapDef.JDO_OPERATION_CAP_GET_SERVER_DEFAULTS, JdoCapDef.JDO_OPERATION_CAP_OPEN,
        JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_CREATE, JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_OVERWRITE,
        JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_APPEND, JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_READ_ONLY,
        JdoCapDef.JDO_OPERATION_CAP_OPEN_WITH_CREATE_ONLY_PARENT_EXIST, JdoCapDef.JDO_OPERATION_CAP_READ,
        JdoCapDef.JDO_OPERATION_CAP_PREAD, JdoCapDef.JDO_OPERATION_CAP_WRITE,
        JdoCapDef.JDO_OPERATION_CAP_FLUSH, JdoCapDef.JDO_OPERATION_CAP_SEEK,
        JdoCapDef.JDO_OPERATION_CAP_GET_FILE_LENGTH));
  }

  static ByteBuffer hasCapOf(LocalStore store, ByteBuffer request, Object extra) {
    JdoHasCapOfRequest req = JdoHasCapOfRequestProto.getRootAsJdoHasCapOfRequestProto(request).unpack();
    JdoHasCapOfReply reply = new JdoHasCapOfReply();
    reply.setRet(String.valueOf(LocalStore.CAPS.contains(req.getCap())));
    return LocalStore.reply(b -> JdoHasCapOfReplyProto.pack(b, reply));
  }

  static ByteBuffer getSysType(LocalStore store, ByteBuffer request, Object extra) throws EngineException {
    JdoGetSysTypeRequest req = JdoGetSysTypeRequestProto.getRootAsJdoGetSysTypeRequestProto(request).unpack();
    String uri = store.entry(req.getPath()).uri;
    JdoSysTypeInfo info = new JdoSysTypeInfo();
    String scheme = uri.substring(0, uri.indexOf(':'));
    // An hdfs:// authority with a port is a namenode's address, so stock HDFS ("hdfs"); the
    // engine's own hdfs:// namespaces have none and are served from the local store.
    info.setSysType("hdfs".equals(scheme) && java.net.URI.create(uri).getPort() < 0 ? "jindo" : scheme);
    JdoGetSysTypeReply reply = new JdoGetSysTypeReply();
    reply.setRealSysType(info);
    return LocalStore.reply(b -> JdoGetSysTypeReplyProto.pack(b, reply));
  }

  static ByteBuffer getRealPath(LocalStore store, ByteBuffer request, Object extra) throws EngineException {
    JdoGetRealPathRequest req = JdoGetRealPathRequestProto.getRootAsJdoGetRealPathRequestProto(request).unpack();
    JdoGetRealPathReply reply = new JdoGetRealPathReply();
    reply.setRealPath(store.entry(req.getPath()).uri);
    return LocalStore.reply(b -> JdoGetRealPathReplyProto.pack(b, reply));
  }

  static ByteBuffer getFileStatus(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetFileStatusRequest req = JdoGetFileStatusRequestProto.getRootAsJdoGetFileStatusRequestProto(request).unpack();
    JdoGetFileStatusReply reply = new JdoGetFileStatusReply();
    reply.setStatus(store.status(store.entry(req.getPath())));
    return LocalStore.reply(b -> JdoGetFileStatusReplyProto.pack(b, reply));
  }

  /** A file lists as itself; a directory lists its entries, or all below it when recursive. */
  private static JdoFileStatusResult[] list(LocalStore store, String path, boolean recursive)
      throws IOException, EngineException {
    Entry entry = store.entry(path);
    List<Entry> entries = new ArrayList<>();
    if (!Files.isDirectory(entry.file)) {
      entries.add(entry);
    } else {
      collect(entry, recursive, entries);
      entries.sort(Comparator.comparing(e -> e.uri));
    }
    JdoFileStatusResult[] statuses = new JdoFileStatusResult[entries.size()];
    for (int i = 0; i < statuses.length; i++) {
      statuses[i] = store.status(entries.get(i));
    }
    return statuses;
  }

  static void collect(Entry dir, boolean recursive, List<Entry> into) throws IOException {
    for (Entry child : LocalStore.children(dir)) {
      into.add(child);
      if (recursive && Files.isDirectory(child.file)) {
        collect(child, true, into);
      }
    }
  }

  static ByteBuffer listDirectory(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdolistDirectoryRequest req = JdolistDirectoryRequestProto.getRootAsJdolistDirectoryRequestProto(request).unpack();
    JdoFileStatusList statusList = new JdoFileStatusList();
    statusList.setFiles(list(store, req.getPath(), req.getRecursive()));
    JdolistDirectoryReply reply = new JdolistDirectoryReply();
    reply.setStatusList(statusList);
    return LocalStore.reply(b -> JdolistDirectoryReplyProto.pack(b, reply));
  }

  /** One page of at most maxKeys entries after marker, the path of the last entry sent before. */
  static ByteBuffer listDirectoryIterative(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdolistDirectoryIterativeRequest req =
        JdolistDirectoryIterativeRequestProto.getRootAsJdolistDirectoryIterativeRequestProto(request).unpack();
    List<JdoFileStatusResult> page = new ArrayList<>();
    boolean truncated = false;
    for (JdoFileStatusResult status : list(store, req.getPath(), req.getRecursive())) {
      if (req.getMarker() == null || req.getMarker().isEmpty() || status.getPath().compareTo(req.getMarker()) > 0) {
        if (req.getMaxKeys() > 0 && page.size() == req.getMaxKeys()) {
          truncated = true;
          break;
        }
        page.add(status);
      }
    }
    JdoFileStatusList statusList = new JdoFileStatusList();
    statusList.setFiles(page.toArray(new JdoFileStatusResult[0]));
    JdolistDirectoryIterativeReply reply = new JdolistDirectoryIterativeReply();
    reply.setStatusList(statusList);
    reply.setTruncated(truncated);
    reply.setNextMarker(truncated ? page.get(page.size() - 1).getPath() : "");
    return LocalStore.reply(b -> JdolistDirectoryIterativeReplyProto.pack(b, reply));
  }

  /** Makes dir and, when createParent, its missing parents, which also get owner write and execute. */
  static void mkdirs(LocalStore store, Path dir, short permission, boolean createParent)
      throws IOException, EngineException {
    List<Path> missing = new ArrayList<>();
    Path existing = dir;
    while (!Files.exists(existing)) {
      missing.add(existing);
      existing = existing.getParent();
    }
    if (!Files.isDirectory(existing)) {
      throw new EngineException(JdoErrors.JDO_PARENT_NOT_DIRECTORY_ERROR, "Not a directory: " + existing.getFileName());
    }
    if (missing.size() > 1 && !createParent) {
      throw new EngineException(JdoErrors.JDO_FILE_NOT_FOUND_ERROR, "Parent does not exist: " + dir.getParent().getFileName());
    }
    for (int i = missing.size() - 1; i >= 0; i--) {
      Files.createDirectory(missing.get(i));
      store.created(missing.get(i), i == 0 ? permission : (short) (permission | 0300));
    }
  }

  static ByteBuffer mkdir(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoMkdirRequest req = JdoMkdirRequestProto.getRootAsJdoMkdirRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    if (!Files.isDirectory(entry.file)) {
      if (Files.exists(entry.file)) {
        throw new EngineException(JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR, "File exists: " + entry.uri);
      }
      mkdirs(store, entry.file, req.getPermission(), req.getCreateParent());
    }
    JdoMkdirReply reply = new JdoMkdirReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoMkdirReplyProto.pack(b, reply));
  }

  static ByteBuffer createFile(LocalStore store, ByteBuffer request, Object writer) throws IOException, EngineException {
    JdoCreateFileRequest req = JdoCreateFileRequestProto.getRootAsJdoCreateFileRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    if (Files.isDirectory(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR, "Is a directory: " + entry.uri);
    }
    if (Files.exists(entry.file) && (req.getFlag() & JdoDefines.JDO_OPEN_FLAG_OVERWRITE) == 0) {
      throw new EngineException(JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR, "File exists: " + entry.uri);
    }
    if (!Files.isDirectory(entry.file.getParent())) {
      mkdirs(store, entry.file.getParent(), (short) 0777, req.getCreateParent());
    }
    NativeBridge.attach(writer, new LocalWriter(entry.file, false));
    store.created(entry.file, req.getPermission());
    PolicyOps.createdIn(entry.file, req.getExtraOptionsList());
    return null;
  }

  /** A file that exists and is no directory. */
  static Entry existingFile(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = store.entry(path);
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    if (Files.isDirectory(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_TYPE_IS_DIRECTORY_ERROR, "Is a directory: " + entry.uri);
    }
    return entry;
  }

  static ByteBuffer appendFile(LocalStore store, ByteBuffer request, Object writer) throws IOException, EngineException {
    JdoAppendFileRequest req = JdoAppendFileRequestProto.getRootAsJdoAppendFileRequestProto(request).unpack();
    Entry entry = existingFile(store, req.getPath());
    JdoAppendFileReply reply = new JdoAppendFileReply();
    reply.setPosition(Files.size(entry.file));
    NativeBridge.attach(writer, new LocalWriter(entry.file, true));
    return LocalStore.reply(b -> JdoAppendFileReplyProto.pack(b, reply));
  }

  static ByteBuffer openFile(LocalStore store, ByteBuffer request, Object reader) throws IOException, EngineException {
    JdoOpenFileRequest req = JdoOpenFileRequestProto.getRootAsJdoOpenFileRequestProto(request).unpack();
    Entry entry = existingFile(store, req.getPath());
    PolicyOps.checkReadable(store, entry);
    NativeBridge.attach(reader, new LocalReader(entry.file));
    return null;
  }

  static ByteBuffer remove(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRemovePathRequest req = JdoRemovePathRequestProto.getRootAsJdoRemovePathRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    if (!entry.bucket) {
      if (Files.isDirectory(entry.file) && !req.getRecursive() && !LocalStore.children(entry).isEmpty()) {
        throw new EngineException(JdoErrors.JDO_DELETE_DIRECTORY_NOT_EMPTY_ERROR, "Directory is not empty: " + entry.uri);
      }
      LocalStore.delete(entry.file);
    }
    JdoRemovePathReply reply = new JdoRemovePathReply();
    reply.setRet(String.valueOf(!entry.bucket));
    return LocalStore.reply(b -> JdoRemovePathReplyProto.pack(b, reply));
  }

  /** Renames as HDFS does: onto an existing directory means into it; false where nothing moves. */
  static ByteBuffer rename(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRenamePathRequest req = JdoRenamePathRequestProto.getRootAsJdoRenamePathRequestProto(request).unpack();
    Entry src = store.entry(req.getSrcPath());
    Entry dst = store.entry(req.getDstPath());
    if (!Files.exists(src.file)) {
      throw new NoSuchFileException(src.uri);
    }
    Path target = Files.isDirectory(dst.file) && !dst.file.equals(src.file)
        ? dst.file.resolve(src.file.getFileName()) : dst.file;
    boolean renamed = target.equals(src.file);
    if (!renamed && !src.bucket && !target.startsWith(src.file) && !Files.exists(target)) {
      if (!Files.exists(target.getParent())) {
        throw new EngineException(JdoErrors.JDO_RENAME_DST_PARENT_NOT_FOUND_ERROR, "Parent of the target does not exist: " + dst.uri);
      }
      if (Files.isDirectory(target.getParent())) {
        LocalStore.move(src.file, target);
        renamed = true;
      }
    }
    JdoRenamePathReply reply = new JdoRenamePathReply();
    reply.setRet(String.valueOf(renamed));
    return LocalStore.reply(b -> JdoRenamePathReplyProto.pack(b, reply));
  }

  static ByteBuffer getContentSummary(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetContentSummaryRequest req =
        JdoGetContentSummaryRequestProto.getRootAsJdoGetContentSummaryRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    JdoGetContentSummaryReply reply = new JdoGetContentSummaryReply();
    reply.setPath(entry.uri);
    List<Entry> all = new ArrayList<>();
    all.add(entry);
    if (Files.isDirectory(entry.file)) {
      collect(entry, true, all);
    } else if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    for (Entry e : all) {
      if (Files.isDirectory(e.file)) {
        reply.setDirCount(reply.getDirCount() + 1);
      } else {
        reply.setFileCount(reply.getFileCount() + 1);
        reply.setLength(reply.getLength() + Files.size(e.file));
      }
    }
    // Quota and space quota are fixed at -1, which Hadoop's ContentSummary reads as no quota, and
    // space consumed is the plain length, as for a single replica. HDFS reports the quotas that
    // are set and counts space times each file's replication.
    reply.setSpaceConsumed(reply.getLength());
    reply.setQuota(-1);
    reply.setSpaceQuota(-1);
    return LocalStore.reply(b -> JdoGetContentSummaryReplyProto.pack(b, reply));
  }

  /** A time of -1 stays as it is. */
  static ByteBuffer setTimes(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetTimesRequest req = JdoSetTimesRequestProto.getRootAsJdoSetTimesRequestProto(request).unpack();
    Path file = store.entry(req.getPath()).file;
    Files.readAttributes(file, "size");
    Files.getFileAttributeView(file, BasicFileAttributeView.class).setTimes(
        req.getMtime() >= 0 ? FileTime.fromMillis(req.getMtime()) : null,
        req.getAtime() >= 0 ? FileTime.fromMillis(req.getAtime()) : null, null);
    return null;
  }

  /** Sets the owner and the group where given (not empty), on all below a directory when recursive. */
  static ByteBuffer setOwner(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetOwnerRequest req = JdoSetOwnerRequestProto.getRootAsJdoSetOwnerRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    List<Entry> all = new ArrayList<>();
    all.add(entry);
    if (req.getRecursive() && Files.isDirectory(entry.file)) {
      collect(entry, true, all);
    }
    for (Entry e : all) {
      Properties meta = existingMeta(e);
      if (req.getUsername() != null && !req.getUsername().isEmpty()) {
        meta.setProperty("owner", req.getUsername());
      }
      if (req.getGroupName() != null && !req.getGroupName().isEmpty()) {
        meta.setProperty("group", req.getGroupName());
      }
      LocalStore.saveMeta(e.file, meta);
    }
    return null;
  }

  static ByteBuffer setPermission(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetPermissionRequest req = JdoSetPermissionRequestProto.getRootAsJdoSetPermissionRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    Properties meta = existingMeta(entry);
    meta.setProperty("permission", Integer.toOctalString(req.getPermission()));
    LocalStore.saveMeta(entry.file, meta);
    return null;
  }

  private static Properties existingMeta(Entry entry) throws IOException {
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    return LocalStore.meta(entry.file);
  }

  static ByteBuffer getServerDefaults(LocalStore store, ByteBuffer request, Object extra) {
    JdoServerDefaultInfo info = new JdoServerDefaultInfo();
    info.setBlockSize(blockSize(store));
    // Checksum size, write packet size and replication are fixed here rather than read from the
    // configuration. HDFS takes them from dfs.bytes-per-checksum, dfs.client-write-packet-size and
    // dfs.replication.
    info.setBytesPerCheckSum(512);
    info.setWritePacketSize(64 * 1024);
    info.setReplication((short) 1);
    info.setFileBufferSize(store.conf.getInt("io.file.buffer.size", 4096));
    info.setTrashInterval(store.conf.getLong("fs.trash.interval", 0));
    info.setChecksumType(2);
    info.setKeyProviderUri("");
    JdoGetServerDefaultInfoReply reply = new JdoGetServerDefaultInfoReply();
    reply.setServerDefaultInfo(info);
    return LocalStore.reply(b -> JdoGetServerDefaultInfoReplyProto.pack(b, reply));
  }

  private static long blockSize(LocalStore store) {
    return store.conf.getLong("fs.oss.blocksize", 128L * 1024 * 1024);
  }

  /** The blocks of logicBlockSize (else fs.oss.blocksize) that hold [start, start + len), on this host. */
  static ByteBuffer getFileBlockLocations(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetFileBlockLocationsRequest req =
        JdoGetFileBlockLocationsRequestProto.getRootAsJdoGetFileBlockLocationsRequestProto(request).unpack();
    Path file = existingFile(store, req.getPath()).file;
    long size = Files.size(file);
    long blockSize = req.getLogicBlockSize() > 0 ? req.getLogicBlockSize() : blockSize(store);
    List<JdoFileBlockInfo> blocks = new ArrayList<>();
    for (long off = req.getStart() / blockSize * blockSize; off < Math.min(size, req.getStart() + req.getLen()); off += blockSize) {
      JdoFileBlockInfo block = new JdoFileBlockInfo();
      // Every block is reported on localhost, whereas HDFS names the datanodes that hold each
      // replica.
      block.setLocations(new String[] {"localhost"});
      block.setStart(off);
      block.setLength(Math.min(blockSize, size - off));
      block.setLogicBlockSize(blockSize);
      blocks.add(block);
    }
    JdoFileBlockInfoList blockList = new JdoFileBlockInfoList();
    blockList.setBlocks(blocks.toArray(new JdoFileBlockInfo[0]));
    JdoGetFileBlockLocationsReply reply = new JdoGetFileBlockLocationsReply();
    reply.setBlockList(blockList);
    return LocalStore.reply(b -> JdoGetFileBlockLocationsReplyProto.pack(b, reply));
  }
}
