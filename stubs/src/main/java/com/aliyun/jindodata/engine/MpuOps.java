/*
 * Operation handlers for multipart uploads and single puts, which register() adds to
 * NativeBridge.OPS by operation name, along with their capability codes in LocalStore.CAPS. Each
 * handler unpacks its request, works on files under the bucket folder, and returns either a reply
 * packed by LocalStore.reply or null. initUploadObject must run first: it makes a folder named by
 * a 32-character upper-case hex id. uploadPart, completeUploadObject and abortUploadObject accept
 * only an id whose folder exists and whose recorded key matches the request path; any other id
 * gets the 404 error. Completion writes the joined bytes to a hidden file in the upload folder and
 * only then moves it over the object, so an InvalidPart leaves the existing object unchanged. Both
 * completion and putObject create missing parent folders through the mkdir operation, and record
 * the new object's metadata through store.created with 0666.
 */
package com.aliyun.jindodata.engine;

import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.protos.*;
import com.aliyun.jindodata.engine.LocalStore.Entry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Part of the native engine stand-in: multipart uploads and single puts of objects. An upload
 * lives in the bucket's hidden folder .jindo-meta.uploads/ID: its properties (object key, URI,
 * start time) and one file per part. A part's ETag is the MD5 of its bytes; completing joins the
 * listed parts into the object (ETag: MD5 of the part MD5s and the part count; CRC-64/ECMA of the
 * content) and drops the upload.
 */
final class MpuOps {
  private static final String UPLOADS = LocalStore.META + "uploads";
  private static final String INFO = LocalStore.META + "upload";
  private static final long[] CRC64_TABLE = new long[256];

  static {
    for (int i = 0; i < 256; i++) {
      long crc = i;
      for (int k = 0; k < 8; k++) {
        crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
      }
      CRC64_TABLE[i] = crc;
    }
  }

  private MpuOps() {
  }

  static void register() {
    NativeBridge.OPS.put("initUploadObject", MpuOps::initUploadObject);
    NativeBridge.OPS.put("uploadPart", MpuOps::uploadPart);
    NativeBridge.OPS.put("completeUploadObject", MpuOps::completeUploadObject);
    NativeBridge.OPS.put("abortUploadObject", MpuOps::abortUploadObject);
    NativeBridge.OPS.put("listMultipartUpload", MpuOps::listMultipartUpload);
    NativeBridge.OPS.put("putObject", MpuOps::putObject);
    LocalStore.CAPS.addAll(Arrays.asList(JdoCapDef.JDO_STORE_MPU, JdoCapDef.JDO_OPERATION_CAP_UPLOAD_PART,
        JdoCapDef.JDO_OPERATION_CAP_COMPLETE_MULTIPART_UPLOAD, JdoCapDef.JDO_OPERATION_CAP_ABORT_MULTIPART_UPLOAD,
        JdoCapDef.JDO_OPERATION_CAP_LIST_MULTIPART_UPLOADS, JdoCapDef.JDO_OPERATION_CAP_PUT_OBJECT));
  }

  /** The bucket folder that holds an entry. */
  private static Path bucket(LocalStore store, Entry entry) {
    return store.root.resolve(store.root.relativize(entry.file).getName(0));
  }

  /** The object key of an entry in its bucket, "" for the bucket. */
  private static String key(LocalStore store, Entry entry) {
    return entry.bucket ? "" : bucket(store, entry).relativize(entry.file).toString();
  }

  /** The folder of an upload of the entry's object; NoSuchUpload (404) for any other. */
  private static Path upload(LocalStore store, Entry entry, String uploadId) throws IOException, EngineException {
    Path dir = bucket(store, entry).resolve(UPLOADS).resolve(uploadId == null ? "" : uploadId);
    if (uploadId == null || !uploadId.matches("[0-9A-F]{32}") || !Files.isDirectory(dir)
        || !key(store, entry).equals(info(dir).getProperty("key"))) {
      throw new EngineException(JdoErrors.JDO_REST_HTTP_404_ERROR, "NoSuchUpload: " + uploadId + " of " + entry.uri);
    }
    return dir;
  }

