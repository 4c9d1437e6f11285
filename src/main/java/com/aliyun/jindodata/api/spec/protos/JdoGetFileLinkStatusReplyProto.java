/*
 * Encodes and decodes the link status reply, whose only field carries a JdoFileStatusResultProto
 * as a nested flatbuffer inside a byte vector. Reading starts at getRootAs, which finds the root
 * table, and statusAsJdoFileStatusResult reads the vector's bytes as the nested table. Unpack then
 * copies everything into a JdoGetFileLinkStatusReply. Writing runs the other way: pack serializes
 * the status in its own builder, copies those bytes into the outer builder, and then builds the
 * table.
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
public final class JdoGetFileLinkStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileLinkStatusReplyProto getRootAsJdoGetFileLinkStatusReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileLinkStatusReplyProto(_bb, new JdoGetFileLinkStatusReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the 32-bit root offset stored at the
   * current position to that position; position 8 holding 12 puts the table at 20.
   */
  public static JdoGetFileLinkStatusReplyProto getRootAsJdoGetFileLinkStatusReplyProto(ByteBuffer _bb, JdoGetFileLinkStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileLinkStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field index 0, and __offset returns 0 when the vtable lacks it, giving null. The
   * text returned is the nested buffer's raw bytes.
   */
  public String status() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusResultProto statusAsJdoFileStatusResult() { return statusAsJdoFileStatusResult(new JdoFileStatusResultProto()); }
  /**
   * __vector points at the vector's data, which opens with the nested buffer's root offset;
   * __indirect follows it, so the view reads the outer buffer in place.
   */
  public JdoFileStatusResultProto statusAsJdoFileStatusResult(JdoFileStatusResultProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileLinkStatusReplyProto(FlatBufferBuilder builder,
      int status) {
    // Reserves one slot; addOffset with default 0 leaves the field out when status is 0.
    builder.startTable(1);
    JdoGetFileLinkStatusReplyProto.addStatus(builder, status);
    return JdoGetFileLinkStatusReplyProto.endJdoGetFileLinkStatusReplyProto(builder);
  }

  public static void startJdoGetFileLinkStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addStatus(FlatBufferBuilder builder, int statusOffset) { builder.addOffset(0, statusOffset, 0); }
  public static int endJdoGetFileLinkStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileLinkStatusReplyProto get(int j) { return get(new JdoGetFileLinkStatusReplyProto(), j); }
    public JdoGetFileLinkStatusReplyProto get(JdoGetFileLinkStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileLinkStatusReply unpack() {
    JdoGetFileLinkStatusReply _o = new JdoGetFileLinkStatusReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileLinkStatusReply _o) {
    JdoFileStatusResultProto _oStatus = statusAsJdoFileStatusResult();
    _o.setStatus(_oStatus == null ? null : _oStatus.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileLinkStatusReply _o) {
    if (_o == null) return 0;
    int _status = 0;
    if (_o.getStatus() != null) {
      // The status is finished as a standalone buffer so that its root offset sits at the start of
      // the copied vector, and the copy has to happen before create opens the outer table.
      FlatBufferBuilder statusBuilder = FlatBufferBuilderFactory.getBuilder();
      int statusBuilderOffset = JdoFileStatusResultProto.pack(statusBuilder, _o.getStatus());
      statusBuilder.finish(statusBuilderOffset);
      ByteBuffer statusBuffer = statusBuilder.dataBuffer();
      _status = builder.createString(statusBuffer);
    }
    return createJdoGetFileLinkStatusReplyProto(
      builder,
      _status);
  }
}
