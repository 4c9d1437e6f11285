/*
 * Every handler here works on local files under the store, and each resolves its paths through
 * LocalStore entries. concat copies each source into the target with FileChannel.transferTo and
 * then deletes the sources. truncate cuts the file in place, and it either throws or answers true.
 * recoverLease closes any open LocalWriter at once, so it always answers true and isFileClosed
 * turns true straight after. register must run before NativeBridge dispatches these names, and it
 * also adds their capabilities to LocalStore.CAPS.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.engine.LocalStore.Entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Part of the native engine stand-in: concat, truncate, symbolic links and leases. A link is a
 * symbolic link of the local file system to the target's local file, so reads, listings and
 * status follow it; a file's lease is held while a writer has it open.
 */
final class NamespaceOps {
  private NamespaceOps() {
  }

  static void register() {
    NativeBridge.OPS.put("concatFile", NamespaceOps::concatFile);
    NativeBridge.OPS.put("truncate", NamespaceOps::truncate);
    NativeBridge.OPS.put("createSymlink", NamespaceOps::createSymlink);
    NativeBridge.OPS.put("getLinkTarget", NamespaceOps::getLinkTarget);
    NativeBridge.OPS.put("getFileLinkStatus", NamespaceOps::getFileLinkStatus);
    NativeBridge.OPS.put("recoverLease", NamespaceOps::recoverLease);
    NativeBridge.OPS.put("isFileClosed", NamespaceOps::isFileClosed);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_CONCAT,
        JdoCapDef.JDO_OPERATION_CAP_TRUNCATE, JdoCapDef.JDO_OPERATION_CAP_CREATE_SYMLINK,
        JdoCapDef.JDO_OPERATION_CAP_GET_LINK_TARGET, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_LINK_STATUS,
        JdoCapDef.JDO_OPERATION_CAP_RECOVER_LEASE, JdoCapDef.JDO_OPERATION_CAP_IS_FILE_CLOSED));
  }

  /** Appends the sources to the target, in order, and deletes them. */
  static ByteBuffer concatFile(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoConcatFileRequest req = JdoConcatFileRequestProto.getRootAsJdoConcatFileRequestProto(request).unpack();
    Entry target = FileOps.existingFile(store, req.getPath());
    JdoConcatSrc[] sources = req.getSources() == null ? null : req.getSources().getConcatSources();
    if (sources == null || sources.length == 0) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "No sources given to concat " + target.uri);
    }
    Set<Path> seen = new HashSet<>();
    Path[] files = new Path[sources.length];
    for (int i = 0; i < sources.length; i++) {
      files[i] = FileOps.existingFile(store, sources[i].getPath()).file;
      if (files[i].equals(target.file) || !seen.add(files[i])) {
        throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR,
            "concat: the target and each source must be distinct files: " + sources[i].getPath());
      }
    }
    try (FileChannel out = FileChannel.open(target.file, StandardOpenOption.WRITE, StandardOpenOption.APPEND)) {
      for (Path file : files) {
        try (FileChannel in = FileChannel.open(file, StandardOpenOption.READ)) {
          long done = 0;
          while (done < in.size()) {
            done += in.transferTo(done, in.size() - done, out);
          }
        }
      }
    }
    for (Path file : files) {
      LocalStore.delete(file);
    }
    return null;
  }

  /** Cuts a closed file to a length no greater than its own; done at once, so the reply is true. */
  static ByteBuffer truncate(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoTruncateFileRequest req = JdoTruncateFileRequestProto.getRootAsJdoTruncateFileRequestProto(request).unpack();
    Entry entry = FileOps.existingFile(store, req.getPath());
    long size = Files.size(entry.file);
    if (req.getSize() < 0 || req.getSize() > size) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Cannot truncate " + entry.uri
          + " of " + size + " bytes to " + req.getSize());
    }
    if (LocalWriter.OPEN.containsKey(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_ALREADY_BEING_CREATED_ERROR, entry.uri + " is being written");
    }
    try (FileChannel channel = FileChannel.open(entry.file, StandardOpenOption.WRITE)) {
      channel.truncate(req.getSize());
    }
    JdoTruncateFileReply reply = new JdoTruncateFileReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoTruncateFileReplyProto.pack(b, reply));
  }

  static ByteBuffer createSymlink(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoCreateSymlinkRequest req = JdoCreateSymlinkRequestProto.getRootAsJdoCreateSymlinkRequestProto(request).unpack();
    Entry target = store.entry(req.getPath());
    Entry link = store.entry(req.getLink());
    if (Files.exists(link.file, LinkOption.NOFOLLOW_LINKS)) {
      throw new EngineException(JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR, "Already exists: " + link.uri);
    }
    if (!Files.isDirectory(link.file.getParent())) {
      FileOps.mkdirs(store, link.file.getParent(), (short) 0777, req.getCreateParent());
    }
    Files.createSymbolicLink(link.file, link.file.getParent().relativize(target.file));
    store.created(link.file, (short) 0777);
    return null;
  }

  /** The target of a link, as the path of the store that it names. */
  private static String target(LocalStore store, Entry link) throws IOException, EngineException {
    if (!Files.isSymbolicLink(link.file)) {
      if (!Files.exists(link.file)) {
        throw new NoSuchFileException(link.uri);
      }
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Not a symbolic link: " + link.uri);
    }
    Path target = link.file.getParent().resolve(Files.readSymbolicLink(link.file)).normalize();
    String scheme = link.uri.substring(0, link.uri.indexOf("://") + 3);
    return scheme + store.root.relativize(target).toString().replace('\\', '/');
  }

  static ByteBuffer getLinkTarget(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoGetLinkTargetRequest req = JdoGetLinkTargetRequestProto.getRootAsJdoGetLinkTargetRequestProto(request).unpack();
    JdoGetLinkTargetReply reply = new JdoGetLinkTargetReply();
    reply.setTargetPath(target(store, store.entry(req.getPath())));
    return LocalStore.reply(b -> JdoGetLinkTargetReplyProto.pack(b, reply));
  }

  /** The status of a link itself; that of the entry for any other path. */
  static ByteBuffer getFileLinkStatus(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetFileLinkStatusRequest req =
        JdoGetFileLinkStatusRequestProto.getRootAsJdoGetFileLinkStatusRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    JdoFileStatusResult status;
    if (Files.isSymbolicLink(entry.file)) {
      BasicFileAttributes attrs = Files.readAttributes(entry.file, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
      Properties meta = LocalStore.meta(entry.file);
      status = new JdoFileStatusResult();
      status.setPath(entry.uri);
      status.setFileType((short) JdoDefines.JDO_FILE_TYPE_SYMLINK);
      status.setSymlink(target(store, entry));
      status.setMtime(attrs.lastModifiedTime().toMillis());
      status.setAtime(attrs.lastAccessTime().toMillis());
      status.setOwner(meta.getProperty("owner"));
      status.setGroup(meta.getProperty("group"));
      status.setPermission(Short.parseShort(meta.getProperty("permission", "777"), 8));
      status.setBlockReplication((short) 1);
    } else {
      status = store.status(entry);
    }
    JdoGetFileLinkStatusReply reply = new JdoGetFileLinkStatusReply();
    reply.setStatus(status);
    return LocalStore.reply(b -> JdoGetFileLinkStatusReplyProto.pack(b, reply));
  }

  /** Takes the lease from the writer that holds it, which can write no more; true once closed. */
  static ByteBuffer recoverLease(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRecoverLeaseRequest req = JdoRecoverLeaseRequestProto.getRootAsJdoRecoverLeaseRequestProto(request).unpack();
    LocalWriter writer = LocalWriter.OPEN.get(FileOps.existingFile(store, req.getPath()).file);
    if (writer != null) {
      writer.close();
    }
    JdoRecoverLeaseReply reply = new JdoRecoverLeaseReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoRecoverLeaseReplyProto.pack(b, reply));
  }

  static ByteBuffer isFileClosed(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoIsFileClosedRequest req = JdoIsFileClosedRequestProto.getRootAsJdoIsFileClosedRequestProto(request).unpack();
    JdoIsFileClosedReply reply = new JdoIsFileClosedReply();
    reply.setRet(String.valueOf(!LocalWriter.OPEN.containsKey(FileOps.existingFile(store, req.getPath()).file)));
    return LocalStore.reply(b -> JdoIsFileClosedReplyProto.pack(b, reply));
  }
}
