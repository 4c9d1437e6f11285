/*
 * Gives FlatBuffers access to a table whose single field is a vector of JdoFileXattrProto table
 * offsets. getRootAs places the accessor over a root table, and the FileXattrs methods then read
 * elements in place. pack builds the same layout from a JdoFileXattrList by writing each child,
 * then the offset vector, then this table. unpack copies the content back into new plain objects.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoFileXattrListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileXattrListProto getRootAsJdoFileXattrListProto(ByteBuffer _bb) { return getRootAsJdoFileXattrListProto(_bb, new JdoFileXattrListProto()); }
  /**
   * Sets the buffer to little-endian as a side effect, then adds the int stored at the position to
   * that position to locate the root table.
   */
  public static JdoFileXattrListProto getRootAsJdoFileXattrListProto(ByteBuffer _bb, JdoFileXattrListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileXattrListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileXattrProto FileXattrs(int j) { return FileXattrs(new JdoFileXattrProto(), j); }
  /**
   * Returns null if slot 0 is missing. Otherwise it reads the 4-byte offset at index j and
   * re-points the given obj there, which lets a loop reuse one accessor.
   */
  public JdoFileXattrProto FileXattrs(JdoFileXattrProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int FileXattrsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileXattrProto.Vector FileXattrsVector() { return FileXattrsVector(new JdoFileXattrProto.Vector()); }
  public JdoFileXattrProto.Vector FileXattrsVector(JdoFileXattrProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileXattrListProto(FlatBufferBuilder builder,
      int file_xattrsOffset) {
    builder.startTable(1);
    JdoFileXattrListProto.addFileXattrs(builder, file_xattrsOffset);
    return JdoFileXattrListProto.endJdoFileXattrListProto(builder);
  }

  public static void startJdoFileXattrListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * A zero offset matches the default, so the field is not written, and FileXattrsLength later
   * reports 0.
   */
  public static void addFileXattrs(FlatBufferBuilder builder, int FileXattrsOffset) { builder.addOffset(0, FileXattrsOffset, 0); }
  /**
   * Elements are added from the end because the builder grows downward, which keeps their order as
   * given.
   */
  public static int createFileXattrsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startFileXattrsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileXattrListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileXattrListProto get(int j) { return get(new JdoFileXattrListProto(), j); }
    public JdoFileXattrListProto get(JdoFileXattrListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileXattrList unpack() {
    JdoFileXattrList _o = new JdoFileXattrList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileXattrList _o) {
    // The array is sized from the stored length, so an absent vector gives an empty array.
    JdoFileXattr[] _oFileXattrs = new JdoFileXattr[FileXattrsLength()];
    for (int _j = 0; _j < FileXattrsLength(); ++_j) {_oFileXattrs[_j] = (FileXattrs(_j) != null ? FileXattrs(_j).unpack() : null);}
    _o.setFileXattrs(_oFileXattrs);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileXattrList _o) {
    // A null list yields offset 0, the value the builder treats as a missing field.
    if (_o == null) return 0;
    int _FileXattrs = 0;
    if (_o.getFileXattrs() != null) {
      int[] __FileXattrs = new int[_o.getFileXattrs().length];
      int _j = 0;
      // Each xattr is packed before createJdoFileXattrListProto opens the table, since building a
      // table cannot start while another object is in progress.
      for (JdoFileXattr _e : _o.getFileXattrs()) { __FileXattrs[_j] = JdoFileXattrProto.pack(builder, _e); _j++;}
      _FileXattrs = createFileXattrsVector(builder, __FileXattrs);
    }
    return createJdoFileXattrListProto(
      builder,
      _FileXattrs);
  }
}
