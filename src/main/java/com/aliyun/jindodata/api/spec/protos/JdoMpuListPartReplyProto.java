/*
 * Reads and writes the FlatBuffers table for a list-parts reply, whose only slot stores the
 * upload-info list as a byte vector holding a nested, separately finished FlatBuffer. unpack reads
 * that nested table in place and converts it into a JdoMpuListPartReply. pack does the reverse: it
 * serializes the list in its own builder, copies the finished bytes into the outer builder, and
 * only then builds the one-field table. A null value at any step means the field is absent, both
 * when writing and when reading.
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
public final class JdoMpuListPartReplyProto extends Table {
  /**
   * Calling this versioned constant ties the generated code to the FlatBuffers runtime, so a
   * runtime without that constant fails to link here.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuListPartReplyProto getRootAsJdoMpuListPartReplyProto(ByteBuffer _bb) { return getRootAsJdoMpuListPartReplyProto(_bb, new JdoMpuListPartReplyProto()); }
  public static JdoMpuListPartReplyProto getRootAsJdoMpuListPartReplyProto(ByteBuffer _bb, JdoMpuListPartReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuListPartReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * This returns the nested list's raw bytes decoded as a string;
   * objectUploadInfoListAsJdoObjectUploadInfoList gives the structured view of the same slot.
   */
  public String objectUploadInfoList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectUploadInfoListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer objectUploadInfoListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoObjectUploadInfoListProto objectUploadInfoListAsJdoObjectUploadInfoList() { return objectUploadInfoListAsJdoObjectUploadInfoList(new JdoObjectUploadInfoListProto()); }
  /**
   * When the slot is present, __vector gives the start of the nested bytes, and __indirect follows
   * their leading root offset to the nested table.
   */
  public JdoObjectUploadInfoListProto objectUploadInfoListAsJdoObjectUploadInfoList(JdoObjectUploadInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuListPartReplyProto(FlatBufferBuilder builder,
      int objectUploadInfoListOffset) {
    // A table with one field needs one vtable slot; the id passed to addOffset must stay below
    // this count.
    builder.startTable(1);
    JdoMpuListPartReplyProto.addObjectUploadInfoList(builder, objectUploadInfoListOffset);
    return JdoMpuListPartReplyProto.endJdoMpuListPartReplyProto(builder);
  }

  public static void startJdoMpuListPartReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addObjectUploadInfoList(FlatBufferBuilder builder, int objectUploadInfoListOffset) { builder.addOffset(0, objectUploadInfoListOffset, 0); }
  public static int endJdoMpuListPartReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuListPartReplyProto get(int j) { return get(new JdoMpuListPartReplyProto(), j); }
    /**
     * __element(j) is the position of the j-th 4-byte offset in the vector, and __indirect turns
     * that relative offset into the table's absolute position.
     */
    public JdoMpuListPartReplyProto get(JdoMpuListPartReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuListPartReply unpack() {
    JdoMpuListPartReply _o = new JdoMpuListPartReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuListPartReply _o) {
    JdoObjectUploadInfoListProto _oObjectUploadInfoList = objectUploadInfoListAsJdoObjectUploadInfoList();
    // An absent slot leaves the reply's list null, not an empty list.
    _o.setObjectUploadInfoList(_oObjectUploadInfoList == null ? null : _oObjectUploadInfoList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuListPartReply _o) {
    if (_o == null) return 0;
    int _objectUploadInfoList = 0;
    if (_o.getObjectUploadInfoList() != null) {
      FlatBufferBuilder objectUploadInfoListBuilder = FlatBufferBuilderFactory.getBuilder();
      int objectUploadInfoListBuilderOffset = JdoObjectUploadInfoListProto.pack(objectUploadInfoListBuilder, _o.getObjectUploadInfoList());
      // finish writes the nested root offset, and dataBuffer then covers exactly the finished
      // bytes that createString copies.
      objectUploadInfoListBuilder.finish(objectUploadInfoListBuilderOffset);
      ByteBuffer objectUploadInfoListBuffer = objectUploadInfoListBuilder.dataBuffer();
      _objectUploadInfoList = builder.createString(objectUploadInfoListBuffer);
    }
    return createJdoMpuListPartReplyProto(
      builder,
      _objectUploadInfoList);
  }
}
