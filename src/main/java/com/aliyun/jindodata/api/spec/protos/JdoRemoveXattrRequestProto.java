/*
 * Encodes and decodes a FlatBuffers table with five fields: a path string, an int namespace value,
 * a name string, a boolean flag and an options list nested as its own finished buffer. Readers
 * bind a view with getRootAsJdoRemoveXattrRequestProto, and each accessor then finds its field
 * through the table's vtable. Writers call pack, which creates the strings and the nested options
 * buffer first and then builds the table through createJdoRemoveXattrRequestProto. unpack and pack
 * convert to and from the plain JdoRemoveXattrRequest object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRemoveXattrRequestProto extends Table {
  /**
   * Calling this ties the class to the FlatBuffers 2.0.0 runtime constants; if Constants lacks
   * that method, the call fails at link time.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoRemoveXattrRequestProto(_bb, new JdoRemoveXattrRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, as the format requires, then adds the root
   * offset stored at the buffer's position to that position; e.g. position 0 holding 16 puts the
   * table at 16.
   */
  public static JdoRemoveXattrRequestProto getRootAsJdoRemoveXattrRequestProto(ByteBuffer _bb, JdoRemoveXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemoveXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field 0, and later fields step by 2 (6, 8, 10, 12); __offset gives 0 when a
   * field is absent, so a path never written reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * The builder normally omits a scalar equal to its default, so a stored 0 and a field that was
   * never set both read back as 0.
   */
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is physically present; a table built with xAttrNs 0 has no
   * slot, so this returns false and changes nothing.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Stored as one byte; any nonzero byte reads as true, and an absent field reads as false.
   */
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Follows the same in-place rule: it returns false when recursive was built as false and
   * therefore omitted.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  /**
   * These bytes hold a whole finished options buffer rather than text;
   * extraOptionsListAsJdoExtraOptionsList reads them as a table.
   */
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector, which begins with the nested buffer's root
   * offset; __indirect adds that offset to reach the nested table, which stays inside this same
   * ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRemoveXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // Fields are added largest first: the four 4-byte values, then the 1-byte boolean, which keeps
    // alignment padding low. The offsets passed in must already exist in this builder, because no
    // other object can be created while a table is open.
    builder.startTable(5);
    JdoRemoveXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRemoveXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoRemoveXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoRemoveXattrRequestProto.addPath(builder, pathOffset);
    JdoRemoveXattrRequestProto.addRecursive(builder, recursive);
    return JdoRemoveXattrRequestProto.endJdoRemoveXattrRequestProto(builder);
  }

  public static void startJdoRemoveXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * Slot index i maps to vtable offset 4 + 2*i in the accessors, e.g. index 0 to 4 and index 4 to
   * 12; an offset of 0 equals the default and leaves the field out.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  /**
   * Must follow startJdoRemoveXattrRequestProto and the add calls. No field is checked as
   * required, so any subset may be left out.
   */
  public static int endJdoRemoveXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of these tables; each element holds a relative offset that __indirect turns
   * into a table position.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemoveXattrRequestProto get(int j) { return get(new JdoRemoveXattrRequestProto(), j); }
    /**
     * Passing in an existing obj reuses it, so walking the vector does not allocate one view per
     * element.
     */
    public JdoRemoveXattrRequestProto get(JdoRemoveXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemoveXattrRequest unpack() {
    JdoRemoveXattrRequest _o = new JdoRemoveXattrRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings and an absent options table come back as null, an absent xAttrNs as 0 and an
   * absent recursive as false.
   */
  public void unpackTo(JdoRemoveXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    {
      JdoExtraOptionsListProto extraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
      _o.setExtraOptionsList(extraOptionsListProto != null ? extraOptionsListProto.unpack() : null);
    }
  }
  /**
   * A null object yields 0, which is the offset default, so a parent adding it leaves the field
   * out. Strings and nested options are created here, before createJdoRemoveXattrRequestProto
   * opens the table.
   */
  public static int pack(FlatBufferBuilder builder, JdoRemoveXattrRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The options are packed into a separate builder and finished, so their bytes form a
      // standalone buffer with its own root offset; createString(ByteBuffer) then copies those
      // bytes into this builder as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRemoveXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
