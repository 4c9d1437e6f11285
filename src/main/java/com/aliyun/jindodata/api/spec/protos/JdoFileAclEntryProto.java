/*
 * Reads and writes one ACL entry table with three short fields and a string name, and converts it
 * to and from JdoFileAclEntry. Field slots 0 to 3 map to vtable offsets 4, 6, 8 and 10, and a
 * getter returns 0 or null when its slot is absent. The mutate methods overwrite a short in place
 * only when that field was stored, and return false otherwise. pack creates the name string before
 * the table is opened, then adds the fields in an order set by their size.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoFileAclEntryProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileAclEntryProto getRootAsJdoFileAclEntryProto(ByteBuffer _bb) { return getRootAsJdoFileAclEntryProto(_bb, new JdoFileAclEntryProto()); }
  public static JdoFileAclEntryProto getRootAsJdoFileAclEntryProto(ByteBuffer _bb, JdoFileAclEntryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileAclEntryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each slot's offset is 4 plus 2 times its field index: type at 4, permission at 6, name at 8
   * and scope at 10.
   */
  public short aclEntryType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Packing 0 leaves the field out because 0 is the default. A later mutate of that field then
   * returns false and changes nothing.
   */
  public boolean mutateAclEntryType(short aclEntryType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, aclEntryType); return true; } else { return false; } }
  public short aclPermission() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAclPermission(short aclPermission) { int o = __offset(6); if (o != 0) { bb.putShort(o + bb_pos, aclPermission); return true; } else { return false; } }
  /**
   * The slot holds an offset to a length-prefixed string, which __string decodes. An absent name
   * gives null, not an empty string.
   */
  public String name() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the name's bytes as a view over the buffer, with 1 byte per element.
   */
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public short aclEntryScope() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAclEntryScope(short aclEntryScope) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, aclEntryScope); return true; } else { return false; } }

  public static int createJdoFileAclEntryProto(FlatBufferBuilder builder,
      short aclEntryType,
      short aclPermission,
      int nameOffset,
      short aclEntryScope) {
    // The 4-byte name offset is added before the 2-byte shorts so larger values are placed first
    // and padding shrinks. The order of adds does not change the slot numbers.
    builder.startTable(4);
    JdoFileAclEntryProto.addName(builder, nameOffset);
    JdoFileAclEntryProto.addAclEntryScope(builder, aclEntryScope);
    JdoFileAclEntryProto.addAclPermission(builder, aclPermission);
    JdoFileAclEntryProto.addAclEntryType(builder, aclEntryType);
    return JdoFileAclEntryProto.endJdoFileAclEntryProto(builder);
  }

  public static void startJdoFileAclEntryProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addAclEntryType(FlatBufferBuilder builder, short aclEntryType) { builder.addShort(0, aclEntryType, 0); }
  public static void addAclPermission(FlatBufferBuilder builder, short aclPermission) { builder.addShort(1, aclPermission, 0); }
  /**
   * Slot 2 stores an offset, so the string must already be in the builder.
   */
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(2, nameOffset, 0); }
  public static void addAclEntryScope(FlatBufferBuilder builder, short aclEntryScope) { builder.addShort(3, aclEntryScope, 0); }
  public static int endJdoFileAclEntryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileAclEntryProto get(int j) { return get(new JdoFileAclEntryProto(), j); }
    public JdoFileAclEntryProto get(JdoFileAclEntryProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileAclEntry unpack() {
    JdoFileAclEntry _o = new JdoFileAclEntry();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileAclEntry _o) {
    short _oAclEntryType = aclEntryType();
    _o.setAclEntryType(_oAclEntryType);
    short _oAclPermission = aclPermission();
    _o.setAclPermission(_oAclPermission);
    String _oName = name();
    _o.setName(_oName);
    short _oAclEntryScope = aclEntryScope();
    _o.setAclEntryScope(_oAclEntryScope);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileAclEntry _o) {
    if (_o == null) return 0;
    // The string is created before the table is opened. A null name writes offset 0, the name slot
    // stays absent, and it decodes back to null.
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    return createJdoFileAclEntryProto(
      builder,
      _o.getAclEntryType(),
      _o.getAclPermission(),
      _name,
      _o.getAclEntryScope());
  }
}
