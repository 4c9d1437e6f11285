/*
 * Encodes and decodes a table holding one field, a vector of references to ACL entry tables, and
 * maps it to JdoFileAclEntryList. Decoding binds an accessor at the root offset read from the
 * buffer. aclEntries then resolves each 4-byte element offset into a JdoFileAclEntryProto that
 * reads from the same buffer. Encoding packs each entry first, collects their offsets into a
 * vector and writes the table last, because nothing else may be built while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoFileAclEntryListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileAclEntryListProto getRootAsJdoFileAclEntryListProto(ByteBuffer _bb) { return getRootAsJdoFileAclEntryListProto(_bb, new JdoFileAclEntryListProto()); }
  /**
   * The root offset is read as a little-endian int at the buffer's current position and added to
   * that position. Setting the byte order changes the caller's buffer as a side effect.
   */
  public static JdoFileAclEntryListProto getRootAsJdoFileAclEntryListProto(ByteBuffer _bb, JdoFileAclEntryListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileAclEntryListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileAclEntryProto aclEntries(int j) { return aclEntries(new JdoFileAclEntryProto(), j); }
  /**
   * Returns null when slot 0 (vtable offset 4) was never written. Otherwise element j's offset
   * lies at the vector start plus j*4, for example byte 12 for j=3, and is followed to the entry
   * table.
   */
  public JdoFileAclEntryProto aclEntries(JdoFileAclEntryProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int aclEntriesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileAclEntryProto.Vector aclEntriesVector() { return aclEntriesVector(new JdoFileAclEntryProto.Vector()); }
  /**
   * Wraps the raw vector with 4-byte elements so entries can be read by index through
   * JdoFileAclEntryProto.Vector; returns null if the vector is absent.
   */
  public JdoFileAclEntryProto.Vector aclEntriesVector(JdoFileAclEntryProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileAclEntryListProto(FlatBufferBuilder builder,
      int aclEntriesOffset) {
    builder.startTable(1);
    JdoFileAclEntryListProto.addAclEntries(builder, aclEntriesOffset);
    return JdoFileAclEntryListProto.endJdoFileAclEntryListProto(builder);
  }

  public static void startJdoFileAclEntryListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addAclEntries(FlatBufferBuilder builder, int aclEntriesOffset) { builder.addOffset(0, aclEntriesOffset, 0); }
  /**
   * Offsets go in from last to first because the builder writes backwards; the finished vector
   * lists them in array order.
   */
  public static int createAclEntriesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startAclEntriesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileAclEntryListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileAclEntryListProto get(int j) { return get(new JdoFileAclEntryListProto(), j); }
    public JdoFileAclEntryListProto get(JdoFileAclEntryListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileAclEntryList unpack() {
    JdoFileAclEntryList _o = new JdoFileAclEntryList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileAclEntryList _o) {
    JdoFileAclEntry[] _oAclEntries = new JdoFileAclEntry[aclEntriesLength()];
    // Each index builds accessors over the same bytes. An absent vector leaves the array empty
    // rather than null.
    for (int _j = 0; _j < aclEntriesLength(); ++_j) {_oAclEntries[_j] = (aclEntries(_j) != null ? aclEntries(_j).unpack() : null);}
    _o.setAclEntries(_oAclEntries);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileAclEntryList _o) {
    // Returning 0 signals that no table was written.
    if (_o == null) return 0;
    int _aclEntries = 0;
    if (_o.getAclEntries() != null) {
      int[] __aclEntries = new int[_o.getAclEntries().length];
      int _j = 0;
      // Entries are serialized before the list table is started, and their offsets keep array
      // order.
      for (JdoFileAclEntry _e : _o.getAclEntries()) { __aclEntries[_j] = JdoFileAclEntryProto.pack(builder, _e);_j++;};
      _aclEntries = createAclEntriesVector(builder, __aclEntries);
    }
    return createJdoFileAclEntryListProto(
      builder,
      _aclEntries);
  }
}
