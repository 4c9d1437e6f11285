/*
 * Reads and writes a set-times request as a FlatBuffers table with a path, two 64-bit time values
 * and a nested extra-options list. A reader attaches through getRootAs or __assign and reads each
 * field directly from the buffer; the mutate methods change a value in place only if it was
 * stored. pack builds the path string and nested list buffer, then lays out the table through
 * createJdoSetTimesRequestProto; unpackTo copies the fields into a JdoSetTimesRequest. Both times
 * default to -1 on read and on write.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetTimesRequestProto extends Table {
  /**
   * Calls the runtime's FlatBuffers 2.0.0 marker, so a mismatched runtime fails here.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetTimesRequestProto getRootAsJdoSetTimesRequestProto(ByteBuffer _bb) { return getRootAsJdoSetTimesRequestProto(_bb, new JdoSetTimesRequestProto()); }
  /**
   * Sets little-endian order on the given buffer, then adds the root offset read at the current
   * position to that position; a stored 16 at position 0 puts the table at byte 16.
   */
  public static JdoSetTimesRequestProto getRootAsJdoSetTimesRequestProto(ByteBuffer _bb, JdoSetTimesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetTimesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 1 sits at vtable offset 6. An absent field and a stored -1 both read as -1L, so the two
   * cases cannot be told apart.
   */
  public long atime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * Returns false when the time was never stored, including a -1 the builder skipped as equal to
   * its default.
   */
  public boolean mutateAtime(long atime) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateMtime(long mtime) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The nested bytes form a finished FlatBuffer, so __indirect follows their root offset to the
   * extra-options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSetTimesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long atime,
      long mtime,
      int extraOptionsListOffset) {
    // The 8-byte times are added before the 4-byte offsets to keep alignment padding low. Both
    // offsets must already be created, because nothing may be built while the table is open.
    builder.startTable(4);
    JdoSetTimesRequestProto.addMtime(builder, mtime);
    JdoSetTimesRequestProto.addAtime(builder, atime);
    JdoSetTimesRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetTimesRequestProto.addPath(builder, pathOffset);
    return JdoSetTimesRequestProto.endJdoSetTimesRequestProto(builder);
  }

  public static void startJdoSetTimesRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * The default passed here is -1L, the same value atime() returns when the field is absent, so
   * writing -1 and omitting the field read back identically.
   */
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(1, atime, -1L); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(2, mtime, -1L); }
  /**
   * Offset 0 means no list, so the field is omitted.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoSetTimesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetTimesRequestProto get(int j) { return get(new JdoSetTimesRequestProto(), j); }
    /**
     * Resolves the element's offset to its table and re-points obj there, returning the same obj.
     */
    public JdoSetTimesRequestProto get(JdoSetTimesRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetTimesRequest unpack() {
    JdoSetTimesRequest _o = new JdoSetTimesRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Missing fields come back as null for path and list and -1 for each time.
   */
  public void unpackTo(JdoSetTimesRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetTimesRequest _o) {
    if (_o == null) return 0;
    // The path and the nested list are created before the table starts, because the builder
    // forbids creating them inside an open table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The list is packed into a separate builder and finished, and its bytes are then copied in
      // as a byte vector that extraOptionsListAsJdoExtraOptionsList can read as a nested buffer.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoSetTimesRequestProto(
      builder,
      _path,
      _o.getAtime(),
      _o.getMtime(),
      _extraOptionsList);
  }
}
