/*
 * Reads and writes a get-xattrs request as a FlatBuffers table with three slots: a path string, an
 * attribute list and an extra-options list. The last two are each stored as a nested FlatBuffer
 * inside a byte string. getRootAsJdoGetXattrsRequestProto positions an accessor on a buffer, the
 * As accessors open the nested buffers, and unpackTo copies everything into a JdoGetXattrsRequest.
 * pack reverses this: it creates the path string and both nested buffers before calling
 * createJdoGetXattrsRequestProto, because the builder needs every offset ready before the table is
 * started.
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
public final class JdoGetXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrsRequestProto(_bb, new JdoGetXattrsRequestProto()); }
  /**
   * Puts the caller's buffer in little-endian order, then finds the table by adding the root
   * offset stored at the position to the position itself: with position 8 and a stored offset of
   * 16, the table is at byte 24.
   */
  public static JdoGetXattrsRequestProto getRootAsJdoGetXattrsRequestProto(ByteBuffer _bb, JdoGetXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 lives at vtable offset 4, slot 1 at 6 and slot 2 at 8. __offset gives 0 for an absent
   * slot, and that becomes null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String xattrList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * Opens the nested buffer at its start and follows its own root offset. The returned accessor
   * reads from the same bb as this table.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Uses the same nested-buffer lookup as the attribute list, on slot offset 8; null means no
   * options were packed.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetXattrsRequestProto(FlatBufferBuilder builder,
                                                   int pathOffset,
                                                   int xattrListOffset,
                                                   int extraOptionsListOffset) {
    // Three slots are reserved. The adds can run in any order because each names its slot index,
    // and an offset of 0 leaves that slot out.
    builder.startTable(3);
    JdoGetXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrsRequestProto.addXattrList(builder, xattrListOffset);
    JdoGetXattrsRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrsRequestProto.endJdoGetXattrsRequestProto(builder);
  }

  public static void startJdoGetXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(1, xattrListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  /**
   * A caller passes the returned offset to the builder's finish to make this table the root.
   */
  public static int endJdoGetXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrsRequestProto get(int j) { return get(new JdoGetXattrsRequestProto(), j); }
    /**
     * __element(j) finds the j-th stored offset, and __indirect turns it into the table position.
     */
    public JdoGetXattrsRequestProto get(JdoGetXattrsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrsRequest unpack() {
    JdoGetXattrsRequest _o = new JdoGetXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    // Each nested field is decoded into a new object through its own unpack, or left null when it
    // is absent.
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrsRequest _o) {
    // A null request packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // Builds the attribute list as its own finished buffer so it can be embedded as bytes and
      // reopened by xattrListAsJdoFileXattrList.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      _xattrList = builder.createString(xattrListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is handled the same way, in a second separate builder, before the outer
      // table starts.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetXattrsRequestProto(
      builder,
      _path,
      _xattrList,
      _extraOptionsList);
  }
}
