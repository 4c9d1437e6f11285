/*
 * Maps an unarchive request onto a little-endian FlatBuffers table with four slots: an async flag,
 * a path string, an int storage class, and extra options kept as a byte string that holds a
 * separate, finished JdoExtraOptionsListProto buffer. Callers read it from
 * getRootAsJdoUnarchiveRequestProto and turn it into a JdoUnarchiveRequest with unpack. pack
 * writes the path and the nested options buffer first and then builds the table through
 * createJdoUnarchiveRequestProto. Absent slots read back as false, null or 0.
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
public final class JdoUnarchiveRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnarchiveRequestProto getRootAsJdoUnarchiveRequestProto(ByteBuffer _bb) { return getRootAsJdoUnarchiveRequestProto(_bb, new JdoUnarchiveRequestProto()); }
  /**
   * Sets the buffer to little-endian, which stays set on the caller's buffer, and finds the table
   * by adding the root offset read at the position to that position.
   */
  public static JdoUnarchiveRequestProto getRootAsJdoUnarchiveRequestProto(ByteBuffer _bb, JdoUnarchiveRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnarchiveRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * set to true if async call
   */
  public boolean isAsync() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Returns false without writing when the slot is absent. A false flag is never stored, because
   * false is the default.
   */
  public boolean mutateIsAsync(boolean isAsync) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(isAsync?1:0)); return true; } else { return false; } }
  /**
   * archive path
   */
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * storage class
   */
  public int storageClass() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * addInt omits a value equal to its default of 0, so a request built with storageClass 0 has no
   * slot, and this returns false and leaves the buffer unchanged.
   */
  public boolean mutateStorageClass(int storageClass) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, storageClass); return true; } else { return false; } }
  /**
   * extra options
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options field holds a whole FlatBuffer; __indirect on the vector's data start follows its
   * root offset to the embedded options table.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoUnarchiveRequestProto(FlatBufferBuilder builder,
      boolean isAsync,
      int pathOffset,
      int storageClass,
      int extraOptionsListOffset) {
    // The two 4-byte offsets and the 4-byte int go in before the 1-byte boolean, largest first,
    // which keeps padding small.
    builder.startTable(4);
    JdoUnarchiveRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoUnarchiveRequestProto.addStorageClass(builder, storageClass);
    JdoUnarchiveRequestProto.addPath(builder, pathOffset);
    JdoUnarchiveRequestProto.addIsAsync(builder, isAsync);
    return JdoUnarchiveRequestProto.endJdoUnarchiveRequestProto(builder);
  }

  public static void startJdoUnarchiveRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addIsAsync(FlatBufferBuilder builder, boolean isAsync) { builder.addBoolean(0, isAsync, false); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(2, storageClass, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoUnarchiveRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnarchiveRequestProto get(int j) { return get(new JdoUnarchiveRequestProto(), j); }
    public JdoUnarchiveRequestProto get(JdoUnarchiveRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoUnarchiveRequest unpack() {
    JdoUnarchiveRequest _o = new JdoUnarchiveRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnarchiveRequest _o) {
    boolean _oIsAsync = isAsync();
    _o.setIsAsync(_oIsAsync);
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The options are unpacked only when present, so an absent field stays null instead of an
    // empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnarchiveRequest _o) {
    // A null request packs to offset 0, which a parent table reads as an absent field.
    if (_o == null) return 0;
    // A null path becomes offset 0, so the slot is left out and path() later returns null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList()!= null) {
      // The options are packed and finished in a separate factory builder, and createString copies
      // the finished bytes in. This has to happen before startTable in
      // createJdoUnarchiveRequestProto.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoUnarchiveRequestProto(
      builder,
      _o.getIsAsync(),
      _path,
      _o.getStorageClass(),
      _extraOptionsList);
  }
}
