package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoDefines;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReply;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReplyProto;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.permission.FsPermission;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

/**
 * Stand-in for the native engine's object store. Each bucket is a folder under the root directory
 * (system property jindo.engine.root, else environment variable JINDO_ENGINE_ROOT, else
 * java.io.tmpdir/jindo-engine); files are objects and folders are directories. Owner, group and
 * permission of an entry live in a hidden properties file beside it, ".jindo-meta.NAME".
 */
public class LocalStore {
  /** The capabilities hasCapOf answers true for (JdoCapDef codes). */
  public static final Set<Integer> CAPS = ConcurrentHashMap.newKeySet();
  static final String META = ".jindo-meta.";

  final Path root;
  final String user;
  /** The Hadoop settings the file system handed over at initSystem. */
  final Configuration conf = new Configuration(false);

  LocalStore(Path root, String user) {
    this.root = root;
    this.user = user;
  }

  static LocalStore open(ByteBuffer request) throws IOException, EngineException {
    JdoInitFileSystemRequest init =
        JdoInitFileSystemRequestProto.getRootAsJdoInitFileSystemRequestProto(request).unpack();
    String setting = System.getProperty("jindo.engine.root", System.getenv("JINDO_ENGINE_ROOT"));
    Path root = setting != null ? Paths.get(setting)
        : Paths.get(System.getProperty("java.io.tmpdir"), "jindo-engine");
    LocalStore store = new LocalStore(root.toAbsolutePath().normalize(),
        init.getLoginUserInfo() == null ? null : init.getLoginUserInfo().getUserName());
    if (init.getJsonConf() != null) {
      for (Map.Entry<String, JsonElement> e : JsonParser.parseString(init.getJsonConf()).getAsJsonObject().entrySet()) {
        store.conf.set(e.getKey(), e.getValue().getAsString());
      }
    }
    Credentials.resolve(init.getPath(), store.user, store.conf);
    Files.createDirectories(store.entry(init.getPath()).file);
    return store;
  }

  ByteBuffer initReply() {
    JdoInitFileSystemReply reply = new JdoInitFileSystemReply();
    reply.setRet("true");
    return reply(b -> JdoInitFileSystemReplyProto.pack(b, reply));
  }

  /** A path of the store: its URI as the file system names it, and its local file. */
  static final class Entry {
    final String uri;
    final Path file;
    final boolean bucket;

    Entry(String uri, Path file, boolean bucket) {
      this.uri = uri;
      this.file = file;
      this.bucket = bucket;
    }

    Entry child(String name) {
      return new Entry(uri.endsWith("/") ? uri + name : uri + "/" + name, file.resolve(name), false);
    }
  }

  /** The entry of a request path such as oss://bucket/dir/file. */
  Entry entry(String path) throws EngineException {
    int start = path == null ? -1 : path.indexOf("://");
    String rest = start < 0 ? "" : path.substring(start + 3);
    int slash = rest.indexOf('/');
    String bucket = slash < 0 ? rest : rest.substring(0, slash);
    if (bucket.isEmpty()) {
      throw new EngineException(JdoErrors.JDO_INVALID_PATH_ERROR, "Invalid path: " + path);
    }
    Path bucketDir = root.resolve(bucket).normalize();
    Path file = bucketDir.resolve(slash < 0 ? "" : rest.substring(slash + 1)).normalize();
    if (!bucketDir.getParent().equals(root) || !file.startsWith(bucketDir)
        || file.getFileName().toString().startsWith(META)) {
      throw new EngineException(JdoErrors.JDO_INVALID_PATH_ERROR, "Invalid path: " + path);
    }
    String base = path.substring(0, start + 3) + bucket;
    return file.equals(bucketDir) ? new Entry(base + "/", file, true)
        : new Entry(base + "/" + bucketDir.relativize(file).toString(), file, false);
  }

