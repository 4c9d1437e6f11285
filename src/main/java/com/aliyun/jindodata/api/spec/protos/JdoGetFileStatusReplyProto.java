/*
 * Serializes the file status reply. It is one table whose single field stores a
 * JdoFileStatusResultProto as a finished flatbuffer embedded in a byte vector. To decode,
 * getRootAs locates the table, statusAsJdoFileStatusResult reads the embedded table directly from
 * the outer bytes, and unpack builds a JdoGetFileStatusReply from it. To encode, pack first builds
 * the status in a separate builder and copies the result into the outer builder as a vector, and
 * only then does createJdoGetFileStatusReplyProto open and close the one-slot table.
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
public final class JdoGetFileStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusReplyProto getRootAsJdoGetFileStatusReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusReplyProto(_bb, new JdoGetFileStatusReplyProto()); }
  /**
   * Forces little-endian order on the given buffer and adds the int at its position to that
   * position to reach the table; position 0 holding 16 means the table starts at 16.
   */
  public static JdoGetFileStatusReplyProto getRootAsJdoGetFileStatusReplyProto(ByteBuffer _bb, JdoGetFileStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * When vtable slot 4 is missing, __offset gives 0 and this returns null. Otherwise it returns
   * the bytes of the embedded buffer rather than readable text.
   */
  public String status() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusResultProto statusAsJdoFileStatusResult() { return statusAsJdoFileStatusResult(new JdoFileStatusResultProto()); }
  /**
   * The vector data begins with the embedded buffer's root offset, and __indirect resolves it
   * against the outer buffer, so no copy is made.
   */
  public JdoFileStatusResultProto statusAsJdoFileStatusResult(JdoFileStatusResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileStatusReplyProto(FlatBufferBuilder builder,
      int status) {
    // With one slot and a default of 0, a status offset of 0 is not written at all, and readers
    // then get null.
    builder.startTable(1);
    JdoGetFileStatusReplyProto.addStatus(builder, status);
    return JdoGetFileStatusReplyProto.endJdoGetFileStatusReplyProto(builder);
  }

  public static void startJdoGetFileStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(0, statusOffset, 0); }
  public static int endJdoGetFileStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusReplyProto get(int j) { return get(new JdoGetFileStatusReplyProto(), j); }
    public JdoGetFileStatusReplyProto get(JdoGetFileStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileStatusReply unpack() {
    JdoGetFileStatusReply _o = new JdoGetFileStatusReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusReply _o) {
    JdoFileStatusResultProto _oStatus = statusAsJdoFileStatusResult();
    _o.setStatus(_oStatus == null ? null : _oStatus.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusReply _o) {
    if (_o == null) return 0;
    int _status = 0;
    if (_o.getStatus() != null) {
      // A separate builder that has been finished puts the nested root offset at the front of the
      // bytes, and createString must run before the outer table is started.
      FlatBufferBuilder statusBuilder = FlatBufferBuilderFactory.getBuilder();
      int statusBuilderOffset = JdoFileStatusResultProto.pack(statusBuilder, _o.getStatus());
      statusBuilder.finish(statusBuilderOffset);
      ByteBuffer statusBuffer = statusBuilder.dataBuffer();
      _status = builder.createString(statusBuffer);
    }
    return createJdoGetFileStatusReplyProto(
      builder,
      _status);
  }
}
