/*
 * Reads and writes a FlatBuffers table whose only field, slot 0, is a vector of offsets to
 * JdoFileUserGroupsMappingProto tables. Readers start at getRootAs, then fetch elements by index
 * or through a Vector view. Writers call pack, which first packs every mapping, then collects the
 * offsets into a vector, and only then opens and closes this table, because the builder cannot
 * nest objects.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoFileUserGroupsMappingListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileUserGroupsMappingListProto getRootAsJdoFileUserGroupsMappingListProto(ByteBuffer _bb) { return getRootAsJdoFileUserGroupsMappingListProto(_bb, new JdoFileUserGroupsMappingListProto()); }
  /**
   * Switches the caller's buffer to little-endian, then reads the int at the current position as
   * an offset from that position: if position 8 holds 16, the table starts at 24.
   */
  public static JdoFileUserGroupsMappingListProto getRootAsJdoFileUserGroupsMappingListProto(ByteBuffer _bb, JdoFileUserGroupsMappingListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileUserGroupsMappingListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileUserGroupsMappingProto userGroupsMappings(int j) { return userGroupsMappings(new JdoFileUserGroupsMappingProto(), j); }
  /**
   * Offset 4 is the vtable entry of field 0, and zero there means the vector was never written.
   * Each element is a 4-byte offset, so element j sits at the vector start plus j*4, and
   * __indirect follows it. j is not range-checked here.
   */
  public JdoFileUserGroupsMappingProto userGroupsMappings(JdoFileUserGroupsMappingProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the field is absent, so unpackTo then yields an empty array, not null.
   */
  public int userGroupsMappingsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileUserGroupsMappingProto.Vector userGroupsMappingsVector() { return userGroupsMappingsVector(new JdoFileUserGroupsMappingProto.Vector()); }
  public JdoFileUserGroupsMappingProto.Vector userGroupsMappingsVector(JdoFileUserGroupsMappingProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileUserGroupsMappingListProto(FlatBufferBuilder builder,
      int user_groups_mappingsOffset) {
    builder.startTable(1);
    JdoFileUserGroupsMappingListProto.addUserGroupsMappings(builder, user_groups_mappingsOffset);
    return JdoFileUserGroupsMappingListProto.endJdoFileUserGroupsMappingListProto(builder);
  }

  public static void startJdoFileUserGroupsMappingListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Because the default is 0, passing offset 0 (as pack does for a null array) leaves the field
   * out of the table.
   */
  public static void addUserGroupsMappings(FlatBufferBuilder builder, int userGroupsMappingsOffset) { builder.addOffset(0, userGroupsMappingsOffset, 0); }
  /**
   * The builder writes back to front, so adding from the last index down keeps data[0] first:
   * offsets {a, b, c} read back as a, b, c.
   */
  public static int createUserGroupsMappingsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Only opens the vector. The caller must add numElems offsets in reverse order and call
   * builder.endVector before starting the table.
   */
  public static void startUserGroupsMappingsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileUserGroupsMappingListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileUserGroupsMappingListProto get(int j) { return get(new JdoFileUserGroupsMappingListProto(), j); }
    public JdoFileUserGroupsMappingListProto get(JdoFileUserGroupsMappingListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileUserGroupsMappingList unpack() {
    JdoFileUserGroupsMappingList _o = new JdoFileUserGroupsMappingList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileUserGroupsMappingList _o) {
    JdoFileUserGroupsMapping[] _oUserGroupsMappings = new JdoFileUserGroupsMapping[userGroupsMappingsLength()];
    for (int _j = 0; _j < userGroupsMappingsLength(); ++_j) {_oUserGroupsMappings[_j] = (userGroupsMappings(_j) != null ? userGroupsMappings(_j).unpack() : null);}
    _o.setUserGroupsMappings(_oUserGroupsMappings);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileUserGroupsMappingList _o) {
    // Returning 0 makes a parent's add method treat this child as absent.
    if (_o == null) return 0;
    int _userGroupsMappings = 0;
    if (_o.getUserGroupsMappings() != null) {
      int[] __userGroupsMappings = new int[_o.getUserGroupsMappings().length];
      int _j = 0;
      // All children must be finished before startTable, so every mapping is packed here first and
      // its offset kept in input order.
      for (JdoFileUserGroupsMapping _e : _o.getUserGroupsMappings()) { __userGroupsMappings[_j] = JdoFileUserGroupsMappingProto.pack(builder, _e); _j++;}
      _userGroupsMappings = createUserGroupsMappingsVector(builder, __userGroupsMappings);
    }
    return createJdoFileUserGroupsMappingListProto(
      builder,
      _userGroupsMappings);
  }
}
