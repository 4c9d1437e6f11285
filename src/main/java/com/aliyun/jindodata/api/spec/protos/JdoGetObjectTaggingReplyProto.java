/*
 * Maps a one-field FlatBuffers table carrying object tags to and from JdoGetObjectTaggingReply.
 * JdoStringKeyValuePairListProto packs the tags into their own finished buffer, whose bytes become
 * a byte vector in slot 0 of this table. Reading follows the root offset at that vector's start to
 * reach the tag list table in place. Callers begin with getRootAs… and then read through the typed
 * accessor or unpack.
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
public final class JdoGetObjectTaggingReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetObjectTaggingReplyProto getRootAsJdoGetObjectTaggingReplyProto(ByteBuffer _bb) { return getRootAsJdoGetObjectTaggingReplyProto(_bb, new JdoGetObjectTaggingReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian and adds the root offset found at its position
   * to that position, so a buffer at position 0 holding 12 puts the table at 12.
   */
  public static JdoGetObjectTaggingReplyProto getRootAsJdoGetObjectTaggingReplyProto(ByteBuffer _bb, JdoGetObjectTaggingReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetObjectTaggingReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String tags() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tagsAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer tagsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList() { return tagsAsJdoStringKeyValuePairList(new JdoStringKeyValuePairListProto()); }
  /**
   * Slot 0 lives at vtable byte 4. When present, __vector gives the start of the nested buffer and
   * __indirect adds its leading root offset to land on the tag list table; when absent, the result
   * is null.
   */
  public JdoStringKeyValuePairListProto tagsAsJdoStringKeyValuePairList(JdoStringKeyValuePairListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder,
      int tagsOffset) {
    builder.startTable(1);
    JdoGetObjectTaggingReplyProto.addTags(builder, tagsOffset);
    return JdoGetObjectTaggingReplyProto.endJdoGetObjectTaggingReplyProto(builder);
  }

  public static void startJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(0, tagsOffset, 0); }
  public static int endJdoGetObjectTaggingReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetObjectTaggingReplyProto get(int j) { return get(new JdoGetObjectTaggingReplyProto(), j); }
    /**
     * The one-argument get allocates a fresh view for every element, while this overload repoints
     * obj, so a caller looping over many tables can reuse one object.
     */
    public JdoGetObjectTaggingReplyProto get(JdoGetObjectTaggingReplyProto obj, int j) {  return obj.__assign(JdoGetObjectTaggingReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetObjectTaggingReply unpack() {
    JdoGetObjectTaggingReply _o = new JdoGetObjectTaggingReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetObjectTaggingReply _o) {
    _o.setTags(tagsAsJdoStringKeyValuePairList() != null ? tagsAsJdoStringKeyValuePairList().unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetObjectTaggingReply _o) {
    if (_o == null) return 0;
    // Tags stay at offset 0 when null, and addOffset with default 0 then omits the field, so
    // unpackTo later sets null tags.
    int _tags = 0;
    if (_o.getTags() != null) {
       // the tag list is serialized as a nested buffer stored in a string field
       FlatBufferBuilder tagsBuilder = FlatBufferBuilderFactory.getBuilder();
       int tagsBuilderOffset = JdoStringKeyValuePairListProto.pack(tagsBuilder, _o.getTags());
       // finish writes the leading root offset that the reader's __indirect relies on; without it,
       // the nested bytes would have no entry point.
       tagsBuilder.finish(tagsBuilderOffset);
       ByteBuffer tagsBuffer = tagsBuilder.dataBuffer(); 
       // The copy into the outer builder must happen before the table opens in
       // createJdoGetObjectTaggingReplyProto.
       _tags = builder.createString(tagsBuffer);
    }
    return createJdoGetObjectTaggingReplyProto(
      builder,
      _tags);
  }
}
