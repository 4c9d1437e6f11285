/*
 * Maps a JdoErrorPathList to and from a FlatBuffers table whose single field is a vector of
 * JdoErrorPathResultProto tables. pack serializes each result first, gathers their offsets and
 * writes them as an offset vector before building the table. unpack walks that vector by index and
 * turns each element back into a JdoErrorPathResult.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoErrorPathListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoErrorPathListProto getRootAsJdoErrorPathListProto(ByteBuffer _bb) { return getRootAsJdoErrorPathListProto(_bb, new JdoErrorPathListProto()); }
  public static JdoErrorPathListProto getRootAsJdoErrorPathListProto(ByteBuffer _bb, JdoErrorPathListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoErrorPathListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoErrorPathResultProto errorPaths(int j) { return errorPaths(new JdoErrorPathResultProto(), j); }
  /**
   * Each vector element is a 4-byte relative offset, so element j sits at the vector start plus j
   * * 4, and __indirect follows it to the child table. j must stay below errorPathsLength(), since
   * nothing here checks it.
   */
  public JdoErrorPathResultProto errorPaths(JdoErrorPathResultProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the vector field is absent, so callers see an empty list rather than null.
   */
  public int errorPathsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoErrorPathResultProto.Vector errorPathsVector() { return errorPathsVector(new JdoErrorPathResultProto.Vector()); }
  /**
   * Wraps the vector with element size 4 so that JdoErrorPathResultProto.Vector.get can index it
   * without looking up the field again.
   */
  public JdoErrorPathResultProto.Vector errorPathsVector(JdoErrorPathResultProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoErrorPathListProto(FlatBufferBuilder builder,
      int errorPathsOffset) {
    builder.startTable(1);
    JdoErrorPathListProto.addErrorPaths(builder, errorPathsOffset);
    return JdoErrorPathListProto.endJdoErrorPathListProto(builder);
  }

  public static void startJdoErrorPathListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addErrorPaths(FlatBufferBuilder builder, int errorPathsOffset) { builder.addOffset(0, errorPathsOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from last to first. For data {a, b, c}
   * it adds c, b, a, and the finished vector reads a, b, c in the original order.
   */
  public static int createErrorPathsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call the caller must add numElems offsets in reverse order and call
   * builder.endVector itself.
   */
  public static void startErrorPathsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoErrorPathListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoErrorPathListProto get(int j) { return get(new JdoErrorPathListProto(), j); }
    public JdoErrorPathListProto get(JdoErrorPathListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoErrorPathList unpack() {
    JdoErrorPathList _o = new JdoErrorPathList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoErrorPathList _o) {

    // com.aliyun.jindodata.api.spec.protos.JdoErrorPathResult[]
    JdoErrorPathResult[] _oErrorPaths = new JdoErrorPathResult[errorPathsLength()];
    for (int _j = 0; _j < errorPathsLength(); ++_j) {_oErrorPaths[_j] = errorPaths(_j) != null ? errorPaths(_j).unpack() : null;}
    _o.setErrorPaths(_oErrorPaths);
  }
  public static int pack(FlatBufferBuilder builder, JdoErrorPathList _o) {
    if (_o == null) return 0;
    int _errorPaths = 0;
    if (_o.getErrorPaths() != null) {
      int[] __errorPaths = new int[_o.getErrorPaths().length];
      int _j = 0;
      // Each result is packed before the vector and the table are started, because the builder
      // cannot create child objects while either one is open.
      for (com.aliyun.jindodata.api.spec.protos.JdoErrorPathResult _e : _o.getErrorPaths()) { __errorPaths[_j] = com.aliyun.jindodata.api.spec.protos.JdoErrorPathResultProto.pack(builder, _e); _j++;}
      _errorPaths = createErrorPathsVector(builder, __errorPaths);
    }

    return createJdoErrorPathListProto(
      builder,
      _errorPaths);
  }
}
