/*
 * Reads and writes a FlatBuffers table with two fields, a path string and an extra-options list,
 * and converts it to and from the JdoReadObjectRequest bean. Reading wraps a ByteBuffer whose
 * first int is the offset of the root table, and each accessor finds its field through the table's
 * vtable, returning null when the field is absent. Writing goes through pack: it first creates the
 * string and the nested buffer, and only then does createJdoReadObjectRequestProto open the table,
 * add both offsets and close it. The extra-options list is stored as a byte vector that holds a
 * separately finished FlatBuffer.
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
public final class JdoReadObjectRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoReadObjectRequestProto getRootAsJdoReadObjectRequestProto(ByteBuffer _bb) { return getRootAsJdoReadObjectRequestProto(_bb, new JdoReadObjectRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset relative to the
   * current position; for example, position 8 with a stored int of 12 puts the table at 20.
   */
  public static JdoReadObjectRequestProto getRootAsJdoReadObjectRequestProto(ByteBuffer _bb, JdoReadObjectRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoReadObjectRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field id 0; __offset returns 0 when the field was never written, which
   * yields null here.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 is field id 1; its bytes are a nested FlatBuffer written by pack, and this
   * returns them decoded as a string, while extraOptionsListAsJdoExtraOptionsList gives the typed
   * view.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the stored vector, and __indirect adds the root offset
   * held in the nested buffer's first four bytes, so obj reads the nested table in place inside
   * the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoReadObjectRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Both offsets must already exist in the builder before the table is started; an offset of 0
    // is skipped by addOffset because it equals the default, leaving that field absent.
    builder.startTable(2);
    JdoReadObjectRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoReadObjectRequestProto.addPath(builder, pathOffset);
    return JdoReadObjectRequestProto.endJdoReadObjectRequestProto(builder);
  }

  public static void startJdoReadObjectRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * Field id 0 pairs with the vtable offset 4 read by path().
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoReadObjectRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to these tables; get resolves element j through __indirect
   * and can reuse obj to avoid allocation.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoReadObjectRequestProto get(int j) { return get(new JdoReadObjectRequestProto(), j); }
    public JdoReadObjectRequestProto get(JdoReadObjectRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoReadObjectRequest unpack() {
    JdoReadObjectRequest _o = new JdoReadObjectRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields come back as null, and a present extra-options list is unpacked into a fresh
   * bean.
   */
  public void unpackTo(JdoReadObjectRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoReadObjectRequest _o) {
    // Returning 0 for a null bean lets the caller's addOffset drop the field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The list is packed into its own builder and finished so that its first int is a root
      // offset, then its bytes are copied into the outer builder as a byte vector by createString,
      // which also appends a zero byte.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoReadObjectRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
