/*
 * Reads and writes a permission table of three shorts and one boolean, and maps it to
 * JdoFileAclPermission. The accessors look up vtable offsets 4 to 10 and return 0 or false for any
 * field not stored. The mutate methods rewrite a stored field in place. Encoding needs no nested
 * objects, so pack calls createJdoFileAclPermissionProto directly.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoFileAclPermissionProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileAclPermissionProto getRootAsJdoFileAclPermissionProto(ByteBuffer _bb) { return getRootAsJdoFileAclPermissionProto(_bb, new JdoFileAclPermissionProto()); }
  /**
   * Reading the root begins at the int offset stored at the buffer position; for example, position
   * 16 holding 24 puts the table at 40.
   */
  public static JdoFileAclPermissionProto getRootAsJdoFileAclPermissionProto(ByteBuffer _bb, JdoFileAclPermissionProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileAclPermissionProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public short userPermission() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Returns false and writes nothing when the field is absent, which happens whenever the packed
   * value was 0, the default.
   */
  public boolean mutateUserPermission(short userPermission) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, userPermission); return true; } else { return false; } }
  public short groupPermission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateGroupPermission(short groupPermission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, groupPermission); return true; } else { return false; } }
  public short otherPermission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateOtherPermission(short otherPermission) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, otherPermission); return true; } else { return false; } }
  /**
   * The flag is one byte, and any nonzero value reads as true. A missing field reads as false.
   */
  public boolean stickyBit() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes 1 or 0 only when the flag was stored. Because pack omits false, a flag packed as false
   * cannot be set to true this way, and the call returns false.
   */
  public boolean mutateStickyBit(boolean stickyBit) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(stickyBit ? 1 : 0)); return true; } else { return false; } }

  public static int createJdoFileAclPermissionProto(FlatBufferBuilder builder,
      short userPermission,
      short groupPermission,
      short otherPermission,
      boolean stickyBit) {
    // Four slots are reserved. Adding other, group and user before the flag places the 2-byte
    // values ahead of the 1-byte one, keeping alignment padding small.
    builder.startTable(4);
    JdoFileAclPermissionProto.addOtherPermission(builder, otherPermission);
    JdoFileAclPermissionProto.addGroupPermission(builder, groupPermission);
    JdoFileAclPermissionProto.addUserPermission(builder, userPermission);
    JdoFileAclPermissionProto.addStickyBit(builder, stickyBit);
    return JdoFileAclPermissionProto.endJdoFileAclPermissionProto(builder);
  }

  public static void startJdoFileAclPermissionProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addUserPermission(FlatBufferBuilder builder, short userPermission) { builder.addShort(0, userPermission, 0); }
  public static void addGroupPermission(FlatBufferBuilder builder, short groupPermission) { builder.addShort(1, groupPermission, 0); }
  public static void addOtherPermission(FlatBufferBuilder builder, short otherPermission) { builder.addShort(2, otherPermission, 0); }
  /**
   * Slot 3 with default false, so a false flag is not stored.
   */
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(3, stickyBit, false); }
  public static int endJdoFileAclPermissionProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileAclPermissionProto get(int j) { return get(new JdoFileAclPermissionProto(), j); }
    public JdoFileAclPermissionProto get(JdoFileAclPermissionProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileAclPermission unpack() {
    JdoFileAclPermission _o = new JdoFileAclPermission();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileAclPermission _o) {
    short _oUserPermission = userPermission();
    _o.setUserPermission(_oUserPermission);
    short _oGroupPermission = groupPermission();
    _o.setGroupPermission(_oGroupPermission);
    short _oOtherPermission = otherPermission();
    _o.setOtherPermission(_oOtherPermission);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileAclPermission _o) {
    // A null object returns 0, meaning no table was written.
    if (_o == null) return 0;
    return createJdoFileAclPermissionProto(
      builder,
      _o.getUserPermission(),
      _o.getGroupPermission(),
      _o.getOtherPermission(),
      _o.getStickyBit());
  }
}
