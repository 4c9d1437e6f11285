/*
 * Encodes one per-path error result, an int error code plus message and path strings, as a
 * FlatBuffers table and converts it to and from JdoErrorPathResult. pack creates both strings,
 * then builds the table with all three fields. unpack reads each field back, giving null for an
 * absent string and 0 for an absent code.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoErrorPathResultProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoErrorPathResultProto getRootAsJdoErrorPathResultProto(ByteBuffer _bb) { return getRootAsJdoErrorPathResultProto(_bb, new JdoErrorPathResultProto()); }
  public static JdoErrorPathResultProto getRootAsJdoErrorPathResultProto(ByteBuffer _bb, JdoErrorPathResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoErrorPathResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 holds field 0, and the default 0 is returned when it is absent. A zero code also reads
   * back as 0, because addErrCode omits values equal to the default.
   */
  public int errCode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place into the existing buffer and succeeds only when the field was stored. A code
   * that equalled the default 0 at pack time has no slot, so this returns false and changes
   * nothing.
   */
  public boolean mutateErrCode(int errCode) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMessage() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMessageAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer errMessageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Path is field 2, at vtable slot 8 (4 + 2 * 2).
   */
  public String path() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoErrorPathResultProto(FlatBufferBuilder builder,
      int errCode,
      int errMessageOffset,
      int pathOffset) {
    builder.startTable(3);
    // Fields are added in reverse declaration order. The slot argument of each add call fixes
    // where each field lands, so the call order affects only the layout inside the buffer.
    JdoErrorPathResultProto.addPath(builder, pathOffset);
    JdoErrorPathResultProto.addErrMessage(builder, errMessageOffset);
    JdoErrorPathResultProto.addErrCode(builder, errCode);
    return JdoErrorPathResultProto.endJdoErrorPathResultProto(builder);
  }

  public static void startJdoErrorPathResultProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(0, errCode, 0); }
  public static void addErrMessage(FlatBufferBuilder builder, int errMessageOffset) { builder.addOffset(1, errMessageOffset, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(2, pathOffset, 0); }
  public static int endJdoErrorPathResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoErrorPathResultProto get(int j) { return get(new JdoErrorPathResultProto(), j); }
    public JdoErrorPathResultProto get(JdoErrorPathResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoErrorPathResult unpack() {
    JdoErrorPathResult _o = new JdoErrorPathResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoErrorPathResult _o) {
    int _oErrCode = errCode();
    _o.setErrCode(_oErrCode);
    String _oErrMessage = errMessage();
    _o.setErrMessage(_oErrMessage);
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoErrorPathResult _o) {
    if (_o == null) return 0;
    // Strings are created before createJdoErrorPathResultProto opens the table. A null message or
    // path yields offset 0, is left out, and reads back as null.
    int _errMessage = _o.getErrMessage() == null ? 0 : builder.createString(_o.getErrMessage());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoErrorPathResultProto(
      builder,
      _o.getErrCode(),
      _errMessage,
      _path);
  }
}
