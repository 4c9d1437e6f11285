/*
 * Serializes one multipart upload entry as a FlatBuffers table of four strings (key, upload id,
 * initiation time text and storage class), and converts it to and from the plain
 * JdoObjectUploadInfo object. Readers attach through getRootAsJdoObjectUploadInfoProto or through
 * the Vector view used by the list table. pack creates all four strings first, then
 * createJdoObjectUploadInfoProto writes their offsets into slots 0 to 3.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;

public final class JdoObjectUploadInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectUploadInfoProto getRootAsJdoObjectUploadInfoProto(ByteBuffer _bb) { return getRootAsJdoObjectUploadInfoProto(_bb, new JdoObjectUploadInfoProto()); }
  /**
   * Sets little-endian order, then adds the root offset stored at the current position to that
   * position to locate the table.
   */
  public static JdoObjectUploadInfoProto getRootAsJdoObjectUploadInfoProto(ByteBuffer _bb, JdoObjectUploadInfoProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectUploadInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Every field here is a string; __offset returns 0 for a field that was not written, which
   * becomes null.
   */
  public String key() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * The initiation time is kept as text, not as a number, so its format is whatever the writer
   * supplied.
   */
  public String initiated() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer initiatedAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer initiatedInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String storageClass() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer storageClassAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer storageClassInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public static int createJdoObjectUploadInfoProto(FlatBufferBuilder builder,
      int keyOffset,
      int uploadIdOffset,
      int initiatedOffset,
      int storageClassOffset) {
    // 4 is the number of field slots; since all four fields are 4-byte offsets, the order of the
    // add calls does not affect alignment.
    builder.startTable(4);
    JdoObjectUploadInfoProto.addStorageClass(builder, storageClassOffset);
    JdoObjectUploadInfoProto.addInitiated(builder, initiatedOffset);
    JdoObjectUploadInfoProto.addUploadId(builder, uploadIdOffset);
    JdoObjectUploadInfoProto.addKey(builder, keyOffset);
    return JdoObjectUploadInfoProto.endJdoObjectUploadInfoProto(builder);
  }

  public static void startJdoObjectUploadInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Offset 0 equals the default and is not stored, so a null key from pack is absent on read.
   */
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addInitiated(FlatBufferBuilder builder, int initiatedOffset) { builder.addOffset(2, initiatedOffset, 0); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClassOffset) { builder.addOffset(3, storageClassOffset, 0); }
  public static int endJdoObjectUploadInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectUploadInfoProto get(int j) { return get(new JdoObjectUploadInfoProto(), j); }
    public JdoObjectUploadInfoProto get(JdoObjectUploadInfoProto obj, int j) {  return obj.__assign(JdoObjectUploadInfoProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjectUploadInfo unpack() {
    var _o = new JdoObjectUploadInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies the four strings directly; absent fields come through as null.
   */
  public void unpackTo(JdoObjectUploadInfo _o) {
    String _oKey = key();
    _o.setKey(_oKey);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    String _oInitiated = initiated();
    _o.setInitiated(_oInitiated);
    String _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectUploadInfo _o) {
    // A null entry packs to offset 0.
    if (_o == null) return 0;
    // Each string is created before the table is opened; a null value gives offset 0, so that
    // field is omitted and unpacks as null.
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _initiated = _o.getInitiated() == null ? 0 : builder.createString(_o.getInitiated());
    int _storageClass = _o.getStorageClass() == null ? 0 : builder.createString(_o.getStorageClass());
    return createJdoObjectUploadInfoProto(
      builder,
      _key,
      _uploadId,
      _initiated,
      _storageClass);
  }
}
