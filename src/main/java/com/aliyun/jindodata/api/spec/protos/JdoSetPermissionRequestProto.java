/*
 * Reads and writes a set-permission request as a FlatBuffers table holding a path, two 16-bit
 * permission values, a recursive flag and a nested extra-options list. Readers attach to a buffer
 * through getRootAs or __assign and then read each field straight from the bytes on demand. The
 * mutate methods write in place only when the field is already stored. pack turns a plain
 * JdoSetPermissionRequest into table bytes by creating the string and nested data first and then
 * calling createJdoSetPermissionRequestProto; unpack copies each field back out. The extra-options
 * list travels as a byte vector that holds its own finished FlatBuffer.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetPermissionRequestProto extends Table {
  /**
   * Calls the runtime's FlatBuffers 2.0.0 marker, so a runtime that lacks it fails here instead of
   * misreading data.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetPermissionRequestProto getRootAsJdoSetPermissionRequestProto(ByteBuffer _bb) { return getRootAsJdoSetPermissionRequestProto(_bb, new JdoSetPermissionRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then reads the 32-bit root offset at the
   * current position and adds that position; with position 8 and a stored 16, the table starts at
   * byte 24.
   */
  public static JdoSetPermissionRequestProto getRootAsJdoSetPermissionRequestProto(ByteBuffer _bb, JdoSetPermissionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetPermissionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets are 4 plus twice the field slot, so 4 is slot 0 (path) and 6 is slot 1; a zero
   * from __offset means the field is absent, and the default is returned.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public short permission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Returns false when the field was never stored. That includes a permission of 0 written through
   * the builder, which may skip scalars equal to their default; such a buffer has to be rebuilt to
   * change the value.
   */
  public boolean mutatePermission(short permission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  public short permissionDelta() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermissionDelta(short permissionDelta) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permissionDelta); return true; } else { return false; } }
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  /**
   * Gives the nested extra-options bytes as a string; the As methods below read the same bytes as
   * a table.
   */
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The byte vector holds a finished FlatBuffer, so __indirect follows its leading root offset to
   * reach the nested table inside the same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSetPermissionRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      short permission,
      short permissionDelta,
      boolean recursive,
      int extraOptionsListOffset) {
    // Fields go in widest first: the two 4-byte offsets, then the shorts, then the one-byte flag,
    // which keeps alignment padding low. Both offsets must already exist in this builder, because
    // nothing else may be created while the table is open.
    builder.startTable(5);
    JdoSetPermissionRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetPermissionRequestProto.addPath(builder, pathOffset);
    JdoSetPermissionRequestProto.addPermissionDelta(builder, permissionDelta);
    JdoSetPermissionRequestProto.addPermission(builder, permission);
    JdoSetPermissionRequestProto.addRecursive(builder, recursive);
    return JdoSetPermissionRequestProto.endJdoSetPermissionRequestProto(builder);
  }

  public static void startJdoSetPermissionRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(1, permission, 0); }
  public static void addPermissionDelta(FlatBufferBuilder builder, short permissionDelta) { builder.addShort(2, permissionDelta, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  /**
   * An offset of 0 means there is no object, so a missing list is left out of the table.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJdoSetPermissionRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetPermissionRequestProto get(int j) { return get(new JdoSetPermissionRequestProto(), j); }
    /**
     * Each element is an offset to a table, so __indirect resolves it before obj is pointed at the
     * result; obj is reused and returned.
     */
    public JdoSetPermissionRequestProto get(JdoSetPermissionRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetPermissionRequest unpack() {
    JdoSetPermissionRequest _o = new JdoSetPermissionRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields arrive as their defaults: null path and list, 0 for both shorts, and false for
   * recursive.
   */
  public void unpackTo(JdoSetPermissionRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    short _oPermissionDelta = permissionDelta();
    _o.setPermissionDelta(_oPermissionDelta);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetPermissionRequest _o) {
    if (_o == null) return 0;
    // The string and the nested list are built before the table starts, because the builder does
    // not allow creating them inside an open table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The list is packed in a separate builder and finished so that it becomes a self-contained
      // buffer. Its bytes are then copied in as a byte vector, the layout that
      // extraOptionsListAsJdoExtraOptionsList expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoSetPermissionRequestProto(
      builder,
      _path,
      _o.getPermission(),
      _o.getPermissionDelta(),
      _o.getRecursive(),
      _extraOptionsList);
  }
}
