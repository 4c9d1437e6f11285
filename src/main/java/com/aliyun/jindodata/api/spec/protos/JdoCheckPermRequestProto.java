/*
 * Reads and writes a FlatBuffers table describing one permission check: four strings (username,
 * scheme, path, authMethod), a boolean owner flag and two short ACL action values. It also
 * converts that table to and from the plain JdoCheckPermRequest. Readers locate each field through
 * its vtable slot and fall back to null, false or 0 when the slot is absent. pack creates the four
 * strings first, then calls createJdoCheckPermRequestProto, which opens a seven-slot table, adds
 * every field and closes it. The mutate methods write in place only into slots that were stored
 * when the table was built.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCheckPermRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckPermRequestProto getRootAsJdoCheckPermRequestProto(ByteBuffer _bb) { return getRootAsJdoCheckPermRequestProto(_bb, new JdoCheckPermRequestProto()); }
  /**
   * The root offset is read from the buffer's current position, and the caller's buffer is
   * switched to little-endian.
   */
  public static JdoCheckPermRequestProto getRootAsJdoCheckPermRequestProto(ByteBuffer _bb, JdoCheckPermRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckPermRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable offset is 4 + 2*slot, so username, scheme, path and authMethod are slots 0 to 3, at
   * offsets 4, 6, 8 and 10. An absent string reads as null.
   */
  public String username() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the stored username bytes (element size 1) as a buffer slice, or null when the field
   * is absent. The In variant fills a buffer supplied by the caller.
   */
  public ByteBuffer usernameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer usernameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String scheme() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer schemeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer schemeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String path() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String authMethod() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer authMethodAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer authMethodInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  /**
   * A stored byte of 0 reads as false and any other value as true. An absent slot also reads as
   * false.
   */
  public boolean doCheckOwner() { int o = __offset(12); return o != 0 ? 0 != bb.get(o + bb_pos) : false; }
  /**
   * Overwrites only a byte already present in the buffer. Because addDoCheckOwner skips false, a
   * table built with false has no such slot, and this call returns false without changing
   * anything.
   */
  public boolean mutateDoCheckOwner(boolean doCheckOwner) { int o = __offset(12); if (o != 0) { bb.put(o + bb_pos, (byte)(doCheckOwner ? 1 : 0)); return true; } else { return false; } }
  /**
   * Slot 5 at offset 14; an absent value reads as 0.
   */
  public short parentAccessAclAction() { int o = __offset(14); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Fails in the same way as the boolean mutator when the table was built with 0, because that
   * value was never stored.
   */
  public boolean mutateParentAccessAclAction(short parentAccessAclAction) { int o = __offset(14); if (o != 0) { bb.putShort(o + bb_pos, parentAccessAclAction); return true; } else { return false; } }
  public short accessAclAction() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateAccessAclAction(short accessAclAction) { int o = __offset(16); if (o != 0) { bb.putShort(o + bb_pos, accessAclAction); return true; } else { return false; } }

  public static int createJdoCheckPermRequestProto(FlatBufferBuilder builder,
      int usernameOffset,
      int schemeOffset,
      int pathOffset,
      int authMethodOffset,
      boolean doCheckOwner,
      short parentAccessAclAction,
      short accessAclAction) {
    // Seven slots are reserved, one for each field from slot 0 to slot 6.
    builder.startTable(7);
    // Fields are added as 4-byte offsets first, then the two shorts, then the 1-byte boolean.
    // Placing larger values before smaller ones keeps alignment padding small. The slot numbers,
    // not this call order, decide where readers find each field.
    JdoCheckPermRequestProto.addAuthMethod(builder, authMethodOffset);
    JdoCheckPermRequestProto.addPath(builder, pathOffset);
    JdoCheckPermRequestProto.addScheme(builder, schemeOffset);
    JdoCheckPermRequestProto.addUsername(builder, usernameOffset);
    JdoCheckPermRequestProto.addAccessAclAction(builder, accessAclAction);
    JdoCheckPermRequestProto.addParentAccessAclAction(builder, parentAccessAclAction);
    JdoCheckPermRequestProto.addDoCheckOwner(builder, doCheckOwner);
    return JdoCheckPermRequestProto.endJdoCheckPermRequestProto(builder);
  }

  public static void startJdoCheckPermRequestProto(FlatBufferBuilder builder) { builder.startTable(7); }
  public static void addUsername(FlatBufferBuilder builder, int usernameOffset) { builder.addOffset(0, usernameOffset, 0); }
  public static void addScheme(FlatBufferBuilder builder, int schemeOffset) { builder.addOffset(1, schemeOffset, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(2, pathOffset, 0); }
  public static void addAuthMethod(FlatBufferBuilder builder, int authMethodOffset) { builder.addOffset(3, authMethodOffset, 0); }
  /**
   * Passing false, the default, writes nothing.
   */
  public static void addDoCheckOwner(FlatBufferBuilder builder, boolean doCheckOwner) { builder.addBoolean(4, doCheckOwner, false); }
  /**
   * A value of 0 equals the default and is not stored, so it reads back as 0 but cannot be mutated
   * later.
   */
  public static void addParentAccessAclAction(FlatBufferBuilder builder, short parentAccessAclAction) { builder.addShort(5, parentAccessAclAction, 0); }
  public static void addAccessAclAction(FlatBufferBuilder builder, short accessAclAction) { builder.addShort(6, accessAclAction, 0); }
  public static int endJdoCheckPermRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckPermRequestProto get(int j) { return get(new JdoCheckPermRequestProto(), j); }
    public JdoCheckPermRequestProto get(JdoCheckPermRequestProto obj, int j) {  return obj.__assign(JdoCheckPermRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCheckPermRequest unpack() {
    JdoCheckPermRequest _o = new JdoCheckPermRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field through its accessor, so absent strings become null, an absent boolean
   * becomes false and absent shorts become 0.
   */
  public void unpackTo(JdoCheckPermRequest _o) {
    String _oUsername = username();
    _o.setUsername(_oUsername);
    String _oScheme = scheme();
    _o.setScheme(_oScheme);
    String _oPath = path();
    _o.setPath(_oPath);
    String _oAuthMethod = authMethod();
    _o.setAuthMethod(_oAuthMethod);
    boolean _oDoCheckOwner = doCheckOwner();
    _o.setDoCheckOwner(_oDoCheckOwner);
    short _oParentAccessAclAction = parentAccessAclAction();
    _o.setParentAccessAclAction(_oParentAccessAclAction);
    short _oAccessAclAction = accessAclAction();
    _o.setAccessAclAction(_oAccessAclAction);
  }
  public static int pack(FlatBufferBuilder builder, JdoCheckPermRequest _o) {
    // A null input returns 0 without writing anything to the builder.
    if (_o == null) return 0;
    // All four strings are created before createJdoCheckPermRequestProto starts the table, because
    // the builder cannot write a string while a table is open. A null string maps to 0 and its
    // field is left out, so unpack returns null for it again.
    int _username = _o.getUsername() == null ? 0 : builder.createString(_o.getUsername());
    int _scheme = _o.getScheme() == null ? 0 : builder.createString(_o.getScheme());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _authMethod = _o.getAuthMethod() == null ? 0 : builder.createString(_o.getAuthMethod());
    return createJdoCheckPermRequestProto(
      builder,
      _username,
      _scheme,
      _path,
      _authMethod,
      _o.getDoCheckOwner(),
      _o.getParentAccessAclAction(),
      _o.getAccessAclAction());
  }
};
