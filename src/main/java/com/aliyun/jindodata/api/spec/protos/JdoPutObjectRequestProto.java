/*
 * Reads and writes a put-object request as a FlatBuffers table with two slots: a path string, and
 * an extra-options list kept as a separately finished FlatBuffer inside a byte vector. Reading
 * starts at getRootAsJdoPutObjectRequestProto, which places a view on the buffer. The accessors
 * then find each slot through the table's vtable. unpack copies the view into a plain
 * JdoPutObjectRequest. pack goes the other way: it builds the nested list in its own builder
 * before it writes the outer table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoPutObjectRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoPutObjectRequestProto getRootAsJdoPutObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoPutObjectRequestProto(_bb, new JdoPutObjectRequestProto()); }
  /**
   * Forces little-endian order, then reads the 32-bit root offset stored at the buffer's position
   * and adds that position to it; for example, position 0 holding 12 puts the table at byte 12.
   */
  public static JdoPutObjectRequestProto getRootAsJdoPutObjectRequestProto(ByteBuffer _bb, JdoPutObjectRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoPutObjectRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0, and __offset returns 0 when the slot is absent, so a missing path
   * yields null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The slot holds a byte vector whose contents are a whole nested FlatBuffer, so __vector finds
   * its first byte and __indirect follows that buffer's own root offset to the nested table; an
   * absent slot gives null.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoPutObjectRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // The count 2 must match the slots used by the add methods, indices 0 and 1.
    builder.startTable(2);
    JdoPutObjectRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoPutObjectRequestProto.addPath(builder, pathOffset);
    return JdoPutObjectRequestProto.endJdoPutObjectRequestProto(builder);
  }

  public static void startJdoPutObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default 0, so addOffset leaves the slot out and path() later reads
   * null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoPutObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoPutObjectRequestProto get(int j) { return get(new JdoPutObjectRequestProto(), j); }
    /**
     * __element(j) is the position of the j-th stored offset, and __indirect turns it into the
     * element table's absolute position.
     */
    public JdoPutObjectRequestProto get(JdoPutObjectRequestProto obj, int j) {  return obj.__assign(JdoPutObjectRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoPutObjectRequest unpack() {
    JdoPutObjectRequest _o = new JdoPutObjectRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoPutObjectRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing nested list stays null rather than becoming an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoPutObjectRequest _o) {
    // A null request writes nothing and returns offset 0, which a parent table treats as an absent
    // field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The list is packed into the factory's builder and finished there, so it becomes a
      // standalone buffer that starts with its own root offset, which the reader above expects at
      // the start of the byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte vector; this and the path
      // string are written before the outer table is started, because FlatBuffers does not allow
      // creating them while a table is open.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoPutObjectRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
