/*
 * Reads and writes a put-object-tagging request as a FlatBuffers table with three slots: a path
 * string, a tag list and an extra-options list. Both lists are complete FlatBuffers of their own,
 * stored in the outer table as byte vectors, so reading one means stepping into the nested
 * buffer's root. unpack and unpackTo copy a view into a JdoPutObjectTaggingRequest. pack
 * serializes one, producing the nested buffers first and the outer table last.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoPutObjectTaggingRequestProto extends Table {
  /**
   * Only calls the runtime's FlatBuffers 2.0.0 marker method; it reads no buffer.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutObjectTaggingRequestProto getRootAsJdoPutObjectTaggingRequestProto(ByteBuffer _bb) { return getRootAsJdoPutObjectTaggingRequestProto(_bb, new JdoPutObjectTaggingRequestProto()); }
  /**
   * The passed obj is reused as the view and returned, so callers can avoid allocating a new view
   * per message.
   */
  public static JdoPutObjectTaggingRequestProto getRootAsJdoPutObjectTaggingRequestProto(ByteBuffer _bb, JdoPutObjectTaggingRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * The accessors and Vector.get rebind a view through this method; afterwards the object reads
   * the table at position _i in _bb.
   */
  public JdoPutObjectTaggingRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 at vtable offset 6; read as a string it returns the nested buffer's bytes as text,
   * while tagsAsJdoStringKeyValuePairList reads them as a table.
   */
  public String tags() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * Same nested-buffer step as the extra options: the vector's first bytes are the nested root
   * offset, which __indirect resolves.
   */
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList(JdoStringKeyValuePairListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 2 at vtable offset 8, read the same way; null when the request carried no extra options.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int tagsOffset,
      int extraOptionsListOffset) {
    // Each add call names its slot index, so calling them in reverse order does not change where a
    // field lands.
    builder.startTable(3);
    JdoPutObjectTaggingRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutObjectTaggingRequestProto.addTags(builder, tagsOffset);
    JdoPutObjectTaggingRequestProto.addPath(builder, pathOffset);
    return JdoPutObjectTaggingRequestProto.endJdoPutObjectTaggingRequestProto(builder);
  }

  public static void startJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Slot index 1 matches the vtable offset 6 read by tags(), since the offset is 4 + 2 × index.
   */
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoPutObjectTaggingRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutObjectTaggingRequestProto get(int j) { return get(new JdoPutObjectTaggingRequestProto(), j); }
    /**
     * The element position holds a relative offset; __indirect adds it to that position to reach
     * the request table.
     */
    public JdoPutObjectTaggingRequestProto get(JdoPutObjectTaggingRequestProto obj, int j) {  return obj.__assign(JdoPutObjectTaggingRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutObjectTaggingRequest unpack() {
    JdoPutObjectTaggingRequest _o = new JdoPutObjectTaggingRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Overwrites every field of _o, null included, so a reused object keeps nothing from an earlier
   * message.
   */
  public void unpackTo(JdoPutObjectTaggingRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoStringKeyValuePairListProto _oTags = tagsAsJdoStringKeyValuePairList();
    _o.setTags(_oTags == null ? null : _oTags.unpack());
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoPutObjectTaggingRequest _o) {
    // Returns offset 0 for a null request, which a parent's addOffset treats as the default and
    // omits.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _tags = 0;
    if (_o.getTags() != null) {
      // Tags are packed into the factory's builder and finished there, giving a standalone buffer
      // whose root offset the tag reader expects at the start of the vector.
      FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
      int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
      tagsBuilder.finish(tagsBuilderOffset);
      ByteBuffer tagsBuffer = tagsBuilder.dataBuffer();
      // createString copies the finished bytes in as a byte vector; as with the path, this must
      // happen before createJdoPutObjectTaggingRequestProto opens the outer table.
      _tags = builder.createString(tagsBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Same nesting as the tags; a null list leaves the offset at 0, so the slot is skipped.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoPutObjectTaggingRequestProto(
      builder,
      _path,
      _tags,
      _extraOptionsList);
  }
}
