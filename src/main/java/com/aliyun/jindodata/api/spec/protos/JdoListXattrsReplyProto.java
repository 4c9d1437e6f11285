/*
 * Reads and writes a FlatBuffers table with an xattrList in slot 0 and an int retCode in slot 1,
 * converting it to and from JdoListXattrsReply. The attribute list travels as a complete
 * FlatBuffer of its own: pack builds and finishes it separately and stores it as a byte vector. On
 * read, xattrListAsJdoFileXattrList re-roots a JdoFileXattrListProto inside those bytes. The
 * nested bytes are created before createJdoListXattrsReplyProto opens the table, since no object
 * can be created while a table is open.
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
public final class JdoListXattrsReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListXattrsReplyProto getRootAsJdoListXattrsReplyProto(ByteBuffer _bb) { return getRootAsJdoListXattrsReplyProto(_bb, new JdoListXattrsReplyProto()); }
  public static JdoListXattrsReplyProto getRootAsJdoListXattrsReplyProto(ByteBuffer _bb, JdoListXattrsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListXattrsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String xattrList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xattrListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xattrListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList() { return xattrListAsJdoFileXattrList(new JdoFileXattrListProto()); }
  public JdoFileXattrListProto xattrListAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * An absent slot reads as 0, the same as the default, so callers see 0 whether retCode 0 was
   * written or the field is missing.
   */
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the int in place and returns true only if the field is physically present. Since
   * addRetCode skips a value equal to the default 0, a reply written with retCode 0 has no slot,
   * so this returns false and leaves the buffer unchanged.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoListXattrsReplyProto(FlatBufferBuilder builder,
      int xattrListOffset,
      int retCode) {
    builder.startTable(2);
    // The int is added before the offset; each goes to its own vtable slot, so this order does not
    // change what the accessors read.
    JdoListXattrsReplyProto.addRetCode(builder, retCode);
    JdoListXattrsReplyProto.addXattrList(builder, xattrListOffset);
    return JdoListXattrsReplyProto.endJdoListXattrsReplyProto(builder);
  }

  public static void startJdoListXattrsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXattrList(FlatBufferBuilder builder, int xattrListOffset) { builder.addOffset(0, xattrListOffset, 0); }
  /**
   * With default 0, addInt omits the field for retCode 0; for example, retCode 5 is stored but
   * retCode 0 is not.
   */
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoListXattrsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListXattrsReplyProto get(int j) { return get(new JdoListXattrsReplyProto(), j); }
    public JdoListXattrsReplyProto get(JdoListXattrsReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListXattrsReply unpack() {
    JdoListXattrsReply _o = new JdoListXattrsReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListXattrsReply _o) {
    JdoFileXattrListProto _oXattrList = xattrListAsJdoFileXattrList();
    _o.setXattrList(_oXattrList != null ? _oXattrList.unpack() : null);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  public static int pack(FlatBufferBuilder builder, JdoListXattrsReply _o) {
    if (_o == null) return 0;
    int _xattrList = 0;
    if (_o.getXattrList() != null) {
      // A separate builder yields a finished buffer with its own root offset, which the reader
      // expects at the start of the stored byte vector.
      FlatBufferBuilder xattrListBuilder = FlatBufferBuilderFactory.getBuilder();
      int xattrListBuilderOffset = JdoFileXattrListProto.pack(xattrListBuilder, _o.getXattrList());
      xattrListBuilder.finish(xattrListBuilderOffset);
      ByteBuffer xattrListBuffer = xattrListBuilder.dataBuffer();
      _xattrList = builder.createString(xattrListBuffer);
    }
    int _retCode = _o.getRetCode();
    return createJdoListXattrsReplyProto(
      builder,
      _xattrList,
      _retCode);
  }
}