  private static Properties info(Path dir) throws IOException {
    Properties info = new Properties();
    try (InputStream in = Files.newInputStream(dir.resolve(INFO))) {
      info.load(in);
    }
    return info;
  }

  /** An object to write: no folder; missing parent folders are made as createFile makes them. */
  private static Entry object(LocalStore store, String path) throws IOException, EngineException {
    Entry entry = store.entry(path);
    if (entry.bucket || Files.isDirectory(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_TYPE_IS_DIRECTORY_ERROR, "Is a directory: " + entry.uri);
    }
    if (!Files.isDirectory(entry.file.getParent())) {
      JdoMkdirRequest mkdir = new JdoMkdirRequest();
      mkdir.setPath(entry.uri.substring(0, entry.uri.lastIndexOf('/')));
      mkdir.setPermission((short) 0777);
      mkdir.setCreateParent(true);
      ObjectOps.call(store, "mkdir", b -> JdoMkdirRequestProto.pack(b, mkdir));
    }
    return entry;
  }

  static ByteBuffer initUploadObject(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoMpuInitRequest req = JdoMpuInitRequestProto.getRootAsJdoMpuInitRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    if (entry.bucket || Files.isDirectory(entry.file)) {
      throw new EngineException(JdoErrors.JDO_FILE_TYPE_IS_DIRECTORY_ERROR, "Is a directory: " + entry.uri);
    }
    String uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    Path dir = Files.createDirectories(bucket(store, entry).resolve(UPLOADS).resolve(uploadId));
    Properties info = new Properties();
    info.setProperty("key", key(store, entry));
    info.setProperty("uri", entry.uri);
    info.setProperty("initiated", Instant.now().toString());
    try (OutputStream out = Files.newOutputStream(dir.resolve(INFO))) {
      info.store(out, null);
    }
    JdoMpuInitReply reply = new JdoMpuInitReply();
    reply.setUploadId(uploadId);
    return LocalStore.reply(b -> JdoMpuInitReplyProto.pack(b, reply));
  }

