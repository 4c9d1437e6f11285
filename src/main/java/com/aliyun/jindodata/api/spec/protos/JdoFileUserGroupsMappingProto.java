/*
 * FlatBuffers table accessor and builder for a user-groups mapping that has no fields: reading
 * only positions the accessor in a ByteBuffer, writing emits an empty table, and unpack and pack
 * convert to and from the field-less JdoFileUserGroupsMapping holder. The nested Vector gives
 * indexed access to such tables inside a vector.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoFileUserGroupsMapping.
 */
@SuppressWarnings("unused")
public final class JdoFileUserGroupsMappingProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileUserGroupsMappingProto getRootAsJdoFileUserGroupsMappingProto(ByteBuffer _bb) { return getRootAsJdoFileUserGroupsMappingProto(_bb, new JdoFileUserGroupsMappingProto()); }
  /**
   * Forces little-endian order on the buffer, then reads the 32-bit root offset at the current
   * position and adds that position to find the table start; for example, position 8 holding 12
   * puts the table at 20.
   */
  public static JdoFileUserGroupsMappingProto getRootAsJdoFileUserGroupsMappingProto(ByteBuffer _bb, JdoFileUserGroupsMappingProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileUserGroupsMappingProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }


  public static int createJdoFileUserGroupsMappingProto(FlatBufferBuilder builder) {
    // A zero-slot table still gets a vtable, so the returned offset points at a real, empty table
    // rather than at nothing.
    builder.startTable(0);
    return JdoFileUserGroupsMappingProto.endJdoFileUserGroupsMappingProto(builder);
  }

  public static void startJdoFileUserGroupsMappingProto(FlatBufferBuilder builder) { builder.startTable(0); }
  public static int endJdoFileUserGroupsMappingProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileUserGroupsMappingProto get(int j) { return get(new JdoFileUserGroupsMappingProto(), j); }
    /**
     * Reads the stored offset at element j, follows it to the table start and repoints obj there,
     * so reusing one obj avoids an allocation per element.
     */
    public JdoFileUserGroupsMappingProto get(JdoFileUserGroupsMappingProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileUserGroupsMapping unpack() {
    JdoFileUserGroupsMapping _o = new JdoFileUserGroupsMapping();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileUserGroupsMapping _o) {
  }
  public static int pack(FlatBufferBuilder builder, JdoFileUserGroupsMapping _o) {
    // A null holder yields offset 0 instead of an empty table, so a parent slot given this offset
    // with default 0 is left out.
    if (_o == null) return 0;
    return createJdoFileUserGroupsMappingProto(
      builder);
  }
}
