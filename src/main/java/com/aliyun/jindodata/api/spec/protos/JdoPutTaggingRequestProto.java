/*
 * Converts a put-tagging request between its FlatBuffers form and JdoPutTaggingRequest. The table
 * has three slots: path, tags and extra options. Both lists are stored as byte vectors, each
 * holding a separately finished FlatBuffer. Readers get a view from
 * getRootAsJdoPutTaggingRequestProto and read slots from the buffer on demand. unpack builds the
 * plain object from that view, while pack writes the strings and nested buffers first and then
 * creates the table through createJdoPutTaggingRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoPutTaggingRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutTaggingRequestProto getRootAsJdoPutTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoPutTaggingRequestProto(_bb, new JdoPutTaggingRequestProto()); }
  /**
   * The four bytes at the position give the root table's offset relative to that position; with
   * position 8 and a stored 16, the table starts at byte 24.
   */
  public static JdoPutTaggingRequestProto getRootAsJdoPutTaggingRequestProto(ByteBuffer _bb, JdoPutTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoPutTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * When the slot is absent, __offset returns 0 and this returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String tags() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * Steps into the nested tags buffer: __vector gives its first byte and __indirect follows the
   * root offset stored there; null when no tags were written.
   */
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList(JdoStringKeyValuePairListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reuses obj as the view over the nested extra-options table, the same way as tags.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoPutTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int tagsOffset,
      int extraOptionsListOffset) {
    // Starts a table with three slots, indices 0 to 2; endJdoPutTaggingRequestProto must close it
    // before the builder creates another object.
    builder.startTable(3);
    JdoPutTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutTaggingRequestProto.addTags(builder, tagsOffset);
    JdoPutTaggingRequestProto.addPath(builder, pathOffset);
    return JdoPutTaggingRequestProto.endJdoPutTaggingRequestProto(builder);
  }

  public static void startJdoPutTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  /**
   * Index 2 maps to vtable offset 4 + 2 × 2 = 8, the slot the extraOptionsList accessors read.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoPutTaggingRequestProto(FlatBufferBuilder builder) {
    // endTable returns the table's offset, which can be passed to finish or stored in a parent
    // table.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutTaggingRequestProto get(int j) { return get(new JdoPutTaggingRequestProto(), j); }
    public JdoPutTaggingRequestProto get(JdoPutTaggingRequestProto obj, int j) {  return obj.__assign(JdoPutTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutTaggingRequest unpack() {
    JdoPutTaggingRequest _o = new JdoPutTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoPutTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoStringKeyValuePairListProto _oTags = tagsAsJdoStringKeyValuePairList();
    // A missing tag slot is copied as null, not as an empty list.
    _o.setTags(_oTags == null ? null : _oTags.unpack());
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoPutTaggingRequest _o) {
    if (_o == null) return 0;
    // The path offset is 0 when the path is null, so the slot is left out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _tags = 0;
    if (_o.getTags() != null) {
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
      // finish writes the root offset at the start of the nested buffer, which
      // tagsAsJdoStringKeyValuePairList later reads back through __indirect.
      tagsBuilder.finish(tagsBuilderOffset);
      ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
      _tags = builder.createString(tagsBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Every offset is ready by this point, since the table can only be opened after each string
    // and vector it refers to has been written.
    return createJdoPutTaggingRequestProto(
      builder,
      _path,
      _tags,
      _extraOptionsList);
  }
}
