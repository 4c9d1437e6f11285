/*
 * Reads and writes a one-slot table whose slot is a vector of JdoObjectPartProto tables, and
 * converts it to and from JdoObjectPartList holders. pack first packs every part into the same
 * builder and collects their offsets. It then writes those offsets as a vector in reverse, and
 * only after that opens the table. unpackTo walks the vector by index and unpacks each part.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoObjectPartList; slots in the order of the holder's fields.
 */
@SuppressWarnings("unused")
public final class JdoObjectPartListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectPartListProto getRootAsJdoObjectPartListProto(ByteBuffer _bb) { return getRootAsJdoObjectPartListProto(_bb, new JdoObjectPartListProto()); }
  public static JdoObjectPartListProto getRootAsJdoObjectPartListProto(ByteBuffer _bb, JdoObjectPartListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectPartListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjectPartProto parts(int j) { return parts(new JdoObjectPartProto(), j); }
  /**
   * Each vector entry is a 4-byte offset, so entry j sits j * 4 bytes past the vector start; j = 2
   * reads at byte 8. Callers must keep j below partsLength(), because nothing here checks it.
   */
  public JdoObjectPartProto parts(JdoObjectPartProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent slot reads as length 0, the same as an empty vector.
   */
  public int partsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjectPartProto.Vector partsVector() { return partsVector(new JdoObjectPartProto.Vector()); }
  public JdoObjectPartProto.Vector partsVector(JdoObjectPartProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjectPartListProto(FlatBufferBuilder builder,
      int partsOffset) {
    builder.startTable(1);
    JdoObjectPartListProto.addParts(builder, partsOffset);
    return JdoObjectPartListProto.endJdoObjectPartListProto(builder);
  }

  public static void startJdoObjectPartListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addParts(FlatBufferBuilder builder, int partsOffset) { builder.addOffset(0, partsOffset, 0); }
  /**
   * The builder fills its buffer from the back, so offsets are added last to first. For {a, b, c}
   * it adds c, b, a, and parts(0) then returns a.
   */
  public static int createPartsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Opens a vector of 4-byte offsets aligned to 4. The caller must then add numElems offsets in
   * reverse and end the vector before starting the table.
   */
  public static void startPartsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjectPartListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectPartListProto get(int j) { return get(new JdoObjectPartListProto(), j); }
    public JdoObjectPartListProto get(JdoObjectPartListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoObjectPartList unpack() {
    JdoObjectPartList _o = new JdoObjectPartList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectPartList _o) {
    // A missing parts slot gives a zero-length array rather than null, so a holder packed with
    // null parts unpacks with an empty array.
    JdoObjectPart[] _oParts = new JdoObjectPart[partsLength()];
    // parts(_j) is called twice per element, creating two accessors. Its null branch occurs only
    // when the slot is absent, and in that case the loop never runs.
    for (int _j = 0; _j < partsLength(); ++_j) {_oParts[_j] = (parts(_j) != null ? parts(_j).unpack() : null);}
    _o.setParts(_oParts);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectPartList _o) {
    if (_o == null) return 0;
    int _parts = 0;
    if (_o.getParts() != null) {
      int[] __parts = new int[_o.getParts().length];
      int _j = 0;
      // Every part is packed before the vector and the table are opened, because the builder
      // cannot write other objects inside either. Each returned offset is stored at its part's own
      // index.
      for (JdoObjectPart _e : _o.getParts()) { __parts[_j] = JdoObjectPartProto.pack(builder, _e); _j++;}
      _parts = createPartsVector(builder, __parts);
    }
    return createJdoObjectPartListProto(
      builder,
      _parts);
  }
}
