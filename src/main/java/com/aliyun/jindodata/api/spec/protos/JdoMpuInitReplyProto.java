/*
 * Reads and writes a two-field FlatBuffers table holding an upload id string and a 32-bit return
 * code. Readers anchor on a buffer with getRootAs, read fields in place, or overwrite the code,
 * and unpack copies both into a JdoMpuInitReply. pack writes the id string into the builder first
 * and then builds the table in one call.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMpuInitReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuInitReplyProto getRootAsJdoMpuInitReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuInitReplyProto(_bb, new JdoMpuInitReplyProto()); }
  /**
   * The root is found by adding the 32-bit offset at the buffer's position to that position, after
   * the caller's buffer is switched to little-endian.
   */
  public static JdoMpuInitReplyProto getRootAsJdoMpuInitReplyProto(ByteBuffer _bb, JdoMpuInitReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuInitReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uploadId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1, and an absent code reads as 0. A code of 0 is normally left out when
   * written, so mutateRetCode then returns false.
   */
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoMpuInitReplyProto(FlatBufferBuilder builder,
      int uploadIdOffset,
      int retCode) {
    builder.startTable(2);
    // Both entries are four bytes wide, so this order only affects layout; each add method fixes
    // its own field index.
    JdoMpuInitReplyProto.addRetCode(builder, retCode);
    JdoMpuInitReplyProto.addUploadId(builder, uploadIdOffset);
    return JdoMpuInitReplyProto.endJdoMpuInitReplyProto(builder);
  }

  public static void startJdoMpuInitReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(0, uploadIdOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoMpuInitReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuInitReplyProto get(int j) { return get(new JdoMpuInitReplyProto(), j); }
    public JdoMpuInitReplyProto get(JdoMpuInitReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuInitReply unpack() {
    JdoMpuInitReply _o = new JdoMpuInitReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuInitReply _o) {
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  /**
   * A null reply yields offset 0. A null upload id is passed as offset 0, which is omitted and
   * reads back as null.
   */
  public static int pack(FlatBufferBuilder builder, JdoMpuInitReply _o) {
    if (_o == null)
      return 0;
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    return createJdoMpuInitReplyProto(
      builder,
      _uploadId,
      _o.getRetCode());
  }

}
