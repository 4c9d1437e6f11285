/*
 * Reads and writes one set-owner request in FlatBuffers binary form, with five fields: path,
 * username, groupName, a recursive flag and extraOptionsList. Accessors read fields in place from
 * the ByteBuffer. pack creates the strings and the nested options buffer first and then calls
 * createJdoSetOwnerRequestProto; unpack copies the table back into a JdoSetOwnerRequest.
 * extraOptionsList is a finished FlatBuffer stored as a byte string and read back as a nested
 * root. Absent strings read as null, and an absent recursive flag reads as false.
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
public final class JdoSetOwnerRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetOwnerRequestProto getRootAsJdoSetOwnerRequestProto(ByteBuffer _bb) { return getRootAsJdoSetOwnerRequestProto(_bb, new JdoSetOwnerRequestProto()); }
  /**
   * Switches the buffer to little-endian, then reads the root table's offset from the four bytes
   * at its position and adds the position.
   */
  public static JdoSetOwnerRequestProto getRootAsJdoSetOwnerRequestProto(ByteBuffer _bb, JdoSetOwnerRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetOwnerRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Field slot 1 sits at vtable offset 6; a missing username reads as null.
   */
  public String username() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer usernameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer usernameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String groupName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * The flag is stored as one byte, and any non-zero value reads as true; an absent flag reads as
   * false.
   */
  public boolean recursive() { int o = __offset(10); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Returns false without writing when the flag was not stored, which happens whenever it was
   * built as false, the default. So mutateRecursive(true) only works on a table built with true.
   */
  public boolean mutateRecursive(boolean recursive) { int o = __offset(10); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the nested buffer's root offset inside the byte data, so the returned table reads from
   * the same bb. Returns null when the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSetOwnerRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int usernameOffset,
      int groupNameOffset,
      boolean recursive,
      int extraOptionsListOffset) {
    // Five slots. The offsets are added before the one-byte boolean so larger values come first
    // and padding stays small.
    builder.startTable(5);
    JdoSetOwnerRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetOwnerRequestProto.addGroupName(builder, groupNameOffset);
    JdoSetOwnerRequestProto.addUsername(builder, usernameOffset);
    JdoSetOwnerRequestProto.addPath(builder, pathOffset);
    JdoSetOwnerRequestProto.addRecursive(builder, recursive);
    return JdoSetOwnerRequestProto.endJdoSetOwnerRequestProto(builder);
  }

  /**
   * Building by hand must go start, then the add calls, then end, with all strings and nested
   * buffers created before start.
   */
  public static void startJdoSetOwnerRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUsername(FlatBufferBuilder builder, int usernameOffset) { builder.addOffset(1, usernameOffset, 0); }
  public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(2, groupNameOffset, 0); }
  /**
   * false equals the default, so it is not written and still reads back as false.
   */
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(3, recursive, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJdoSetOwnerRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetOwnerRequestProto get(int j) { return get(new JdoSetOwnerRequestProto(), j); }
    /**
     * Reuses obj for element j, whose stored offset __indirect resolves to the table.
     */
    public JdoSetOwnerRequestProto get(JdoSetOwnerRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetOwnerRequest unpack() {
    JdoSetOwnerRequest _o = new JdoSetOwnerRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields come through as null or false. A missing options list becomes null rather than
   * an empty object.
   */
  public void unpackTo(JdoSetOwnerRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUsername = username();
    _o.setUsername(_oUsername);
    String _oGroupName = groupName();
    _o.setGroupName(_oGroupName);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    { JdoExtraOptionsListProto x = extraOptionsListAsJdoExtraOptionsList(); _o.setExtraOptionsList((x != null ? x.unpack() : null)); }
  }
  public static int pack(FlatBufferBuilder builder, JdoSetOwnerRequest _o) {
    // A null request produces offset 0.
    if (_o == null) return 0;
    // All strings are created before the table opens. A null string gives offset 0, and that field
    // is left out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _username = _o.getUsername() == null ? 0 : builder.createString(_o.getUsername());
    int _groupName = _o.getGroupName() == null ? 0 : builder.createString(_o.getGroupName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed and finished in a separate builder, then createString copies
      // its bytes into this builder as a byte string.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoSetOwnerRequestProto(
      builder,
      _path,
      _username,
      _groupName,
      _o.getRecursive(),
      _extraOptionsList);
  }
}
