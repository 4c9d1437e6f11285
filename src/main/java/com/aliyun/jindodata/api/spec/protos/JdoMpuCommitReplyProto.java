/*
 * Reads and writes a FlatBuffers table of three optional strings (eTag, crc64, versionId) and
 * converts it to and from a JdoMpuCommitReply. Reading begins at getRootAsJdoMpuCommitReplyProto,
 * which points the accessor at a shared ByteBuffer. The string getters decode on each call, and
 * unpack copies their results into a new object. pack creates the strings first, and only then
 * does createJdoMpuCommitReplyProto wrap their offsets in a table, because strings cannot be built
 * while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMpuCommitReplyProto extends Table {
  /**
   * Referencing FLATBUFFERS_2_0_0 binds this class to a runtime that defines that marker method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCommitReplyProto getRootAsJdoMpuCommitReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuCommitReplyProto(_bb, new JdoMpuCommitReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the root offset to the position. For
   * example, position 0 holding 16 puts the table at 16.
   */
  public static JdoMpuCommitReplyProto getRootAsJdoMpuCommitReplyProto(ByteBuffer _bb, JdoMpuCommitReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCommitReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each getter decodes its string again on every call. Offset 4 is slot 0, 6 is slot 1 and 8 is
   * slot 2, and a result of 0 from __offset means the field is absent, which gives null.
   */
  public String eTag() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the undecoded bytes of the string as a view with element size 1, or null when the
   * field was not written.
   */
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String crc64() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer crc64AsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer crc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String versionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoMpuCommitReplyProto(FlatBufferBuilder builder,
      int eTag,
      int crc64,
      int versionId) {
    // Adds fields in reverse slot order. A 0 offset equals the default and is dropped, so a null
    // string passed to pack ends up as an absent field that reads back as null.
    builder.startTable(3);
    JdoMpuCommitReplyProto.addVersionId(builder, versionId);
    JdoMpuCommitReplyProto.addCrc64(builder, crc64);
    JdoMpuCommitReplyProto.addETag(builder, eTag);
    return JdoMpuCommitReplyProto.endJdoMpuCommitReplyProto(builder);
  }

  public static void startJdoMpuCommitReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(0, eTagOffset, 0); }
  public static void addCrc64(FlatBufferBuilder builder, int crc64Offset) { builder.addOffset(1, crc64Offset, 0); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(2, versionIdOffset, 0); }
  public static int endJdoMpuCommitReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCommitReplyProto get(int j) { return get(new JdoMpuCommitReplyProto(), j); }
    public JdoMpuCommitReplyProto get(JdoMpuCommitReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuCommitReply unpack() {
    JdoMpuCommitReply _o = new JdoMpuCommitReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuCommitReply _o) {
    String _oETag = eTag();
    _o.setETag(_oETag);
    String _oCrc64 = crc64();
    _o.setCrc64(_oCrc64);
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuCommitReply _o) {
    // Null input returns 0 so that an enclosing table leaves this field out.
    if (_o == null) return 0;
    // Strings are written before the table starts, because the builder does not allow object
    // creation inside an open table.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    int _crc64 = _o.getCrc64() == null ? 0 : builder.createString(_o.getCrc64());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    return createJdoMpuCommitReplyProto(
      builder,
      _eTag,
      _crc64,
      _versionId);
  }
}
