/*
 * Reads and writes a binary table whose single field is a vector of references to option-entry
 * tables, and converts it to and from JdoExtraOptionsList. Reading starts at getRootAs, which
 * binds an accessor to a buffer position. optionEntries then follows each element's offset into a
 * JdoExtraOptionEntryProto accessor. Writing goes through pack, which serializes every entry
 * first, gathers the returned offsets into a vector, and only then opens the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoExtraOptionsListProto extends Table {
  /**
   * Only references the runtime's version marker method, tying this class to a runtime that
   * declares it.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoExtraOptionsListProto getRootAsJdoExtraOptionsListProto(ByteBuffer _bb) { return getRootAsJdoExtraOptionsListProto(_bb, new JdoExtraOptionsListProto()); }
  /**
   * The int at the buffer position holds the root table's offset relative to that position, so a
   * buffer at position 0 whose first int is 12 yields a table at byte 12. The byte order is set to
   * little-endian first, which changes the caller's buffer.
   */
  public static JdoExtraOptionsListProto getRootAsJdoExtraOptionsListProto(ByteBuffer _bb, JdoExtraOptionsListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoExtraOptionsListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoExtraOptionEntryProto optionEntries(int j) { return optionEntries(new JdoExtraOptionEntryProto(), j); }
  /**
   * Vtable offset 4 is field slot 0, and 0 means the field was never written, giving null. Each
   * element is a 4-byte relative offset, so element 2 sits 8 bytes into the vector data, and
   * __indirect turns it into an absolute position. The passed obj is reused, so loops avoid one
   * allocation per entry.
   */
  public JdoExtraOptionEntryProto optionEntries(JdoExtraOptionEntryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0, so a missing list and an empty one look the same.
   */
  public int optionEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoExtraOptionEntryProto.Vector optionEntriesVector() { return optionEntriesVector(new JdoExtraOptionEntryProto.Vector()); }
  public JdoExtraOptionEntryProto.Vector optionEntriesVector(JdoExtraOptionEntryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoExtraOptionsListProto(FlatBufferBuilder builder,
      int optionEntriesOffset) {
    builder.startTable(1);
    JdoExtraOptionsListProto.addOptionEntries(builder, optionEntriesOffset);
    return JdoExtraOptionsListProto.endJdoExtraOptionsListProto(builder);
  }

  public static void startJdoExtraOptionsListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Field slot 0 with default 0; an offset of 0, which pack passes for a null array, leaves the
   * field out.
   */
  public static void addOptionEntries(FlatBufferBuilder builder, int optionEntriesOffset) { builder.addOffset(0, optionEntriesOffset, 0); }
  /**
   * The builder fills its buffer back to front, so offsets are added from last to first to come
   * out in array order.
   */
  public static int createOptionEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startOptionEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoExtraOptionsListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Accessor over a vector of offsets to tables of this type; get resolves element j through its
   * offset.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoExtraOptionsListProto get(int j) { return get(new JdoExtraOptionsListProto(), j); }
    public JdoExtraOptionsListProto get(JdoExtraOptionsListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoExtraOptionsList unpack() {
    JdoExtraOptionsList _o = new JdoExtraOptionsList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoExtraOptionsList _o) {
    // A missing vector yields a zero-length array, so a list packed from a null array unpacks as
    // an empty array, not null.
    JdoExtraOptionEntry[] _oOptionEntries = new JdoExtraOptionEntry[optionEntriesLength()];
    for (int _j = 0; _j < optionEntriesLength(); ++_j) {_oOptionEntries[_j] = (optionEntries(_j) != null ? optionEntries(_j).unpack() : null);}
    _o.setOptionEntries(_oOptionEntries);
  }
  public static int pack(FlatBufferBuilder builder, JdoExtraOptionsList _o) {
    // Offset 0 stands for no table written.
    if (_o == null) return 0;
    int _optionEntries = 0;
    if (_o.getOptionEntries() != null) {
      int[] __optionEntries = new int[_o.getOptionEntries().length];
      int _j = 0;
      // Each entry is written now and only its returned offset is kept, in array order, for the
      // vector built below.
      for (JdoExtraOptionEntry _e : _o.getOptionEntries()) { __optionEntries[_j] = JdoExtraOptionEntryProto.pack(builder, _e);_j++;};
      _optionEntries = createOptionEntriesVector(builder, __optionEntries);
    }
    return createJdoExtraOptionsListProto(
      builder,
      _optionEntries);
  }
}
