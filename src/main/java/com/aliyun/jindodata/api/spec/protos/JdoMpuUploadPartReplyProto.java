/*
 * Reads and writes the FlatBuffers table for an upload-part reply, and converts it to and from
 * JdoMpuUploadPartReply. The table has three slots: the upload id string, the part info as bytes
 * of a nested FlatBuffer, and an int return code stored inline. Readers resolve the root through
 * getRootAs, and each accessor returns null, or 0 for the code, when its slot is absent. pack
 * creates the string and the nested bytes before it opens the table, then passes all three values
 * to createJdoMpuUploadPartReplyProto.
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
public final class JdoMpuUploadPartReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuUploadPartReplyProto getRootAsJdoMpuUploadPartReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuUploadPartReplyProto(_bb, new JdoMpuUploadPartReplyProto()); }
  public static JdoMpuUploadPartReplyProto getRootAsJdoMpuUploadPartReplyProto(ByteBuffer _bb, JdoMpuUploadPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuUploadPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String uploadId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String partInfo() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer partInfoAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer partInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoObjectPartProto partInfoAsJdoObjectPart() { return partInfoAsJdoObjectPart(new JdoObjectPartProto()); }
  /**
   * Following the nested root offset lets obj read the part table directly from the same buffer,
   * without copying.
   */
  public JdoObjectPartProto partInfoAsJdoObjectPart(JdoObjectPartProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Vtable offset 8 is field id 2, read as a 4-byte little-endian int, and a missing field yields
   * the default of 0.
   */
  public int retCode() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * This only overwrites a stored value; a reply built with retCode 0 has no stored field, so the
   * call returns false and the buffer stays unchanged.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoMpuUploadPartReplyProto(FlatBufferBuilder builder,
      int uploadIdOffset,
      int partInfoOffset,
      int retCode) {
    // Three slots cover ids 0 to 2. The inline int is added first and the two offsets after it,
    // and each value still lands in the slot named by its id.
    builder.startTable(3);
    JdoMpuUploadPartReplyProto.addRetCode(builder, retCode);
    JdoMpuUploadPartReplyProto.addPartInfo(builder, partInfoOffset);
    JdoMpuUploadPartReplyProto.addUploadId(builder, uploadIdOffset);
    return JdoMpuUploadPartReplyProto.endJdoMpuUploadPartReplyProto(builder);
  }

  public static void startJdoMpuUploadPartReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(0, uploadIdOffset, 0); }
  public static void addPartInfo(FlatBufferBuilder builder, int partInfoOffset) { builder.addOffset(1, partInfoOffset, 0); }
  /**
   * addInt with default 0 skips zero, so a success-like 0 takes no space and relies on the
   * reader's default.
   */
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(2, retCode, 0); }
  public static int endJdoMpuUploadPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuUploadPartReplyProto get(int j) { return get(new JdoMpuUploadPartReplyProto(), j); }
    public JdoMpuUploadPartReplyProto get(JdoMpuUploadPartReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuUploadPartReply unpack() {
    JdoMpuUploadPartReply _o = new JdoMpuUploadPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuUploadPartReply _o) {
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartProto _oPartInfo = partInfoAsJdoObjectPart();
    // The nested part is converted to its plain object only when present, and otherwise partInfo
    // is set to null.
    _o.setPartInfo(_oPartInfo == null ? null : _oPartInfo.unpack());
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuUploadPartReply _o) {
    if (_o == null) return 0;
    // A null upload id gives offset 0, and addUploadId then omits it.
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _partInfo = 0;
    if (_o.getPartInfo() != null) {
      FlatBufferBuilder partInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int partInfoBuilderOffset = JdoObjectPartProto.pack(partInfoBuilder, _o.getPartInfo());
      partInfoBuilder.finish(partInfoBuilderOffset);
      ByteBuffer partInfoBuffer = partInfoBuilder.dataBuffer();
      // The finished nested buffer is copied into the outer builder as a byte vector; this happens
      // before the outer table starts.
      _partInfo = builder.createString(partInfoBuffer);
    }
    // Unlike the offsets, the code needs no pre-building because it is stored inline in the table.
    int _retCode = _o.getRetCode();
    return createJdoMpuUploadPartReplyProto(
      builder,
      _uploadId,
      _partInfo,
      _retCode);
  }
}
