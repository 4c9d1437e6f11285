/*
 * Serializes a tagging request as a FlatBuffers table with a path string in slot 0 and the extra
 * options in slot 1, and converts it back to JdoGetObjectTaggingRequest. pack builds every child
 * object first: the path string, then a complete stand-alone options buffer from
 * JdoExtraOptionsListProto that is copied in as bytes. Only then does it open the table. Reading
 * resolves the options field as an embedded buffer, pointing a view at its root table inside the
 * same ByteBuffer.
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
public final class JdoGetObjectTaggingRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetObjectTaggingRequestProto getRootAsJdoGetObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoGetObjectTaggingRequestProto(_bb, new JdoGetObjectTaggingRequestProto()); }
  /**
   * The int read at the buffer's position is relative to that position, so a buffer positioned at
   * 4 whose first int is 20 yields a table at 24; the buffer's byte order is set to little-endian
   * along the way.
   */
  public static JdoGetObjectTaggingRequestProto getRootAsJdoGetObjectTaggingRequestProto(ByteBuffer _bb, JdoGetObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 1 sits at vtable byte 6. __vector(o) returns the embedded buffer's first byte, where
   * finish stored its root offset, and __indirect adds that offset to reach the options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // startTable(2) reserves both vtable slots; a field whose offset is 0 stays unwritten and
    // later reads as absent.
    builder.startTable(2);
    JdoGetObjectTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JdoGetObjectTaggingRequestProto.endJdoGetObjectTaggingRequestProto(builder);
  }

  public static void startJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetObjectTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetObjectTaggingRequestProto get(int j) { return get(new JdoGetObjectTaggingRequestProto(), j); }
    /**
     * __element(j) locates the j-th 4-byte offset in the vector and __indirect follows it to the
     * table; obj is repointed rather than allocated.
     */
    public JdoGetObjectTaggingRequestProto get(JdoGetObjectTaggingRequestProto obj, int j) {  return obj.__assign(JdoGetObjectTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetObjectTaggingRequest unpack() {
    JdoGetObjectTaggingRequest _o = new JdoGetObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // An absent options field yields null options rather than an empty list.
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetObjectTaggingRequest _o) {
    if (_o == null) return 0;
    // The path string is created here, outside any open table; a null path stays 0 and is left
    // out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
       // the options list is serialized as a nested buffer stored in a string field
       FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
       int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
       // finish writes the root offset that the reader's __indirect follows; dataBuffer then
       // exposes the finished nested bytes.
       extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
       ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer(); 
       // The nested buffer lands in the outer builder as a byte vector, and its offset becomes
       // slot 1 of the table created below.
       _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetObjectTaggingRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
