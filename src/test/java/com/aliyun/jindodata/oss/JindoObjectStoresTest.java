package com.aliyun.jindodata.oss;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPart;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePair;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.engine.LocalStore;
import com.aliyun.jindodata.store.JindoMpuStore;
import com.aliyun.jindodata.store.JindoRename2Store;
import com.aliyun.jindodata.types.JindoMetaFileStatus;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/** J9: the object extras of JindoStores (oss://), on the native engine stand-in. */
class JindoObjectStoresTest {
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
    // These two options switch on the fast-move and atomic-rename behaviour checked in
    // hiveFastMoveAndAtomicRename.
    conf.setBoolean("fs.oss.hive-fast-move.enable", true);
    conf.setBoolean("fs.oss.atomic.rename.enable", true);
    conf.setBoolean("fs.oss.impl.disable.cache", true);
    fs = (JindoHadoopSystem) FileSystem.get(URI.create("oss://bucket/"), conf);
  }

  @AfterEach
  void close() throws IOException {
    fs.close();
  }

  private void write(String path, String text) throws IOException {
    // overwrite is true so helpers can rewrite an existing path.
    try (FSDataOutputStream out = fs.create(new Path(path), true)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }

  private String read(String path) throws IOException {
    return new String(fs.open(new Path(path)).readAllBytes(), StandardCharsets.UTF_8);
  }

  private static ByteBuffer bytes(String text) {
    return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  void tagsUploadsMetaAndChecksums() throws IOException {
    Path file = new Path("oss://bucket/dir/a.txt");
    write("/dir/a.txt", "hello");
    JdoStringKeyValuePair pair = new JdoStringKeyValuePair();
    pair.setKey("team");
    pair.setValue("data");
    JdoStringKeyValuePairList tags = new JdoStringKeyValuePairList();
    tags.setPairs(new JdoStringKeyValuePair[] {pair});
    // Tags set through the tagging store are read back as the same key and value.
    fs.getTaggingStore(file).putObjectTagging(file, tags);
    JdoStringKeyValuePair[] read = fs.getTaggingStore(file).getObjectTagging(file).getPairs();
    assertEquals("team=data", read[0].getKey() + "=" + read[0].getValue());

    Path big = new Path("/dir/big");
    JindoMpuStore mpu = fs.getMpuStore(big);
    // The upload id ties together the part uploads, the pending-upload listing and the commit.
    String uploadId = mpu.initMultiPartUpload(big);
    JdoObjectPartList parts = new JdoObjectPartList();
    // Parts 1 and 2 carry "hel" and "lo"; each uploadPart reply gives the part info, including the
    // ETag, that the commit list needs.
    parts.setParts(new JdoObjectPart[] {mpu.uploadPart(big, uploadId, 1, bytes("hel")).getPartInfo(),
        mpu.uploadPart(big, uploadId, 2, bytes("lo")).getPartInfo()});
    // Before commit, the pending upload is listed by its key relative to the bucket, with no
    // leading slash.
    assertEquals("dir/big", mpu.listMultipartUploads(new Path("/dir")).getObjectUploadInfoList().getUploads()[0].getKey());
    // The committed ETag ends in "-2", the number of parts, and the object reads back as the
    // joined parts.
    assertTrue(mpu.commitMultiPartUploadWithReply(big, uploadId, parts).getETag().endsWith("-2"));
    assertEquals("hello", read("/dir/big"));
    // A committed upload no longer appears as pending.
    assertEquals(0, mpu.listMultipartUploads(new Path("/dir")).getObjectUploadInfoList().getUploads().length);
    mpu.putObject(new Path("/dir/put"), bytes("hellO"));
    assertEquals("hellO", read("/dir/put"));

    // Checksums follow content: a.txt and big both hold "hello" despite being written differently,
    // while put holds "hellO".
    assertEquals(fs.getFileChecksum(file), fs.getFileChecksum(big));
    assertNotEquals(fs.getFileChecksum(file), fs.getFileChecksum(new Path("/dir/put")));
    assertEquals("MD5-of-0MD5-of-512CRC32C", fs.getFileChecksum(file).getAlgorithmName());
    // Asking for the full length (5) matches the whole-file checksum, while a shorter length (3)
    // yields null.
    assertEquals(fs.getFileChecksum(file), fs.getFileChecksum(file, 5));
    assertNull(fs.getFileChecksum(file, 3));
    // The checksum2 store creates a file with a storage class and a given checksum string, which
    // getFileChecksum2 reports after an MD5MD5CRC32 prefix; a normally written file has none, so
    // it gets null.
    try (FSDataOutputStream out = fs.getChecksum2Store(file).create(new Path("/dir/c2"), "Standard", "0a1b")) {
      out.write(1);
    }
    assertEquals("MD5MD5CRC32:0a1b", fs.getChecksum2Store(file).getFileChecksum2(new Path("/dir/c2")).toString());
    assertNull(fs.getChecksum2Store(file).getFileChecksum2(file));

    // Arguments: length 5, not a directory, replication 3, block size 1<<20 = 1048576,
    // modification 1000, access 2000, mode 0600, owner alice, group staff.
    FileStatus meta = new FileStatus(5, false, 3, 1 << 20, 1000L, 2000L, new FsPermission((short) 0600), "alice", "staff", file);
    fs.getSetMetaStore(file).setMeta(new Path("/dir/big"), new JindoMetaFileStatus(meta, null, null));
    // The status of big reflects each overridden field, which the single string below checks in
    // one assertion.
    FileStatus status = fs.getFileStatus(big);
    assertEquals("alice:staff 600 3 1048576 1000",
        status.getOwner() + ":" + status.getGroup() + " " + status.getPermission().toOctal() + " "
            + status.getReplication() + " " + status.getBlockSize() + " " + status.getModificationTime());
    // Four matches the files written under /dir in this test: a.txt, big, put and c2.
    assertEquals(4, fs.getVersionStore(file).listStatusVersion(new Path("/dir")).length);
  }

  @Test
  void rename2MovesFilesSkippingHiddenOnesAndNamesCopies() throws IOException {
    // src holds a normal file, 0.txt, plus two hidden ones (_SUCCESS, .crc), and dst already has
    // 0.txt.
    for (String name : new String[] {"src/0.txt", "src/_SUCCESS", "src/.crc", "dst/0.txt"}) {
      write("/r/" + name, name);
    }
    JindoRename2Store store = fs.getRename2Store(new Path("/r"));
    // With the third argument true, the clash on dst/0.txt makes the call throw; with false it
    // succeeds, and the moved file is named 0_copy_1.txt.
    assertThrows(IOException.class, () -> store.renameFiles(new Path("/r/src"), new Path("/r/dst"), true, true));
    assertTrue(store.renameFiles(new Path("/r/src"), new Path("/r/dst"), false, true));
    assertEquals("src/0.txt", read("/r/dst/0_copy_1.txt"));
    // Only the two hidden files stay in src, because renameFiles skips names starting with _ or a
    // dot.
    assertEquals(2, fs.listStatus(new Path("/r/src")).length);
    write("/r/src/1.txt", "1");
    // deleteFiles removes the visible 1.txt but keeps the hidden files, listed here as [.crc,
    // _SUCCESS].
    assertTrue(store.deleteFiles(new Path("/r/src")));
    assertEquals("[.crc, _SUCCESS]", Arrays.toString(Arrays.stream(fs.listStatus(new Path("/r/src")))
        .map(s -> s.getPath().getName()).toArray()));
  }

  @Test
  void hiveFastMoveAndAtomicRename() throws IOException {
    // The data file sits in a _tmp.-prefixed subdirectory of the staging directory.
    write("/w/t/.hive-staging_hive_1/_tmp.-ext-10000/000000_0", "row");
    // The temporary output directory is renamed to its final name inside the staging tree.
    assertTrue(fs.rename(new Path("/w/t/.hive-staging_hive_1/_tmp.-ext-10000"), new Path("/w/t/.hive-staging_hive_1/-ext-10000")));
    assertEquals("row", read("/w/t/.hive-staging_hive_1/-ext-10000/000000_0"));
    // Renaming the parent carries the whole staging tree, which is why the file is then found
    // under /w/u.
    assertTrue(fs.rename(new Path("/w/t"), new Path("/w/u")));
    // Renaming a directory into its own subtree returns false here instead of throwing.
    assertFalse(fs.rename(new Path("/w/u"), new Path("/w/u/x")));
    assertTrue(fs.exists(new Path("/w/u/.hive-staging_hive_1/-ext-10000/000000_0")));
  }

  @Test
  void missingPathsUnknownUploadsAndAbsentCapabilities() throws IOException {
    Path missing = new Path("/none");
    // Both lookups on a missing path throw FileNotFoundException.
    assertThrows(FileNotFoundException.class, () -> fs.getTaggingStore(missing).getObjectTagging(missing));
    assertThrows(FileNotFoundException.class, () -> fs.getFileChecksum(missing));
    JindoMpuStore mpu = fs.getMpuStore(missing);
    // An upload can be started for a key that does not exist; the part's ETag is then overwritten
    // so it no longer matches, and the commit throws.
    String uploadId = mpu.initMultiPartUpload(missing);
    JdoObjectPart part = mpu.uploadPart(missing, uploadId, 1, bytes("x")).getPartInfo();
    part.setETag("0");
    JdoObjectPartList parts = new JdoObjectPartList();
    parts.setParts(new JdoObjectPart[] {part});
    assertThrows(IOException.class, () -> mpu.commitMultiPartUpload(missing, uploadId, parts));
    // The first abort succeeds; a second abort of the same id throws, and no object is left
    // behind.
    mpu.abortMultipartUpload(missing, uploadId);
    assertThrows(IOException.class, () -> mpu.abortMultipartUpload(missing, uploadId));
    assertFalse(fs.exists(missing));
    // Without the MPU capability, getMpuStore returns null; finally restores it for the other
    // tests.
    LocalStore.CAPS.remove(JdoCapDef.JDO_STORE_MPU);
    try {
      assertNull(fs.getMpuStore(missing));
    } finally {
      LocalStore.CAPS.add(JdoCapDef.JDO_STORE_MPU);
    }
  }
}
