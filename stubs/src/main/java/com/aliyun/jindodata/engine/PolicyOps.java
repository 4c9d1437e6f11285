/*
 * Registers seven storage-policy and archive handlers in NativeBridge.OPS, with their capability
 * flags in LocalStore.CAPS, and keeps a policy id, a storage class and a restore expiry as
 * properties in each entry's metadata. A policy id is looked up on the entry first and then on
 * each ancestor up to, but not including, the store root. Ids from CLOUD_STD to CLOUD_COLD_AR map
 * by offset to a storage class starting at Standard, and setting any other id is refused.
 * checkReadable throws for a file whose class is Archive or above unless its restore expiry is
 * still in the future. Archive, unarchive and restore act only on the files at or below a path,
 * not on directories. They save metadata only for the files the change accepts and list the rest
 * in a skip list with JDO_TIERED_OP_NOT_ALLOWED_ERROR; restore sets the expiry to now plus days
 * times 86400000 ms, and archive and unarchive clear it.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.common.JindoBlockStoragePolicy;
import com.aliyun.jindodata.engine.LocalStore.Entry;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

/**
 * Part of the native engine stand-in: storage policies and archiving. The hidden properties of an
 * entry keep its policy id ("storagePolicy", which the entries below inherit), a file's storage
 * class where one was set ("storageClass"; else that of the policy, else Standard) and the end of
 * an archived file's restore ("restoreExpiry"). An archived file reads only while restored.
 */
final class PolicyOps {
  private static final String POLICY = "storagePolicy";
  private static final String CLASS = "storageClass";
  private static final String EXPIRY = "restoreExpiry";
  private static final String[] CLASS_NAMES = {"Unknown", "Standard", "IA", "Archive", "ColdArchive", "DeepColdArchive"};

  private PolicyOps() {
  }

