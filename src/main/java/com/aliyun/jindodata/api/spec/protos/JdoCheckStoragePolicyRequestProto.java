/*
 * Reads and writes a storage-policy check request in the FlatBuffers table layout. The request has
 * two fields: a path string and a nested extra-options buffer. Reading starts from
 * getRootAsJdoCheckStoragePolicyRequestProto, which positions this view on the root table, and
 * each accessor then looks its field up through the vtable. pack turns a
 * JdoCheckStoragePolicyRequest into builder objects before the table is opened, and unpack
 * rebuilds that holder, with absent fields left null.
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
public final class JdoCheckStoragePolicyRequestProto extends Table {
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoCheckStoragePolicyRequestProto getRootAsJdoCheckStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoCheckStoragePolicyRequestProto(_bb, new JdoCheckStoragePolicyRequestProto()); }
    /**
     * The int at the buffer's current position is read little-endian and added to that position to
     * find the root table. The caller's buffer order is changed as a side effect.
     */
    public static JdoCheckStoragePolicyRequestProto getRootAsJdoCheckStoragePolicyRequestProto(ByteBuffer _bb, JdoCheckStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoCheckStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    /**
     * Gives the nested options bytes decoded as a UTF-8 string. The typed view comes from
     * extraOptionsListAsJdoExtraOptionsList, which reads the same slot 6.
     */
    public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
    /**
     * __vector points past the length prefix to the embedded buffer, whose first int is its root
     * offset. __indirect adds that offset to reach the inner options table.
     */
    public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    public static int createJdoCheckStoragePolicyRequestProto(FlatBufferBuilder builder,
                                                              int pathOffset,
                                                              int extraOptionsListOffset) {
        // The table holds two slots, id 0 for the path and id 1 for the options. Either argument
        // may be 0, in which case that field is not written.
        builder.startTable(2);
        JdoCheckStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
        JdoCheckStoragePolicyRequestProto.addPath(builder, pathOffset);
        return JdoCheckStoragePolicyRequestProto.endJdoCheckStoragePolicyRequestProto(builder);
    }

    public static void startJdoCheckStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    /**
     * Slot id 1 maps to vtable offset 6, the offset both option readers query.
     */
    public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
    public static int endJdoCheckStoragePolicyRequestProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoCheckStoragePolicyRequestProto get(int j) { return get(new JdoCheckStoragePolicyRequestProto(), j); }
        /**
         * The element at index j holds a relative offset, which __indirect turns into the table
         * position that obj is then bound to.
         */
        public JdoCheckStoragePolicyRequestProto get(JdoCheckStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
    }

    public JdoCheckStoragePolicyRequest unpack() {
        JdoCheckStoragePolicyRequest _o = new JdoCheckStoragePolicyRequest();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoCheckStoragePolicyRequest _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
        // When the options field is absent the holder gets null, not an empty options object.
        _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
    }
    public static int pack(FlatBufferBuilder builder, JdoCheckStoragePolicyRequest _o) {
        // A null holder produces offset 0, which a parent treats like any other absent reference.
        if (_o == null) return 0;
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        int _extraOptionsList = 0;
        if (_o.getExtraOptionsList() != null) {
            // The options get a fresh builder that is finished on its own, so the embedded bytes
            // carry their own root offset. They are then copied into this builder as a byte vector
            // before startTable runs.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
            extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
        }
        return createJdoCheckStoragePolicyRequestProto(
                builder,
                _path,
                _extraOptionsList
        );
    }
}
