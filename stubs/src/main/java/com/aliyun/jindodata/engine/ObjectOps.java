/*
 * Tags are kept as entry properties whose keys start with "tag.", and createFile adds a
 * "checksum2" property the same way. The createFile, rename and remove handlers wrap the ones
 * already registered, so requests without their options go to the wrapped handler unchanged.
 * setMeta and the batch rename reach other handlers through call, which packs a fresh request and
 * runs the one registered under that name. getFileChecksum reads the whole file each time, in
 * 512-byte pieces per block.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.engine.LocalStore.Entry;
import org.apache.hadoop.fs.permission.AclEntry;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.function.ToIntFunction;
import java.util.zip.CRC32C;

/**
 * Part of the native engine stand-in: the object extras of JindoNativeSystem (object tags, setMeta,
 * the MD5-of-MD5-of-CRC32C file checksum and the checksum recorded at create, the batch rename and
 * delete of the rename2 store). Tags and the recorded checksum live in the entry's hidden
 * properties. The store keeps one version of each object, so a version listing, delete or summary
 * is the plain one. Renames are atomic moves of the local store, with or without the prefix-move
 * and atomic-rename options.
 */
final class ObjectOps {
  private static final String TAG = "tag.";
  private static final int BYTES_PER_CRC = 512;

  private ObjectOps() {
  }

