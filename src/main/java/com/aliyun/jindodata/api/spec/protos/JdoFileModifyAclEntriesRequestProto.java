/*
 * Reads and writes a FlatBuffers table for a modify-ACL-entries request that has three fields: a
 * path string and two byte vectors. Each byte vector holds a separately finished nested buffer,
 * one for an ACL entry list and one for extra options. pack turns a JdoFileModifyAclEntriesRequest
 * into this table inside the caller's builder and returns the table's offset.
 * getRootAsJdoFileModifyAclEntriesRequestProto wraps a finished buffer, the accessors read fields
 * in place, and unpack copies the fields back into a new request object, unpacking the nested
 * lists through their own Proto classes.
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
public final class JdoFileModifyAclEntriesRequestProto extends Table {
  /**
   * Calls a version marker in the runtime Constants, so linking fails if the FlatBuffers runtime
   * lacks the matching marker.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileModifyAclEntriesRequestProto getRootAsJdoFileModifyAclEntriesRequestProto(ByteBuffer _bb) { return getRootAsJdoFileModifyAclEntriesRequestProto(_bb, new JdoFileModifyAclEntriesRequestProto()); }
  /**
   * Sets little-endian order on the caller's own buffer, which the caller will also see. It then
   * reads the root offset at the current position and adds that position: with position 0 and a
   * stored offset of 12, the table starts at byte 12.
   */
  public static JdoFileModifyAclEntriesRequestProto getRootAsJdoFileModifyAclEntriesRequestProto(ByteBuffer _bb, JdoFileModifyAclEntriesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileModifyAclEntriesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 map to field slots 0, 1 and 2 (4 + 2 × slot), the same slots that
   * addPath, addAclEntryList and addExtraOptionsList write. When __offset returns 0 the field was
   * never written, and the accessor returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the stored bytes of the nested ACL buffer decoded as text; to read them as a table,
   * use aclEntryListAsJdoFileAclEntryList.
   */
  public String aclEntryList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
  /**
   * __vector points at the first byte of the stored nested buffer, and __indirect follows that
   * buffer's own root offset. The returned object therefore reads the nested table in place,
   * inside this same ByteBuffer.
   */
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Writes the fields in reverse slot order between startTable and endTable. Each offset must
   * already exist in this builder; an offset of 0 equals the default passed to addOffset, so that
   * field is left out and later reads back as null.
   */
  public static int createJdoFileModifyAclEntriesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int aclEntryListOffset,
      int extra_options_listOffset) {
    // The count 3 must cover the highest slot index used by the add methods, which is 2.
    builder.startTable(3);
    JdoFileModifyAclEntriesRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoFileModifyAclEntriesRequestProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileModifyAclEntriesRequestProto.addPath(builder, pathOffset);
    return JdoFileModifyAclEntriesRequestProto.endJdoFileModifyAclEntriesRequestProto(builder);
  }

  public static void startJdoFileModifyAclEntriesRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(1, aclEntryListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoFileModifyAclEntriesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of table offsets: get(j) finds element j and follows its stored
   * offset to a table, refilling obj when one is passed.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileModifyAclEntriesRequestProto get(int j) { return get(new JdoFileModifyAclEntriesRequestProto(), j); }
    public JdoFileModifyAclEntriesRequestProto get(JdoFileModifyAclEntriesRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileModifyAclEntriesRequest unpack() {
    JdoFileModifyAclEntriesRequest _o = new JdoFileModifyAclEntriesRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileModifyAclEntriesRequest _o) {
    // An absent field stays null in _o. It does not become an empty value.
    java.lang.String _oPath = path();
    _o.setPath(_oPath);
    _o.setAclEntryList(aclEntryListAsJdoFileAclEntryList() != null ? aclEntryListAsJdoFileAclEntryList().unpack() : null);
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
  }
  /**
   * A null request returns 0, which a parent table treats as an absent field. Strings and nested
   * buffers are all created before createJdoFileModifyAclEntriesRequestProto opens the table,
   * because the builder cannot create other objects while a table is open.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileModifyAclEntriesRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // The nested list is packed and finished as a standalone buffer in a separate builder.
      // createString(ByteBuffer) then copies those finished bytes into the outer builder as a byte
      // vector, and that root offset is what aclEntryListAsJdoFileAclEntryList later follows.
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileModifyAclEntriesRequestProto(
      builder,
      _path,
      _aclEntryList,
      _extraOptionsList);
  }
}
