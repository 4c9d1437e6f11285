/*
 * Reads and writes a get-xattr request as a FlatBuffers table with four slots: a path string, an
 * integer namespace, an attribute name string, and an extra-options list stored as a nested
 * FlatBuffer inside a byte string. Readers start from getRootAsJdoGetXattrRequestProto, which
 * positions the accessor on a buffer. The accessors then find each slot through the table's
 * vtable. Writers either call pack with a JdoGetXattrRequest, or create the string and nested
 * offsets first and then call createJdoGetXattrRequestProto, because every offset must exist
 * before the table is started. unpack and unpackTo copy the fields back into a JdoGetXattrRequest.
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
public final class JdoGetXattrRequestProto extends Table {
  /**
   * Only references the runtime's version marker method, so a runtime without that method fails
   * when this call is linked.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoGetXattrRequestProto(_bb, new JdoGetXattrRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset stored at the
   * current position and adds the position to it: with position 0 and a stored offset of 12, the
   * table starts at byte 12. The passed object is reused, so no new accessor is allocated.
   */
  public static JdoGetXattrRequestProto getRootAsJdoGetXattrRequestProto(ByteBuffer _bb, JdoGetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0. __offset returns 0 when the slot is absent, and that gives null
   * rather than an empty string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent slot reads as the default 0, so a stored 0 and a missing value look the same.
   */
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the slot is present in the buffer. A value left at the default 0 by
   * addXAttrNs may not be stored, and then mutation returns false and the buffer is unchanged.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Returns the nested buffer's raw bytes decoded as a string;
   * extraOptionsListAsJdoExtraOptionsList gives the structured view of the same slot.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector that holds the nested buffer, and __indirect
   * follows that buffer's own root offset to its table. The result reads from the same bb as this
   * table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetXattrRequestProto(FlatBufferBuilder builder,
                                                  int pathOffset,
                                                  int xAttrNs,
                                                  int xAttrNameOffset,
                                                  int extraOptionsListOffset) {
    // All four slots are reserved before any add. Each add names its slot index, so the order of
    // the adds does not change the layout.
    builder.startTable(4);
    JdoGetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoGetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoGetXattrRequestProto.addPath(builder, pathOffset);
    return JdoGetXattrRequestProto.endJdoGetXattrRequestProto(builder);
  }

  public static void startJdoGetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  /**
   * Returns the finished table's offset, for use as a field of a parent table or as the argument
   * to the builder's finish.
   */
  public static int endJdoGetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrRequestProto get(int j) { return get(new JdoGetXattrRequestProto(), j); }
    /**
     * Each element holds an offset, which __indirect resolves to the table position before obj is
     * reassigned.
     */
    public JdoGetXattrRequestProto get(JdoGetXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoGetXattrRequest unpack() {
    JdoGetXattrRequest _o = new JdoGetXattrRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing nested buffer gives null rather than an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetXattrRequest _o) {
    // Returning 0 lets a parent pass the result straight to an add method, where it marks the
    // field as absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is serialized into its own finished buffer and embedded as bytes, which
      // matches how extraOptionsListAsJdoExtraOptionsList reads it back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The strings and nested bytes are created above, before this call, because the builder cannot
    // create them while a table is open.
    return createJdoGetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _extraOptionsList);
  }
}
