/*
 * Reads and writes a one-field FlatBuffers table whose upload info is a byte vector holding a
 * complete, finished JdoObjectPartProto buffer. Readers anchor an instance on a buffer and then
 * read the nested part in place or unpack it into a JdoMpuCopyPartReply. pack does the reverse: it
 * builds the part in a separate builder, copies those bytes into the caller's builder, and only
 * then writes the table.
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
public final class JdoMpuCopyPartReplyProto extends Table {
  /**
   * Links only if the runtime Constants class has a FLATBUFFERS_2_0_0 method, so against a
   * mismatched runtime this call fails with NoSuchMethodError.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCopyPartReplyProto getRootAsJdoMpuCopyPartReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuCopyPartReplyProto(_bb, new JdoMpuCopyPartReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the 32-bit offset stored at the current
   * position to that position: position 16 holding 12 gives a root table at 28.
   */
  public static JdoMpuCopyPartReplyProto getRootAsJdoMpuCopyPartReplyProto(ByteBuffer _bb, JdoMpuCopyPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCopyPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uploadInfo() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadInfoAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjectPartProto uploadInfoAsJdoObjectPart() { return uploadInfoAsJdoObjectPart(new JdoObjectPartProto()); }
  /**
   * __vector gives the start of the byte vector, and __indirect follows the root offset in its
   * first four bytes, so the nested table is read straight from the same buffer.
   */
  public JdoObjectPartProto uploadInfoAsJdoObjectPart(JdoObjectPartProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuCopyPartReplyProto(FlatBufferBuilder builder,
      int uploadInfoOffset) {
    builder.startTable(1);
    JdoMpuCopyPartReplyProto.addUploadInfo(builder, uploadInfoOffset);
    return JdoMpuCopyPartReplyProto.endJdoMpuCopyPartReplyProto(builder);
  }

  public static void startJdoMpuCopyPartReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUploadInfo(FlatBufferBuilder builder, int uploadInfoOffset) { builder.addOffset(0, uploadInfoOffset, 0); }
  public static int endJdoMpuCopyPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCopyPartReplyProto get(int j) { return get(new JdoMpuCopyPartReplyProto(), j); }
    /**
     * Vector elements are offsets, so __indirect turns element j's slot into the table's absolute
     * position.
     */
    public JdoMpuCopyPartReplyProto get(JdoMpuCopyPartReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuCopyPartReply unpack() {
    JdoMpuCopyPartReply _o = new JdoMpuCopyPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuCopyPartReply _o) {
    JdoObjectPartProto _oUploadInfo = uploadInfoAsJdoObjectPart();
    _o.setUploadInfo(_oUploadInfo != null ? _oUploadInfo.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuCopyPartReply _o) {
    if (_o == null)
      return 0;
    int _uploadInfo = 0;
    if (_o.getUploadInfo() != null) {
            // The part needs its own finished buffer because readers find its root through the
            // first bytes of the vector, and finish writes that root offset.
            FlatBufferBuilder uploadInfoBuilder = FlatBufferBuilderFactory.getBuilder();
            int uploadInfoBuilderOffset = JdoObjectPartProto.pack(uploadInfoBuilder, _o.getUploadInfo());
    uploadInfoBuilder.finish(uploadInfoBuilderOffset);
            ByteBuffer uploadInfoBuffer = uploadInfoBuilder.dataBuffer();
            // The copy must exist before createJdoMpuCopyPartReplyProto opens the table, because
            // nothing else can be built while a table is open.
            _uploadInfo = builder.createString(uploadInfoBuffer);
    }
    return createJdoMpuCopyPartReplyProto(
      builder,
      _uploadInfo);
  }

}
