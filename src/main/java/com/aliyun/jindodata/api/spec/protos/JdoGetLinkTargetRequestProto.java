/*
 * Maps a two-field FlatBuffers table for a link-target request to and from
 * JdoGetLinkTargetRequest. The path is an ordinary string field. The extra options are packed by
 * JdoExtraOptionsListProto into a separate, finished buffer whose bytes are copied into this table
 * as a byte vector; on reading, that vector is treated as the start of the nested buffer. Both
 * child objects are built before the table is started, since the builder rejects object creation
 * inside an open table.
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
public final class JdoGetLinkTargetRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetLinkTargetRequestProto getRootAsJdoGetLinkTargetRequestProto(ByteBuffer _bb) { return getRootAsJdoGetLinkTargetRequestProto(_bb, new JdoGetLinkTargetRequestProto()); }
  public static JdoGetLinkTargetRequestProto getRootAsJdoGetLinkTargetRequestProto(ByteBuffer _bb, JdoGetLinkTargetRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetLinkTargetRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 (vtable byte 4) holds the path and slot 1 (byte 6) holds the options; an unwritten slot
   * reads as offset 0 and returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the first byte of the stored nested buffer, and __indirect adds the root
   * offset that finish wrote there, so an int of 16 at a vector start of 100 puts the options
   * table at 116 in the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetLinkTargetRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Fields are added in reverse slot order; since readers locate them through the vtable, the
    // order changes only the byte layout.
    builder.startTable(2);
    JdoGetLinkTargetRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetLinkTargetRequestProto.addPath(builder, pathOffset);
    return JdoGetLinkTargetRequestProto.endJdoGetLinkTargetRequestProto(builder);
  }

  public static void startJdoGetLinkTargetRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * Slot indexes must match the vtable bytes the accessors read (slot 0 at byte 4, slot 1 at byte
   * 6), and an offset of 0 is not written.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetLinkTargetRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetLinkTargetRequestProto get(int j) { return get(new JdoGetLinkTargetRequestProto(), j); }
    public JdoGetLinkTargetRequestProto get(JdoGetLinkTargetRequestProto obj, int j) {  return obj.__assign(JdoGetLinkTargetRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetLinkTargetRequest unpack() {
    JdoGetLinkTargetRequest _o = new JdoGetLinkTargetRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetLinkTargetRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Each evaluation of the accessor allocates a new JdoExtraOptionsListProto view; an absent
    // field leaves the options null rather than empty.
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetLinkTargetRequest _o) {
    if (_o == null) return 0;
    // A null path or options list keeps its offset at 0, so that field is omitted and reads back
    // as null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
       // the options list is serialized as a nested buffer stored in a string field
       FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
       int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
       // finish writes the root offset at the front of the nested buffer, which
       // extraOptionsListAsJdoExtraOptionsList follows when reading back.
       extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
       ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer(); 
       // The finished bytes are copied into the outer builder as a byte vector; this must come
       // before createJdoGetLinkTargetRequestProto because that call opens the table.
       _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetLinkTargetRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
