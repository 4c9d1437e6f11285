/*
 * Serializes the storage-policy reply as a one-slot FlatBuffers table holding an int id, and maps
 * it to and from JdoGetStoragePolicyReply. pack passes the id straight to
 * createJdoGetStoragePolicyReplyProto, since a scalar needs no offset created beforehand. Reading
 * goes through getRootAsJdoGetStoragePolicyReplyProto, then storagePolicyId or unpack. Because 0
 * is both the default and what an absent slot reads as, a stored 0 and a missing field read back
 * the same.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetStoragePolicyReplyProto getRootAsJdoGetStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJdoGetStoragePolicyReplyProto(_bb, new JdoGetStoragePolicyReplyProto()); }
  public static JdoGetStoragePolicyReplyProto getRootAsJdoGetStoragePolicyReplyProto(ByteBuffer _bb, JdoGetStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 sits at vtable offset 4; a missing slot yields the default 0 without touching the
   * buffer.
   */
  public int storagePolicyId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the slot exists; an id packed as 0 was skipped as a default, so
   * mutating that buffer returns false and changes nothing.
   */
  public boolean mutateStoragePolicyId(int storagePolicyId) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  public static int createJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder,
      int storagePolicyId) {
    builder.startTable(1);
    JdoGetStoragePolicyReplyProto.addStoragePolicyId(builder, storagePolicyId);
    return JdoGetStoragePolicyReplyProto.endJdoGetStoragePolicyReplyProto(builder);
  }

  public static void startJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * addInt leaves the field out when the value equals the default 0, unless the builder forces
   * defaults.
   */
  public static void addStoragePolicyId(FlatBufferBuilder builder, int storagePolicyId) { builder.addInt(0, storagePolicyId, 0); }
  public static int endJdoGetStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetStoragePolicyReplyProto get(int j) { return get(new JdoGetStoragePolicyReplyProto(), j); }
    /**
     * Follows the offset held in the j-th vector entry to its table, reusing obj.
     */
    public JdoGetStoragePolicyReplyProto get(JdoGetStoragePolicyReplyProto obj, int j) {  return obj.__assign(JdoGetStoragePolicyReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetStoragePolicyReply unpack() {
    JdoGetStoragePolicyReply _o = new JdoGetStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetStoragePolicyReply _o) {
    int _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetStoragePolicyReply _o) {
    if (_o == null) return 0;
    return createJdoGetStoragePolicyReplyProto(
      builder,
      _o.getStoragePolicyId());
  }
}
