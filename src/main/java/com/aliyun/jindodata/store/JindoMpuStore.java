/*
 * Declares the multipart upload cycle for a path. The String id returned by initMultiPartUpload is
 * passed to uploadPart, to either commit call and to abortMultipartUpload. Parts are sent with
 * their part numbers, and the commit calls receive a JdoObjectPartList. putObject instead sends a
 * whole buffer in one call.
 */
package com.aliyun.jindodata.store;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Multipart uploads and single-request puts of objects.
 */
public interface JindoMpuStore {
  String initMultiPartUpload(Path originPath) throws IOException;
  JdoMpuUploadPartReply uploadPart(Path originPath, String uploadId, int partNumber,
      ByteBuffer buffer) throws IOException;
  void commitMultiPartUpload(Path path, String uploadId,
      JdoObjectPartList parts) throws IOException;
  /**
   * This takes the same arguments as commitMultiPartUpload but returns the store's reply instead
   * of void.
   */
  JdoMpuCommitReply commitMultiPartUploadWithReply(Path originPath, String uploadId,
      JdoObjectPartList parts) throws IOException;
  void abortMultipartUpload(Path originPath, String uploadId) throws IOException;
  JdoMpuListPartReply listMultipartUploads(Path originPath) throws IOException;
  void putObject(Path originPath, ByteBuffer buffer) throws IOException;
  /**
   * This overload takes the path as a String rather than a Path.
   */
  void putObject(String originPath, ByteBuffer buffer) throws IOException;
}