  static void register() {
    NativeBridge.OPS.put("setStoragePolicy", PolicyOps::setStoragePolicy);
    NativeBridge.OPS.put("unsetStoragePolicy", PolicyOps::unsetStoragePolicy);
    NativeBridge.OPS.put("getStoragePolicy", PolicyOps::getStoragePolicy);
    NativeBridge.OPS.put("checkStoragePolicy", PolicyOps::checkStoragePolicy);
    NativeBridge.OPS.put("archivePath", PolicyOps::archivePath);
    NativeBridge.OPS.put("unarchivePath", PolicyOps::unarchivePath);
    NativeBridge.OPS.put("restorePath", PolicyOps::restorePath);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_SET_STORAGE_POLICY,
        JdoCapDef.JDO_OPERATION_CAP_UNSET_STORAGE_POLICY, JdoCapDef.JDO_OPERATION_CAP_GET_STORAGE_POLICY,
        JdoCapDef.JDO_OPERATION_CAP_CHECK_STORAGE_POLICY, JdoCapDef.JDO_OPERATION_CAP_ARCHIVE,
        JdoCapDef.JDO_OPERATION_CAP_UNARCHIVE, JdoCapDef.JDO_OPERATION_CAP_RESTORE));
  }

  /** The policy of the entry or of its nearest folder that has one, up to the bucket; 0 for none. */
  private static int policy(LocalStore store, Path file) throws IOException {
    for (Path p = file; p.startsWith(store.root) && !p.equals(store.root); p = p.getParent()) {
      String id = LocalStore.meta(p).getProperty(POLICY);
      if (id != null) {
        return Integer.parseInt(id);
      }
    }
    return JdoDefines.JDO_STORAGE_POLICY_UNSPECIFIED;
  }

  /** The storage class that a policy asks for (CLOUD_STD 65 is Standard 1 ... CLOUD_COLD_AR 68), 0 for none. */
  private static int policyClass(int policy) {
    return policy >= JdoDefines.JDO_STORAGE_POLICY_CLOUD_STD && policy <= JdoDefines.JDO_STORAGE_POLICY_CLOUD_COLD_AR
        ? policy - JdoDefines.JDO_STORAGE_POLICY_CLOUD_STD + JdoDefines.JDO_STORAGE_CLASS_STANDARD : 0;
  }

  private static int storageClass(LocalStore store, Path file) throws IOException {
    String set = LocalStore.meta(file).getProperty(CLASS);
    int byPolicy = policyClass(policy(store, file));
    return set != null ? Integer.parseInt(set) : byPolicy != 0 ? byPolicy : JdoDefines.JDO_STORAGE_CLASS_STANDARD;
  }

  private static boolean archived(int storageClass) {
    return storageClass >= JdoDefines.JDO_STORAGE_CLASS_ARCHIVE;
  }

  /** Refuses to read an archived file that is not restored. */
  static void checkReadable(LocalStore store, Entry entry) throws IOException, EngineException {
    String expiry = LocalStore.meta(entry.file).getProperty(EXPIRY);
    if (archived(storageClass(store, entry.file))
        && (expiry == null || Long.parseLong(expiry) < System.currentTimeMillis())) {
      throw new EngineException(JdoErrors.JDO_TIERED_OP_NOT_ALLOWED_ERROR,
          "The object is archived, restore it before reading: " + entry.uri);
    }
  }

  /** Gives a new file the storage class that its create options name (JDO_CREATE_OPTS_STORAGE_CLASS). */
  static void createdIn(Path file, JdoExtraOptionsList options) throws IOException {
    for (JdoExtraOptionEntry option : options == null || options.getOptionEntries() == null
        ? new JdoExtraOptionEntry[0] : options.getOptionEntries()) {
      if ("JDO_CREATE_OPTS_STORAGE_CLASS".equals(option.getOptKey()) && !"0".equals(option.getOptValue())) {
        Properties meta = LocalStore.meta(file);
        meta.setProperty(CLASS, option.getOptValue());
        LocalStore.saveMeta(file, meta);
      }
    }
  }

  private static ByteBuffer setPolicy(LocalStore store, String path, Integer id) throws IOException, EngineException {
    Entry entry = store.entry(path);
    Properties meta = AclOps.existing(entry);
    if (id == null) {
      meta.remove(POLICY);
    } else if (policyClass(id) == 0) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Unsupported storage policy " + id);
    } else {
      meta.setProperty(POLICY, String.valueOf(id));
    }
    LocalStore.saveMeta(entry.file, meta);
    return null;
  }

  static ByteBuffer setStoragePolicy(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSetStoragePolicyRequest req = JdoSetStoragePolicyRequestProto.getRootAsJdoSetStoragePolicyRequestProto(request).unpack();
    return setPolicy(store, req.getPath(), req.getStoragePolicy());
  }

  static ByteBuffer unsetStoragePolicy(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    return setPolicy(store, JdoUnsetStoragePolicyRequestProto.getRootAsJdoUnsetStoragePolicyRequestProto(request)
        .unpack().getPath(), null);
  }

  static ByteBuffer getStoragePolicy(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoGetStoragePolicyRequest req = JdoGetStoragePolicyRequestProto.getRootAsJdoGetStoragePolicyRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    AclOps.existing(entry);
    JdoGetStoragePolicyReply reply = new JdoGetStoragePolicyReply();
    reply.setStoragePolicyId(policy(store, entry.file));
    return LocalStore.reply(b -> JdoGetStoragePolicyReplyProto.pack(b, reply));
  }

  /** The files at or below a path. */
  private static List<Entry> files(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = store.entry(path);
    AclOps.existing(entry);
    List<Entry> all = new ArrayList<>();
    all.add(entry);
    if (Files.isDirectory(entry.file)) {
      FileOps.collect(entry, true, all);
    }
    all.removeIf(e -> Files.isDirectory(e.file));
    return all;
  }

  /** Tells, for the files at or below a path, which are not in the storage class of their policy. */
  static ByteBuffer checkStoragePolicy(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoCheckStoragePolicyRequest req =
        JdoCheckStoragePolicyRequestProto.getRootAsJdoCheckStoragePolicyRequestProto(request).unpack();
    List<Entry> files = files(store, req.getPath());
    List<String> off = new ArrayList<>();
    for (Entry file : files) {
      int wanted = policyClass(policy(store, file.file));
      int actual = storageClass(store, file.file);
      if (wanted != 0 && wanted != actual) {
        off.add(file.uri + " (" + CLASS_NAMES[actual] + ", policy wants " + CLASS_NAMES[wanted] + ")");
      }
    }
    JdoCheckStoragePolicyReply reply = new JdoCheckStoragePolicyReply();
    reply.setMessage("Storage policy of " + store.entry(req.getPath()).uri + " is "
        + new JindoBlockStoragePolicy(policy(store, store.entry(req.getPath()).file)).getName() + "; "
        + (off.isEmpty() ? "all " + files.size() + " files are in their policy's storage class"
        : off.size() + " of " + files.size() + " files are not: " + String.join(", ", off)));
    return LocalStore.reply(b -> JdoCheckStoragePolicyReplyProto.pack(b, reply));
  }

  /** What one of archive, unarchive and restore does to one file: null when done, else why it is skipped. */
  private interface FileChange {
    String apply(Properties meta, int storageClass) throws EngineException;
  }

  /** Applies a change to the files at or below a path; the files changed and those skipped. */
  private static List<String> change(LocalStore store, String path, List<JdoErrorPathResult> skipped, FileChange change)
      throws IOException, EngineException {
    List<String> done = new ArrayList<>();
    for (Entry file : files(store, path)) {
      Properties meta = LocalStore.meta(file.file);
      String reason = change.apply(meta, storageClass(store, file.file));
      if (reason == null) {
        LocalStore.saveMeta(file.file, meta);
        done.add(file.uri);
      } else {
        JdoErrorPathResult skip = new JdoErrorPathResult();
        skip.setPath(file.uri);
        skip.setErrCode(JdoErrors.JDO_TIERED_OP_NOT_ALLOWED_ERROR);
        skip.setErrMessage(reason);
        skipped.add(skip);
      }
    }
    return done;
  }

  private static JdoErrorPathList errors(List<JdoErrorPathResult> skipped) {
    JdoErrorPathList list = new JdoErrorPathList();
    list.setErrorPaths(skipped.toArray(new JdoErrorPathResult[0]));
    return list;
  }

  private static void checkClass(int storageClass, boolean archive) throws EngineException {
    if (storageClass < JdoDefines.JDO_STORAGE_CLASS_STANDARD || storageClass >= CLASS_NAMES.length
        || archived(storageClass) != archive) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Storage class " + storageClass
          + " is not " + (archive ? "an archive" : "a readable") + " storage class");
    }
  }

  /** Moves the files to an archive storage class. */
  static ByteBuffer archivePath(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoArchiveRequest req = JdoArchiveRequestProto.getRootAsJdoArchiveRequestProto(request).unpack();
    checkClass(req.getStorageClass(), true);
    List<JdoErrorPathResult> skipped = new ArrayList<>();
    List<String> done = change(store, req.getPath(), skipped, (meta, current) -> {
      if (current == req.getStorageClass()) {
        return "already " + CLASS_NAMES[current];
      }
      meta.setProperty(CLASS, String.valueOf(req.getStorageClass()));
      meta.remove(EXPIRY);
      return null;
    });
    JdoArchiveReply reply = new JdoArchiveReply();
    reply.setRequestId(UUID.randomUUID().toString());
    reply.setArchiveItems(done.toArray(new String[0]));
    reply.setSkipList(errors(skipped));
    return LocalStore.reply(b -> JdoArchiveReplyProto.pack(b, reply));
  }

  /** Moves archived files back to a readable storage class. */
  static ByteBuffer unarchivePath(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoUnarchiveRequest req = JdoUnarchiveRequestProto.getRootAsJdoUnarchiveRequestProto(request).unpack();
    checkClass(req.getStorageClass(), false);
    List<JdoErrorPathResult> skipped = new ArrayList<>();
    List<String> done = change(store, req.getPath(), skipped, (meta, current) -> {
      if (!archived(current)) {
        return "not archived";
      }
      meta.setProperty(CLASS, String.valueOf(req.getStorageClass()));
      meta.remove(EXPIRY);
      return null;
    });
    JdoUnarchiveReply reply = new JdoUnarchiveReply();
    reply.setRequestId(UUID.randomUUID().toString());
    reply.setUnArchiveItems(done.toArray(new String[0]));
    reply.setSkipList(errors(skipped));
    return LocalStore.reply(b -> JdoUnarchiveReplyProto.pack(b, reply));
  }

  /** Makes archived files readable for the given number of days. */
  static ByteBuffer restorePath(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRestoreRequest req = JdoRestoreRequestProto.getRootAsJdoRestoreRequestProto(request).unpack();
    if (req.getDays() < 1) {
      throw new EngineException(JdoErrors.JDO_INVALID_ARGUMENT_ERROR, "Restore days must be at least 1: " + req.getDays());
    }
    List<JdoErrorPathResult> skipped = new ArrayList<>();
    List<String> done = change(store, req.getPath(), skipped, (meta, current) -> {
      if (!archived(current)) {
        return "not archived";
      }
      meta.setProperty(EXPIRY, String.valueOf(System.currentTimeMillis() + req.getDays() * 86400000L));
      return null;
    });
    JdoRestoreReply reply = new JdoRestoreReply();
    reply.setRequestId(UUID.randomUUID().toString());
    reply.setRestoreItems(done.toArray(new String[0]));
    reply.setSkipList(errors(skipped));
    return LocalStore.reply(b -> JdoRestoreReplyProto.pack(b, reply));
  }
}
