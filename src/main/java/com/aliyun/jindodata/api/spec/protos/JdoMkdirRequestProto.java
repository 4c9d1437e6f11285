/*
 * Reads and writes the mkdir request as a FlatBuffers table with four slots: the directory path, a
 * create-parent flag, a short mode and an extra-options blob. The blob is itself a complete
 * FlatBuffer for JdoExtraOptionsListProto, stored as a byte string. pack builds the blob in a
 * separate builder, and extraOptionsListAsJdoExtraOptionsList reads it back in place. pack and
 * unpack convert to and from a plain JdoMkdirRequest, and the mutate methods change scalar fields
 * in the existing buffer, but only when those fields were written.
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
/**
* Request of mkdir()
*/
public final class JdoMkdirRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMkdirRequestProto getRootAsJdoMkdirRequestProto(ByteBuffer _bb) { return getRootAsJdoMkdirRequestProto(_bb, new JdoMkdirRequestProto()); }
  public static JdoMkdirRequestProto getRootAsJdoMkdirRequestProto(ByteBuffer _bb, JdoMkdirRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMkdirRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Path of the directory to create
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * If true, create parent directories if needed.
   */
  public boolean createParent() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the flag in the existing buffer only if its slot is present. A flag packed as false
   * equals the default, so addBoolean leaves it out, and a later call here returns false and
   * changes nothing.
   */
  public boolean mutateCreateParent(boolean createParent) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(createParent ? 1 : 0)); return true; } else { return false; } }
  /**
   * Mode to set
   */
  public short permission() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * The same rule applies as for the flag: a permission packed as 0 has no slot, so this returns
   * false.
   */
  public boolean mutatePermission(short permission) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * Extra options list
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  /**
   * Parsed extra options list
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 3 sits at vtable offset 10, which is 4 plus 2 per slot. __vector gives the first byte of
   * the stored blob, and __indirect follows the root offset written at its start, so the nested
   * table is read from the same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMkdirRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean createParent,
      short permission,
      int extraOptionsListOffset) {
    // Offsets are added first, then the short, then the boolean, which keeps alignment padding
    // small. The slot index in each add call, not this order, decides where a reader finds the
    // field.
    builder.startTable(4);
    JdoMkdirRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMkdirRequestProto.addPath(builder, pathOffset);
    JdoMkdirRequestProto.addPermission(builder, permission);
    JdoMkdirRequestProto.addCreateParent(builder, createParent);
    return JdoMkdirRequestProto.endJdoMkdirRequestProto(builder);
  }

  public static void startJdoMkdirRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(1, createParent, false); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(2, permission, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoMkdirRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMkdirRequestProto get(int j) { return get(new JdoMkdirRequestProto(), j); }
    public JdoMkdirRequestProto get(JdoMkdirRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMkdirRequest unpack() {
    JdoMkdirRequest _o = new JdoMkdirRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMkdirRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // An absent options slot unpacks to null rather than an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMkdirRequest _o) {
    if (_o == null) return 0;
    // A null path is written as offset 0 and therefore left out, so path() returns null after a
    // round trip.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    // The options are finished as a standalone buffer and copied in as a byte string, which is why
    // the reader follows a root offset inside the blob. This step must finish before
    // createJdoMkdirRequestProto opens the table.
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMkdirRequestProto(
      builder,
      _path,
      _o.getCreateParent(),
      _o.getPermission(),
      _extraOptionsList);
  }
}
