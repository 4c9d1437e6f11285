/*
 * Reads and writes a one-field FlatBuffers table holding a link's target path, and converts it to
 * and from the plain JdoGetLinkTargetReply object. Reading starts with getRootAs…, which points
 * the object at the table; the accessors then find the field through the table's vtable. Writing
 * goes through pack, which creates the string before the table is opened.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetLinkTargetReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLinkTargetReplyProto getRootAsJdoGetLinkTargetReplyProto(ByteBuffer _bb) { return getRootAsJdoGetLinkTargetReplyProto(_bb, new JdoGetLinkTargetReplyProto()); }
  /**
   * The first little-endian int at the buffer's position is the root table's offset relative to
   * that position, so a buffer positioned at 8 holding 12 puts the table at 20; the call also
   * switches the caller's buffer to little-endian order.
   */
  public static JdoGetLinkTargetReplyProto getRootAsJdoGetLinkTargetReplyProto(ByteBuffer _bb, JdoGetLinkTargetReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLinkTargetReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 0 sits at byte 4, after the vtable's two 2-byte size fields; __offset returns 0
   * when the field was never written, giving null.
   */
  public String targetPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer targetPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer targetPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  /**
   * The string offset must already exist, because the builder accepts no object creation between
   * startTable and endTable.
   */
  public static int createJdoGetLinkTargetReplyProto(FlatBufferBuilder builder,
      int targetPathOffset) {
    builder.startTable(1);
    JdoGetLinkTargetReplyProto.addTargetPath(builder, targetPathOffset);
    return JdoGetLinkTargetReplyProto.endJdoGetLinkTargetReplyProto(builder);
  }

  public static void startJdoGetLinkTargetReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTargetPath(FlatBufferBuilder builder, int targetPathOffset) { builder.addOffset(0, targetPathOffset, 0); }
  public static int endJdoGetLinkTargetReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLinkTargetReplyProto get(int j) { return get(new JdoGetLinkTargetReplyProto(), j); }
    /**
     * __element(j) is the position of the j-th 4-byte slot and __indirect follows the offset
     * stored there; the one-argument get allocates a new view per call, while this overload reuses
     * obj.
     */
    public JdoGetLinkTargetReplyProto get(JdoGetLinkTargetReplyProto obj, int j) {  return obj.__assign(JdoGetLinkTargetReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetLinkTargetReply unpack() {
    JdoGetLinkTargetReply _o = new JdoGetLinkTargetReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetLinkTargetReply _o) {
    String _oTargetPath = targetPath();
    _o.setTargetPath(_oTargetPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetLinkTargetReply _o) {
    if (_o == null) return 0;
    // A null reply yields 0, and a null path yields offset 0, which addOffset with default 0
    // leaves out, so targetPath() later reads null.
    int _targetPath = _o.getTargetPath() == null ? 0 : builder.createString(_o.getTargetPath());
    return createJdoGetLinkTargetReplyProto(
      builder,
      _targetPath);
  }
}
