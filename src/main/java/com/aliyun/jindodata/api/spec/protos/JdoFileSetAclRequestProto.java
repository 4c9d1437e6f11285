/*
 * Gives a FlatBuffers view of a set-ACL request with three fields (path at slot 4, ACL entry list
 * at slot 6, extra options at slot 8) and converts it to and from JdoFileSetAclRequest. Both list
 * fields are stored as byte vectors that each hold a separately finished FlatBuffer. The readers
 * reach the nested table through __vector and __indirect. pack builds every string and nested
 * buffer first and only then opens the table through createJdoFileSetAclRequestProto, since the
 * builder does not allow new objects while a table is open. unpackTo maps each absent field to
 * null.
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
public final class JdoFileSetAclRequestProto extends Table {

  /**
   * Calling this ties the code to the runtime's version marker; a runtime without it fails to
   * link.
   */
  public static void ValidateVersion() {
    Constants.FLATBUFFERS_2_0_0();
  }

  public static JdoFileSetAclRequestProto getRootAsJdoFileSetAclRequestProto(ByteBuffer _bb) {
    return getRootAsJdoFileSetAclRequestProto(_bb, new JdoFileSetAclRequestProto());
  }

  public static JdoFileSetAclRequestProto getRootAsJdoFileSetAclRequestProto(ByteBuffer _bb,
      JdoFileSetAclRequestProto obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // This changes the byte order of the passed buffer in place. The int at the current position
    // is a relative offset, so position 8 holding 16 puts the root table at byte 24.
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public JdoFileSetAclRequestProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String path() {
    int o = __offset(4);
    // Slot 4 not being present, as when pack got a null path, gives null here.
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer pathAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  /**
   * This decodes the slot 6 bytes with the string accessor; the typed view of the same bytes is
   * aclEntryListAsJdoFileAclEntryList.
   */
  public String aclEntryList() {
    int o = __offset(6);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer aclEntryListAsByteBuffer() {
    return __vector_as_bytebuffer(6, 1);
  }

  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 6, 1);
  }

  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() {
    return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto());
  }

  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) {
    int o = __offset(6);
    // The vector's bytes begin with the nested buffer's root offset, and __indirect adds it to the
    // data start to find the JdoFileAclEntryListProto table within this same ByteBuffer.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public String extraOptionsList() {
    int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer extraOptionsListAsByteBuffer() {
    return __vector_as_bytebuffer(8, 1);
  }

  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 8, 1);
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
    return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(
      JdoExtraOptionsListProto obj) {
    int o = __offset(8);
    // Slot 8 is read the same way as the ACL list. A reused obj is reassigned in place, so an
    // earlier result held through it now sees this table.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public static int createJdoFileSetAclRequestProto(FlatBufferBuilder builder, int pathOffset,
      int aclEntryListOffset,
      int extraOptionsListOffset) {
    // There are 3 fields, and each field's slot is 4 plus 2 times its index, giving 4, 6 and 8 for
    // indexes 0, 1 and 2.
    builder.startTable(3);
    JdoFileSetAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoFileSetAclRequestProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileSetAclRequestProto.addPath(builder, pathOffset);
    return JdoFileSetAclRequestProto.endJdoFileSetAclRequestProto(builder);
  }

  public static void startJdoFileSetAclRequestProto(FlatBufferBuilder builder) {
    builder.startTable(3);
  }

  public static void addPath(FlatBufferBuilder builder, int pathOffset) {
    // A pathOffset of 0 equals the default, so nothing is written and the field reads back as
    // null.
    builder.addOffset(0, pathOffset, 0);
  }

  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) {
    builder.addOffset(1, aclEntryListOffset, 0);
  }

  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
    builder.addOffset(2, extraOptionsListOffset, 0);
  }

  public static int endJdoFileSetAclRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {

    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
      __reset(_vector, _element_size, _bb);
      return this;
    }

    public JdoFileSetAclRequestProto get(int j) {
      return get(new JdoFileSetAclRequestProto(), j);
    }

    public JdoFileSetAclRequestProto get(JdoFileSetAclRequestProto obj, int j) {
      // __element(j) locates the j-th stored offset, and __indirect turns it into the start of
      // that request table.
      return obj.__assign(JdoFileSetAclRequestProto.__indirect(__element(j), bb), bb);
    }
  }

  public JdoFileSetAclRequest unpack() {
    JdoFileSetAclRequest _o = new JdoFileSetAclRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoFileSetAclRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // The typed accessor is called once for the null check and again for unpack; each call builds
    // a fresh view over the same bytes.
    JdoFileAclEntryList _oAclEntryList = aclEntryListAsJdoFileAclEntryList() != null
        ? aclEntryListAsJdoFileAclEntryList().unpack()
        : null;
    _o.setAclEntryList(_oAclEntryList);
    JdoExtraOptionsList _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList() != null
        ? extraOptionsListAsJdoExtraOptionsList().unpack()
        : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }

  public static int pack(FlatBufferBuilder builder, JdoFileSetAclRequest _o) {
    // A null request packs to 0, which addOffset then treats as an absent field wherever the
    // result is stored.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _aclEntryList = 0;
    if (null != _o.getAclEntryList()) {
      // The ACL list is serialized into its own builder, and finish prefixes a root offset so the
      // reader can locate the nested table inside the embedded bytes.
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = JdoFileAclEntryListProto.pack(aclEntryListBuilder,
          _o.getAclEntryList());
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte vector before the table
      // starts, as the builder requires.
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder,
          _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The offsets are passed in field order, and any of them may be 0 for a null input, which
    // makes that field absent.
    return createJdoFileSetAclRequestProto(
        builder,
        _path,
        _aclEntryList,
        _extraOptionsList);
  }
}
