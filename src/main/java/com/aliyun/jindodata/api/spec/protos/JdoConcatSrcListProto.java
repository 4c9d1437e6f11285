/*
 * Reads and writes a FlatBuffers table with one slot, a vector of offsets to JdoConcatSrcProto
 * tables, and converts it to and from a plain JdoConcatSrcList. The concat request stores this
 * table as a nested, separately finished buffer, so getRootAs is the entry point when reading it.
 * pack first packs every source, then writes the offset vector, then the table. That order holds
 * because each offset must exist before anything that refers to it is opened.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoConcatSrcListProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoConcatSrcListProto getRootAsJdoConcatSrcListProto(ByteBuffer _bb) { return getRootAsJdoConcatSrcListProto(_bb, new JdoConcatSrcListProto()); }
    public static JdoConcatSrcListProto getRootAsJdoConcatSrcListProto(ByteBuffer _bb, JdoConcatSrcListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoConcatSrcListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public JdoConcatSrcProto concatSources(int j) { return concatSources(new JdoConcatSrcProto(), j); }
    /**
     * Element j sits at the vector start plus j * 4 bytes and holds an offset to its table. There
     * is no bounds check, so j must be below concatSourcesLength().
     */
    public JdoConcatSrcProto concatSources(JdoConcatSrcProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
    /**
     * An absent vector reports length 0, the same as an empty one.
     */
    public int concatSourcesLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
    public JdoConcatSrcProto.Vector concatSourcesVector() { return concatSourcesVector(new JdoConcatSrcProto.Vector()); }
    public JdoConcatSrcProto.Vector concatSourcesVector(JdoConcatSrcProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

    public static int createJdoConcatSrcListProto(FlatBufferBuilder builder,
        int concatSourcesOffset) {
        builder.startTable(1);
        JdoConcatSrcListProto.addConcatSources(builder, concatSourcesOffset);
        return JdoConcatSrcListProto.endJdoConcatSrcListProto(builder);
    }

    public static void startJdoConcatSrcListProto(FlatBufferBuilder builder) { builder.startTable(1); }
    public static void addConcatSources(FlatBufferBuilder builder, int concatSourcesOffset) { builder.addOffset(0, concatSourcesOffset, 0); }
    /**
     * The builder writes from the back of its buffer, so offsets are added from last to first to
     * leave data[0] as element 0. For data {a, b, c} the adds run c, b, a.
     */
    public static int createConcatSourcesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
    /**
     * After this call, exactly numElems offsets must be added in reverse order, and endVector must
     * be called before the vector is added to a table.
     */
    public static void startConcatSourcesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
    public static int endJdoConcatSrcListProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoConcatSrcListProto get(int j) { return get(new JdoConcatSrcListProto(), j); }
        public JdoConcatSrcListProto get(JdoConcatSrcListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }


    public JdoConcatSrcList unpack() {
        JdoConcatSrcList _o = new JdoConcatSrcList();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoConcatSrcList _o) {
        // When the vector is absent the length is 0, so the result is an empty array and never
        // null. A list packed with null sources therefore unpacks with an empty array.
        com.aliyun.jindodata.api.spec.protos.JdoConcatSrc[] _oConcatSources = new com.aliyun.jindodata.api.spec.protos.JdoConcatSrc[concatSourcesLength()];
        // concatSources(j) is evaluated twice per element, which builds two separate views of the
        // same table.
        for (int _j = 0; _j < concatSourcesLength(); ++_j) {_oConcatSources[_j] = (concatSources(_j) != null ? concatSources(_j).unpack() : null);}
        _o.setConcatSources(_oConcatSources);
    }
    public static int pack(FlatBufferBuilder builder, JdoConcatSrcList _o) {
        if (_o == null) return 0;
        int _concatSources = 0;
        if (_o.getConcatSources() != null) {
            int[] __concatSources = new int[_o.getConcatSources().length];
            int _j = 0;
            // Sources are packed here, before createConcatSourcesVector starts the vector, since
            // nothing else may be built while a vector is open.
            for (com.aliyun.jindodata.api.spec.protos.JdoConcatSrc _e : _o.getConcatSources()) {  __concatSources[_j] = JdoConcatSrcProto.pack(builder, _e); _j++;}
            _concatSources = createConcatSourcesVector(builder, __concatSources);
        }
        return createJdoConcatSrcListProto(
        builder,
        _concatSources);
    }
}
