/*
 * FlatBuffers table with a single boolean slot, immediatelyComplete, plus conversion to and from
 * the JdoFinalizeFileRequest holder. A reader is positioned with
 * getRootAsJdoFinalizeFileRequestProto or by a Vector element, after which immediatelyComplete()
 * looks up slot 0 through the vtable. A writer either calls createJdoFinalizeFileRequestProto in
 * one step or calls start, addImmediatelyComplete and end in that order; pack wraps the one-step
 * form for a holder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoFinalizeFileRequest; slots in the order of the holder's fields.
 */
@SuppressWarnings("unused")
public final class JdoFinalizeFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFinalizeFileRequestProto getRootAsJdoFinalizeFileRequestProto(ByteBuffer _bb) { return getRootAsJdoFinalizeFileRequestProto(_bb, new JdoFinalizeFileRequestProto()); }
  public static JdoFinalizeFileRequestProto getRootAsJdoFinalizeFileRequestProto(ByteBuffer _bb, JdoFinalizeFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFinalizeFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A missing slot reads as false, so an absent field and an explicit false look the same; any
   * nonzero byte reads as true.
   */
  public boolean immediatelyComplete() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }

  public static int createJdoFinalizeFileRequestProto(FlatBufferBuilder builder,
      boolean immediatelyComplete) {
    builder.startTable(1);
    JdoFinalizeFileRequestProto.addImmediatelyComplete(builder, immediatelyComplete);
    return JdoFinalizeFileRequestProto.endJdoFinalizeFileRequestProto(builder);
  }

  public static void startJdoFinalizeFileRequestProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With default false, a false value is skipped unless the builder forces defaults, which keeps
   * the table smaller; the reader restores false from the missing slot.
   */
  public static void addImmediatelyComplete(FlatBufferBuilder builder, boolean immediatelyComplete) { builder.addBoolean(0, immediatelyComplete, false); }
  public static int endJdoFinalizeFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFinalizeFileRequestProto get(int j) { return get(new JdoFinalizeFileRequestProto(), j); }
    public JdoFinalizeFileRequestProto get(JdoFinalizeFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFinalizeFileRequest unpack() {
    JdoFinalizeFileRequest _o = new JdoFinalizeFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFinalizeFileRequest _o) {
    boolean _oImmediatelyComplete = immediatelyComplete();
    _o.setImmediatelyComplete(_oImmediatelyComplete);
  }
  public static int pack(FlatBufferBuilder builder, JdoFinalizeFileRequest _o) {
    // A null holder produces offset 0 rather than an empty table, so a parent slot given this
    // offset is left absent.
    if (_o == null) return 0;
    return createJdoFinalizeFileRequestProto(
      builder,
      _o.getImmediatelyComplete());
  }
}
