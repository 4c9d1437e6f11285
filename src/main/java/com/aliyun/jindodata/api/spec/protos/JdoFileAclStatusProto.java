/*
 * Reads and writes a file ACL status as a FlatBuffers table and converts it to and from
 * JdoFileAclStatus. Reading starts at getRootAsJdoFileAclStatusProto, which places the table on a
 * little-endian buffer; each accessor then finds its field through the vtable and returns null or
 * false when the field is absent. Writing goes through pack, which creates every string and nested
 * buffer before createJdoFileAclStatusProto opens the table, because the builder cannot build
 * child objects while a table is open. The permission and ACL entry list fields are byte vectors
 * that each hold a separately finished nested buffer.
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
public final class JdoFileAclStatusProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileAclStatusProto getRootAsJdoFileAclStatusProto(ByteBuffer _bb) { return getRootAsJdoFileAclStatusProto(_bb, new JdoFileAclStatusProto()); }
  /**
   * The four bytes at the buffer's position hold the root offset relative to that position, so
   * position 0 holding 12 puts the table at 12. Setting little-endian order here also changes the
   * caller's buffer.
   */
  public static JdoFileAclStatusProto getRootAsJdoFileAclStatusProto(ByteBuffer _bb, JdoFileAclStatusProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileAclStatusProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets run 4, 6, 8 and so on for fields 0, 1, 2, so 4 is owner; __offset returns 0
   * when the field was never written.
   */
  public String owner() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String ownerGroup() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerGroupAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer ownerGroupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Booleans are stored as one byte, and any nonzero byte reads as true.
   */
  public boolean stickyBit() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Mutation rewrites the byte in place and only works if the field exists in the buffer; a false
   * stickyBit packed as the default is omitted, so this returns false and changes nothing.
   */
  public boolean mutateStickyBit(boolean stickyBit) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(stickyBit ? 1 : 0)); return true; } else { return false; } }
  /**
   * This field is a byte vector holding a whole nested buffer, so this method and the two
   * byte-buffer methods expose its raw bytes, not a decoded permission.
   */
  public String permission() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer permissionAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer permissionInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoFileAclPermissionProto permissionAsJdoFileAclPermission() { return permissionAsJdoFileAclPermission(new JdoFileAclPermissionProto()); }
  /**
   * __vector gives the start of the nested bytes, and __indirect follows the nested buffer's own
   * root offset to its table, which is still read from this table's buffer bb.
   */
  public JdoFileAclPermissionProto permissionAsJdoFileAclPermission(JdoFileAclPermissionProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String aclEntryList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
  /**
   * Same nested-buffer lookup as the permission field, on slot 12.
   */
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public boolean aclBit() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean aclBit) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(aclBit ? 1 : 0)); return true; } else { return false; } }

  public static int createJdoFileAclStatusProto(FlatBufferBuilder builder,
      int ownerOffset,
      int ownerGroupOffset,
      boolean stickyBit,
      int permissionOffset,
      int aclEntryListOffset,
      boolean aclBit) {
    // Fields are added largest first, the 4-byte offsets before the 1-byte booleans, which keeps
    // alignment padding low; the slot numbers, not this order, fix what each accessor reads.
    builder.startTable(6);
    JdoFileAclStatusProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileAclStatusProto.addPermission(builder, permissionOffset);
    JdoFileAclStatusProto.addOwnerGroup(builder, ownerGroupOffset);
    JdoFileAclStatusProto.addOwner(builder, ownerOffset);
    JdoFileAclStatusProto.addAclBit(builder, aclBit);
    JdoFileAclStatusProto.addStickyBit(builder, stickyBit);
    return JdoFileAclStatusProto.endJdoFileAclStatusProto(builder);
  }

  public static void startJdoFileAclStatusProto(FlatBufferBuilder builder) { builder.startTable(6); }
  /**
   * A 0 offset equals the default and is not written, so pack passing 0 for a null owner leaves
   * the field absent and owner() later returns null.
   */
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(0, ownerOffset, 0); }
  public static void addOwnerGroup(FlatBufferBuilder builder, int ownerGroupOffset) { builder.addOffset(1, ownerGroupOffset, 0); }
  /**
   * False equals the default and is skipped unless the builder forces defaults.
   */
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(2, stickyBit, false); }
  public static void addPermission(FlatBufferBuilder builder, int permissionOffset) { builder.addOffset(3, permissionOffset, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(4, aclEntryListOffset, 0); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(5, aclBit, false); }
  /**
   * The returned offset is only valid inside this builder and must be finished or stored in a
   * parent table before the buffer is read.
   */
  public static int endJdoFileAclStatusProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Wraps a vector of 4-byte offsets to these tables; get(j) locates element j with __element and
   * follows it with __indirect.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileAclStatusProto get(int j) { return get(new JdoFileAclStatusProto(), j); }
    public JdoFileAclStatusProto get(JdoFileAclStatusProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileAclStatus unpack() {
    JdoFileAclStatus _o = new JdoFileAclStatus();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field into the given object; an absent nested buffer gives null, while a present
   * one is unpacked into a new object of its own type.
   */
  public void unpackTo(JdoFileAclStatus _o) {
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oOwnerGroup = ownerGroup();
    _o.setOwnerGroup(_oOwnerGroup);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
    JdoFileAclPermissionProto _oPermission = permissionAsJdoFileAclPermission();
    _o.setPermission(_oPermission != null ? _oPermission.unpack() : null);
    JdoFileAclEntryListProto _oAclEntryList = aclEntryListAsJdoFileAclEntryList();
    _o.setAclEntryList(_oAclEntryList != null ? _oAclEntryList.unpack() : null);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
  }
  /**
   * Returns 0 for a null object, which a parent table treats as an absent field. Strings and
   * nested buffers are all created first, and only then is the table built, because the builder
   * allows no child objects while a table is open.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileAclStatus _o) {
    if (_o == null) return 0;
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _ownerGroup = _o.getOwnerGroup() == null ? 0 : builder.createString(_o.getOwnerGroup());
    int _permission = 0;
    if (_o.getPermission() != null) {
      // A separate builder is needed because the nested object is stored as a standalone finished
      // buffer whose bytes are then copied into builder as a byte vector.
      FlatBufferBuilder permissionBuilder = FlatBufferBuilderFactory.getBuilder();
      int permissionBuilderOffset = JdoFileAclPermissionProto.pack(permissionBuilder, _o.getPermission());
      permissionBuilder.finish(permissionBuilderOffset);
      java.nio.ByteBuffer permissionBuffer = permissionBuilder.dataBuffer();
      _permission = builder.createString(permissionBuffer);
    }
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = JdoFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      java.nio.ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    return createJdoFileAclStatusProto(
      builder,
      _owner,
      _ownerGroup,
      _o.getStickyBit(),
      _permission,
      _aclEntryList,
      _o.getAclBit());
  }
}
