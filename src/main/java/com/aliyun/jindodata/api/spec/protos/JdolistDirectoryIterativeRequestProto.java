/*
 * Lays out an iterative directory listing request as a FlatBuffers table of ten fields: the path,
 * four flags, a key limit, three resume strings and a nested extra-options buffer. Readers locate
 * the table with getRootAsJdolistDirectoryIterativeRequestProto and fetch each field through the
 * vtable, falling back to null, false or 0 when it is absent. The mutate methods change only
 * fields already present. Writers create all strings and the nested buffer first, then build the
 * table with createJdolistDirectoryIterativeRequestProto or with start, add and end. pack and
 * unpack map to JdolistDirectoryIterativeRequest field by field.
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
public final class JdolistDirectoryIterativeRequestProto extends Table {
  /**
   * Calling it needs Constants to provide FLATBUFFERS_2_0_0; it does nothing else visible here.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryIterativeRequestProto getRootAsJdolistDirectoryIterativeRequestProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryIterativeRequestProto(_bb, new JdolistDirectoryIterativeRequestProto()); }
  /**
   * Changes the caller's buffer to little-endian before reading. The table starts at the current
   * position plus the 32-bit value stored there, so position 8 holding 20 gives 28.
   */
  public static JdolistDirectoryIterativeRequestProto getRootAsJdolistDirectoryIterativeRequestProto(ByteBuffer _bb, JdolistDirectoryIterativeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Repoints this instance at another table, so reads need not allocate a new object each time.
   */
  public JdolistDirectoryIterativeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field slots map to vtable offsets 4 + 2n: path is slot 0 at 4, maxKeys is slot 3 at 10 and
   * extraOptionsList is slot 9 at 22. An offset of 0 means the field is absent.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the string's UTF-8 bytes without decoding, with element size 1, or null when absent;
   * the InByteBuffer form works on the caller's buffer.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  /**
   * Any nonzero byte is true; absence is false, matching the default passed to addRecursive.
   */
  public boolean recursive() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateRecursive(boolean recursive) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(recursive ? 1 : 0)); return true; } else { return false; } }

  public boolean isSummary() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsSummary(boolean isSummary) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(isSummary ? 1 : 0)); return true; } else { return false; } }

  /**
   * Reads a little-endian 32-bit value; an absent field reads as 0.
   */
  public int maxKeys() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false without writing when the field has no slot, which can happen when the builder
   * left out a value equal to the default 0.
   */
  public boolean mutateMaxKeys(int maxKeys) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, maxKeys); return true; } else { return false; } }

  public boolean iterative() { int o = __offset(12); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIterative(boolean iterative) { int o = __offset(12); if (o != 0) { bb.put(o + bb_pos, (byte)(iterative ? 1 : 0)); return true; } else { return false; } }

  public String marker() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer markerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public boolean versions() { int o = __offset(16); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateVersions(boolean versions) { int o = __offset(16); if (o != 0) { bb.put(o + bb_pos, (byte)(versions ? 1 : 0)); return true; } else { return false; } }

  public String versionIdMarker() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer versionIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  public String continuationToken() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer continuationTokenAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer continuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }

  public String extraOptionsList() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The stored bytes are a complete FlatBuffer finished by its own builder. __vector finds their
   * start and __indirect adds the root offset found there to reach the nested options table, which
   * is read from this buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(22); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      boolean recursive,
      boolean isSummary,
      int maxKeys,
      boolean iterative,
      int markerOffset,
      boolean versions,
      int versionIdMarkerOffset,
      int continuationTokenOffset,
      int extraOptionsListOffset) {
    // The six 4-byte values (five offsets and maxKeys) are added before the four one-byte flags so
    // the table needs less padding; reads depend on slot numbers, not on this order.
    builder.startTable(10);
    JdolistDirectoryIterativeRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdolistDirectoryIterativeRequestProto.addContinuationToken(builder, continuationTokenOffset);
    JdolistDirectoryIterativeRequestProto.addVersionIdMarker(builder, versionIdMarkerOffset);
    JdolistDirectoryIterativeRequestProto.addMarker(builder, markerOffset);
    JdolistDirectoryIterativeRequestProto.addMaxKeys(builder, maxKeys);
    JdolistDirectoryIterativeRequestProto.addPath(builder, pathOffset);
    JdolistDirectoryIterativeRequestProto.addVersions(builder, versions);
    JdolistDirectoryIterativeRequestProto.addIterative(builder, iterative);
    JdolistDirectoryIterativeRequestProto.addIsSummary(builder, isSummary);
    JdolistDirectoryIterativeRequestProto.addRecursive(builder, recursive);
    return JdolistDirectoryIterativeRequestProto.endJdolistDirectoryIterativeRequestProto(builder);
  }

  public static void startJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) { builder.startTable(10); }
  /**
   * An offset of 0 leaves the field unset, and it then reads back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addRecursive(FlatBufferBuilder builder, boolean recursive) { builder.addBoolean(1, recursive, false); }
  public static void addIsSummary(FlatBufferBuilder builder, boolean isSummary) { builder.addBoolean(2, isSummary, false); }
  /**
   * Passing 0, the default, may leave the field out; maxKeys() still returns 0 in that case.
   */
  public static void addMaxKeys(FlatBufferBuilder builder, int maxKeys) { builder.addInt(3, maxKeys, 0); }
  public static void addIterative(FlatBufferBuilder builder, boolean iterative) { builder.addBoolean(4, iterative, false); }
  public static void addMarker(FlatBufferBuilder builder, int markerOffset) { builder.addOffset(5, markerOffset, 0); }
  public static void addVersions(FlatBufferBuilder builder, boolean versions) { builder.addBoolean(6, versions, false); }
  public static void addVersionIdMarker(FlatBufferBuilder builder, int versionIdMarkerOffset) { builder.addOffset(7, versionIdMarkerOffset, 0); }
  public static void addContinuationToken(FlatBufferBuilder builder, int continuationTokenOffset) { builder.addOffset(8, continuationTokenOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(9, extraOptionsListOffset, 0); }
  /**
   * Must follow start and all add calls; the returned offset goes to finish or to a parent table.
   */
  public static int endJdolistDirectoryIterativeRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Views a vector of request tables: element j holds a relative offset that get resolves to the
   * table, allocating a new accessor unless one is supplied.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryIterativeRequestProto get(int j) { return get(new JdolistDirectoryIterativeRequestProto(), j); }
    public JdolistDirectoryIterativeRequestProto get(JdolistDirectoryIterativeRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryIterativeRequest unpack() {
    JdolistDirectoryIterativeRequest _o = new JdolistDirectoryIterativeRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Fills _o from every field; absent strings and options become null, flags become false and
   * maxKeys becomes 0.
   */
  public void unpackTo(JdolistDirectoryIterativeRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    boolean _oRecursive = recursive();
    _o.setRecursive(_oRecursive);
    boolean _oIsSummary = isSummary();
    _o.setIsSummary(_oIsSummary);
    int _oMaxKeys = maxKeys();
    _o.setMaxKeys(_oMaxKeys);
    boolean _oIterative = iterative();
    _o.setIterative(_oIterative);
    String _oMarker = marker();
    _o.setMarker(_oMarker);
    boolean _oVersions = versions();
    _o.setVersions(_oVersions);
    String _oVersionIdMarker = versionIdMarker();
    _o.setVersionIdMarker(_oVersionIdMarker);
    String _oContinuationToken = continuationToken();
    _o.setContinuationToken(_oContinuationToken);
    JdoExtraOptionsListProto _oExtraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
    JdoExtraOptionsList _oExtraOptionsList = _oExtraOptionsListProto != null ? _oExtraOptionsListProto.unpack() : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }
  /**
   * Returns 0 for a null _o. All strings and the nested options buffer are created before the
   * table is opened, because FlatBuffers cannot build them in the middle of a table.
   */
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryIterativeRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _marker = _o.getMarker() == null ? 0 : builder.createString(_o.getMarker());
    int _versionIdMarker = _o.getVersionIdMarker() == null ? 0 : builder.createString(_o.getVersionIdMarker());
    int _continuationToken = _o.getContinuationToken() == null ? 0 : builder.createString(_o.getContinuationToken());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list gets its own builder and is finished there, giving a standalone buffer
      // with its own root offset. Its bytes are then copied into this builder as a byte vector for
      // extraOptionsListAsJdoExtraOptionsList to read.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdolistDirectoryIterativeRequestProto(
      builder,
      _path,
      _o.getRecursive(),
      _o.getIsSummary(),
      _o.getMaxKeys(),
      _o.getIterative(),
      _marker,
      _o.getVersions(),
      _versionIdMarker,
      _continuationToken,
      _extraOptionsList);
  }
}
