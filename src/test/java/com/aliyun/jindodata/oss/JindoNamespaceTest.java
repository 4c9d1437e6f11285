package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.engine.LocalStore;
import com.aliyun.jindodata.store.JindoArchiveStore;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.AclEntry;
import org.apache.hadoop.fs.permission.AclStatus;
import org.apache.hadoop.fs.permission.FsAction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** J6 (HDFS namespace), J7 (snapshots) and J8 (storage policy, archive) on oss://, on the engine stand-in. */
class JindoNamespaceTest {
  @TempDir
  java.nio.file.Path root;
  JindoHadoopSystem fs;

  @BeforeEach
  void open() throws IOException {
    System.setProperty("jindo.engine.root", root.toString());
    Configuration conf = new Configuration();
    conf.set("fs.oss.impl", JindoOssFileSystem.class.getName());
    conf.set("fs.oss.accessKeyId", "ak");
    conf.set("fs.oss.accessKeySecret", "sk");
    conf.set("fs.oss.endpoint", "localhost");
    // Without this, FileSystem.get could return a cached instance for the same scheme, authority
    // and user that an earlier test had already closed.
    conf.setBoolean("fs.oss.impl.disable.cache", true);
    fs = (JindoHadoopSystem) FileSystem.get(URI.create("oss://bucket/"), conf);
  }

  @AfterEach
  void close() throws IOException {
    fs.close();
  }

