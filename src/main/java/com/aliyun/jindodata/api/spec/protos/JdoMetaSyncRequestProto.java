/*
 * Reads and writes a four-slot table holding a path, recursive and progressable flags and a nested
 * extra-options buffer, and maps it to and from JdoMetaSyncRequest. Getters read the buffer lazily
 * on each call and fall back to null or false for slots that are absent. pack first builds the
 * path string and the nested options bytes, then createJdoMetaSyncRequestProto opens the table,
 * adds all four slots and closes it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoMetaSyncRequest; slots in the order of the holder's fields.
 */
@SuppressWarnings("unused")
public final class JdoMetaSyncRequestProto extends Table {
  /**
   * Throws NoSuchMethodError if the Constants class on the classpath lacks the 2.0.0 marker, so a
   * mismatched runtime fails early.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMetaSyncRequestProto getRootAsJdoMetaSyncRequestProto(ByteBuffer _bb) { return getRootAsJdoMetaSyncRequestProto(_bb, new JdoMetaSyncRequestProto()); }
  /**
   * Sets the passed buffer to little-endian for good. It then adds the root offset read at the
   * current position to that position, so position 0 holding 20 places the table at 20.
   */
  public static JdoMetaSyncRequestProto getRootAsJdoMetaSyncRequestProto(ByteBuffer _bb, JdoMetaSyncRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMetaSyncRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Slot 2 sits at vtable offset 4 + 2 * 2 = 8. An absent slot reads as false, the same as a
   * stored false.
   */
  public boolean progressable() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Slot 3 sits at vtable offset 4 + 2 * 3 = 10; extraOptionsListAsJdoExtraOptionsList reads the
   * same slot as a nested table.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMetaSyncRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean progressable,
      int extraOptionsListOffset) {
    // The slot count 4 must cover the highest slot index used, which is 3. Offsets go in before
    // the two 1-byte booleans to limit padding, and slot numbers, not call order, decide the
    // layout.
    builder.startTable(4);
    JdoMetaSyncRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMetaSyncRequestProto.addPath(builder, pathOffset);
    JdoMetaSyncRequestProto.addProgressable(builder, progressable);
    JdoMetaSyncRequestProto.addRecursive(builder, recursive);
    return JdoMetaSyncRequestProto.endJdoMetaSyncRequestProto(builder);
  }

  public static void startJdoMetaSyncRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  /**
   * false is the default, so the flag is only written to the buffer when it is true.
   */
  public static void addProgressable(FlatBufferBuilder builder, boolean progressable) { builder.addBoolean(2, progressable, false); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoMetaSyncRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMetaSyncRequestProto get(int j) { return get(new JdoMetaSyncRequestProto(), j); }
    public JdoMetaSyncRequestProto get(JdoMetaSyncRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMetaSyncRequest unpack() {
    JdoMetaSyncRequest _o = new JdoMetaSyncRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMetaSyncRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    boolean _oProgressable = progressable();
    _o.setProgressable(_oProgressable);
    // An absent options slot gives null, so the holder's list stays null rather than becoming
    // empty.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMetaSyncRequest _o) {
    if (_o == null) return 0;
    // The string is created before the table opens, since the builder cannot write a string while
    // a table is in progress; 0 leaves the slot absent.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are finished as a buffer of their own and copied in as bytes. The nested root
      // offset at their start is what extraOptionsListAsJdoExtraOptionsList later follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      extraOptionsListBuilder.finish(JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList()));
      _extraOptionsList = builder.createString(extraOptionsListBuilder.dataBuffer());
    }
    return createJdoMetaSyncRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _o.getProgressable(),
      _extraOptionsList);
  }
}
