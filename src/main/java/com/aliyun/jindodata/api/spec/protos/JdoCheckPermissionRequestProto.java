/*
 * Reads and writes a permission-check request in the FlatBuffers table layout. The request holds a
 * path, an owner-check flag, two short access values, a request type and a nested extra-options
 * buffer. Readers wrap a little-endian ByteBuffer and find each field through the table's vtable,
 * giving null, false or 0 when a field is absent. pack writes the strings and the nested buffer
 * into the builder first and only then opens the table, because a table under construction cannot
 * contain other objects. unpack and pack convert to and from the plain JdoCheckPermissionRequest
 * holder.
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
public final class JdoCheckPermissionRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckPermissionRequestProto getRootAsJdoCheckPermissionRequestProto(ByteBuffer _bb) { return getRootAsJdoCheckPermissionRequestProto(_bb, new JdoCheckPermissionRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and treats the int at its current position as the
   * distance to the root table: with position 0 and a stored 12, the table starts at byte 12.
   */
  public static JdoCheckPermissionRequestProto getRootAsJdoCheckPermissionRequestProto(ByteBuffer _bb, JdoCheckPermissionRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckPermissionRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field id 0 uses vtable slot 4, since each slot is 4 + 2 × id. __offset gives 0 when the vtable
   * is shorter or the entry is empty, and that case maps to null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field 1 sits in slot 6, and any non-zero byte reads as true.
   */
  public boolean doCheckOwner() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only a field that is present in the buffer can be overwritten. When the writer left it out
   * there are no bytes to change, so false comes back and the buffer is unchanged.
   */
  public boolean mutateDoCheckOwner(boolean doCheckOwner) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(doCheckOwner?1:0)); return true; } else { return false; } }
  public short parentAccess() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateParentAccess(short parentAccess) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, parentAccess); return true; } else { return false; } }
  public short access() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAccess(short access) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, access); return true; } else { return false; } }
  public String requestType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer requestTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer requestTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String extraOptionsList() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field is a byte vector that is itself a finished buffer. __vector skips the length prefix,
   * and __indirect adds the root offset stored in its first int, which lands on the inner table
   * inside the same outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(14); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoCheckPermissionRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean doCheckOwner,
      short parentAccess,
      short access,
      int requestTypeOffset,
      int extraOptionsListOffset) {
    // Six slots match field ids 0 to 5. The 4-byte offsets go in first, then the two shorts, then
    // the one-byte flag, which keeps alignment padding small. The id passed to each add call
    // decides where readers find a field; the order of the calls does not.
    builder.startTable(6);
    JdoCheckPermissionRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCheckPermissionRequestProto.addRequestType(builder, requestTypeOffset);
    JdoCheckPermissionRequestProto.addPath(builder, pathOffset);
    JdoCheckPermissionRequestProto.addAccess(builder, access);
    JdoCheckPermissionRequestProto.addParentAccess(builder, parentAccess);
    JdoCheckPermissionRequestProto.addDoCheckOwner(builder, doCheckOwner);
    return JdoCheckPermissionRequestProto.endJdoCheckPermissionRequestProto(builder);
  }

  public static void startJdoCheckPermissionRequestProto(FlatBufferBuilder builder) { builder.startTable(6); }
  /**
   * An offset of 0 equals the default and is not stored, so a null path reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addDoCheckOwner(FlatBufferBuilder builder, boolean doCheckOwner) { builder.addBoolean(1, doCheckOwner, false); }
  public static void addParentAccess(FlatBufferBuilder builder, short parentAccess) { builder.addShort(2, parentAccess, 0); }
  public static void addAccess(FlatBufferBuilder builder, short access) { builder.addShort(3, access, 0); }
  public static void addRequestType(FlatBufferBuilder builder, int requestTypeOffset) { builder.addOffset(4, requestTypeOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(5, extraOptionsListOffset, 0); }
  public static int endJdoCheckPermissionRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckPermissionRequestProto get(int j) { return get(new JdoCheckPermissionRequestProto(), j); }
    /**
     * __element(j) finds the j-th 4-byte entry and __indirect follows it to a table, so j is
     * expected to be from 0 to length − 1.
     */
    public JdoCheckPermissionRequestProto get(JdoCheckPermissionRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoCheckPermissionRequest unpack() {
    JdoCheckPermissionRequest _o = new JdoCheckPermissionRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCheckPermissionRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oDoCheckOwner = doCheckOwner();
    _o.setDoCheckOwner(_oDoCheckOwner);
    short _oParentAccess = parentAccess();
    _o.setParentAccess(_oParentAccess);
    short _oAccess = access();
    _o.setAccess(_oAccess);
    String _oRequestType = requestType();
    _o.setRequestType(_oRequestType);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoCheckPermissionRequest _o) {
    // Returns 0, the builder's offset for no object, so a parent that packs a null request leaves
    // its field out.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _requestType = _o.getRequestType() == null ? 0 : builder.createString(_o.getRequestType());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in a builder of their own, so the copied bytes begin
      // with the root offset that extraOptionsListAsJdoExtraOptionsList follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the finished bytes into the outer builder as a length-prefixed byte
      // vector, before the table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCheckPermissionRequestProto(
      builder,
      _path,
      _o.getDoCheckOwner(),
      _o.getParentAccess(),
      _o.getAccess(),
      _requestType,
      _extraOptionsList);
  }
}
