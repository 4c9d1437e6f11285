/*
 * Converts a FlatBuffers table with one field, a vector of file status result tables, to and from
 * the JdoFileStatusList object form. Reading starts at getRootAsJdoFileStatusListProto, and files,
 * filesLength and filesVector resolve that vector through the table's field slot. pack works
 * bottom up: it packs every element, builds the offset vector, then writes the table, because
 * FlatBuffers needs child objects finished before their parent table starts.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileStatusListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileStatusListProto getRootAsJdoFileStatusListProto(ByteBuffer _bb) { return getRootAsJdoFileStatusListProto(_bb, new JdoFileStatusListProto()); }
  /**
   * The first int at the buffer's current position is the root table offset, relative to that
   * position; this call also switches the caller's buffer to little-endian order.
   */
  public static JdoFileStatusListProto getRootAsJdoFileStatusListProto(ByteBuffer _bb, JdoFileStatusListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileStatusListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileStatusResultProto files(int j) { return files(new JdoFileStatusResultProto(), j); }
  /**
   * Returns null when the field is absent; j is not range-checked here. Each slot is a 4-byte
   * offset, so j = 2 reads the offset at vector start + 8 and follows it to the element table.
   */
  public JdoFileStatusResultProto files(JdoFileStatusResultProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent field counts as length 0, so unpack then sets an empty array, not null.
   */
  public int filesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileStatusResultProto.Vector filesVector() { return filesVector(new JdoFileStatusResultProto.Vector()); }
  public JdoFileStatusResultProto.Vector filesVector(JdoFileStatusResultProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileStatusListProto(FlatBufferBuilder builder,
      int filesOffset) {
    builder.startTable(1);
    JdoFileStatusListProto.addFiles(builder, filesOffset);
    return JdoFileStatusListProto.endJdoFileStatusListProto(builder);
  }

  public static void startJdoFileStatusListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With default 0, an offset of 0 writes nothing, so a null list from pack leaves the field
   * absent.
   */
  public static void addFiles(FlatBufferBuilder builder, int filesOffset) { builder.addOffset(0, filesOffset, 0); }
  /**
   * The builder fills from the end of its buffer, so offsets are added last to first to leave
   * data[0] as element 0.
   */
  public static int createFilesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startFilesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileStatusListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileStatusListProto get(int j) { return get(new JdoFileStatusListProto(), j); }
    public JdoFileStatusListProto get(JdoFileStatusListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileStatusList unpack() {
    JdoFileStatusList _o = new JdoFileStatusList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileStatusList _o) {
    JdoFileStatusResult[] _oFiles = new JdoFileStatusResult[filesLength()];
    // A null element stays null in the unpacked array.
    for (int _j = 0; _j < filesLength(); ++_j) {_oFiles[_j] = (files(_j) != null ? files(_j).unpack() : null);}
    _o.setFiles(_oFiles);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileStatusList _o) {
    // 0 stands for no object; a caller that passes it to addOffset omits the field.
    if (_o == null) return 0;
    int _files = 0;
    if (_o.getFiles() != null) {
      int[] __files = new int[_o.getFiles().length];
      int _j = 0;
      for (JdoFileStatusResult _e : _o.getFiles()) { __files[_j] = JdoFileStatusResultProto.pack(builder, _e);_j++;};
      _files = JdoFileStatusListProto.createFilesVector(builder, __files);
    }
    return JdoFileStatusListProto.createJdoFileStatusListProto(
      builder,
      _files);
  }
}
