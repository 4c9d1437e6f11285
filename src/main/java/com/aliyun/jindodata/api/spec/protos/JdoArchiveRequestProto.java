/*
 * Reads and writes an archive request, made of a path, an integer storage class and a nested
 * extra-options list, as a FlatBuffers table, and converts it to and from JdoArchiveRequest. Field
 * lookups go through the vtable at offsets 4, 6 and 8 for slots 0, 1 and 2. pack creates the path
 * string and the nested options buffer first; createJdoArchiveRequestProto then opens the
 * three-slot table, adds the fields and closes it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoArchiveRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoArchiveRequestProto getRootAsJdoArchiveRequestProto(ByteBuffer _bb) { return getRootAsJdoArchiveRequestProto(_bb, new JdoArchiveRequestProto()); }
  /**
   * Reads the little-endian root offset at the buffer's position and adds that position, so a
   * stored 16 at position 8 places the table at byte 24.
   */
  public static JdoArchiveRequestProto getRootAsJdoArchiveRequestProto(ByteBuffer _bb, JdoArchiveRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoArchiveRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent slot reads as 0, so a storage class of 0 cannot be told apart from one that was
   * never written.
   */
  public int storageClass() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only overwrites a slot that exists. A storage class packed as 0 is normally omitted, so this
   * then returns false and leaves the buffer unchanged.
   */
  public boolean mutateStorageClass(int storageClass) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, storageClass); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options list is a finished buffer stored as a byte vector, and __indirect follows its root
   * offset to read the nested table in place.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoArchiveRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int storageClass,
      int extraOptionsListOffset) {
    // The count 3 must match the slots added below, and the path and options offsets must already
    // be built.
    builder.startTable(3);
    JdoArchiveRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoArchiveRequestProto.addStorageClass(builder, storageClass);
    JdoArchiveRequestProto.addPath(builder, pathOffset);
    return JdoArchiveRequestProto.endJdoArchiveRequestProto(builder);
  }

  public static void startJdoArchiveRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * A value of 0 equals the default and is skipped; unpack then restores 0 through
   * storageClass()'s default.
   */
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(1, storageClass, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoArchiveRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoArchiveRequestProto get(int j) { return get(new JdoArchiveRequestProto(), j); }
    /**
     * Element j is a 4-byte offset to a table, which __indirect follows before obj is reused for
     * it.
     */
    public JdoArchiveRequestProto get(JdoArchiveRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoArchiveRequest unpack() {
    JdoArchiveRequest _o = new JdoArchiveRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoArchiveRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoArchiveRequest _o) {
    // A null request yields offset 0, which a parent table's addOffset treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed and finished in a separate builder, then its bytes are copied
      // here as one byte vector for extraOptionsListAsJdoExtraOptionsList to read.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoArchiveRequestProto(
      builder,
      _path,
      _o.getStorageClass(),
      _extraOptionsList);
  }
}
