/*
 * Reads and writes the reply of a second file-checksum call as a FlatBuffers table with one field,
 * and converts it to and from the plain JdoGetFileChecksum2Reply object. The field holds a
 * complete, separately finished JdoFileChecksumResultProto buffer stored as a byte vector. pack
 * builds that inner buffer in its own builder and copies its bytes in.
 * checksumAsJdoFileChecksumResult follows the root offset at the start of those bytes. unpack
 * turns the inner table into a JdoFileChecksumResult, or sets null when the field is absent.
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
public final class JdoGetFileChecksum2ReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksum2ReplyProto getRootAsJdoGetFileChecksum2ReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksum2ReplyProto(_bb, new JdoGetFileChecksum2ReplyProto()); }
  /**
   * Forces little-endian order, which FlatBuffers data uses, then reads the root offset stored at
   * the buffer's current position and adds that position. For example, position 0 holding 12 puts
   * the table at byte 12.
   */
  public static JdoGetFileChecksum2ReplyProto getRootAsJdoGetFileChecksum2ReplyProto(ByteBuffer _bb, JdoGetFileChecksum2ReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksum2ReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field index 0. __offset returns 0 when the field was never written, which
   * gives null here. The same byte vector is also exposed raw by the two ByteBuffer views below.
   */
  public String checksum() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult() { return checksumAsJdoFileChecksumResult(new JdoFileChecksumResultProto()); }
  /**
   * __vector(o) points at the first byte of the stored inner buffer, and __indirect follows the
   * root offset that finish wrote there. The returned table is therefore a view over this reply's
   * ByteBuffer, not a copy.
   */
  public JdoFileChecksumResultProto checksumAsJdoFileChecksumResult(JdoFileChecksumResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder,
      int checksumOffset) {
    builder.startTable(1);
    JdoGetFileChecksum2ReplyProto.addChecksum(builder, checksumOffset);
    return JdoGetFileChecksum2ReplyProto.endJdoGetFileChecksum2ReplyProto(builder);
  }

  public static void startJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so FlatBuffers leaves the field out and readers see null.
   */
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(0, checksumOffset, 0); }
  public static int endJdoGetFileChecksum2ReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksum2ReplyProto get(int j) { return get(new JdoGetFileChecksum2ReplyProto(), j); }
    public JdoGetFileChecksum2ReplyProto get(JdoGetFileChecksum2ReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileChecksum2Reply unpack() {
    JdoGetFileChecksum2Reply _o = new JdoGetFileChecksum2Reply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileChecksum2Reply _o) {
    JdoFileChecksumResultProto _oChecksumProto = checksumAsJdoFileChecksumResult();
    JdoFileChecksumResult _oChecksum = _oChecksumProto != null ? _oChecksumProto.unpack() : null;
    _o.setChecksum(_oChecksum);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksum2Reply _o) {
    if (_o == null) return 0;
    int _checksum = 0;
    if(_o.getChecksum() != null){
      // The inner table gets its own builder because FlatBuffers does not allow building another
      // object while a table is open. finish then writes the root offset that
      // checksumAsJdoFileChecksumResult later follows.
      FlatBufferBuilder checksumBuilder = FlatBufferBuilderFactory.getBuilder();
      int checksumBuilderOffset = JdoFileChecksumResultProto.pack(checksumBuilder, _o.getChecksum());
      checksumBuilder.finish(checksumBuilderOffset);
      ByteBuffer checksumBuffer = checksumBuilder.dataBuffer();
      // Copies the finished inner buffer into this builder as a byte vector. It must be created
      // before createJdoGetFileChecksum2ReplyProto opens the table, or the builder rejects it as
      // nested.
      _checksum = builder.createString(checksumBuffer);
    }
    return createJdoGetFileChecksum2ReplyProto(
      builder,
      _checksum);
  }
}
