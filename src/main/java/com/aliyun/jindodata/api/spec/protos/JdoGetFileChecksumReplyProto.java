/*
 * Reads and writes a file-checksum reply as a one-field FlatBuffers table, and converts it to and
 * from JdoGetFileChecksumReply. The single field embeds a separately finished
 * JdoFileChecksumResultProto buffer as a byte vector. Reading goes through getRoot, then
 * checksumAsJdoFileChecksumResult, then unpack. Writing goes through pack, which builds the inner
 * buffer, copies it in and then opens the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetFileChecksumReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksumReplyProto getRootAsJdoGetFileChecksumReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksumReplyProto(_bb, new JdoGetFileChecksumReplyProto()); }
  /**
   * The first int at the buffer's position is the root offset relative to that position. The byte
   * order is set to little-endian first, because FlatBuffers stores all numbers that way.
   */
  public static JdoGetFileChecksumReplyProto getRootAsJdoGetFileChecksumReplyProto(ByteBuffer _bb, JdoGetFileChecksumReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksumReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Reads vtable slot 4 (field index 0) as a string. It yields null when the reply was packed
   * without a checksum.
   */
  public String checksum() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult() { return checksumAsJdoFileChecksumResult(new JdoFileChecksumResultProto()); }
  /**
   * Reuses the passed object instead of allocating one. It reads the inner root offset found at
   * the start of the vector's bytes and points obj at that table inside this reply's buffer.
   */
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult(JdoFileChecksumResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksumReplyProto(FlatBufferBuilder builder,
      int checksumOffset) {
    builder.startTable(1);
    JdoGetFileChecksumReplyProto.addChecksum(builder, checksumOffset);
    return JdoGetFileChecksumReplyProto.endJdoGetFileChecksumReplyProto(builder);
  }

  public static void startJdoGetFileChecksumReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Field index 0 is the field read through slot 4. A 0 offset is the default and is not stored.
   */
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(0, checksumOffset, 0); }
  public static int endJdoGetFileChecksumReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksumReplyProto get(int j) { return get(new JdoGetFileChecksumReplyProto(), j); }
    /**
     * Each vector entry is a 4-byte offset to a table. __indirect resolves the entry at index j
     * into the table's absolute position.
     */
    public JdoGetFileChecksumReplyProto get(JdoGetFileChecksumReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileChecksumReply unpack() {
    JdoGetFileChecksumReply _o = new JdoGetFileChecksumReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileChecksumReply _o) {
    JdoFileChecksumResultProto _oChecksumProto = checksumAsJdoFileChecksumResult();
    // The inner result is unpacked only when present, so a missing checksum leaves the reply's
    // checksum null instead of an empty object.
    JdoFileChecksumResult _oChecksum = _oChecksumProto != null ? _oChecksumProto.unpack() : null;
    _o.setChecksum(_oChecksum);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksumReply _o) {
    if (_o == null) return 0;
    int _checksum = 0;
    if(_o.getChecksum() != null){
      // Building in a fresh builder keeps the inner table independent of this builder, which
      // cannot nest objects while a table is open. finish makes the bytes start with the root
      // offset the reader expects.
      FlatBufferBuilder checksumBuilder = FlatBufferBuilderFactory.getBuilder();
      int checksumBuilderOffset = JdoFileChecksumResultProto.pack(checksumBuilder, _o.getChecksum());
      checksumBuilder.finish(checksumBuilderOffset);
      ByteBuffer checksumBuffer = checksumBuilder.dataBuffer();
      // The finished inner bytes become a vector in the outer builder. This is done before the
      // reply table is started, which FlatBuffers requires.
      _checksum = builder.createString(checksumBuffer);
    }
    return createJdoGetFileChecksumReplyProto(
      builder,
      _checksum);
  }
}