  private Path write(String path, String text) throws IOException {
    Path file = new Path(path);
    try (FSDataOutputStream out = fs.create(file)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
    return file;
  }

  private String read(Path file) throws IOException {
    return new String(fs.open(file).readAllBytes(), StandardCharsets.UTF_8);
  }

  @Test
  void namespace() throws IOException {
    Path a = write("oss://bucket/ns/a", "abc");
    // Adds named entries for alice (rwx) and group staff (r--) on top of the file's base
    // permission.
    fs.modifyAclEntries(a, AclEntry.parseAclSpec("user:alice:rwx,group:staff:r--", true));
    AclStatus acl = fs.getAclStatus(a);
    // The entries list the named user, the unnamed group entry taken from the base permission, and
    // then the named group.
    assertEquals("[user:alice:rwx, group::r--, group:staff:r--]",
        acl.getEntries().stream().map(AclEntry::toStringStable).collect(Collectors.toList()).toString());
    // Under HDFS ACL rules the group bits show the mask, the union of alice rwx, staff r-- and
    // group r--, which gives rwx.
    assertEquals("rw-rwxr--", fs.getFileStatus(a).getPermission().toString());
    assertTrue(fs.getFileStatus(a).hasAcl());
    fs.removeAcl(a);
    assertTrue(fs.getAclStatus(a).getEntries().isEmpty());
    // Once the ACL is removed, the group bits fall back to the group entry r--, giving rw-r--r--.
    assertEquals("rw-r--r--", fs.getFileStatus(a).getPermission().toString());
    // A default entry on the parent directory is copied into the access ACL of files created there
    // later, so the new file c starts with user:bob:r-x.
    fs.modifyAclEntries(a.getParent(), AclEntry.parseAclSpec("default:user:bob:r-x", true));
    assertEquals("user:bob:r-x", fs.getAclStatus(write("oss://bucket/ns/c", "")).getEntries().get(0).toStringStable());

    fs.setXAttr(a, "user.color", "red".getBytes(StandardCharsets.UTF_8));
    assertEquals("red", new String(fs.getXAttr(a, "user.color"), StandardCharsets.UTF_8));
    assertEquals(Arrays.asList("user.color"), fs.listXAttrs(a));
    fs.removeXAttr(a, "user.color");
    assertTrue(fs.getXAttrs(a).isEmpty());
    // Removing an attribute that is no longer present throws instead of silently succeeding.
    assertThrows(IOException.class, () -> fs.removeXAttr(a, "user.color"));

    // concat appends b's "def" to a, giving six bytes "abcdef", and truncating to 5 leaves
    // "abcde"; true means the truncate finished at once.
    fs.concat(a, new Path[] {write("oss://bucket/ns/b", "def")});
    assertTrue(fs.truncate(a, 5));
    assertEquals("abcde", read(a));
    Path link = new Path("oss://bucket/ns/links/a");
    // createParent true creates the links directory for the symlink.
    fs.createSymlink(a, link, true);
    assertTrue(fs.getFileLinkStatus(link).isSymlink());
    assertEquals(a, fs.getLinkTarget(link));
    // Reading through the link resolves to a's content.
    assertEquals("abcde", read(link));

    FSDataOutputStream out = fs.create(new Path("/ns/open"));
    assertFalse(fs.isFileClosed(new Path("/ns/open")));
    assertTrue(fs.recoverLease(new Path("/ns/open")));
    assertTrue(fs.isFileClosed(new Path("/ns/open")));
    out.close();
    // After removeAcl, a has rw-r--r--, so read-write passes and execute is refused.
    fs.access(a, FsAction.READ_WRITE);
    assertThrows(IOException.class, () -> fs.access(a, FsAction.EXECUTE));
  }

  @Test
  void snapshots() throws IOException {
    Path dir = new Path("/snap");
    write("oss://bucket/snap/old", "v1");
    // allowSnapshot must precede createSnapshot; a named snapshot appears under
    // dir/.snapshot/<name>.
    fs.allowSnapshot(dir);
    assertEquals(new Path("oss://bucket/snap/.snapshot/s1"), fs.createSnapshot(dir, "s1"));
    fs.delete(new Path("/snap/old"), false);
    write("oss://bucket/snap/new", "v2");
    // The unnamed snapshot gets a generated name and is taken after old was deleted and new
    // written.
    Path unnamed = fs.createSnapshot(dir);
    // s1 still serves the deleted file's content, while the live directory holds only new.
    assertEquals("v1", read(new Path("/snap/.snapshot/s1/old")));
    assertEquals(1, fs.listStatus(dir).length);
    // Each diff entry is printed as its type followed by its source path, and the entries are
    // joined with spaces; the expected string ends with /new and /old.
    String diff = Arrays.stream(fs.getSnapshotStore(dir).snapshotDiff(dir, "s1", unnamed.getName())
        .getDiffList().getReportEntrys()).map(r -> r.getDiffType() + r.getSourcePath()).collect(Collectors.joining(" "));
    assertEquals("1. 0./new 2./old", diff);
    fs.renameSnapshot(dir, "s1", "first");
    fs.deleteSnapshot(dir, "first");
    // Disallowing fails while any snapshot remains; it succeeds only after the last one is
    // deleted.
    assertThrows(IOException.class, () -> fs.disallowSnapshot(dir));
    fs.deleteSnapshot(dir, unnamed.getName());
    fs.disallowSnapshot(dir);
    // Once snapshots are disallowed, creating one throws.
    assertThrows(IOException.class, () -> fs.createSnapshot(dir, "s2"));
  }

  @Test
  void storagePolicyAndArchive() throws IOException {
    Path file = write("oss://bucket/tier/data", "cold");
    // The engine reports four storage policies.
    assertEquals(4, fs.getAllStoragePolicies().size());
    // The policy set on the directory is read back on the file, so the file inherits it.
    fs.setStoragePolicy(file.getParent(), "CLOUD_IA");
    assertEquals("CLOUD_IA", fs.getStoragePolicy(file).getName());
    JindoArchiveStore archive = fs.getArchiveStore(file);
    // Archiving the directory reports one item, its single file.
    assertEquals(1, archive.archive(file.getParent(), 3).getArchiveItems().length);
    // While archived, the policy check flags the file and a plain open throws, until restore.
    assertTrue(fs.getHsmStore(file).checkStoragePolicy(file).contains("1 of 1 files are not"));
    assertThrows(IOException.class, () -> fs.open(file));
    assertEquals(1, archive.restore(file, 1).getRestoreItems().length);
    assertEquals("cold", read(file));
    // After unarchive, the check reports every file as matching the policy.
    assertEquals(1, archive.unarchive(file, 2).getUnArchiveItems().length);
    assertTrue(fs.getHsmStore(file).checkStoragePolicy(file).contains("all 1 files"));
    fs.unsetStoragePolicy(file.getParent());
    assertNull(fs.getStoragePolicy(file));
    Path cold = new Path("oss://bucket/tier/cold");
    // Create arguments are buffer 4096, replication 1 and block size 1<<20 = 1048576; an object
    // created with the ColdArchive class cannot be opened directly.
    archive.create(cold, 4096, (short) 1, 1 << 20, null, "ColdArchive").close();
    assertThrows(IOException.class, () -> fs.open(cold));
  }

  @Test
  void missingPathsAndCapabilities() throws IOException {
    Path missing = new Path("oss://bucket/missing");
    // Each operation on a missing path throws FileNotFoundException specifically, not a plain
    // IOException.
    assertThrows(FileNotFoundException.class, () -> fs.getAclStatus(missing));
    assertThrows(FileNotFoundException.class, () -> fs.setXAttr(missing, "user.a", new byte[0]));
    assertThrows(FileNotFoundException.class, () -> fs.isFileClosed(missing));
    // The path is created so that the later failures come from missing capabilities, not a missing
    // path.
    fs.mkdirs(missing);
    try {
      // Without these two capabilities, the calls throw UnsupportedOperationException and
      // getSnapshotStore returns null; finally puts them back for the other tests.
      LocalStore.CAPS.remove(JdoCapDef.JDO_OPERATION_CAP_CREATE_SNAPSHOT);
      LocalStore.CAPS.remove(JdoCapDef.JDO_OPERATION_CAP_TRUNCATE);
      assertThrows(UnsupportedOperationException.class, () -> fs.createSnapshot(missing, "s"));
      assertThrows(UnsupportedOperationException.class, () -> fs.truncate(missing, 0));
      assertNull(fs.getSnapshotStore(missing));
    } finally {
      LocalStore.CAPS.add(JdoCapDef.JDO_OPERATION_CAP_CREATE_SNAPSHOT);
      LocalStore.CAPS.add(JdoCapDef.JDO_OPERATION_CAP_TRUNCATE);
    }
  }
}