  /** The entries in a directory, by name. */
  static List<Entry> children(Entry dir) throws IOException {
    List<Entry> children = new ArrayList<>();
    try (Stream<Path> files = Files.list(dir.file)) {
      files.map(f -> f.getFileName().toString()).filter(n -> !n.startsWith(META) && !n.equals(SnapshotOps.DIR)).sorted()
          .forEach(n -> children.add(dir.child(n)));
    }
    return children;
  }

  static Path metaFile(Path file) {
    return file.resolveSibling(META + file.getFileName());
  }

  static Properties meta(Path file) throws IOException {
    Properties meta = new Properties();
    Path metaFile = metaFile(file);
    if (Files.exists(metaFile)) {
      try (InputStream in = Files.newInputStream(metaFile)) {
        meta.load(in);
      }
    }
    return meta;
  }

  static void saveMeta(Path file, Properties meta) throws IOException {
    try (OutputStream out = Files.newOutputStream(metaFile(file))) {
      meta.store(out, null);
    }
  }

  /**
   * Records the owner and the permission, less the umask, of a new entry, or the ACL that its
   * folder's default ACL makes.
   */
  void created(Path file, short permission) throws IOException {
    Properties meta = new Properties();
    if (user != null) {
      meta.setProperty("owner", user);
    }
    short masked = new FsPermission(permission).applyUMask(FsPermission.getUMask(conf)).toShort();
    meta.setProperty("permission", Integer.toOctalString(masked));
    AclOps.inherit(file, permission, meta);
    saveMeta(file, meta);
  }

  JdoFileStatusResult status(Entry entry) throws IOException {
    if (!Files.exists(entry.file)) {
      throw new NoSuchFileException(entry.uri);
    }
    BasicFileAttributes attrs = Files.readAttributes(entry.file, BasicFileAttributes.class);
    Properties meta = meta(entry.file);
    JdoFileStatusResult status = new JdoFileStatusResult();
    status.setPath(entry.uri);
    status.setFileType((short) (attrs.isDirectory() ? JdoDefines.JDO_FILE_TYPE_DIRECTORY
        : JdoDefines.JDO_FILE_TYPE_FILE));
    status.setLength(attrs.isDirectory() ? 0 : attrs.size());
    status.setMtime(attrs.lastModifiedTime().toMillis());
    status.setAtime(attrs.lastAccessTime().toMillis());
    status.setOwner(meta.getProperty("owner"));
    status.setGroup(meta.getProperty("group"));
    status.setPermission(Short.parseShort(
        meta.getProperty("permission", attrs.isDirectory() ? "755" : "644"), 8));
    status.setBlockReplication(Short.parseShort(meta.getProperty("replication", "1")));
    status.setBlocksSize(Long.parseLong(meta.getProperty("blocksize", "0")));
    status.setAclBit(meta.containsKey("acl"));
    return status;
  }

  /** Deletes a file or a whole directory, with the entries' hidden properties. */
  static void delete(Path file) throws IOException {
    try (Stream<Path> walk = Files.walk(file)) {
      for (Path p : (Iterable<Path>) walk.sorted((a, b) -> b.compareTo(a))::iterator) {
        Files.delete(p);
      }
    }
    Files.deleteIfExists(metaFile(file));
  }

  /** Moves an entry, with its hidden properties (those of its children move with it). */
  static void move(Path src, Path dst) throws IOException {
    Files.move(src, dst);
    if (Files.exists(metaFile(src))) {
      Files.move(metaFile(src), metaFile(dst));
    }
  }

  /** An encoded reply whose root offset is at index 0, in a direct buffer, as the Java side wants it. */
  static ByteBuffer reply(ToIntFunction<FlatBufferBuilder> pack) {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    builder.finish(pack.applyAsInt(builder));
    byte[] bytes = builder.sizedByteArray();
    return ByteBuffer.allocateDirect(bytes.length).put(bytes);
  }
}
