/*
 * Registers six snapshot handlers and their capability flags, and treats a directory as
 * snapshottable while it holds a ".snapshot" folder. Creating a snapshot copies every path under
 * the directory, except the .snapshot tree, into .snapshot/NAME with attributes and without
 * following links, then copies the root's metadata file. Rename moves that folder and remove
 * deletes it, each after its name is checked. Disallowing fails while the folder holds any name
 * that does not start with LocalStore.META. snapshotDiff maps each relative path on both sides to
 * its kind, size, time or link target plus its sorted metadata. It reports a created or deleted
 * entry only when its parent exists on the other side, marks changed entries and the parents of
 * created or deleted ones as modified, and sorts the modify reports first.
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
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Part of the native engine stand-in: snapshots. A directory is snapshottable while it holds the
 * folder ".snapshot" (which listings leave out); each snapshot is a copy of the directory, with the
 * entries' hidden properties, in .snapshot/NAME, so DIR/.snapshot/NAME/... reads as any path does.
 */
final class SnapshotOps {
  static final String DIR = ".snapshot";

  private SnapshotOps() {
  }

  static void register() {
    NativeBridge.OPS.put("allowSnapshot", (store, request, extra) -> allow(store,
        JdoAllowSnapshotRequestProto.getRootAsJdoAllowSnapshotRequestProto(request).unpack().getPath(), true));
    NativeBridge.OPS.put("disallowSnapshot", (store, request, extra) -> allow(store,
        JdoDisallowSnapshotRequestProto.getRootAsJdoDisallowSnapshotRequestProto(request).unpack().getPath(), false));
    NativeBridge.OPS.put("createSnapshot", SnapshotOps::createSnapshot);
    NativeBridge.OPS.put("renameSnapshot", SnapshotOps::renameSnapshot);
    NativeBridge.OPS.put("removeSnapshot", SnapshotOps::removeSnapshot);
    NativeBridge.OPS.put("snapshotDiff", SnapshotOps::snapshotDiff);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_OPERATION_CAP_CREATE_SNAPSHOT,
        JdoCapDef.JDO_OPERATION_CAP_DELETE_SNAPSHOT, JdoCapDef.JDO_OPERATION_CAP_RENAME_SNAPSHOT,
        JdoCapDef.JDO_OPERATION_CAP_SNAPSHOT_DIFF, JdoCapDef.JDO_OPERATION_CAP_ALLOW_SNAPSHOT,
        JdoCapDef.JDO_OPERATION_CAP_DISALLOW_SNAPSHOT));
  }

  private static EngineException error(String message) {
    return new EngineException(JdoErrors.JDO_SNAPSHOT_ERROR, message);
  }

  /** An existing directory. */
  private static Entry directory(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = store.entry(path);
    if (!Files.isDirectory(entry.file)) {
      if (!Files.exists(entry.file)) {
        throw new NoSuchFileException(entry.uri);
      }
      throw new EngineException(JdoErrors.JDO_PARENT_NOT_DIRECTORY_ERROR, "Not a directory: " + entry.uri);
    }
    return entry;
  }

  /** The folder of a snapshottable directory's snapshots. */
  private static Path snapshots(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = directory(store, path);
    Path dir = entry.file.resolve(DIR);
    if (!Files.isDirectory(dir)) {
      throw error("Directory is not a snapshottable directory: " + entry.uri);
    }
    return dir;
  }

  /** The folder of an existing snapshot, or of a new one when exists is false. */
  private static Path snapshot(Path snapshots, String name, boolean exists) throws EngineException {
    if (name == null || name.isEmpty() || name.contains("/") || name.equals(".") || name.equals("..")
        || name.startsWith(LocalStore.META)) {
      throw error("Invalid snapshot name: " + name);
    }
    Path dir = snapshots.resolve(name);
    if (Files.exists(dir) != exists) {
      throw error(exists ? "Cannot find the snapshot " + name : "The snapshot " + name + " already exists");
    }
    return dir;
  }

  private static ByteBuffer allow(LocalStore store, String path, boolean allow) throws IOException, EngineException {
    Path dir = directory(store, path).file.resolve(DIR);
    if (allow) {
      Files.createDirectories(dir);
    } else if (Files.isDirectory(dir)) {
      try (Stream<Path> names = Files.list(dir)) {
        if (names.anyMatch(p -> !p.getFileName().toString().startsWith(LocalStore.META))) {
          throw error("The directory " + path + " has snapshots. Please redo the operation after removing all the snapshots.");
        }
      }
      LocalStore.delete(dir);
    }
    return null;
  }

  static ByteBuffer createSnapshot(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoCreateSnapshotRequest req = JdoCreateSnapshotRequestProto.getRootAsJdoCreateSnapshotRequestProto(request).unpack();
    Path root = store.entry(req.getPath()).file;
    Path copy = snapshot(snapshots(store, req.getPath()), req.getSnapshotName(), false);
    try (Stream<Path> walk = Files.walk(root)) {
      for (Path p : (Iterable<Path>) walk::iterator) {
        Path relative = root.relativize(p);
        if (!relative.startsWith(DIR)) {
          Files.copy(p, copy.resolve(relative.toString()), StandardCopyOption.COPY_ATTRIBUTES, LinkOption.NOFOLLOW_LINKS);
        }
      }
    }
    if (Files.exists(LocalStore.metaFile(root))) {
      Files.copy(LocalStore.metaFile(root), LocalStore.metaFile(copy));
    }
    return null;
  }

  static ByteBuffer renameSnapshot(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoRenameSnapshotRequest req = JdoRenameSnapshotRequestProto.getRootAsJdoRenameSnapshotRequestProto(request).unpack();
    Path snapshots = snapshots(store, req.getPath());
    Path from = snapshot(snapshots, req.getSnapshotOldName(), true);
    LocalStore.move(from, snapshot(snapshots, req.getSnapshotNewName(), false));
    return null;
  }

  static ByteBuffer removeSnapshot(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoDeleteSnapshotRequest req = JdoDeleteSnapshotRequestProto.getRootAsJdoDeleteSnapshotRequestProto(request).unpack();
    LocalStore.delete(snapshot(snapshots(store, req.getPath()), req.getSnapshotName(), true));
    return null;
  }

  /** What tells an entry's state: its kind, size, time and target for files and links, its properties. */
  private static Map<String, String> state(Path root) throws IOException {
    Map<String, String> state = new TreeMap<>();
    try (Stream<Path> walk = Files.walk(root)) {
      for (Path p : (Iterable<Path>) walk::iterator) {
        Path relative = root.relativize(p);
        String name = p.getFileName().toString();
        if (relative.startsWith(DIR) || name.startsWith(LocalStore.META)) {
          continue;
        }
        String kind = Files.isSymbolicLink(p) ? "l" + Files.readSymbolicLink(p)
            : Files.isDirectory(p) ? "d" : "f" + Files.size(p) + "@" + Files.getLastModifiedTime(p).toMillis();
        state.put(relative.toString().replace('\\', '/'), kind + new TreeMap<>(LocalStore.meta(p)));
      }
    }
    return state;
  }

  private static String parent(String path) {
    return path.lastIndexOf('/') < 0 ? "" : path.substring(0, path.lastIndexOf('/'));
  }

  private static JdoDiffReport report(int type, String path) {
    JdoDiffReport report = new JdoDiffReport();
    report.setDiffType((short) type);
    report.setSourcePath(path.isEmpty() ? "." : "./" + path);
    return report;
  }

  /**
   * The changes from one snapshot to another (an empty name is the directory as it is now), as
   * HDFS reports them: a changed entry, or a directory whose children came or went, is modified;
   * of the entries created or deleted, only the topmost.
   */
  static ByteBuffer snapshotDiff(LocalStore store, ByteBuffer request, Object extra) throws IOException, EngineException {
    JdoSnapshotDiffRequest req = JdoSnapshotDiffRequestProto.getRootAsJdoSnapshotDiffRequestProto(request).unpack();
    Entry dir = directory(store, req.getPath());
    Path snapshots = snapshots(store, req.getPath());
    Map<String, String> from = state(current(req.getFromSnapshot()) ? dir.file : snapshot(snapshots, req.getFromSnapshot(), true));
    Map<String, String> to = state(current(req.getToSnapshot()) ? dir.file : snapshot(snapshots, req.getToSnapshot(), true));
    Set<String> modified = new TreeSet<>();
    List<JdoDiffReport> reports = new ArrayList<>();
    Set<String> all = new TreeSet<>(from.keySet());
    all.addAll(to.keySet());
    for (String path : all) {
      String before = from.get(path);
      String after = to.get(path);
      if (before == null && from.containsKey(parent(path)) || after == null && to.containsKey(parent(path))) {
        reports.add(report(before == null ? JdoDefines.JDO_SNAPSHOT_DIFF_CREATE : JdoDefines.JDO_SNAPSHOT_DIFF_DELETE, path));
        modified.add(parent(path));
      } else if (before != null && after != null && !before.equals(after)) {
        modified.add(path);
      }
    }
    for (String path : modified) {
      reports.add(report(JdoDefines.JDO_SNAPSHOT_DIFF_MODIFY, path));
    }
    reports.sort(Comparator.comparingInt(r -> r.getDiffType() == JdoDefines.JDO_SNAPSHOT_DIFF_MODIFY ? -1 : r.getDiffType()));
    JdoDiffReportList list = new JdoDiffReportList();
    list.setReportEntrys(reports.toArray(new JdoDiffReport[0]));
    JdoSnapshotDiffReportReply reply = new JdoSnapshotDiffReportReply();
    reply.setSnapshotRoot(dir.uri);
    reply.setFromSnapshot(req.getFromSnapshot());
    reply.setToSnapshot(req.getToSnapshot());
    reply.setDiffList(list);
    return LocalStore.reply(b -> JdoSnapshotDiffReportReplyProto.pack(b, reply));
  }

  private static boolean current(String name) {
    return name == null || name.isEmpty() || name.equals(".");
  }
}
