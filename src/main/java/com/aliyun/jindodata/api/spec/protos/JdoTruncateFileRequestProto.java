/*
 * Reads and writes the FlatBuffers table for a truncate-file request. Slot 0 holds a path string,
 * slot 1 a 64-bit size, and slot 2 a byte vector carrying a whole, separately finished
 * JdoExtraOptionsListProto buffer. Reading resolves that nested buffer in place inside the outer
 * one. pack builds it in its own builder, finishes it, and copies its bytes into the outer builder
 * as a string. Both the path string and the nested bytes must exist before
 * createJdoTruncateFileRequestProto opens the table.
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
public final class JdoTruncateFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoTruncateFileRequestProto getRootAsJdoTruncateFileRequestProto(ByteBuffer _bb) { return getRootAsJdoTruncateFileRequestProto(_bb, new JdoTruncateFileRequestProto()); }
  public static JdoTruncateFileRequestProto getRootAsJdoTruncateFileRequestProto(ByteBuffer _bb, JdoTruncateFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoTruncateFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent field reads as 0. Because addSize skips a value equal to its default, a request
   * packed with size 0 also has no field, and mutateSize then returns false.
   */
  public long size() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSize(long size) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Raw view of the nested buffer's bytes, left undecoded.
   */
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the nested buffer, whose leading int is that buffer's
   * root offset, so __indirect gives the root table's position inside bb; for example, nested
   * bytes at 100 that start with 16 put the table at 116.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoTruncateFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long size,
      int extraOptionsListOffset) {
    builder.startTable(3);
    // The 8-byte size goes in before the two 4-byte offsets, so the builder needs less alignment
    // padding; slot numbers come from the add methods, not from this order.
    JdoTruncateFileRequestProto.addSize(builder, size);
    JdoTruncateFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoTruncateFileRequestProto.addPath(builder, pathOffset);
    return JdoTruncateFileRequestProto.endJdoTruncateFileRequestProto(builder);
  }

  public static void startJdoTruncateFileRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(1, size, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoTruncateFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoTruncateFileRequestProto get(int j) { return get(new JdoTruncateFileRequestProto(), j); }
    public JdoTruncateFileRequestProto get(JdoTruncateFileRequestProto obj, int j) {  return obj.__assign(JdoTruncateFileRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoTruncateFileRequest unpack() {
    JdoTruncateFileRequest _o = new JdoTruncateFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoTruncateFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oSize = size();
    _o.setSize(_oSize);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoTruncateFileRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      // finish writes the root offset at the front of the nested buffer, which is what
      // extraOptionsListAsJdoExtraOptionsList reads back through __indirect.
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()); extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // dataBuffer covers only the finished bytes, and createString copies them into the outer
      // builder as a byte vector, so the outer table holds its own copy of the nested buffer.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoTruncateFileRequestProto(
      builder,
      _path,
      _o.getSize(),
      _extraOptionsList);
  }
}
