/*
 * Reads and writes a FlatBuffers table for a symlink-creation request: path and link strings, a
 * create-parent flag, and an extra-options field that holds a whole nested
 * JdoExtraOptionsListProto buffer as bytes. Readers wrap a ByteBuffer and fetch each field lazily
 * by its vtable slot. pack turns a JdoCreateSymlinkRequest into the table, and unpack or unpackTo
 * copy the table back into that plain object.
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
public final class JdoCreateSymlinkRequestProto extends Table {
public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
public static JdoCreateSymlinkRequestProto getRootAsJdoCreateSymlinkRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateSymlinkRequestProto(_bb, new JdoCreateSymlinkRequestProto()); }
/**
 * Sets little-endian order on the caller's buffer itself, then adds the int stored at the current
 * position to that position; for example, position 8 holding 12 puts the root table at 20.
 */
public static JdoCreateSymlinkRequestProto getRootAsJdoCreateSymlinkRequestProto(ByteBuffer _bb, JdoCreateSymlinkRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
public JdoCreateSymlinkRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

/**
 * Vtable offset 4 is slot 0, which addPath writes; __offset returns 0 for an absent slot, and that
 * gives null.
 */
public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
public String link() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer linkAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
public ByteBuffer linkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
public boolean createParent() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
/**
 * Writes in place only when the slot was stored. If the builder left the slot out, as it normally
 * does when false matches the default, nothing changes and false is returned.
 */
public boolean mutateCreateParent(boolean create_parent) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(create_parent ? 1 : 0)); return true; } else { return false; } }
public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
/**
 * The byte vector's first four bytes are the nested buffer's root offset, so __indirect on the
 * vector start reaches the nested table, which is read from the same bb.
 */
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

public static int createJdoCreateSymlinkRequestProto(FlatBufferBuilder builder,
      int path,
      int link,
      boolean createParent,
      int extraOptionsList) {
  builder.startTable(4);
  JdoCreateSymlinkRequestProto.addExtraOptionsList(builder, extraOptionsList);
  JdoCreateSymlinkRequestProto.addLink(builder, link);
  JdoCreateSymlinkRequestProto.addPath(builder, path);
  // The three 4-byte offsets are added before the 1-byte flag to keep padding small; every offset
  // must already exist, since nothing else can be written between startTable and endTable.
  JdoCreateSymlinkRequestProto.addCreateParent(builder, createParent);
  return JdoCreateSymlinkRequestProto.endJdoCreateSymlinkRequestProto(builder);
}

public static void startJdoCreateSymlinkRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
public static void addLink(FlatBufferBuilder builder, int linkOffset) { builder.addOffset(1, linkOffset, 0); }
public static void addCreateParent(FlatBufferBuilder builder, boolean createParent) { builder.addBoolean(2, createParent, false); }
/**
 * Slot n is read at vtable offset 4 + 2n, so slot 3 here pairs with __offset(10); an offset of 0
 * equals the default and leaves the field out.
 */
public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
public static int endJdoCreateSymlinkRequestProto(FlatBufferBuilder builder) {
  int o = builder.endTable();
  return o;
}

public static final class Vector extends BaseVector {
  public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

  public JdoCreateSymlinkRequestProto get(int j) { return get(new JdoCreateSymlinkRequestProto(), j); }
  public JdoCreateSymlinkRequestProto get(JdoCreateSymlinkRequestProto obj, int j) {  return obj.__assign(JdoCreateSymlinkRequestProto.__indirect(__element(j), bb), bb); }
}
  public JdoCreateSymlinkRequest unpack() {
    JdoCreateSymlinkRequest _o = new JdoCreateSymlinkRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCreateSymlinkRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oLink = link();
    _o.setLink(_oLink);
    boolean _oCreateParent = createParent();
    _o.setCreateParent(_oCreateParent);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * A null request gives 0, which a parent stores as an absent field; null strings likewise become
   * offset 0 and are omitted.
   */
  public static int pack(FlatBufferBuilder builder, JdoCreateSymlinkRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _link = _o.getLink() == null ? 0 : builder.createString(_o.getLink());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in a separate builder so they form a complete buffer
      // with their own root offset; createString copies those bytes in before the outer table is
      // started.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCreateSymlinkRequestProto(
      builder,
      _path,
      _link,
      _o.getCreateParent(),
      _extraOptionsList);
  }
}