  static void register() {
    NativeBridge.OPS.put("putObjectTagging", ObjectOps::putObjectTagging);
    NativeBridge.OPS.put("putTagging", ObjectOps::putTagging);
    NativeBridge.OPS.put("getObjectTagging", ObjectOps::getObjectTagging);
    NativeBridge.OPS.put("setMeta", ObjectOps::setMeta);
    NativeBridge.OPS.put("getFileChecksum", ObjectOps::getFileChecksum);
    NativeBridge.OPS.put("getChecksum2", ObjectOps::getChecksum2);
    SystemOp create = NativeBridge.OPS.get("createFile");
    NativeBridge.OPS.put("createFile", (store, request, writer) -> createFile(create, store, request, writer));
    SystemOp rename = NativeBridge.OPS.get("rename");
    NativeBridge.OPS.put("rename", (store, request, extra) -> renameFiles(rename, store, request, extra));
    SystemOp remove = NativeBridge.OPS.get("remove");
    NativeBridge.OPS.put("remove", (store, request, extra) -> deleteFiles(remove, store, request, extra));
    MpuOps.register();
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_STORE_TAGGING,
        JdoCapDef.JDO_OPERATION_CAP_PUT_OBJECT_TAGGING, JdoCapDef.JDO_OPERATION_CAP_GET_OBJECT_TAGGING,
        JdoCapDef.JDO_STORE_SET_META, JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM,
        JdoCapDef.JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32, JdoCapDef.JDO_STORE_MULTI_VERSION,
        JdoCapDef.JDO_STORE_RENAME_GLOB, JdoCapDef.JDO_STORE_ATOMIC_RENAME,
        JdoCapDef.JDO_STORE_PREFIX_LINK_RENAME));
  }

  /** The value of an extra option of a request, null when it was not sent. */
  static String option(JdoExtraOptionsList options, String key) {
    if (options != null && options.getOptionEntries() != null) {
      for (JdoExtraOptionEntry entry : options.getOptionEntries()) {
        if (key.equals(entry.getOptKey())) {
          return entry.getOptValue();
        }
      }
    }
    return null;
  }

  /** Runs another native of the engine on a request built here. */
  static ByteBuffer call(LocalStore store, String op, ToIntFunction<FlatBufferBuilder> pack)
      throws IOException, EngineException {
    SystemOp handler = NativeBridge.OPS.get(op);
    if (handler == null) {
      throw new EngineException(JdoErrors.JDO_NOT_SUPPORTED_ERROR, op + " is not supported");
    }
    return handler.apply(store, (ByteBuffer) LocalStore.reply(pack).flip(), null);
  }

  static Entry existing(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = store.entry(path);
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    return entry;
  }

  /** Replaces all tags of an entry. */
  private static void saveTags(LocalStore store, String path, JdoStringKeyValuePairList tags)
      throws IOException, EngineException {
    Entry entry = existing(store, path);
    Properties meta = LocalStore.meta(entry.file);
    meta.stringPropertyNames().stream().filter(k -> k.startsWith(TAG)).forEach(meta::remove);
    for (JdoStringKeyValuePair pair : tags == null ? new JdoStringKeyValuePair[0] : tags.getPairs()) {
      meta.setProperty(TAG + pair.getKey(), pair.getValue() == null ? "" : pair.getValue());
    }
    LocalStore.saveMeta(entry.file, meta);
  }

  static ByteBuffer putObjectTagging(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoPutObjectTaggingRequest req =
        JdoPutObjectTaggingRequestProto.getRootAsJdoPutObjectTaggingRequestProto(request).unpack();
    saveTags(store, req.getPath(), req.getTags());
    return null;
  }

  static ByteBuffer putTagging(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoPutTaggingRequest req = JdoPutTaggingRequestProto.getRootAsJdoPutTaggingRequestProto(request).unpack();
    saveTags(store, req.getPath(), req.getTags());
    return null;
  }

  /** The tags of an entry, by key. */
  static ByteBuffer getObjectTagging(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetObjectTaggingRequest req =
        JdoGetObjectTaggingRequestProto.getRootAsJdoGetObjectTaggingRequestProto(request).unpack();
    Properties meta = LocalStore.meta(existing(store, req.getPath()).file);
    List<JdoStringKeyValuePair> pairs = new ArrayList<>();
    for (String key : new TreeSet<>(meta.stringPropertyNames())) {
      if (key.startsWith(TAG)) {
        JdoStringKeyValuePair pair = new JdoStringKeyValuePair();
        pair.setKey(key.substring(TAG.length()));
        pair.setValue(meta.getProperty(key));
        pairs.add(pair);
      }
    }
    JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
    tags.setPairs(pairs.toArray(new JdoStringKeyValuePair[0]));
    JdoGetObjectTaggingReply reply = new JdoGetObjectTaggingReply();
    reply.setTags(tags);
    return LocalStore.reply(b -> JdoGetObjectTaggingReplyProto.pack(b, reply));
  }

  /**
   * Sets owner and group (where given), permission, times (-1 stays), replication and block size
   * (where above 0); the ACL and the extended attributes go through setAcl and setXAttr.
   */
  static ByteBuffer setMeta(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetMetaRequest req = JdoSetMetaRequestProto.getRootAsJdoSetMetaRequestProto(request).unpack();
    Entry entry = existing(store, req.getPath());
    Properties meta = LocalStore.meta(entry.file);
    if (req.getOwner() != null && !req.getOwner().isEmpty()) {
      meta.setProperty("owner", req.getOwner());
    }
    if (req.getGroup() != null && !req.getGroup().isEmpty()) {
      meta.setProperty("group", req.getGroup());
    }
    meta.setProperty("permission", Integer.toOctalString(req.getPermission()));
    if (req.getReplication() > 0) {
      meta.setProperty("replication", String.valueOf(req.getReplication()));
    }
    if (req.getBlockSize() > 0) {
      meta.setProperty("blocksize", String.valueOf(req.getBlockSize()));
    }
    LocalStore.saveMeta(entry.file, meta);
    Files.getFileAttributeView(entry.file, BasicFileAttributeView.class).setTimes(
        req.getMtime() >= 0 ? FileTime.fromMillis(req.getMtime()) : null,
        req.getAtime() >= 0 ? FileTime.fromMillis(req.getAtime()) : null, null);
    if (req.getAclSpec() != null && !req.getAclSpec().isEmpty()) {
      List<AclEntry> spec = AclEntry.parseAclSpec(req.getAclSpec(), true);
      JdoFileAclEntry[] entries = new JdoFileAclEntry[spec.size()];
      for (int i = 0; i < entries.length; i++) {
        entries[i] = new JdoFileAclEntry();
        entries[i].setAclEntryScope((short) spec.get(i).getScope().ordinal());
        entries[i].setAclEntryType((short) spec.get(i).getType().ordinal());
        entries[i].setName(spec.get(i).getName());
        entries[i].setAclPermission((short) spec.get(i).getPermission().ordinal());
      }
      JdoFileAclEntryList list = new JdoFileAclEntryList();
      list.setAclEntries(entries);
      JdoFileSetAclRequest setAcl = new JdoFileSetAclRequest();
      setAcl.setPath(req.getPath());
      setAcl.setAclEntryList(list);
      setAcl.setExtraOptionsList(new JdoExtraOptionsList());
      call(store, "setAcl", b -> JdoFileSetAclRequestProto.pack(b, setAcl));
    }
    if (req.getXAttrs() != null && req.getXAttrs().getFileXattrs() != null) {
      for (JdoFileXattr xattr : req.getXAttrs().getFileXattrs()) {
        JdoSetXattrRequest setXAttr = new JdoSetXattrRequest();
        setXAttr.setPath(req.getPath());
        setXAttr.setXAttrNs(xattr.getNameSpace());
        setXAttr.setXAttrName(xattr.getName());
        setXAttr.setXAttrValue(xattr.getValue());
        setXAttr.setExtraOptionsList(new JdoExtraOptionsList());
        call(store, "setXAttr", b -> JdoSetXattrRequestProto.pack(b, setXAttr));
      }
    }
    JdoSetMetaReply reply = new JdoSetMetaReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoSetMetaReplyProto.pack(b, reply));
  }

  /**
   * The MD5 of the block MD5s of the CRC32Cs of each 512 bytes, as HDFS computes it, with blocks of
   * the size asked for, else the file system's block size (crcPerBlock is 0 for a single block).
   */
  static ByteBuffer getFileChecksum(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoGetFileChecksumRequest req =
        JdoGetFileChecksumRequestProto.getRootAsJdoGetFileChecksumRequestProto(request).unpack();
    if (req.getChecksumAlgorithm() != JdoCapDef.JDO_STORE_FILE_CHECKSUM_MD5MD5_CRC32) {
      throw new EngineException(JdoErrors.JDO_NOT_SUPPORTED_ERROR,
          "Checksum " + req.getChecksumAlgorithm() + " is not supported");
    }
    Entry entry = existing(store, req.getPath());
    if (Files.isDirectory(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_TYPE_IS_DIRECTORY_ERROR, "Is a directory: " + entry.uri);
    }
    String option = option(req.getExtraOptionsList(), "JDO_CHECKSUM_OPTS_BLOCK_SIZE");
    long blockSize = option != null ? Long.parseLong(option)
        : req.getBlockSize() > 0 ? req.getBlockSize() : store.conf.getLong("fs.oss.blocksize", 128L << 20);
    long size = Files.size(entry.file);
    MessageDigest fileMd5 = md5();
    int blocks = 0;
    byte[] chunk = new byte[BYTES_PER_CRC];
    try (InputStream in = Files.newInputStream(entry.file)) {
      for (long pos = 0; pos < size; blocks++) {
        MessageDigest blockMd5 = md5();
        for (long end = Math.min(size, pos + blockSize); pos < end; ) {
          int n = in.readNBytes(chunk, 0, (int) Math.min(BYTES_PER_CRC, end - pos));
          CRC32C crc = new CRC32C();
          crc.update(chunk, 0, n);
          blockMd5.update(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
          pos += n;
        }
        fileMd5.update(blockMd5.digest());
      }
    }
    JdoFileChecksumResult checksum = new JdoFileChecksumResult();
    checksum.setCheckSumMode((short) 1);
    checksum.setFileSize(size);
    checksum.setMd5(hex(fileMd5.digest()));
    checksum.setBytesPerCrc(BYTES_PER_CRC);
    checksum.setCrcPerBlock(blocks > 1 ? blockSize / BYTES_PER_CRC : 0);
    JdoGetFileChecksumReply reply = new JdoGetFileChecksumReply();
    reply.setChecksum(checksum);
    return LocalStore.reply(b -> JdoGetFileChecksumReplyProto.pack(b, reply));
  }

  /** A create with the checksum2 option records that checksum with the new file. */
  static ByteBuffer createFile(SystemOp create, LocalStore store, ByteBuffer request, Object writer)
      throws IOException, EngineException {
    ByteBuffer reply = create.apply(store, request, writer);
    JdoCreateFileRequest req = JdoCreateFileRequestProto.getRootAsJdoCreateFileRequestProto(request).unpack();
    String checksum2 = option(req.getExtraOptionsList(), "JDO_CREATE_OPTS_OBJECT_CHECKSUM2");
    if (checksum2 != null && !checksum2.isEmpty()) {
      Path file = store.entry(req.getPath()).file;
      Properties meta = LocalStore.meta(file);
      meta.setProperty("checksum2", checksum2);
      LocalStore.saveMeta(file, meta);
    }
    return reply;
  }

  /** The checksum recorded when the file was created; none when nothing was recorded. */
  static ByteBuffer getChecksum2(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoGetFileChecksum2Request req =
        JdoGetFileChecksum2RequestProto.getRootAsJdoGetFileChecksum2RequestProto(request).unpack();
    Entry entry = existing(store, req.getPath());
    String recorded = LocalStore.meta(entry.file).getProperty("checksum2");
    JdoGetFileChecksum2Reply reply = new JdoGetFileChecksum2Reply();
    if (recorded != null) {
      JdoFileChecksumResult checksum = new JdoFileChecksumResult();
      checksum.setCheckSumMode((short) 1);
      checksum.setFileSize(Files.size(entry.file));
      checksum.setChecksum(recorded);
      reply.setChecksum(checksum);
    }
    return LocalStore.reply(b -> JdoGetFileChecksum2ReplyProto.pack(b, reply));
  }

  /** Hidden as Hive sees it: names starting with "_" or ".". */
  private static boolean hidden(Entry entry) {
    String name = entry.file.getFileName().toString();
    return name.startsWith("_") || name.startsWith(".");
  }

  /**
   * The rename2 store's batch rename (the append-name option is sent): moves the entries in the
   * source folder (or the source file) into the destination folder, made when missing, leaving
   * hidden ones when asked. A name taken in the destination is an error, or with append-name
   * becomes name_copy_N (before the extension) as Hive names copies.
   */
  static ByteBuffer renameFiles(SystemOp rename, LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoRenamePathRequest req = JdoRenamePathRequestProto.getRootAsJdoRenamePathRequestProto(request).unpack();
    String appendName = option(req.getExtraOptionsList(), "JDO_RENAME_OPTS_APPEND_NAME");
    if (appendName == null) {
      return rename.apply(store, request, extra);
    }
    boolean ignoreHidden = Boolean.parseBoolean(option(req.getExtraOptionsList(), "JDO_RENAME_OPTS_IS_IGNORE_HIDDEN"));
    Entry src = existing(store, req.getSrcPath());
    Entry dst = store.entry(req.getDstPath());
    if (dst.file.startsWith(src.file)) {
      throw new EngineException(JdoErrors.JDO_RENAME_DST_UNDER_SRC_ERROR, "Target is under the source: " + dst.uri);
    }
    if (!Files.isDirectory(dst.file)) {
      JdoMkdirRequest mkdir = new JdoMkdirRequest();
      mkdir.setPath(dst.uri);
      mkdir.setPermission((short) 0777);
      mkdir.setCreateParent(true);
      call(store, "mkdir", b -> JdoMkdirRequestProto.pack(b, mkdir));
    }
    List<Entry> moving = Files.isDirectory(src.file) ? LocalStore.children(src) : List.of(src);
    for (Entry entry : moving) {
      if (ignoreHidden && hidden(entry)) {
        continue;
      }
      String name = entry.file.getFileName().toString();
      Path target = dst.file.resolve(name);
      for (int copy = 1; Files.exists(target); copy++) {
        if (!Boolean.parseBoolean(appendName)) {
          throw new EngineException(JdoErrors.JDO_RENAME_DST_EXIST_ERROR, "Target exists: " + dst.child(name).uri);
        }
        int dot = name.lastIndexOf('.');
        target = dst.file.resolve(dot > 0 ? name.substring(0, dot) + "_copy_" + copy + name.substring(dot)
            : name + "_copy_" + copy);
      }
      LocalStore.move(entry.file, target);
    }
    JdoRenamePathReply reply = new JdoRenamePathReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoRenamePathReplyProto.pack(b, reply));
  }

  /** The rename2 store's delete (ignore-hidden option): a folder keeps itself and its hidden entries. */
  static ByteBuffer deleteFiles(SystemOp remove, LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoRemovePathRequest req = JdoRemovePathRequestProto.getRootAsJdoRemovePathRequestProto(request).unpack();
    if (!Boolean.parseBoolean(option(req.getExtraOptionsList(), "JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN"))) {
      return remove.apply(store, request, extra);
    }
    Entry entry = existing(store, req.getPath());
    for (Entry e : Files.isDirectory(entry.file) ? LocalStore.children(entry) : List.of(entry)) {
      if (e == entry || !hidden(e)) {
        LocalStore.delete(e.file);
      }
    }
    JdoRemovePathReply reply = new JdoRemovePathReply();
    reply.setRet("true");
    return LocalStore.reply(b -> JdoRemovePathReplyProto.pack(b, reply));
  }

  static MessageDigest md5() {
    try {
      return MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  static String hex(byte[] bytes) {
    StringBuilder hex = new StringBuilder();
    for (byte b : bytes) {
      hex.append(String.format("%02x", b));
    }
    return hex.toString();
  }
}
