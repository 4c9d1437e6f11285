/*
 * Reads and writes a concat-file request as a FlatBuffers table with three slots: a path string,
 * plus two byte fields that each hold a separately finished FlatBuffer, one for the source list
 * and one for extra options. Readers start with getRootAs, which places an accessor on the root
 * table. The typed accessors then read the nested bytes as JdoConcatSrcListProto or
 * JdoExtraOptionsListProto. unpack copies the table into a plain JdoConcatFileRequest. pack does
 * the reverse: it builds each nested buffer in its own builder and copies its bytes into the outer
 * one before the table is opened.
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
public final class JdoConcatFileRequestProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoConcatFileRequestProto getRootAsJdoConcatFileRequestProto(ByteBuffer _bb) { return getRootAsJdoConcatFileRequestProto(_bb, new JdoConcatFileRequestProto()); }
    /**
     * As a side effect this sets the caller's buffer to little-endian. It then reads the 32-bit
     * root offset at the current position, and the table starts that many bytes past the position:
     * a buffer at position 100 whose first int is 12 puts the table at 112.
     */
    public static JdoConcatFileRequestProto getRootAsJdoConcatFileRequestProto(ByteBuffer _bb, JdoConcatFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoConcatFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Vtable offsets are 4 plus twice the slot number, so slots 0, 1 and 2 are looked up at 4, 6
     * and 8. An absent field gives offset 0, and the accessor then returns null.
     */
    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    /**
     * This slot holds raw FlatBuffer bytes, so the String form decodes them as UTF-8 text; the
     * typed accessor below is the structured view.
     */
    public String sources() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer sourcesAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer sourcesInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JdoConcatSrcListProto sourcesAsJdoConcatSrcList() { return sourcesAsJdoConcatSrcList(new JdoConcatSrcListProto()); }
    /**
     * __vector gives the first byte of the nested buffer, whose leading int is that buffer's root
     * offset. __indirect follows it to the nested root table, which is read from the same outer
     * ByteBuffer.
     */
    public JdoConcatSrcListProto sourcesAsJdoConcatSrcList(JdoConcatSrcListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
    public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    /**
     * Each argument must be an offset already created in this builder, because no other object may
     * be built while a table is open. Passing 0 for any offset leaves that field absent, since
     * addOffset skips a value equal to its default of 0.
     */
    public static int createJdoConcatFileRequestProto(FlatBufferBuilder builder,
        int pathOffset,
        int sourcesOffset,
        int extraOptionsListOffset) {
        builder.startTable(3);
        JdoConcatFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoConcatFileRequestProto.addSources(builder, sourcesOffset);
        JdoConcatFileRequestProto.addPath(builder, pathOffset);
        return JdoConcatFileRequestProto.endJdoConcatFileRequestProto(builder);
    }

    /**
     * Hand-built tables call this first, then any of the add methods, then
     * endJdoConcatFileRequestProto.
     */
    public static void startJdoConcatFileRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addSources(FlatBufferBuilder builder, int sourcesOffset) { builder.addOffset(1, sourcesOffset, 0); }
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
    public static int endJdoConcatFileRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Accessor over a vector of these tables. Each element is a 4-byte offset that get follows to
     * the table it points at.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoConcatFileRequestProto get(int j) { return get(new JdoConcatFileRequestProto(), j); }
        public JdoConcatFileRequestProto get(JdoConcatFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }


    public JdoConcatFileRequest unpack() {
        JdoConcatFileRequest _o = new JdoConcatFileRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoConcatFileRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        // Each typed accessor is called twice here, making two views of the same table. An absent
        // field yields null rather than an empty object.
        _o.setSources(sourcesAsJdoConcatSrcList() != null ? sourcesAsJdoConcatSrcList().unpack() : null);
        _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
    }
    public static int pack(FlatBufferBuilder builder, JdoConcatFileRequest _o) {
        // A null request packs to offset 0, which a parent's addOffset then treats as an absent
        // field.
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _sources = 0;
        if (_o.getSources() != null) {
            // The list is finished in a separate builder because it must be a complete standalone
            // buffer. createString(ByteBuffer) then copies its bytes into the outer builder as a
            // byte vector.
            FlatBufferBuilder sourcesBuilder = FlatBufferBuilderFactory.getBuilder();
            int sourcesBuilderOffset = JdoConcatSrcListProto.pack(sourcesBuilder, _o.getSources());
            sourcesBuilder.finish(sourcesBuilderOffset);
            ByteBuffer sourcesBuffer = sourcesBuilder.dataBuffer();
            _sources = builder.createString(sourcesBuffer);
        }
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        // All offsets are created above before createJdoConcatFileRequestProto opens the table, as
        // the builder requires.
        return createJdoConcatFileRequestProto(
        builder,
        _path,
        _sources,
        _extraOptionsList);
    }
}
