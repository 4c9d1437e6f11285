/*
 * Serializes an echo request between JdoEchoRequest objects and a FlatBuffers table with two
 * fields: an input string and the extra-options list. The options are not stored as a child table.
 * Instead, pack builds them in a separate builder, finishes that buffer and copies its bytes into
 * the outer buffer as a byte vector. extraOptionsListAsJdoExtraOptionsList later reads that nested
 * buffer back as its own root. unpack copies both fields out and leaves the options null when the
 * field is absent.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoEchoRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb) { return getRootAsJdoEchoRequestProto(_bb, new JdoEchoRequestProto()); }
  /**
   * Sets little-endian order on the given buffer and finds the root table at its position plus the
   * offset stored there.
   */
  public static JdoEchoRequestProto getRootAsJdoEchoRequestProto(ByteBuffer _bb, JdoEchoRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoEchoRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String input() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer inputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer inputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the raw nested-buffer bytes of field 1 (vtable slot 6) decoded as a string. The typed
   * view is extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte vector, which begins with the nested buffer's root
   * offset. __indirect adds that offset to reach the nested root table inside the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoEchoRequestProto(FlatBufferBuilder builder,
      int inputOffset,
      int extraOptionsListOffset) {
    // The explicit slot numbers in addInput and addExtraOptionsList decide where each field sits,
    // not the call order, so adding field 1 first still stores it in slot 1.
    builder.startTable(2);
    JdoEchoRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoEchoRequestProto.addInput(builder, inputOffset);
    return JdoEchoRequestProto.endJdoEchoRequestProto(builder);
  }

  public static void startJdoEchoRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addInput(FlatBufferBuilder builder, int inputOffset) { builder.addOffset(0, inputOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoEchoRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoEchoRequestProto get(int j) { return get(new JdoEchoRequestProto(), j); }
    public JdoEchoRequestProto get(JdoEchoRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoEchoRequest unpack() {
    JdoEchoRequest _o = new JdoEchoRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoEchoRequest _o) {
    String _oInput = input();
    _o.setInput(_oInput);
    com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto extraOptionsListBuf = extraOptionsListAsJdoExtraOptionsList();
    // the field is absent when the request was packed without extra options
    com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsList extraOptionsList = extraOptionsListBuf != null ? extraOptionsListBuf.unpack() : null;
    _o.setExtraOptionsList(extraOptionsList);
  }
  public static int pack(FlatBufferBuilder builder, JdoEchoRequest _o) {
    if (_o == null) return 0;
    // A null input gives offset 0, which addInput treats as the default and omits.
    int _input = _o.getInput() == null ? 0 : builder.createString(_o.getInput());

    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Builds the options in a fresh builder so they form a complete buffer with its own root
      // offset, which extraOptionsListAsJdoExtraOptionsList can later resolve.
      com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished options bytes into the outer builder as a byte vector. This has to
      // happen before createJdoEchoRequestProto starts the table, since the builder cannot create
      // objects inside an open table.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoEchoRequestProto(
      builder,
      _input,
      _extraOptionsList);
  }
}
