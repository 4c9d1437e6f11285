/*
 * Reads and writes a binary table describing a path's access control status. It holds a nested ACL
 * entry list, owner and group strings, a 16-bit permission value, and two flags. Readers bind
 * through getRootAsJdoFileGetAclStatusReplyProto and read each field via the vtable, falling back
 * to null, 0 or false when a field is absent. pack builds the nested list in its own builder and
 * copies it in as bytes, creates the owner and group strings, then writes the table. unpack copies
 * everything into a plain JdoFileGetAclStatusReply.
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
public final class JdoFileGetAclStatusReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileGetAclStatusReplyProto getRootAsJdoFileGetAclStatusReplyProto(ByteBuffer _bb) { return getRootAsJdoFileGetAclStatusReplyProto(_bb, new JdoFileGetAclStatusReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset found at the
   * current position to that position.
   */
  public static JdoFileGetAclStatusReplyProto getRootAsJdoFileGetAclStatusReplyProto(ByteBuffer _bb, JdoFileGetAclStatusReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileGetAclStatusReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0, at vtable offset 4, holds the nested ACL list as raw bytes. This accessor decodes
   * those bytes as a string, and aclEntryListAsJdoFileAclEntryList decodes them as a table.
   */
  public String aclEntryList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
  /**
   * Follows the root offset stored at the start of the byte vector, so the returned view reads
   * straight from the outer buffer.
   */
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Owner is slot 1 (offset 6) and group is slot 2 (offset 8). Both return null when the field was
   * not written.
   */
  public String owner() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String group() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Slot 3 (offset 10). An absent field returns 0, so a stored 0 and a missing value cannot be
   * told apart.
   */
  public short permission() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and only succeeds when the field is physically present. An
   * absent field returns false, because the buffer cannot grow.
   */
  public boolean mutatePermission(short permission) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Slots 4 and 5 (offsets 12 and 14) are stored as one byte each. Any non-zero byte reads as
   * true, and absence reads as false.
   */
  public boolean stickyBit() { int o = __offset(12); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateStickyBit(boolean stickyBit) { int o = __offset(12); if (o != 0) { bb.put(o + bb_pos, (byte)(stickyBit ? 1 : 0)); return true; } else { return false; } }
  public boolean aclBit() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean aclBit) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(aclBit ? 1 : 0)); return true; } else { return false; } }

  /**
   * The owner, group and ACL list offsets must already exist in this builder. Fields are added
   * largest first — 4-byte offsets, then the 2-byte short, then the 1-byte booleans — so the
   * builder needs less alignment padding.
   */
  public static int createJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder,
      int aclEntryListOffset,
      int ownerOffset,
      int groupOffset,
      short permission,
      boolean stickyBit,
      boolean aclBit) {
    // Six slots, matching the highest index 5 used by addAclBit.
    builder.startTable(6);
    JdoFileGetAclStatusReplyProto.addGroup(builder, groupOffset);
    JdoFileGetAclStatusReplyProto.addOwner(builder, ownerOffset);
    JdoFileGetAclStatusReplyProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileGetAclStatusReplyProto.addPermission(builder, permission);
    JdoFileGetAclStatusReplyProto.addAclBit(builder, aclBit);
    JdoFileGetAclStatusReplyProto.addStickyBit(builder, stickyBit);
    return JdoFileGetAclStatusReplyProto.endJdoFileGetAclStatusReplyProto(builder);
  }

  public static void startJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(0, aclEntryListOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(1, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(2, groupOffset, 0); }
  /**
   * Default 0: a permission of 0 is not stored and reads back as 0 through the absent-field path.
   */
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(3, permission, 0); }
  /**
   * Default false: a false flag is left out of the buffer. That is why mutateStickyBit and
   * mutateAclBit return false for such a table.
   */
  public static void addStickyBit(FlatBufferBuilder builder, boolean stickyBit) { builder.addBoolean(4, stickyBit, false); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(5, aclBit, false); }
  public static int endJdoFileGetAclStatusReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileGetAclStatusReplyProto get(int j) { return get(new JdoFileGetAclStatusReplyProto(), j); }
    public JdoFileGetAclStatusReplyProto get(JdoFileGetAclStatusReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileGetAclStatusReply unpack() {
    JdoFileGetAclStatusReply _o = new JdoFileGetAclStatusReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * The ACL list becomes null when absent. Owner and group pass any null through unchanged, and
   * absent scalars arrive as 0 or false.
   */
  public void unpackTo(JdoFileGetAclStatusReply _o) {
    JdoFileAclEntryListProto _oAclEntryList = aclEntryListAsJdoFileAclEntryList();
    _o.setAclEntryList(_oAclEntryList == null ? null : _oAclEntryList.unpack());
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    boolean _oStickyBit = stickyBit();
    _o.setStickyBit(_oStickyBit);
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);
  }
  /**
   * Returns 0 for a null object, which a parent's addOffset treats as an absent field.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileGetAclStatusReply _o) {
    if (_o == null) return 0;
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // Serializes the list into its own builder and finishes it, so the stored bytes begin with
      // the root offset the reader follows.
      FlatBufferBuilder _aclEntryList_fb_builder = FlatBufferBuilderFactory.getBuilder();
      int _aclEntryList_builder_offset = JdoFileAclEntryListProto.pack(_aclEntryList_fb_builder, _o.getAclEntryList());
      _aclEntryList_fb_builder.finish(_aclEntryList_builder_offset);
      ByteBuffer _aclEntryList_buffer = _aclEntryList_fb_builder.dataBuffer();
      // Copies those finished bytes into the outer builder. This must come before
      // createJdoFileGetAclStatusReplyProto opens the table.
      _aclEntryList = builder.createString(_aclEntryList_buffer);
    }
    // A null owner or group becomes offset 0, so the field is omitted and reads back as null.
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    return createJdoFileGetAclStatusReplyProto(
      builder,
      _aclEntryList,
      _owner,
      _group,
      _o.getPermission(),
      _o.getStickyBit(),
      _o.getAclBit());
  }
}