  /** Keeps the part's bytes (the data buffer from its position to its limit, left unmoved). */
  static ByteBuffer uploadPart(LocalStore store, ByteBuffer request, Object data) throws IOException, EngineException {
    JdoMpuUploadPartRequest req = JdoMpuUploadPartRequestProto.getRootAsJdoMpuUploadPartRequestProto(request).unpack();
    Path dir = upload(store, store.entry(req.getPath()), req.getUploadId());
    ByteBuffer bytes = ((ByteBuffer) data).duplicate();
    MessageDigest md5 = ObjectOps.md5();
    md5.update(bytes.duplicate());
    JdoObjectPart part = new JdoObjectPart();
    part.setPartNum(req.getPartNumber());
    part.setSize(bytes.remaining());
    part.setETag(ObjectOps.hex(md5.digest()).toUpperCase());
    try (FileChannel out = FileChannel.open(dir.resolve(String.valueOf(req.getPartNumber())),
        StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
      while (bytes.hasRemaining()) {
        out.write(bytes);
      }
    }
    JdoMpuUploadPartReply reply = new JdoMpuUploadPartReply();
    reply.setUploadId(req.getUploadId());
    reply.setPartInfo(part);
    return LocalStore.reply(b -> JdoMpuUploadPartReplyProto.pack(b, reply));
  }

  /** Joins the listed parts, in the order given, into the object; a part not uploaded or with another ETag is InvalidPart. */
  static ByteBuffer completeUploadObject(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoMpuCommitRequest req = JdoMpuCommitRequestProto.getRootAsJdoMpuCommitRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    Path dir = upload(store, entry, req.getUploadId());
    object(store, req.getPath());
    JdoObjectPart[] parts = req.getObjectPartList() == null ? new JdoObjectPart[0] : req.getObjectPartList().getParts();
    Path joined = dir.resolve(LocalStore.META + "object");
    MessageDigest etags = ObjectOps.md5();
    long crc = -1L;
    byte[] buf = new byte[64 * 1024];
    try (OutputStream out = Files.newOutputStream(joined)) {
      for (JdoObjectPart part : parts) {
        Path file = dir.resolve(String.valueOf(part.getPartNum()));
        MessageDigest md5 = ObjectOps.md5();
        if (Files.isRegularFile(file)) {
          try (InputStream in = Files.newInputStream(file)) {
            for (int n; (n = in.read(buf)) > 0; ) {
              out.write(buf, 0, n);
              md5.update(buf, 0, n);
              for (int i = 0; i < n; i++) {
                crc = CRC64_TABLE[(int) ((crc ^ buf[i]) & 0xff)] ^ (crc >>> 8);
              }
            }
          }
        }
        byte[] digest = md5.digest();
        if (!Files.isRegularFile(file) || (part.getETag() != null && !part.getETag().equalsIgnoreCase(ObjectOps.hex(digest)))) {
          throw new EngineException(JdoErrors.JDO_REST_HTTP_400_ERROR, "InvalidPart: " + part.getPartNum());
        }
        etags.update(digest);
      }
    }
    Files.move(joined, entry.file, StandardCopyOption.REPLACE_EXISTING);
    store.created(entry.file, (short) 0666);
    LocalStore.delete(dir);
    JdoMpuCommitReply reply = new JdoMpuCommitReply();
    reply.setETag(ObjectOps.hex(etags.digest()).toUpperCase() + "-" + parts.length);
    reply.setCrc64(Long.toUnsignedString(~crc));
    return LocalStore.reply(b -> JdoMpuCommitReplyProto.pack(b, reply));
  }

  static ByteBuffer abortUploadObject(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoMpuAbortRequest req = JdoMpuAbortRequestProto.getRootAsJdoMpuAbortRequestProto(request).unpack();
    LocalStore.delete(upload(store, store.entry(req.getPath()), req.getUploadId()));
    return null;
  }

  /** The uploads in progress of the objects under a folder (the request path ends with "/"). */
  static ByteBuffer listMultipartUpload(LocalStore store, ByteBuffer request, Object extra)
      throws IOException, EngineException {
    JdoMpuListPartRequest req = JdoMpuListPartRequestProto.getRootAsJdoMpuListPartRequestProto(request).unpack();
    Entry entry = store.entry(req.getPath());
    String prefix = entry.bucket ? "" : key(store, entry) + "/";
    List<JdoObjectUploadInfo> uploads = new ArrayList<>();
    Path all = bucket(store, entry).resolve(UPLOADS);
    if (Files.isDirectory(all)) {
      try (Stream<Path> dirs = Files.list(all)) {
        for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
          Properties info = info(dir);
          if (info.getProperty("key").startsWith(prefix)) {
            JdoObjectUploadInfo upload = new JdoObjectUploadInfo();
            upload.setKey(info.getProperty("key"));
            upload.setUploadId(dir.getFileName().toString());
            upload.setInitiated(info.getProperty("initiated"));
            upload.setStorageClass("Standard");
            uploads.add(upload);
          }
        }
      }
    }
    JdoObjectUploadInfoList list = new JdoObjectUploadInfoList();
    list.setUploads(uploads.toArray(new JdoObjectUploadInfo[0]));
    JdoMpuListPartReply reply = new JdoMpuListPartReply();
    reply.setObjectUploadInfoList(list);
    return LocalStore.reply(b -> JdoMpuListPartReplyProto.pack(b, reply));
  }

  /** Writes the data buffer (position to limit, left unmoved) as the whole object. */
  static ByteBuffer putObject(LocalStore store, ByteBuffer request, Object data) throws IOException, EngineException {
    JdoPutObjectRequest req = JdoPutObjectRequestProto.getRootAsJdoPutObjectRequestProto(request).unpack();
    Entry entry = object(store, req.getPath());
    ByteBuffer bytes = ((ByteBuffer) data).duplicate();
    try (FileChannel out = FileChannel.open(entry.file, StandardOpenOption.WRITE, StandardOpenOption.CREATE,
        StandardOpenOption.TRUNCATE_EXISTING)) {
      while (bytes.hasRemaining()) {
        out.write(bytes);
      }
    }
    store.created(entry.file, (short) 0666);
    return null;
  }
}
