/*
 * Reads and writes a get-xattrs reply as a FlatBuffers table with two slots: an attribute list
 * stored as a nested FlatBuffer inside a byte string, and an integer return code.
 * getRootAsJdoGetXattrsReplyProto positions an accessor on a received buffer.
 * xattrListAsJdoFileXattrList then opens the nested buffer, and unpackTo copies both fields into a
 * JdoGetXattrsReply. pack works the other way: it builds the nested list in a separate builder
 * first and then writes the table through createJdoGetXattrsReplyProto.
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
public final class JdoGetXattrsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrsReplyProto getRootAsJdoGetXattrsReplyProto(ByteBuffer _bb) { return getRootAsJdoGetXattrsReplyProto(_bb, new JdoGetXattrsReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then finds the table by adding the root
   * offset read at the buffer's position to that position.
   */
  public static JdoGetXattrsReplyProto getRootAsJdoGetXattrsReplyProto(ByteBuffer _bb, JdoGetXattrsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Gives the nested list's raw bytes as a string; use xattrListAsJdoFileXattrList to read it as a
   * table.
   */
  public String xattrList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * The byte vector at slot offset 4 holds a complete nested buffer, so __indirect reads its root
   * offset to reach the list table.
   */
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * A missing return code reads as 0, which cannot be told apart from a stored 0.
   */
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false without writing when the slot was not stored, because the buffer has no room to
   * add it.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoGetXattrsReplyProto(FlatBufferBuilder builder,
                                                 int xattrListOffset,
                                                 int retCode) {
    // Two slots are reserved. Each add names its slot, so adding the return code first does not
    // change the field positions.
    builder.startTable(2);
    JdoGetXattrsReplyProto.addRetCode(builder, retCode);
    JdoGetXattrsReplyProto.addXattrList(builder, xattrListOffset);
    return JdoGetXattrsReplyProto.endJdoGetXattrsReplyProto(builder);
  }

  public static void startJdoGetXattrsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(0, xattrListOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoGetXattrsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrsReplyProto get(int j) { return get(new JdoGetXattrsReplyProto(), j); }
    public JdoGetXattrsReplyProto get(JdoGetXattrsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrsReply unpack() {
    JdoGetXattrsReply _o = new JdoGetXattrsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrsReply _o) {
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    // Keeps null when the reply carries no list.
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrsReply _o) {
    if (_o == null) return 0;
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // The list is finished in its own builder so that its bytes form a standalone buffer, which
      // the reader can open through its root offset.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      // createString copies the nested buffer's remaining bytes into this builder as a byte
      // vector.
      _xattrList = builder.createString(xattrListBuffer);
    }
    return createJdoGetXattrsReplyProto(
      builder,
      _xattrList,
      _o.getRetCode());
  }
}
