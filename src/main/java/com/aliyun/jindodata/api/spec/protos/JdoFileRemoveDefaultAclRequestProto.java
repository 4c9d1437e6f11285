/*
 * Maps a FlatBuffers table for a remove-default-ACL request, holding a path string and an
 * extra-options list, onto a ByteBuffer, and converts it to and from the plain
 * JdoFileRemoveDefaultAclRequest object. Reading starts at getRoot, which points this accessor at
 * the root table; the accessors then look up vtable slots 4 and 6. pack writes the options list
 * into a separate builder, copies the finished bytes in as a byte vector, and only then opens the
 * table, because strings and vectors must exist before startTable. unpack reads those embedded
 * bytes back as a nested root table.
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
public final class JdoFileRemoveDefaultAclRequestProto extends Table {

  /**
   * Calling this references the runtime's version marker, so a FlatBuffers runtime without that
   * marker fails to link instead of misreading buffers.
   */
  public static void ValidateVersion() {
    Constants.FLATBUFFERS_2_0_0();
  }

  public static JdoFileRemoveDefaultAclRequestProto getRootAsJdoFileRemoveDefaultAclRequestProto(
      ByteBuffer _bb) {
    return getRootAsJdoFileRemoveDefaultAclRequestProto(_bb,
        new JdoFileRemoveDefaultAclRequestProto());
  }

  public static JdoFileRemoveDefaultAclRequestProto getRootAsJdoFileRemoveDefaultAclRequestProto(
      ByteBuffer _bb, JdoFileRemoveDefaultAclRequestProto obj) {
    // Little-endian order is set on the caller's buffer itself. The root entry is a 4-byte offset
    // relative to the current position, so if position 0 holds 12, the table starts at byte 12.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public JdoFileRemoveDefaultAclRequestProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String path() {
    int o = __offset(4);
    // An offset of 0 means the field was never written, which is what pack does for a null path,
    // so null comes back.
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer pathAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  /**
   * This reads slot 6 through the string accessor and returns its raw bytes;
   * extraOptionsListAsJdoExtraOptionsList gives the decoded nested-table view of the same slot.
   */
  public String extraOptionsList() {
    int o = __offset(6);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer extraOptionsListAsByteBuffer() {
    return __vector_as_bytebuffer(6, 1);
  }

  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 6, 1);
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
    return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(
      JdoExtraOptionsListProto obj) {
    int o = __offset(6);
    // __vector gives the start of the embedded bytes, which form a complete finished buffer.
    // __indirect follows its leading root offset to the nested table, which reuses this accessor's
    // ByteBuffer.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public static int createJdoFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // The table has 2 fields, and each field's slot is 4 plus 2 times its index, so path (index 0)
    // sits at slot 4 and extraOptionsList (index 1) at slot 6.
    builder.startTable(2);
    JdoFileRemoveDefaultAclRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoFileRemoveDefaultAclRequestProto.addPath(builder, pathOffset);
    return JdoFileRemoveDefaultAclRequestProto.endJdoFileRemoveDefaultAclRequestProto(builder);
  }

  public static void startJdoFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder) {
    builder.startTable(2);
  }

  public static void addPath(FlatBufferBuilder builder, int pathOffset) {
    // An offset equal to the default 0 is skipped, so a 0 from pack leaves the field absent and
    // the reader sees null.
    builder.addOffset(0, pathOffset, 0);
  }

  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
    builder.addOffset(1, extraOptionsListOffset, 0);
  }

  public static int endJdoFileRemoveDefaultAclRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {

    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
      __reset(_vector, _element_size, _bb);
      return this;
    }

    public JdoFileRemoveDefaultAclRequestProto get(int j) {
      return get(new JdoFileRemoveDefaultAclRequestProto(), j);
    }

    public JdoFileRemoveDefaultAclRequestProto get(JdoFileRemoveDefaultAclRequestProto obj, int j) {
      // __element(j) is the position of the j-th stored offset in the vector, and __indirect
      // resolves that offset to where the table starts.
      return obj.__assign(JdoFileRemoveDefaultAclRequestProto.__indirect(__element(j), bb), bb);
    }
  }

  public JdoFileRemoveDefaultAclRequest unpack() {
    JdoFileRemoveDefaultAclRequest _o = new JdoFileRemoveDefaultAclRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoFileRemoveDefaultAclRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // A missing options field becomes null in the object, not an empty list.
    JdoExtraOptionsList _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }

  public static int pack(FlatBufferBuilder builder, JdoFileRemoveDefaultAclRequest _o) {
    // A null request yields 0, the same value that addOffset treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      // The options list gets its own builder, and finish writes a root offset at its front so the
      // reader's __indirect can find the table.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString(ByteBuffer) copies the finished nested bytes into this builder as a byte
      // vector, which is the data the reader's __vector later points at.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileRemoveDefaultAclRequestProto(
        builder,
        _path,
        _extraOptionsList);
  }
}
