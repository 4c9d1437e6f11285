/*
 * Converts a create-store-system request between JdoCreateStoreSystemRequest and a two-slot
 * FlatBuffers table holding an option string and extra options. pack creates the option string and
 * a separately finished options buffer, then createJdoCreateStoreSystemRequestProto stores both
 * offsets. Reading begins at getRootAs, the getters use vtable offsets 4 and 6, and unpack
 * rebuilds a request object, leaving absent fields null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateStoreSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateStoreSystemRequestProto getRootAsJdoCreateStoreSystemRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateStoreSystemRequestProto(_bb, new JdoCreateStoreSystemRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then locates the table by adding the root
   * offset found at the current position to that position; for example, 12 at position 0 gives 12.
   */
  public static JdoCreateStoreSystemRequestProto getRootAsJdoCreateStoreSystemRequestProto(ByteBuffer _bb, JdoCreateStoreSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateStoreSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 is slot 0; 0 from __offset means the option was never written, so null is returned.
   */
  public String option() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optionAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer optionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 1 (offset 6) stores a complete nested flatbuffer as bytes; __indirect on the vector's
   * first byte follows its root offset, so the options are read without copying them out.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Both offsets must already exist in this builder, since strings and vectors cannot be created
   * inside an open table; 0 leaves a field out.
   */
  public static int createJdoCreateStoreSystemRequestProto(FlatBufferBuilder builder,
      int optionOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    JdoCreateStoreSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateStoreSystemRequestProto.addOption(builder, optionOffset);
    return JdoCreateStoreSystemRequestProto.endJdoCreateStoreSystemRequestProto(builder);
  }

  /**
   * The 2 passed to startTable must cover slots 0 and 1 used by addOption and addExtraOptionsList.
   */
  public static void startJdoCreateStoreSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * A zero optionOffset matches the default 0, so no field is written and option() returns null.
   */
  public static void addOption(FlatBufferBuilder builder, int optionOffset) { builder.addOffset(0, optionOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoCreateStoreSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateStoreSystemRequestProto get(int j) { return get(new JdoCreateStoreSystemRequestProto(), j); }
    /**
     * Follows the offset stored in element j to its table; passing obj lets callers reuse one
     * accessor.
     */
    public JdoCreateStoreSystemRequestProto get(JdoCreateStoreSystemRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest unpack() {
    com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest _o = new com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest _o) {
    String _oOption = option();
    _o.setOption(_oOption);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options field stays null instead of becoming an empty object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest _o) {
    // Returns 0 for a null request so that a parent table omits it.
    if (_o == null) return 0;
    // The option string is created before the table starts, as the builder requires; null becomes
    // offset 0.
    int _option = _o.getOption() == null ? 0 : builder.createString(_o.getOption());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // extra options are stored as a nested flatbuffer
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Finishing writes the nested root offset that extraOptionsListAsJdoExtraOptionsList later
      // follows.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested bytes are copied into the outer builder as a byte vector that goes into slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCreateStoreSystemRequestProto(
      builder,
      _option,
      _extraOptionsList);
  }
}
