/*
 * Encodes and decodes a three-field FlatBuffers table: two path strings and an options list stored
 * as the bytes of its own finished buffer. Readers bind a view with
 * getRootAsJdoRenamePathRequestProto and look each field up through the vtable. pack creates both
 * strings and the nested options buffer first, then builds the table in
 * createJdoRenamePathRequestProto. unpack and unpackTo turn the table back into a
 * JdoRenamePathRequest, with absent fields becoming null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRenamePathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb) { return getRootAsJdoRenamePathRequestProto(_bb, new JdoRenamePathRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset read at the
   * buffer's position to that position, e.g. position 8 holding 12 gives a table at 20.
   */
  public static JdoRenamePathRequestProto getRootAsJdoRenamePathRequestProto(ByteBuffer _bb, JdoRenamePathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenamePathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 hold fields 0, 1 and 2; __offset gives 0 when a field is absent, and
   * the accessor then returns null.
   */
  public String srcPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer srcPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer srcPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String dstPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dstPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer dstPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * These bytes are a finished options buffer, not text; extraOptionsListAsJdoExtraOptionsList
   * decodes them as a table.
   */
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The vector's bytes begin with the nested buffer's root offset, so __indirect from the vector
   * start reaches the nested table inside this same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRenamePathRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int dstPathOffset,
      int extraOptionsListOffset) {
    // All three fields are 4-byte offsets, so the order they are added in does not change padding,
    // and readers find each field by slot, not by position. Each offset must already exist in this
    // builder.
    builder.startTable(3);
    JdoRenamePathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenamePathRequestProto.addDstPath(builder, dstPathOffset);
    JdoRenamePathRequestProto.addSrcPath(builder, srcPathOffset);
    return JdoRenamePathRequestProto.endJdoRenamePathRequestProto(builder);
  }

  public static void startJdoRenamePathRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * Slot index i here matches vtable offset 4 + 2*i in the accessors; an offset of 0 equals the
   * default and leaves the field out.
   */
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDstPath(FlatBufferBuilder builder, int dstPathOffset) { builder.addOffset(1, dstPathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  /**
   * Must follow startJdoRenamePathRequestProto and the add calls; no field is checked as required.
   */
  public static int endJdoRenamePathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenamePathRequestProto get(int j) { return get(new JdoRenamePathRequestProto(), j); }
    /**
     * Reusing obj avoids allocating a view per element while walking the vector.
     */
    public JdoRenamePathRequestProto get(JdoRenamePathRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRenamePathRequest unpack() {
    JdoRenamePathRequest _o = new JdoRenamePathRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * The options table is unpacked only when present; otherwise the object gets null, the same as
   * for absent paths.
   */
  public void unpackTo(JdoRenamePathRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDstPath = dstPath();
    _o.setDstPath(_oDstPath);
    {
      JdoExtraOptionsListProto extraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
      _o.setExtraOptionsList(extraOptionsListProto != null ? extraOptionsListProto.unpack() : null);
    }
  }
  /**
   * A null request yields 0. Strings and the options buffer are created here, before the table
   * opens, because objects cannot be created while a table is under construction.
   */
  public static int pack(FlatBufferBuilder builder, JdoRenamePathRequest _o) {
    if (_o == null) return 0;
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _dstPath = _o.getDstPath() == null ? 0 : builder.createString(_o.getDstPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The options are built and finished in their own builder, so they carry a root offset.
      // createString(ByteBuffer) copies those bytes into this builder as a byte vector that the
      // accessor above can resolve.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRenamePathRequestProto(
      builder,
      _srcPath,
      _dstPath,
      _extraOptionsList);
  }
}
