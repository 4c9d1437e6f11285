/*
 * Encodes and decodes a two-field FlatBuffers table, made of a path string and a nested
 * extra-options buffer, and maps it to and from JdoRecoverLeaseRequest. Decoding starts at
 * getRoot…, which forces little-endian order and follows the root offset; each accessor then
 * returns null for a field missing from the vtable. Encoding through pack must happen before the
 * table is started: the path string and the separately finished options buffer are written first,
 * and their offsets are then placed in the table. unpack reverses this by reading the nested
 * buffer's root in place.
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
public final class JdoRecoverLeaseRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb) { return getRootAsJdoRecoverLeaseRequestProto(_bb, new JdoRecoverLeaseRequestProto()); }
  /**
   * Mutates the caller's buffer order; for example, position 0 with a stored int of 16 places the
   * table at offset 16.
   */
  public static JdoRecoverLeaseRequestProto getRootAsJdoRecoverLeaseRequestProto(ByteBuffer _bb, JdoRecoverLeaseRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRecoverLeaseRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field id 1 holds raw nested FlatBuffer bytes, which this method decodes as a string; use
   * extraOptionsListAsJdoExtraOptionsList for the table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The vector's first four bytes are the nested buffer's root offset, so __indirect on the vector
   * start lands on the nested table without any copy.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRecoverLeaseRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Add order inside the table does not matter for field ids; what matters is that both offsets
    // were created before startTable, and a 0 offset omits its field.
    builder.startTable(2);
    JdoRecoverLeaseRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRecoverLeaseRequestProto.addPath(builder, pathOffset);
    return JdoRecoverLeaseRequestProto.endJdoRecoverLeaseRequestProto(builder);
  }

  public static void startJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoRecoverLeaseRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * View over a vector of offsets to request tables; passing obj to get reuses one instance across
   * elements.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRecoverLeaseRequestProto get(int j) { return get(new JdoRecoverLeaseRequestProto(), j); }
    public JdoRecoverLeaseRequestProto get(JdoRecoverLeaseRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRecoverLeaseRequest unpack() {
    JdoRecoverLeaseRequest _o = new JdoRecoverLeaseRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field into the bean; a missing options field becomes null rather than an empty
   * list.
   */
  public void unpackTo(JdoRecoverLeaseRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRecoverLeaseRequest _o) {
    // A null bean yields 0, which addOffset treats as absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The options are packed into a separate builder and finished so they carry a root offset,
      // then copied into this builder as a zero-terminated byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRecoverLeaseRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
